package discovery;

/** Where component discovery looks: the service whose manifest meta-data names the registrars. */
public final class DiscoveryConfig {
    public final Class<?> serviceClass;

    public DiscoveryConfig(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }
}
