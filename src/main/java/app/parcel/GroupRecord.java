/*
 * Holds contact details, two texts and four arrays of nested records and strings, all mutable and
 * null until assigned.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 14.
 */
public final class GroupRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(14);

    public ContactDetails contactDetails;
    public String firstText;
    public String secondText;
    public LabeledValue[] labeledValues;
    public PlaceInfo[] placeInfos;
    public String[] texts;
    public NamedList[] namedLists;
}
