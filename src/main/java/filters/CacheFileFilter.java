package filters;

import io.sentry.android.replay.k_2;

import java.io.File;
import java.io.FileFilter;

/** Kind 2 (the only one used) takes the frame files ("millis.jpg") of a replay into its cache's frames. */
public final class CacheFileFilter implements FileFilter {
    public final int kind;
    public final k_2 cache;

    public CacheFileFilter(int kind, k_2 cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        if (!name.endsWith(".jpg")) {
            return false;
        }
        try {
            cache.f0.add(new k_2.Frame(file, Long.parseLong(name.substring(0, name.length() - 4))));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
