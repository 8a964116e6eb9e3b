// Stand-in for the Sentry SDK's JSON serializer: reads strings, lists, breadcrumbs and replay
// recordings; writes maps, collections, breadcrumbs, other values (as their text) and envelopes (d).
package io.sentry;

import app.input.TaskHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class JsonSerializer {
    /** The JSON read as type, or null when it cannot be read or is of another type. */
    public <T> T deserialize(Reader reader, Class<T> type) {
        try {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
            Object value = new JSONTokener(text.toString()).nextValue();
            if (type == ReplayRecording.class && value instanceof JSONObject) {
                ReplayRecording recording = new ReplayRecording();
                JSONArray payload = ((JSONObject) value).optJSONArray("payload");
                if (payload != null) {
                    recording.payload = new ArrayList<>();
                    for (int i = 0; i < payload.length(); i++) {
                        // Each event keeps only its timestamp, while Sentry's reader restores
                        // every field of a recording event.
                        recording.payload.add(new ReplayRecording.Event(payload.getJSONObject(i).getLong("timestamp")));
                    }
                }
                value = recording;
            } else if (type == Breadcrumb.class && value instanceof JSONObject) {
                // The JSON's fields are dropped and an empty breadcrumb is returned, whereas
                // Sentry fills in the message, category, data and level.
                value = new Breadcrumb();
            } else if (value instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    list.add(((JSONArray) value).get(i));
                }
                value = list;
            }
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public void serialize(Object value, Writer writer) throws IOException {
        if (value instanceof Map) {
            writer.write(new JSONObject((Map<?, ?>) value).toString());
        } else if (value instanceof Collection) {
            writer.write(new JSONArray((Collection<?>) value).toString());
        } else if (value instanceof Breadcrumb) {
            // Always writes {} for a breadcrumb, unlike Sentry, which writes its fields.
            writer.write(new JSONObject().toString());
        } else {
            // Numbers and booleans also end up as quoted strings here; Sentry writes them as JSON
            // numbers and booleans.
            writer.write(JSONObject.quote(String.valueOf(value)));
        }
    }

    /** Writes an envelope (TaskHolder kind 4): its header line, then a line for each item. */
    public void d(TaskHolder envelope, OutputStream stream) throws IOException {
        SentryEnvelopeHeader header = (SentryEnvelopeHeader) envelope.first;
        StringBuilder text = new StringBuilder("{\"event_id\":").append(JSONObject.quote(String.valueOf(header.eventId))).append("}\n");
        for (Object item : (Collection<?>) envelope.second) {
            text.append(JSONObject.quote(String.valueOf(item))).append('\n');
        }
        stream.write(text.toString().getBytes(StandardCharsets.UTF_8));
        stream.flush();
    }
}
