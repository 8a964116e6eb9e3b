// Stand-in for the Sentry file-backed object queue: d appends an element to the queue file, one
// JSON value a line.
package io.sentry.cache.tape;

import io.sentry.JsonSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class d {
    public final File file;
    private final JsonSerializer serializer;

    public d(File file, JsonSerializer serializer) {
        this.file = file;
        this.serializer = serializer;
    }

    public synchronized void d(Object element) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            serializer.serialize(element, writer);
            writer.write('\n');
        }
    }
}
