/*
 * Holds fourteen mutable text fields, all null until assigned.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kinds outside 0 to 26.
 */
public final class ExtendedTextRecord {
    /**
     * It is built with 27, one past 26, the highest kind the other records here use.
     */
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(27);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    public String ninthText;
    public String tenthText;
    public String eleventhText;
    public String twelfthText;
    public String thirteenthText;
    public String fourteenthText;
}
