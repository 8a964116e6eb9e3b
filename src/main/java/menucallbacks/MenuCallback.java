package menucallbacks;

/**
 * A menu's callback into the menu view that shows it.
 */
public final class MenuCallback {
    public final Object menuView;

    public MenuCallback(Object menuView) {
        this.menuView = menuView;
    }
}
