package cameradata;

import java.util.List;

/** The ids of one camera as the presence source lists it, with its error (null for none). */
public final class CameraIds {
    public final List<String> ids;
    public final Throwable error;

    public CameraIds(List<String> ids, Throwable error) {
        this.ids = ids;
        this.error = error;
    }

    @Override
    public String toString() {
        return "CameraIds" + ids;
    }
}
