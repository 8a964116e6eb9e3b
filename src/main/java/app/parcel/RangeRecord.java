/*
 * Holds an immutable pair of doubles set once in the constructor; CoordinatePair keeps two doubles
 * in mutable form.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 21.
 */
public final class RangeRecord {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(21);

    public final double firstValue;
    public final double secondValue;

    public RangeRecord(double firstValue, double secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
