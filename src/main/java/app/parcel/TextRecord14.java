/*
 * Holds fourteen strings as one record whose final fields are set only by the constructor, each
 * from the parameter in the same position. CREATOR is a single static KindedParcelCreator built
 * with kind 19, shared by every instance.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 19.
 */
public final class TextRecord14 {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(19);

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;
    public final String eighthText;
    public final String ninthText;
    public final String tenthText;
    public final String eleventhText;
    public final String twelfthText;
    public final String thirteenthText;
    public final String fourteenthText;

    /**
     * The arguments map by position, so two swapped strings still compile and land in the wrong
     * fields. No value is checked, so nulls are stored as given.
     */
    public TextRecord14(String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText, String eleventhText, String twelfthText, String thirteenthText, String fourteenthText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
    }
}
