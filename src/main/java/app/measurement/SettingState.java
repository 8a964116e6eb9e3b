package app.measurement;

/** A consent setting's state and the character it is stored as. */
public enum SettingState {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    SettingState(char code) {
        this.code = code;
    }
}
