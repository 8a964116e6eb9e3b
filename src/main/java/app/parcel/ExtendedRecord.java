/*
 * Holds a mutable record of eight plain fields and nine nested records. With no constructor, every
 * field starts at null, zero or false until assigned.
 */
package app.parcel;

import android.graphics.Point;

/**
 * The record that KindedParcelCreator reads for kind 10.
 */
public final class ExtendedRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(10);

    public int firstNumber;
    public String firstText;
    public byte[] bytes;
    public String secondText;
    public int secondNumber;
    public Point[] points;
    public boolean flag;
    public double numericValue;
    public PlaceInfo placeInfo;
    public LabeledValue labeledValue;
    public NamedEntry namedEntry;
    public IndexedLabel indexedLabel;
    public TitledItem titledItem;
    public CoordinatePair coordinatePair;
    /**
     * LinkedRecord itself holds two RangeInfo records, so the nesting here runs three levels deep.
     */
    public LinkedRecord linkedRecord;
    public GroupRecord groupRecord;
    public ExtendedTextRecord extendedTextRecord;
}
