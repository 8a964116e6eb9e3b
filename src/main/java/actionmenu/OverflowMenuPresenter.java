package actionmenu;

import android.view.View;

import app.tasks.MultiTaskRunnable;

import menubuilder.MenuModel;
import menubuilder.PopupHelper;

/**
 * Shows a menu's overflow items in a popup from the menu view.
 */
public final class OverflowMenuPresenter {
    public MenuModel menu;
    public View menuView;
    public PopupHelper overflowPopup;
    /** The open posted to the menu view and not yet run. */
    public Runnable pendingOpen;

    /** Opens the popup on the menu view's next turn (MultiTaskRunnable kind 15), once at a time. */
    public boolean showOverflowMenu(OverflowPopup popup) {
        if (pendingOpen != null || menuView == null) {
            return false;
        }
        pendingOpen = new MultiTaskRunnable(15, popup, this);
        menuView.post(pendingOpen);
        return true;
    }
}
