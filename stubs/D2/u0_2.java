/*
 * Stand-in for the field reader of the minified safe-parcel library. Layout: an object header
 * (an int header whose size covers all fields), then per field an int header whose low 16 bits
 * are the field id and whose high 16 bits are the field's size in bytes; 0xFFFF there means the
 * size follows as the next int. A variable-size field of size 0 reads as null.
 */
package D2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Supplier;

public final class u0_2 {
    private u0_2() {
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header and returns the end position of its fields. */
    public static int p(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size < 0 || start + size > parcel.dataSize()) {
            throw new BadParcelableException("Size " + size + " at " + start + " is past the parcel's end");
        }
        return start + size;
    }

    /** Skips a field that the reader does not know. */
    public static void o(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void expect(Parcel parcel, int header, int wanted) {
        int size = size(parcel, header);
        if (size != wanted) {
            throw new BadParcelableException("Field " + (header & 0xFFFF) + " has size " + size + ", expected " + wanted);
        }
    }

    public static int l(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean i(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long m(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readLong();
    }

    public static double j(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readDouble();
    }

    /** Reads a variable-size field; size 0 is null, and reading resumes after the field. */
    private static <T> T variable(Parcel parcel, int header, Supplier<T> read) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.get();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String d(Parcel parcel, int header) {
        return variable(parcel, header, parcel::readString);
    }

    public static String[] e(Parcel parcel, int header) {
        return variable(parcel, header, parcel::createStringArray);
    }

    public static byte[] b(Parcel parcel, int header) {
        return variable(parcel, header, parcel::createByteArray);
    }

    /** A nested record read through its creator. */
    public static Object c(Parcel parcel, int header, Parcelable.Creator creator) {
        return variable(parcel, header, () -> creator.createFromParcel(parcel));
    }

    /** A typed array: a count, then per element a presence int and the element. */
    public static Object[] f(Parcel parcel, int header, Parcelable.Creator creator) {
        return variable(parcel, header, () -> (Object[]) parcel.createTypedArray(creator));
    }

    /** Refuses a parcel whose fields did not end exactly at the object's end. */
    public static void h(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Fields overran the end: " + parcel.dataPosition() + " != " + end);
        }
    }
}
