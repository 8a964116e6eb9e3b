/*
 * Bundles nine values about the app, its build and the device, in final fields set only by the
 * constructor. The installation id is not stored here; the InstallIdProvider is kept in its place.
 */
package app.settings;

/** What the settings request says about the app, its build and the device. */
public final class SettingsRequestData {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    public final InstallIdProvider installIdProvider;
    public final String buildVersion;
    public final String displayVersion;
    public final int source;
    public final String instanceId;

    /**
     * The parameters map by position. Seven of them are strings, so swapped arguments still
     * compile. None is checked for null.
     */
    public SettingsRequestData(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            InstallIdProvider installIdProvider, String buildVersion, String displayVersion, int source, String instanceId) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installIdProvider = installIdProvider;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.source = source;
        this.instanceId = instanceId;
    }
}
