package actionmenu;

import android.view.View;

import menubuilder.PopupHelper;

/**
 * The popup with a menu's overflow items.
 */
public final class OverflowPopup extends PopupHelper {
    public OverflowPopup(View anchorView, View content) {
        super(anchorView, content);
    }
}
