package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 3.
 */
public final class LabeledValue {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(3);

    public int number;
    public String text;
}
