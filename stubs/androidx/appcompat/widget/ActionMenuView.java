/*
 * Stand-in for the minified appcompat ActionMenuView as the overflow code reads it: its
 * presenter (u0) and the adapter that its owning Toolbar hands it (v0).
 */
package androidx.appcompat.widget;

import actionmenu.OverflowMenuPresenter;

import app.adapter.SerializingAdapter;

public final class ActionMenuView {
    public OverflowMenuPresenter u0;
    public SerializingAdapter v0;
}
