/*
 * Stand-in for the crash-reporting core of the minified Crashlytics library: it holds the
 * data-collection gate.
 */
package A2;

public final class A_2 {
    public final D_2 b;

    public A_2(D_2 gate) {
        this.b = gate;
    }
}
