package components;

import inject.ValueProvider;

import java.util.HashSet;
import java.util.Set;

/** A set of provided values: providers are queued until values is made, then resolved into it. */
public final class PendingSet {
    public final Set<ValueProvider> providers = new HashSet<>();
    public Set<Object> values;
}
