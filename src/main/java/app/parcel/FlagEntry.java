package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 7.
 */
public final class FlagEntry {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(7);

    public int number;
    public boolean flag;
}
