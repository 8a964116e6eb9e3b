/*
 * Stand-in for the measurement service at the far end of RemoteServiceClient's binding: it
 * keeps each app's current screen and app instance id. It works in process: its binder is the
 * MeasurementService.
 */
package com.google.android.gms.measurement;

import analytics.AppMetadata;
import analytics.MeasurementService;
import analytics.ScreenInfo;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppMeasurementService extends Service {
    public final Map<String, ScreenInfo> currentScreens = new HashMap<>();
    public final Map<String, String> instanceIds = new HashMap<>();

    private final Binder binder = new Endpoint();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final class Endpoint extends Binder implements MeasurementService {
        @Override
        public void setCurrentScreen(long id, String name, String className, String packageName) {
            currentScreens.put(packageName, new ScreenInfo(id, name, className));
        }

        @Override
        public String getAppInstanceId(AppMetadata metadata) {
            if (metadata.reset || !instanceIds.containsKey(metadata.packageName)) {
                instanceIds.put(metadata.packageName, UUID.randomUUID().toString());
            }
            return instanceIds.get(metadata.packageName);
        }
    }
}
