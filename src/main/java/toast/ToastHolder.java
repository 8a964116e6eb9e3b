package toast;

import android.widget.Toast;

/** Holds a toast to be shown (none when null). */
public final class ToastHolder {
    public final Toast toast;

    public ToastHolder(Toast toast) {
        this.toast = toast;
    }
}
