package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 5.
 */
public final class TitledItem {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(5);

    public String firstText;
    public String secondText;
}
