package quirk;

import java.util.ArrayList;
import java.util.List;

/** The device quirks in force; current is the registry the camera code reads. */
public final class QuirkRegistry {
    public static volatile QuirkRegistry current = new QuirkRegistry(new ArrayList<>());

    private final List<Object> quirks;

    public QuirkRegistry(List<Object> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of the type, or null. */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
