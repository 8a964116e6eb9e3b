package menubuilder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A menu popup shown below its anchor view.
 */
public class PopupHelper {
    public final View anchorView;
    public final PopupWindow window;

    public PopupHelper(View anchorView, View content) {
        this.anchorView = anchorView;
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Shows the popup below the anchor, moved by x and y with useOffsets. It has no title. */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        window.showAsDropDown(anchorView, useOffsets ? x : 0, useOffsets ? y : 0);
    }
}
