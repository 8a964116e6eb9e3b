package menubuilder;

import menucallbacks.MenuCallback;

/**
 * A menu; its callback reaches the menu view.
 */
public final class MenuModel {
    public MenuCallback callback;
}
