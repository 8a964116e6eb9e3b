// Stand-in for a Flutter platform view: e(visible) shows or hides its Android view.
package io.flutter.plugin.platform;

import android.view.View;

public final class o_2 {
    public final View view;

    public o_2(View view) {
        this.view = view;
    }

    public void e(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
