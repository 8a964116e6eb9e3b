package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 6.
 */
public final class IndexedLabel {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(6);

    public String firstText;
    public String secondText;
    public int number;
}
