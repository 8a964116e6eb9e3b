/*
 * Stand-in for the Firebase component discovery service: it only carries the registrar meta-data
 * in the manifest and is never bound.
 */
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
