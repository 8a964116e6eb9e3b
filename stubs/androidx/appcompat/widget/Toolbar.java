/*
 * Stand-in for the minified appcompat Toolbar as the overflow code reads it: its menu view (c0)
 * and its menu host (I0).
 */
package androidx.appcompat.widget;

import menuhost.MenuHost;

public final class Toolbar {
    public ActionMenuView c0;
    public final MenuHost I0 = new MenuHost();
}
