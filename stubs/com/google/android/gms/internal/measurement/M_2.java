/*
 * Stand-in for the result receiver of the minified Play services measurement library: the
 * app hands it in and it receives a call's answer.
 */
package com.google.android.gms.internal.measurement;

public interface M_2 {
    void a(String value);
}
