/*
 * Stand-in for a small holder class of the minified library: Z holds the object it is for (the
 * process-text plugin, or the crash report controller).
 */
package io.sentry.internal.debugmeta;

public final class c_2 {
    public Object Z;
}
