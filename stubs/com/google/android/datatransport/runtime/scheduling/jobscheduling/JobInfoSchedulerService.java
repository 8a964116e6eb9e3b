/*
 * Stand-in for the datatransport upload job service: a started job is handed to SwitchTask 16 on
 * the main thread, which finishes it.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import webview.channel.SwitchTask;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters parameters) {
        new Handler(Looper.getMainLooper()).post(new SwitchTask(16, this, parameters));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        return true;
    }
}
