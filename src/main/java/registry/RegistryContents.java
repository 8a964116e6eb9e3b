package registry;

import java.util.HashMap;
import java.util.Map;

/** Registered primitive constructors (by ConstructorIndex) and wrappers (by input class). */
public final class RegistryContents {
    public final Map<ConstructorIndex, PrimitiveConstructorEntry> constructors = new HashMap<>();
    public final Map<Class<?>, Object> wrappers = new HashMap<>();
}
