/*
 * One Parcelable.Creator serves several parcel types, chosen by an int kind that both methods
 * switch on.
 */
package executor;

import android.os.Parcel;
import android.os.Parcelable;

import barcode.scanner.BarcodeReader;

/**
 * Parcel creator chosen by kind; kind 28 reads a BarcodeReader.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (kind) {
            case 28:
                return new BarcodeReader(in);
            default:
                // Any kind other than 28 throws here and in newArray.
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 28:
                // Gives a typed BarcodeReader array, so arrays the framework builds hold that
                // exact element type.
                return new BarcodeReader[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }
}
