/*
 * Holds six ints, a flag and a text, each assigned once in the constructor in parameter order. It
 * has the same shape as the mutable RangeInfo record in this package, and PairedRecord carries two
 * of them.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 16.
 */
public final class MeasureSet {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(16);

    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final int fourthNumber;
    public final int fifthNumber;
    public final int sixthNumber;
    public final boolean flag;
    public final String text;

    public MeasureSet(int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, int fifthNumber, int sixthNumber, boolean flag, String text) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.fifthNumber = fifthNumber;
        this.sixthNumber = sixthNumber;
        this.flag = flag;
        this.text = text;
    }
}
