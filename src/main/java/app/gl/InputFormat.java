package app.gl;

/** The format a renderer's shaders read their input in. */
public enum InputFormat {
    DEFAULT,
    YUV
}
