/*
 * Proxy invocation handler. Object methods are answered from the proxy's identity. Any other
 * method passes its first argument through the adapter to the callback and returns null.
 */
package app.window;

import app.extension.LayoutInfoAdapter;
import app.lang.ResultCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Backs a java.util.function.Consumer proxy: accept(info) reaches the callback through the
 * adapter; equals is the proxy's identity, with hashCode and toString to match.
 */
public final class ConsumerHandler implements InvocationHandler {
    public final ResultCallback callback;
    public final LayoutInfoAdapter adapter;

    public ConsumerHandler(ResultCallback callback, LayoutInfoAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Checked first so that equals, hashCode and toString on the proxy never reach the
        // callback path.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    // Covers toString and any other Object method: for example, an identity hash
                    // of 255 gives "Consumer@ff".
                    return "Consumer@" + Integer.toHexString(System.identityHashCode(proxy));
            }
        }
        // Any method not declared by Object is treated as accept; only args[0] is used.
        callback.invoke(adapter.adapt(args[0]));
        return null;
    }
}
