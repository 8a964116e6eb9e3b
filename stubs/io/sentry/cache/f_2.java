// Stand-in for the Sentry SDK's persisting scope observer: scope values kept as JSON files in the
// "scope-cache" folder under the options' cache path.
package io.sentry.cache;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class f_2 {
    public final SentryOptions a;

    public f_2(SentryOptions options) {
        this.a = options;
    }

    /** The value stored under fileName, or null when none is stored or it is not of that type. */
    public <T> T read(SentryOptions options, String fileName, Class<T> type) {
        File file = new File(new File(options.getCacheDirPath(), "scope-cache"), fileName);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return options.getSerializer().deserialize(reader, type);
        } catch (IOException e) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to read " + fileName, e);
            return null;
        }
    }
}
