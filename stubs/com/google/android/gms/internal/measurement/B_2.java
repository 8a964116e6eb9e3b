/*
 * Stand-in for the install-referrer service interface of the minified Play services
 * measurement library; z_2 is its calling side.
 */
package com.google.android.gms.internal.measurement;

public interface B_2 {
    String DESCRIPTOR = "com.google.android.gms.internal.measurement.B_2";
}
