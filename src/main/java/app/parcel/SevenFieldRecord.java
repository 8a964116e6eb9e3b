/*
 * Holds seven immutable texts, each assigned once in the constructor in parameter order.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 22.
 */
public final class SevenFieldRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(22);

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;

    /**
     * All seven parameters are Strings, so two swapped arguments still compile; ListRecord carries
     * one of these records as its first field.
     */
    public SevenFieldRecord(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }
}
