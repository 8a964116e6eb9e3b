/*
 * Holds an immutable pair of texts set once in the constructor; ComplexRecord carries one as
 * labelRecord.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 25.
 */
public final class LabelRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(25);

    public final String firstText;
    public final String secondText;

    public LabelRecord(String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
