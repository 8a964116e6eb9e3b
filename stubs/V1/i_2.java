/*
 * Stand-in for the settable task of the minified Play services tasks library.
 */
package V1;

public final class i_2 {
    public boolean complete;
    public Object result;

    /** Completes the task with a result; later calls leave it unchanged. */
    public synchronized boolean d(Object value) {
        if (complete) {
            return false;
        }
        result = value;
        complete = true;
        return true;
    }
}
