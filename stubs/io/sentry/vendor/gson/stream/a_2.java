/*
 * Stand-in for the JSON reader of the minified Sentry library, over one JSON text: w reads it as
 * an object, v as an array, x as a string; each throws IllegalStateException when the text is
 * not of that form.
 */
package io.sentry.vendor.gson.stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class a_2 {
    private final String text;

    public a_2(String text) {
        this.text = text;
    }

    public Object w() {
        return next(JSONObject.class);
    }

    public Object v() {
        return next(JSONArray.class);
    }

    public Object x() {
        return next(String.class);
    }

    private Object next(Class type) {
        Object value;
        try {
            value = new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (!type.isInstance(value)) {
            throw new IllegalStateException("Expected " + type.getSimpleName() + " but was " + text);
        }
        return value;
    }
}
