package emoji;

import flatbuffer.MetadataTable;

/** An emoji of the metadata, and whether the paint can draw it (glyphState). */
public final class EmojiEntry {
    /** 0 not checked yet, 1 the paint cannot draw it, 2 it can. */
    public int glyphState;
    private final MetadataTable table;

    public EmojiEntry(MetadataTable table) {
        this.table = table;
    }

    public MetadataTable metadataTable() {
        return table;
    }
}
