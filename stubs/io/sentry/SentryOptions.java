/*
 * Stand-in for the options of the minified Sentry library: debug mode, the diagnostic level and
 * whether stack traces are attached.
 */
package io.sentry;

public class SentryOptions {
    private boolean debug;
    private SentryLevel diagnosticLevel = SentryLevel.DEBUG;
    private boolean attachStacktrace;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public SentryLevel getDiagnosticLevel() {
        return diagnosticLevel;
    }

    public void setDiagnosticLevel(SentryLevel diagnosticLevel) {
        this.diagnosticLevel = diagnosticLevel;
    }

    public boolean isAttachStacktrace() {
        return attachStacktrace;
    }

    public void setAttachStacktrace(boolean attachStacktrace) {
        this.attachStacktrace = attachStacktrace;
    }
}
