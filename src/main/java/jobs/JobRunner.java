package jobs;

import android.app.Service;

/**
 * Runs a job for the job service that owns it.
 */
public final class JobRunner {
    public final Service service;

    public JobRunner(Service service) {
        this.service = service;
    }
}
