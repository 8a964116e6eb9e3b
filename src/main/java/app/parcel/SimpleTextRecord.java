/*
 * Holds an immutable pair of texts set once in the constructor; ComplexRecord carries one as
 * simpleTextRecord.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 24.
 */
public final class SimpleTextRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(24);

    public final String firstText;
    public final String secondText;

    public SimpleTextRecord(String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
