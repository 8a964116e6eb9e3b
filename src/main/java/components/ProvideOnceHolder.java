package components;

import inject.ProviderHandler;
import inject.ValueProvider;

/**
 * A provider that is given its delegate once (SwitchTask 24); the handler then waiting is told.
 */
public final class ProvideOnceHolder {
    public static final ValueProvider NOT_PROVIDED = () -> null;

    public volatile ValueProvider delegate = NOT_PROVIDED;
    public ProviderHandler handler = provider -> {
    };
}
