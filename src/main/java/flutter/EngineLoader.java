package flutter;

import io.flutter.embedding.engine.FlutterJNI;

/** Loads the Flutter engine through its JNI bridge. */
public final class EngineLoader {
    public final FlutterJNI jni;

    public EngineLoader(FlutterJNI jni) {
        this.jni = jni;
    }
}
