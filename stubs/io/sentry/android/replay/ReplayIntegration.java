// Stand-in for the Sentry replay integration: its options, hub (d0) and the clean-up (l) that ends
// the restore of a previous replay.
package io.sentry.android.replay;

import io.sentry.Hub;
import io.sentry.SentryOptions;

import java.io.File;

import util.FileTools;

public final class ReplayIntegration {
    public final SentryOptions options;
    public final Hub d0;

    public ReplayIntegration(SentryOptions options, Hub hub) {
        this.options = options;
        this.d0 = hub;
    }

    /** Deletes the replay folders in the cache path, all but the one of keptReplayId. */
    public void l(String keptReplayId) {
        String cacheDirPath = options.getCacheDirPath();
        File[] folders = cacheDirPath == null ? null : new File(cacheDirPath).listFiles();
        if (folders != null) {
            for (File folder : folders) {
                if (folder.getName().startsWith("replay_") && !folder.getName().equals("replay_" + keptReplayId)) {
                    FileTools.deleteRecursively(folder);
                }
            }
        }
    }
}
