// Stand-in for the Sentry replay's cache: the replay's folder under the cache path (i) and the
// frames found in it (f0); q adds a screenshot as a frame.
package io.sentry.android.replay;

import android.graphics.Bitmap;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

    /** Stores the bitmap as a JPEG frame named by the time it was taken; nothing without a folder. */
    public void q(Bitmap bitmap) {
        File folder = i();
        if (folder == null) {
            return;
        }
        long timestamp = System.currentTimeMillis();
        File file = new File(folder, timestamp + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            f0.add(new Frame(file, timestamp));
        } catch (IOException e) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to store frame", e);
        }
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
