package util;

import java.io.File;

public final class FileTools {
    /** Deletes the file, or the folder with all it holds; null is ignored. */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
