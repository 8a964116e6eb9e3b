package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 23.
 */
public final class IndexedRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(23);

    public final int number;
    public final String text;

    public IndexedRecord(int number, String text) {
        this.number = number;
        this.text = text;
    }
}
