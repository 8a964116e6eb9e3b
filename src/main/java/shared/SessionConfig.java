package shared;

/** A use case's capture session configuration, by the use case's id. */
public final class SessionConfig {
    public final String useCaseId;

    public SessionConfig(String useCaseId) {
        this.useCaseId = useCaseId;
    }
}
