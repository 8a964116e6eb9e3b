package app.settings;

/** The app's settings as the settings call returned them. */
public final class AppSettings {
}
