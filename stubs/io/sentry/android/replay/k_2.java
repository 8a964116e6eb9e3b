// Stand-in for the Sentry replay's cache: the replay's folder under the cache path (i) and the
// frames found in it (f0).
package io.sentry.android.replay;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final SentryOptions options;
    public final SentryId replayId;
    public final List<Frame> f0 = new ArrayList<>();

    public k_2(SentryOptions options, SentryId replayId) {
        this.options = options;
        this.replayId = replayId;
    }

    /** The replay's folder, made when missing; null without a cache path. */
    public File i() {
        String cacheDirPath = options.getCacheDirPath();
        if (cacheDirPath == null || cacheDirPath.isEmpty()) {
            return null;
        }
        File folder = new File(cacheDirPath, "replay_" + replayId);
        folder.mkdirs();
        return folder;
    }

    /** A frame file (a) and the time it was taken (b, in milliseconds). */
    public static final class Frame {
        public final File a;
        public final long b;

        public Frame(File file, long timestamp) {
            this.a = file;
            this.b = timestamp;
        }
    }
}
