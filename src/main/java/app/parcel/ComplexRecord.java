/*
 * Holds an immutable record of six plain values followed by nine nested records, each field
 * assigned once in the constructor.
 */
package app.parcel;

import android.graphics.Point;

/**
 * The record that KindedParcelCreator reads for kind 15.
 */
public final class ComplexRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(15);

    public final int firstNumber;
    public final String firstText;
    public final String secondText;
    /**
     * final fixes only the reference: the array is stored as given, so its bytes can still change
     * after construction.
     */
    public final byte[] bytes;
    /**
     * The same holds for points, whose elements, being mutable Point objects, can also change.
     */
    public final Point[] points;
    public final int secondNumber;
    public final IdentifierRecord identifierRecord;
    public final IndexedRecord indexedRecord;
    public final SimpleTextRecord simpleTextRecord;
    public final NumberedRecord numberedRecord;
    public final LabelRecord labelRecord;
    public final RangeRecord rangeRecord;
    public final PairedRecord pairedRecord;
    public final ListRecord listRecord;
    public final TextRecord14 textRecord;

    /**
     * Takes fifteen arguments in field order and checks none of them, so null nested records and
     * arrays are accepted.
     */
    public ComplexRecord(int firstNumber, String firstText, String secondText, byte[] bytes, Point[] points, int secondNumber, IdentifierRecord identifierRecord, IndexedRecord indexedRecord, SimpleTextRecord simpleTextRecord, NumberedRecord numberedRecord, LabelRecord labelRecord, RangeRecord rangeRecord, PairedRecord pairedRecord, ListRecord listRecord, TextRecord14 textRecord) {
        this.firstNumber = firstNumber;
        this.firstText = firstText;
        this.secondText = secondText;
        this.bytes = bytes;
        this.points = points;
        this.secondNumber = secondNumber;
        this.identifierRecord = identifierRecord;
        this.indexedRecord = indexedRecord;
        this.simpleTextRecord = simpleTextRecord;
        this.numberedRecord = numberedRecord;
        this.labelRecord = labelRecord;
        this.rangeRecord = rangeRecord;
        this.pairedRecord = pairedRecord;
        this.listRecord = listRecord;
        this.textRecord = textRecord;
    }
}
