package analytics;

import android.app.job.JobParameters;

/**
 * Implemented by the job service that runs the upload job; told when a job has finished.
 */
public interface JobCallback {
    void onJobFinished(JobParameters parameters);
}
