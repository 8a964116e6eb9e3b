package app.measurement;

/** A part of the measurement service; it may be used once initialized. */
public class LoggingComponent {
    public final Object owner;
    public boolean initialized;

    public LoggingComponent(Object owner) {
        this.owner = owner;
    }
}
