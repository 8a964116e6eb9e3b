/*
 * Holds a SevenFieldRecord, two texts and four arrays, each field set once in the constructor.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 18.
 */
public final class ListRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(18);

    public final SevenFieldRecord sevenFieldRecord;
    public final String firstText;
    public final String secondText;
    /**
     * The arrays are stored as given, so their elements can still change after construction even
     * though the fields are final.
     */
    public final IndexedRecord[] indexedRecords;
    public final IdentifierRecord[] identifierRecords;
    public final String[] texts;
    public final IndexedNames[] indexedNames;

    public ListRecord(SevenFieldRecord sevenFieldRecord, String firstText, String secondText, IndexedRecord[] indexedRecords, IdentifierRecord[] identifierRecords, String[] texts, IndexedNames[] indexedNames) {
        this.sevenFieldRecord = sevenFieldRecord;
        this.firstText = firstText;
        this.secondText = secondText;
        this.indexedRecords = indexedRecords;
        this.identifierRecords = identifierRecords;
        this.texts = texts;
        this.indexedNames = indexedNames;
    }
}
