/*
 * Holds five mutable texts and two of this package's RangeInfo records, all null until assigned;
 * ExtendedRecord carries one.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 12.
 */
public final class LinkedRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(12);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public RangeInfo firstRange;
    public RangeInfo secondRange;
}
