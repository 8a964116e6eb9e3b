// Stand-in for a component of the minified Sentry library that is handed values (h) to keep.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final List<H1_2> values = new ArrayList<>();

    public void h(H1_2 value) {
        values.add(value);
    }
}
