package app.layout;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of its parent; width is the parent's width when it was made. */
public final class ChildLayoutManager {
    public final ViewGroup parent;
    public final int width;

    public ChildLayoutManager(ViewGroup parent) {
        this.parent = parent;
        this.width = parent.getWidth();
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
