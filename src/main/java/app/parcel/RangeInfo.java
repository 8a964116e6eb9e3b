/*
 * Holds six mutable ints, a flag and a text, starting at zero, false and null; LinkedRecord
 * carries two of them.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 11.
 */
public final class RangeInfo {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(11);

    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public int fourthNumber;
    public int fifthNumber;
    public int sixthNumber;
    public boolean flag;
    public String text;
}
