package app.preview;

import io.flutter.view.TextureRegistry;

/** A camera preview drawn into a Flutter texture; it takes surfaces while a listener is set. */
public final class CameraPreview {
    public Object previewListener;
    public Object frameListener;
    public TextureRegistry.SurfaceTextureEntry textureEntry;
}
