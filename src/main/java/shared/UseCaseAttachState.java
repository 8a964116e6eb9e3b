package shared;

import java.util.LinkedHashMap;

/** The use cases a camera knows, by id. */
public final class UseCaseAttachState {
    public final LinkedHashMap<String, UseCaseAttachInfo> attachInfos = new LinkedHashMap<>();
}
