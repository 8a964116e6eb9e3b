// Stand-in for the Sentry replay's recorder configuration: width (a), height (b), scale (c, d),
// frame rate (e) and bit rate (f).
package io.sentry.android.replay;

public final class z_2 {
    public final int a;
    public final int b;
    public final float c;
    public final float d;
    public final int e;
    public final int f;

    public z_2(int width, int height, float scaleX, float scaleY, int frameRate, int bitRate) {
        this.a = width;
        this.b = height;
        this.c = scaleX;
        this.d = scaleY;
        this.e = frameRate;
        this.f = bitRate;
    }
}
