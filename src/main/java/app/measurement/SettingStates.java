/*
 * Maps a stored character back to its SettingState by a linear scan of values(); for example, '0'
 * gives DENIED.
 */
package app.measurement;

public final class SettingStates {
    private SettingStates() {
    }

    /** An unknown character gives UNINITIALIZED. */
    public static SettingState fromChar(char code) {
        for (SettingState state : SettingState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return SettingState.UNINITIALIZED;
    }
}
