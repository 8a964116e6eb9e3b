package config;

/** The settings handed to a watchdog's DispatchRunnable (24); it reads none of them. */
public final class Settings {
}
