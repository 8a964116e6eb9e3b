/*
 * Holds an immutable number and three texts, set once in the constructor; ComplexRecord carries
 * one, and ListRecord carries an array of them.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 20.
 */
public final class IdentifierRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(20);

    public final int number;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public IdentifierRecord(int number, String firstText, String secondText, String thirdText) {
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
