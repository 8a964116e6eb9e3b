package flags;

/** A flag that is on while active. */
public final class FlagState {
    public boolean active = true;
}
