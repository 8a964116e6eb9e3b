/*
 * Stand-in for the debug-meta loader interface of the minified Sentry library.
 */
package io.sentry.internal.debugmeta;

import java.util.List;

public interface IDebugMetaLoader {
    /** The debug-meta properties found, or null. */
    List loadDebugMeta();
}
