package app.processing;

import app.gl.InputFormat;

/** A renderer; its fragment shader is built from shaderConfig for the input format. */
public final class Renderer {
    public boolean initialized;
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public String shaderConfig;
    public String fragmentShader;

    /** YUV input needs the YUV target extension ahead of the shader's body. */
    public void applyShaders(String config) {
        fragmentShader = inputFormat == InputFormat.YUV ? "#extension GL_EXT_YUV_target : require\n" + config : config;
    }
}
