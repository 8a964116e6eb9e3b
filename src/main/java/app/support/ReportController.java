package app.support;

import app.adapter.TaskResultSource;
import app.settings.SettingsRequestData;

/** Sends the unsent crash reports once settings are known; pendingReports completes after. */
public final class ReportController {
    public final ReportSender reportSender;
    public final SettingsRequestData appIds;
    public final TaskResultSource pendingReports = new TaskResultSource();

    public ReportController(ReportSender reportSender, SettingsRequestData appIds) {
        this.reportSender = reportSender;
        this.appIds = appIds;
    }

    /** Makes sure the reports folder exists before reports are sent from it. */
    public static void prepare(ReportController controller) {
        controller.reportSender.reportsDir.mkdirs();
    }
}
