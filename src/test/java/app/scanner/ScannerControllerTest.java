/*
 * Drives ScannerController against a Robolectric data collection service that is bound in place of
 * a device, checking settings, claiming, triggering, scan delivery and release. Each test connects
 * through the connect helper, which applies settings and optionally claims before the bind
 * completes, then idles the main looper. Scan results and errors collect in received through a
 * listener tied to a main-looper Handler, so nothing arrives until the looper runs. The service's
 * properties, claim flag and listener list are read directly to check what the controller wrote.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;

import com.intermec.datacollectionservice.DataCollectionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import barcode.scanner.BarcodeReader;
import barcode.scanner.PropertyNotFoundException;
import barcode.scanner.ScannerClosedException;

@RunWith(RobolectricTestRunner.class)
public class ScannerControllerTest {
    private Application app;
    private DataCollectionService device;
    private final List<Object> received = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        device = Robolectric.setupService(DataCollectionService.class);
        // Binding to this component name hands out the test service's binder, so bindService
        // connects without a device.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.intermec.datacollectionservice",
                "com.intermec.datacollectionservice.DataCollectionService"), device.onBind(null));
    }

    private ScannerController connect(HashMap settings, boolean claim) {
        ScannerController controller = new ScannerController(app);
        // The listener delivers through a main-looper handler, so its callbacks reach received
        // only when the looper runs.
        controller.listener = new ScannerEventListener(new Handler(Looper.getMainLooper())) {
            @Override
            public void onScan(ScanResult result) {
                received.add(result);
            }

            @Override
            public void onError(Exception error) {
                received.add(error);
            }
        };
        // Settings and claim are requested before the connection exists; the idle below lets the
        // bind finish and apply them.
        controller.applySettings(settings);
        if (claim) {
            controller.claim();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void connectWritesEarlierSettingsAndClaim() {
        HashMap settings = new HashMap();
        settings.put("DEC_QR_ENABLED", false);
        ScannerController controller = connect(settings, true);
        assertTrue(controller.connected);
        assertEquals(false, device.properties.get("DEC_QR_ENABLED"));
        // Properties absent from the settings map keep the service's own values, here true for
        // EAN-13.
        assertEquals(true, device.properties.get("DEC_EAN13_ENABLED"));
        assertTrue(device.claimed);
        assertEquals(1, device.listeners.size());
        // The listener count for this controller is exactly 1, so connecting registers the
        // listener once.
        assertEquals(1, (int) BarcodeReader.listenerCounts.get(ScannerController.class).get(controller));
    }

    @Test
    public void settingsReadBackAndRejections() throws Exception {
        ScannerController controller = connect(null, false);
        HashMap settings = new HashMap();
        settings.put("DPR_LAUNCH_BROWSER", true);
        // Settings applied after connecting are written straight through the reader.
        controller.applySettings(settings);
        BarcodeReader reader = controller.reader;
        assertEquals(true, reader.getProperty(Boolean.class, "DEC_AZTEC_ENABLED"));
        reader.disableBrowserLaunch();
        assertEquals(false, device.properties.get("DPR_LAUNCH_BROWSER"));
        reader.setAutoControlTriggerMode();
        assertEquals("autoControl", reader.getProperty(String.class, "TRIG_CONTROL_MODE"));

        assertThrows(PropertyNotFoundException.class, () -> reader.getProperty(String.class, "NO_SUCH"));
        // Reading a Boolean property as a String is expected to fail with a RuntimeException,
        // apart from the PropertyNotFoundException for an unknown name.
        assertThrows(RuntimeException.class, () -> reader.getProperty(String.class, "DEC_AZTEC_ENABLED"));
        device.properties.put("DPR_LAUNCH_BROWSER", true);
        device.readOnly.add("DPR_LAUNCH_BROWSER");
        // Once the property is read-only, disableBrowserLaunch is expected to surface a
        // PropertyNotFoundException.
        assertThrows(PropertyNotFoundException.class, reader::disableBrowserLaunch);
    }

    @Test
    public void triggerNeedsConnectionAndClaim() throws Exception {
        ScannerController stopped = new ScannerController(app);
        // A controller that never connected refuses the trigger with the message "Scanner is
        // stopped".
        Exception e = assertThrows(Exception.class, () -> stopped.setTrigger(true));
        assertEquals("Scanner is stopped", e.getMessage());

        ScannerController controller = connect(null, false);
        // When connected but unclaimed, the trigger raises ScannerClosedException; after a claim
        // it is accepted.
        assertThrows(ScannerClosedException.class, () -> controller.setTrigger(true));
        assertTrue(controller.claim());
        controller.setTrigger(false);

        controller.reader.closed = true;
        // With the reader closed, claim returns false, and the error reaches onError as an
        // IllegalStateException once the looper runs.
        assertFalse(controller.claim());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.get(0) instanceof IllegalStateException);
    }

    @Test
    public void scanReachesListenerOnItsHandler() throws Exception {
        ScannerController controller = connect(null, true);
        // The service holds this scan until the trigger is pulled; the charset is expected back
        // upper-cased as "UTF-8".
        device.present("ABC-123", "utf-8", "j", "]C0");
        controller.setTrigger(true);
        // Delivery is posted to the listener's handler, so received stays empty until idle.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        ScanResult result = (ScanResult) received.get(0);
        assertEquals("ABC-123", result.data);
        assertEquals("UTF-8", result.charset);
        assertEquals("j", result.honeywellId);
        assertEquals("]C0", result.aimId);
    }

    @Test
    public void releaseDetachesAndUnbinds() {
        ScannerController controller = connect(null, true);
        BarcodeReader reader = controller.reader;
        // release is expected to close the reader, clear reader, binding and connected, unclaim,
        // remove the listener and its count entry, and unbind exactly once.
        controller.release();
        assertTrue(reader.closed);
        assertNull(controller.reader);
        assertNull(controller.binding);
        assertFalse(controller.connected);
        assertFalse(device.claimed);
        assertTrue(device.listeners.isEmpty());
        assertNull(BarcodeReader.listenerCounts.get(ScannerController.class).get(controller));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
