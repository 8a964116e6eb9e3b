package app.layout;

import android.view.View;

/** The edges that a bounds check compares children against. */
public interface BoundsCallback {
    int getChildEnd(View view);

    int getChildStart(View view);

    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);
}
