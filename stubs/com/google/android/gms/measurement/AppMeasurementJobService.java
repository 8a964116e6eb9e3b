/*
 * Stand-in for the measurement job service of the Play services measurement library: a started
 * job is handed to MultiTaskRunnable kind 9 on the main thread, which finishes it.
 */
package com.google.android.gms.measurement;

import analytics.JobCallback;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.tasks.MultiTaskRunnable;

import jobs.JobRunner;

public class AppMeasurementJobService extends JobService implements JobCallback {
    @Override
    public boolean onStartJob(JobParameters parameters) {
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(parameters, new JobRunner(this), 9, false));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        return false;
    }

    @Override
    public void onJobFinished(JobParameters parameters) {
        jobFinished(parameters, false);
    }
}
