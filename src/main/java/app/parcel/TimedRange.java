/*
 * Holds four ints and a long in final fields filled by the constructor, with a static CREATOR
 * built for kind 8.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 8.
 */
public final class TimedRange {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(8);

    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final int fourthNumber;
    public final long longValue;

    /**
     * The arguments map by position: four ints first, then the long. Nothing is validated.
     */
    public TimedRange(int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, long longValue) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.longValue = longValue;
    }
}
