/*
 * Holds an immutable text, a number and a second text in that order; ComplexRecord carries one as
 * numberedRecord.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 26.
 */
public final class NumberedRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(26);

    public final String firstText;
    public final int number;
    public final String secondText;

    public NumberedRecord(String firstText, int number, String secondText) {
        this.firstText = firstText;
        this.number = number;
        this.secondText = secondText;
    }
}
