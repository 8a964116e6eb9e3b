package app.support;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/** Sends the crash reports kept in its folder; a sent report leaves the folder. */
public final class ReportSender {
    public final File reportsDir;
    public final ArrayList<String> sent = new ArrayList<>();

    public ReportSender(File reportsDir) {
        this.reportsDir = reportsDir;
    }

    /** Runs on the executor, or here when it is null; each report is sent for the app id. */
    public void sendReports(String googleAppId, Executor executor) {
        if (executor != null) {
            executor.execute(() -> sendReports(googleAppId, null));
            return;
        }
        File[] reports = reportsDir.listFiles();
        for (File report : reports == null ? new File[0] : reports) {
            if (report.delete()) {
                sent.add(googleAppId + "/" + report.getName());
            }
        }
    }
}
