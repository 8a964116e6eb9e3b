/*
 * Checks that KindedParcelCreator reads tagged parcel layouts into the record type chosen by its
 * kind number. The field helper writes each field as an int header holding the body size in the
 * high 16 bits and the id in the low 16 bits; id 0 marks a whole object. Calls to the helper nest,
 * so objects and fields can be built inside one another. Each test writes into the shared parcel,
 * and read rewinds it before decoding.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KindedParcelCreatorTest {
    private final Parcel parcel = Parcel.obtain();

    /** Writes one field (or, with id 0, an object) in the layout: header with size, then body. */
    private void field(int id, Runnable body) {
        parcel.writeInt(id);
        // start is just after the header, so start - 4 is where the header int sits.
        int start = parcel.dataPosition();
        body.run();
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        // Example: field(2, writeInt(7)) has a 4-byte body, so the header becomes 4 << 16 | 2 =
        // 262146.
        parcel.writeInt((end - start) << 16 | id);
        // Returning to end lets the next field follow this one.
        parcel.setDataPosition(end);
    }

    private Object read(int kind) {
        parcel.setDataPosition(0);
        return new KindedParcelCreator(kind).createFromParcel(parcel);
    }

    @Test
    public void plainKindMapsIdsToFields() {
        // Fields are written out of id order to show that they are matched by id, not by position.
        field(0, () -> {
            field(5, () -> parcel.writeString("third"));
            field(2, () -> parcel.writeInt(7));
            field(3, () -> parcel.writeString("first"));
            field(4, () -> parcel.writeString("second"));
        });
        PlaceInfo place = (PlaceInfo) read(0);
        assertEquals(7, place.number);
        assertEquals("first", place.firstText);
        assertEquals("second", place.secondText);
        assertEquals("third", place.thirdText);
    }

    @Test
    public void nestedKindReadsRecordsAndTypedArrays() {
        field(0, () -> {
            // Field 2 holds a nested object whose only field, id 8, fills seventhText; its other
            // texts stay null.
            field(2, () -> field(0, () -> field(8, () -> parcel.writeString("seventh"))));
            field(5, () -> {
                // The array body is a length of 2, then for each slot a 1 followed by an object,
                // or a 0 for a null entry.
                parcel.writeInt(2);
                parcel.writeInt(1);
                field(0, () -> {
                    field(2, () -> parcel.writeInt(4));
                    field(3, () -> parcel.writeString("four"));
                });
                parcel.writeInt(0);
            });
            field(7, () -> parcel.writeStringArray(new String[] {"a", "b"}));
        });
        GroupRecord group = (GroupRecord) read(14);
        assertEquals("seventh", group.contactDetails.seventhText);
        assertNull(group.contactDetails.firstText);
        assertEquals(2, group.labeledValues.length);
        assertEquals(4, group.labeledValues[0].number);
        assertEquals("four", group.labeledValues[0].text);
        assertNull(group.labeledValues[1]);
        assertArrayEquals(new String[] {"a", "b"}, group.texts);
        assertNull(group.placeInfos);
    }

    @Test
    public void unknownFieldIsSkippedAbsentFieldKeepsDefaultOverrunIsRefused() {
        field(0, () -> {
            // Id 9 is unknown for kind 7, so its 8-byte body is skipped by its size and field 2 is
            // still read.
            field(9, () -> parcel.writeLong(5L));
            field(2, () -> parcel.writeInt(3));
        });
        FlagEntry entry = (FlagEntry) read(7);
        assertEquals(3, entry.number);
        // No flag field was written, so flag keeps its default of false.
        assertFalse(entry.flag);

        // The object's size covers only the field header, so the int runs past its end.
        parcel.setDataSize(0);
        parcel.writeInt(4 << 16);
        parcel.writeInt(4 << 16 | 2);
        parcel.writeInt(1);
        assertThrows(BadParcelableException.class, () -> read(7));
    }

    @Test
    public void otherKindsReadExtendedTextRecordAndNewArrayMatches() {
        field(0, () -> {
            field(2, () -> parcel.writeString("first"));
            // For this record type, id 15 fills fourteenthText and id 2 fills firstText.
            field(15, () -> parcel.writeString("fourteenth"));
        });
        ExtendedTextRecord record = (ExtendedTextRecord) read(-1);
        assertEquals("first", record.firstText);
        assertEquals("fourteenth", record.fourteenthText);
        assertNull(record.secondText);
        // newArray returns an array of the kind's record type with the requested length, as with 3
        // for kind 14.
        assertEquals(ExtendedTextRecord[].class, new KindedParcelCreator(27).newArray(2).getClass());
        assertEquals(TimedRange[].class, new KindedParcelCreator(8).newArray(0).getClass());
        assertEquals(3, new KindedParcelCreator(14).newArray(3).length);
    }
}
