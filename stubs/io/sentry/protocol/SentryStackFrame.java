/*
 * Stand-in for a stack frame of the Sentry library's protocol.
 */
package io.sentry.protocol;

public final class SentryStackFrame {
    public String module;
    public String function;
    public String filename;
    public Integer lineno;
}
