package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 0.
 */
public final class PlaceInfo {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(0);

    public int number;
    public String firstText;
    public String secondText;
    public String thirdText;
}
