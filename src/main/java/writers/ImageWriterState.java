package writers;

import android.media.ImageWriter;

import java.util.concurrent.atomic.AtomicBoolean;

/** An image writer (null until made) and whether it is open. */
public final class ImageWriterState {
    public final AtomicBoolean open = new AtomicBoolean(true);
    public final ImageWriter writer;

    public ImageWriterState(ImageWriter writer) {
        this.writer = writer;
    }
}
