/*
 * Holds seven mutable text fields with no constructor, so every field starts as null until it is
 * assigned.
 */
package app.parcel;

/**
 * The record that KindedParcelCreator reads for kind 2.
 */
public final class ContactDetails {
    public static final KindedParcelCreator CREATOR = new KindedParcelCreator(2);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
}
