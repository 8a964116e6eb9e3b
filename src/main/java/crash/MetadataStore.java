package crash;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Keeps each session's metadata in files of root/sessionId: the keys as JSON in "keys" (or
 * "internal-keys"), the user value in "user" (a null value removes it).
 */
public final class MetadataStore {
    public final File root;

    public MetadataStore(File root) {
        this.root = root;
    }

    public void writeKeys(String sessionId, Map<String, String> keys, boolean internal) {
        write(new File(new File(root, sessionId), internal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    public void writeValue(String sessionId, String value) {
        File file = new File(new File(root, sessionId), "user");
        if (value == null) {
            file.delete();
        } else {
            write(file, value);
        }
    }

    private static void write(File file, String text) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("MetadataStore", "Could not write " + file, e);
        }
    }
}
