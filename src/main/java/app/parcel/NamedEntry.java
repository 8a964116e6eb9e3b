package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 4.
 */
public final class NamedEntry {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(4);

    public String firstText;
    public String secondText;
}
