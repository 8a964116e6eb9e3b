/*
 * Holds five immutable texts and two MeasureSet values, each set once in the constructor in
 * parameter order.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 17.
 */
public final class PairedRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(17);

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final MeasureSet firstMeasures;
    public final MeasureSet secondMeasures;

    /**
     * Nothing is checked here, so either MeasureSet may be null; ComplexRecord carries one
     * PairedRecord.
     */
    public PairedRecord(String firstText, String secondText, String thirdText, String fourthText, String fifthText, MeasureSet firstMeasures, MeasureSet secondMeasures) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstMeasures = firstMeasures;
        this.secondMeasures = secondMeasures;
    }
}
