package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 9.
 */
public final class NamedList {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(9);

    public int number;
    public String[] items;
}
