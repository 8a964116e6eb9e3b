package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 13.
 */
public final class IndexedNames {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(13);

    public final int number;
    public final String[] names;

    public IndexedNames(int number, String[] names) {
        this.number = number;
        this.names = names;
    }
}
