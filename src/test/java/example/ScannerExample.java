/*
 * Runs a full scan as a JUnit test with no assertions, so its only output is what the listener
 * prints to standard out.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;


import com.intermec.datacollectionservice.DataCollectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scanner.ScanResult;
import app.scanner.ScannerController;
import app.scanner.ScannerEventListener;

/**
 * The host's part: registers the scanner-service stand-in, connects, presents a barcode, pulls
 * the trigger and prints the ScanResult that arrives on the listener's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerExample {
    @Test
    public void scan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataCollectionService device = Robolectric.setupService(DataCollectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.intermec.datacollectionservice",
                        "com.intermec.datacollectionservice.DataCollectionService"),
                device.onBind(null));

        ScannerController scanner = new ScannerController(app);
        // The listener's handler is the main looper, so neither callback runs until that looper is
        // idled below.
        scanner.listener = new ScannerEventListener(new Handler(Looper.getMainLooper())) {
            @Override
            public void onScan(ScanResult result) {
                System.out.println("Scanned: " + result);
            }

            @Override
            public void onError(Exception error) {
                System.out.println("Scanner error: " + error);
            }
        };
        // The idle after claim lets the queued bind connection reach the controller before any
        // barcode or trigger is sent.
        scanner.claim();
        shadowOf(Looper.getMainLooper()).idle();

        // The barcode is presented before the trigger is set, and the next idle delivers the
        // resulting onScan callback.
        device.present("4006381333931", "utf-8", "d", "]E0");
        scanner.setTrigger(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Release happens after the scan has been printed, so it does not cut the delivery short.
        scanner.release();
    }
}
