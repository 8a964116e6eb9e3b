/*
 * Checks the binder that turns incoming binder transactions carrying JSON into scanner callbacks,
 * and the reader that registers listeners with the bound device service. setUp registers a
 * DataCollectionService as the bound service for its component name, so every bind in the test
 * process reaches that one device object. binder() gives a ScannerBinder whose controller appends
 * each delivered ScanResult to scans. Delivery goes through a main-looper handler, so each test
 * idles the main looper before reading scans. ProtocolHelper.deviceInfo and the BarcodeReader
 * listener maps are static.
 */
package barcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.intermec.datacollectionservice.DataCollectionService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scanner.ScanResult;
import app.scanner.ScannerController;
import app.scanner.ScannerEventListener;
import executor.Response;
import executor.ScannerExecutorProxy;

@RunWith(RobolectricTestRunner.class)
public class ScannerBinderTest {
    /**
     * JUnit makes a new test instance per method, so this list starts empty in each test and fills
     * only when the main looper runs.
     */
    private final List<ScanResult> scans = new ArrayList<>();
    private DataCollectionService device;

    @Before
    public void setUp() {
        device = Robolectric.setupService(DataCollectionService.class);
        // The binder from onBind is mapped to the component name, so the reader's later calls land
        // on this same device instance, whose listeners list the tests inspect.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(
                "com.intermec.datacollectionservice", "com.intermec.datacollectionservice.DataCollectionService"),
                device.onBind(null));
    }

    private ScannerBinder binder() {
        ScannerController controller = new ScannerController(RuntimeEnvironment.getApplication());
        // Its handler is on the main looper, so onScan runs only after the test idles that looper,
        // not inside onTransact.
        controller.listener = new ScannerEventListener(new Handler(Looper.getMainLooper())) {
            @Override
            public void onScan(ScanResult result) {
                scans.add(result);
            }

            @Override
            public void onError(Exception error) {
            }
        };
        // The cast to ScannerExecutor picks that constructor for the null argument; this binder is
        // only fed transactions, never asked to send any.
        return new ScannerBinder(new BarcodeReader((executor.ScannerExecutor) null), controller);
    }

    /**
     * Lays out a transaction as onTransact reads it: interface token, the int 1, the JSON as a
     * written value, then a null value. With trailingBinder an extra strong binder follows, to
     * show that trailing data is accepted. Rewinding to position 0 lets the reader start at the
     * token.
     */
    private static Parcel event(String json, boolean trailingBinder) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.honeywell.IExecutor");
        data.writeInt(1);
        data.writeValue(json);
        data.writeValue(null);
        if (trailingBinder) {
            data.writeStrongBinder(new Binder());
        }
        data.setDataPosition(0);
        return data;
    }

    private static Response json(String text) {
        Response response = new Response();
        response.json = text;
        return response;
    }

    @Test
    public void barcodeEventsFromParcels() throws Exception {
        ScannerBinder binder = binder();
        // The bounds string holds a non-numeric coordinate x, and both events are still delivered
        // with their data.
        String barcode = "{method:'scanner.barcodeEvent',params:{barcode:{data:'%s',charset:'iso-8859-1',"
                + "honeywellId:'b',aimId:']A0',timestamp:'1',bounds:'0,0;10,0;10,5;x,5'}}}";
        Parcel reply = Parcel.obtain();
        // Code 1 with a reply parcel: the reply holds no exception and then the int 0, read back
        // after rewinding it.
        assertTrue(binder.onTransact(1, event(String.format(barcode, "one"), false), reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(0, reply.readInt());
        // A different code with a trailing binder is still accepted. After the idle both results
        // arrive in send order, and the charset comes back upper-cased, iso-8859-1 becoming
        // ISO-8859-1.
        assertTrue(binder.onTransact(2, event(String.format(barcode, "two"), true), Parcel.obtain(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one", scans.get(0).data);
        assertEquals("two", scans.get(1).data);
        assertEquals("ISO-8859-1", scans.get(1).charset);
    }

    @Test
    public void otherEventsAreParsedButNotForwarded() {
        ScannerBinder binder = binder();
        assertNull(binder.dispatchEvent(json("{method:'scanner.failureEvent',params:{timestamp:'1'}}")));
        assertNull(binder.dispatchEvent(json("{method:'scanner.triggerEvent',params:{state:true}}")));
        assertNull(binder.dispatchEvent(json("{method:'internal.scannerDeviceEvent',params:{info:{IMG_CONNECTION_STATUS:2}}}")));
        assertEquals(2, ProtocolHelper.deviceInfo.get("IMG_CONNECTION_STATUS"));
        assertNull(binder.dispatchEvent(json("{method:'other'}")));
        assertThrows(RuntimeException.class, () -> binder.dispatchEvent(json("{method:'scanner.barcodeEvent',"
                + "params:{barcode:{data:'d',charset:'utf-8',honeywellId:'b',aimId:'a'}}}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scans.isEmpty());
    }

    @Test
    public void errorCodesBecomeExceptions() {
        assertThrows(ScannerClosedException.class, () -> ProtocolHelper.checkError(json("{error:{code:-30000}}")));
        assertThrows(ScannerConnectionException.class, () -> ProtocolHelper.checkError(json("{error:{code:-1,message:'m'}}")));
        assertThrows(RuntimeException.class, () -> ProtocolHelper.checkResponse(json("{error:{code:-1}}")));
    }

    @Test
    public void listenersAreCounted() {
        BarcodeReader reader = new BarcodeReader(ScannerBinder.asInterface(device.onBind(null)));
        ScannerController controller = binder().listener;
        reader.addListener(controller);
        reader.addListener(controller);
        assertEquals(2, (int) BarcodeReader.listenerCounts.get(ScannerController.class).get(controller));
        assertEquals(2, device.listeners.size());
        reader.removeListener(controller);
        reader.removeListener(controller);
        assertNull(BarcodeReader.listenerBinders.get(ScannerController.class).get(controller));
        assertTrue(device.listeners.isEmpty());
    }

    @Test
    public void parcelCarriesTheServiceBinder() {
        IBinder service = device.onBind(null);
        BarcodeReader reader = new BarcodeReader(ScannerBinder.asInterface(service));
        assertTrue(reader.scanner instanceof ScannerExecutorProxy);
        Parcel parcel = Parcel.obtain();
        reader.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BarcodeReader copy = BarcodeReader.CREATOR.createFromParcel(parcel);
        assertSame(service, copy.scanner.asBinder());
        assertEquals(3, BarcodeReader.CREATOR.newArray(3).length);
        ScannerBinder local = binder();
        assertSame(local, ScannerBinder.asInterface(local));
    }
}
