// Stand-in for the Sentry SDK's persisting scope observer: scope values kept as JSON files in the
// "scope-cache" folder under the options' cache path (q writes one, n deletes one), and the
// breadcrumbs in a file queue there (b, made on first use), read back as the list of its elements.
package io.sentry.cache;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.cache.tape.d;
import io.sentry.util.LazyEvaluator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private static final String BREADCRUMBS = "breadcrumbs.json";
    public final SentryOptions a;
    public final LazyEvaluator<d> b;

    public f_2(SentryOptions options) {
        this.a = options;
        this.b = new LazyEvaluator<>(() -> new d(file(options, BREADCRUMBS), options.getSerializer()));
    }

    private static File file(SentryOptions options, String fileName) {
        return new File(new File(options.getCacheDirPath(), "scope-cache"), fileName);
    }

    /**
     * The value stored under fileName, or null when none is stored or it is not of that type; the
     * breadcrumb queue's file gives the list of its breadcrumbs, one a line.
     */
    public <T> T read(SentryOptions options, String fileName, Class<T> type) {
        File file = file(options, fileName);
        if (!file.isFile()) {
            return null;
        }
        try {
            if (fileName.equals(BREADCRUMBS)) {
                List<Breadcrumb> breadcrumbs = new ArrayList<>();
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    breadcrumbs.add(options.getSerializer().deserialize(new StringReader(line), Breadcrumb.class));
                }
                return type.isInstance(breadcrumbs) ? type.cast(breadcrumbs) : null;
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                return options.getSerializer().deserialize(reader, type);
            }
        } catch (IOException e) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to read " + fileName, e);
            return null;
        }
    }

    /** Writes the value as JSON under fileName. */
    public void q(Object value, String fileName) {
        File file = file(a, fileName);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            a.getSerializer().serialize(value, writer);
        } catch (IOException e) {
            a.getLogger().log(SentryLevel.ERROR, "Error persisting entity: " + fileName, e);
        }
    }

    /** Deletes the value stored under fileName. */
    public void n(String fileName) {
        file(a, fileName).delete();
    }
}
