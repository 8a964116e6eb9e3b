/*
 * Robolectric tests of three small parts: IterableUtils.toList over IteratorSource inputs of
 * several kinds, the equality, hashing and text of LibraryVersion, and how
 * CrashlyticsBridge.setCollectionEnabled writes the collection preference and moves a gate's two
 * fields.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import A2.A_2;
import A2.D_2;
import app.internal.LibraryVersion;
import app.source.ElementSource;
import crashlytics.CrashlyticsBridge;
import p2.f_2;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    @Test
    public void toListBySize() {
        // An empty kind-0 source must return the shared Collections.EMPTY_LIST instance itself,
        // not a fresh list; a one-element kind-1 source gives a list equal to a singleton.
        assertSame(Collections.EMPTY_LIST, IterableUtils.toList(new IteratorSource(0, Collections.emptyIterator())));
        assertEquals(Collections.singletonList("a"), IterableUtils.toList(new IteratorSource(1, Arrays.asList("a"))));
        ElementSource source = new ElementSource() {
            public int size() {
                return 3;
            }

            public Object get(int index) {
                return "e" + index;
            }
        };
        // Kind 1 over an IterableWrapper of a three-element ElementSource must come back as an
        // ArrayList holding e0, e1 and e2 in index order.
        Object list = IterableUtils.toList(new IteratorSource(1, new IterableWrapper(source)));
        assertTrue(list instanceof ArrayList);
        assertEquals(Arrays.asList("e0", "e1", "e2"), list);
    }

    @Test
    public void libraryVersionValue() {
        // A null version is refused with NullPointerException, while a null library name is
        // accepted and still compares and hashes equal.
        assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null));
        LibraryVersion version = new LibraryVersion("a", "1");
        assertEquals(new LibraryVersion("a", "1"), version);
        assertEquals(new LibraryVersion("a", "1").hashCode(), version.hashCode());
        assertNotEquals(new LibraryVersion("a", "2"), version);
        assertEquals("LibraryVersion{libraryName=a, version=1}", version.toString());
        assertEquals(new LibraryVersion(null, "1"), new LibraryVersion(null, "1"));
        assertEquals(new LibraryVersion(null, "1").hashCode(), new LibraryVersion(null, "1").hashCode());
    }

    @Test
    public void crashlyticsCollectionGate() {
        // getInstance fails until a bridge is registered through f_2.e().
        assertThrows("FirebaseCrashlytics component is not present.", NullPointerException.class, CrashlyticsBridge::getInstance);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("c", 0);
        D_2 gate = new D_2(prefs);
        f_2.e().register(CrashlyticsBridge.class, new CrashlyticsBridge(new A_2(gate)));
        CrashlyticsBridge bridge = CrashlyticsBridge.getInstance();
        // false and true are stored in the preference and move e and d.complete together; null
        // removes the key and leaves e true with d.complete false.
        bridge.setCollectionEnabled(false);
        assertEquals(false, prefs.getBoolean("firebase_crashlytics_collection_enabled", true));
        assertTrue(!gate.e && !gate.d.complete);
        bridge.setCollectionEnabled(true);
        assertTrue(gate.e && gate.d.complete);
        bridge.setCollectionEnabled(false);
        assertTrue(!gate.e && !gate.d.complete);
        bridge.setCollectionEnabled(null);
        assertTrue(gate.e && !prefs.contains("firebase_crashlytics_collection_enabled"));
    }
}
