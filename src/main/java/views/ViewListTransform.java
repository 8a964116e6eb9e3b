package views;

import android.view.View;

import io.sentry.android.replay.v_2;

import java.util.ArrayList;
import java.util.function.BiConsumer;

/**
 * Kind 2 (the only one used) turns the window manager's root-view list into one that tells the
 * spy's listeners of each root view added (true) or removed (false).
 */
public final class ViewListTransform {
    public final int kind;
    public final v_2 spy;

    public ViewListTransform(int kind, v_2 spy) {
        this.kind = kind;
        this.spy = spy;
    }

    public ArrayList<View> invoke(ArrayList<View> views) {
        return new ArrayList<View>(views) {
            @Override
            public boolean add(View view) {
                super.add(view);
                tell(view, true);
                return true;
            }

            @Override
            public View remove(int index) {
                View view = super.remove(index);
                tell(view, false);
                return view;
            }
        };
    }

    private void tell(View view, boolean added) {
        for (BiConsumer<View, Boolean> listener : spy.a) {
            listener.accept(view, added);
        }
    }
}
