package app.layout;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of its parent; width follows the parent's width after each layout. */
public final class ChildLayoutManager {
    public final ViewGroup parent;
    public int width;

    public ChildLayoutManager(ViewGroup parent) {
        this.parent = parent;
        this.width = parent.getWidth();
        parent.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> width = right - left);
    }

    public int paddingLeft() {
        return parent.getPaddingLeft();
    }

    public int paddingRight() {
        return parent.getPaddingRight();
    }

    public View childAt(int index) {
        return parent.getChildAt(index);
    }
}
