package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 1.
 */
public final class CoordinatePair {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(1);

    public double firstValue;
    public double secondValue;
}
