package api;

import com.google.android.gms.common.api.Status;

/** A failed API call, carrying the status it failed with. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
