/*
 * Checks that the custom tabs binder classes write and read parcels in the same order. Calls are
 * sent through ICustomTabsService.Stub.Proxy, and raw transactions are also written straight into
 * the stubs. The service and post-message stubs record every argument they receive in heard, so
 * each test compares one ordered list. The call helper builds a parcel from loose arguments,
 * transacts it with a given code and returns the rewound reply.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.customtabs.ICustomTabsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The custom tabs binder interfaces: Proxy and Stub agree on codes and parcel order. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    static final String SERVICE = "android.support.customtabs.ICustomTabsService";
    final List<Object> heard = new ArrayList<>();
    /**
     * Its methods do nothing; it serves only as the session binder sent with each call.
     */
    final ICustomTabsCallback callback = new ICustomTabsCallback.Stub() {
        public void onNavigationEvent(int event, Bundle extras) { }
        public void extraCallback(String name, Bundle args) { }
        public void onMessageChannelReady(Bundle extras) { }
        public void onPostMessage(String message, Bundle extras) { }
        public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) { }
    };

    /**
     * Each method appends its arguments in parameter order and reads only the k string from
     * bundles it expects to be filled, so heard shows whether every field was decoded into the
     * right slot.
     */
    final ICustomTabsService.Stub service = new ICustomTabsService.Stub() {
        public int postMessage(ICustomTabsCallback s, String message, Bundle extras) { heard.addAll(Arrays.asList(s, message, extras.getString("k"))); return 7; }
        public boolean requestPostMessageChannel(ICustomTabsCallback s, Uri origin) { heard.addAll(Arrays.asList(s, origin)); return true; }
        public boolean mayLaunchUrl(ICustomTabsCallback s, Uri url, Bundle extras, List<Bundle> others) { heard.addAll(Arrays.asList(s, url, extras, others.size())); return true; }
        public boolean newSession(ICustomTabsCallback s) { heard.add(s); return true; }
        public boolean validateRelationship(ICustomTabsCallback s, int relation, Uri origin, Bundle extras) { heard.addAll(Arrays.asList(s, relation, origin, extras)); return true; }
        public Bundle extraCommand(String name, Bundle args) { heard.addAll(Arrays.asList(name, args)); return null; }
        public boolean updateVisuals(ICustomTabsCallback s, Bundle bundle) { heard.addAll(Arrays.asList(s, bundle.getString("k"))); return false; }
        public boolean warmup(long flags) { heard.add(flags); return true; }
    };

    /**
     * Arguments follow the interface token in the order given and are written by runtime type,
     * with IBinder checked first. An Integer goes out as one int, which is also how the tests send
     * the 1 or 0 placed before a Uri or Bundle.
     */
    Parcel call(IBinder binder, String descriptor, int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        for (Object arg : args) {
            if (arg instanceof IBinder) data.writeStrongBinder((IBinder) arg);
            else if (arg instanceof Integer) data.writeInt((Integer) arg);
            else if (arg instanceof String) data.writeString((String) arg);
            else if (arg instanceof Uri) ((Uri) arg).writeToParcel(data, 0);
            else if (arg instanceof Bundle) ((Bundle) arg).writeToParcel(data, 0);
            else if (arg instanceof List) data.writeTypedList((List<Bundle>) arg);
        }
        // transact must report the code as handled, and the reply is rewound so callers read it
        // from the start.
        assertTrue(binder.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void theProxyReachesTheStub() throws Exception {
        // The proxy wraps the local stub as its binder, so each call makes a full transact and
        // onTransact round trip.
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
        assertTrue(proxy.newSession(callback));
        // warmup takes a long, so the 42 passed here is recorded as 42L.
        assertTrue(proxy.warmup(42));
        assertEquals(Arrays.asList(callback, 42L), heard);
        // asInterface is expected to return the stub itself for a local binder and null for a null
        // binder.
        assertSame(service, ICustomTabsService.Stub.asInterface(service));
        assertNull(ICustomTabsService.Stub.asInterface(null));
    }

    @Test
    public void theStubReadsEachCallInParcelOrder() throws Exception {
        Uri uri = Uri.parse("https://example.org");
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        IBinder session = callback.asBinder();
        // The 0 before the list marks the extras as absent, so mayLaunchUrl gets null extras and a
        // list of one bundle, and heard records its size, 1.
        call(service, SERVICE, 4, session, 1, uri, 0, Collections.singletonList(bundle));
        call(service, SERVICE, 6, session, 1, bundle);
        call(service, SERVICE, 7, session, 1, uri);
        // The reply holds an exception header and then the returned int, 7.
        Parcel reply = call(service, SERVICE, 8, session, "hello", 1, bundle);
        reply.readException();
        assertEquals(7, reply.readInt());
        call(service, SERVICE, 9, session, 2, 1, uri, 0);
        // The 0 makes args null, and the null result comes back as a 0 int after the exception
        // header.
        reply = call(service, SERVICE, 5, "cmd", 0);
        reply.readException();
        assertEquals(0, reply.readInt());
        // Expected order: mayLaunchUrl, updateVisuals, requestPostMessageChannel, postMessage,
        // validateRelationship with relation 2 and null extras, then extraCommand.
        assertEquals(Arrays.asList(callback, uri, null, 1, callback, "v", callback, uri, callback, "hello", "v",
                callback, 2, uri, null, "cmd", null), heard);
        // For this code the reply carries the service descriptor as a string.
        assertEquals(SERVICE, call(service, SERVICE, 1598968902).readString());
    }

    @Test
    public void thePostMessageStubReadsSessionMessageAndExtras() throws Exception {
        String descriptor = "android.support.customtabs.IPostMessageService";
        IPostMessageService.Stub stub = new IPostMessageService.Stub() {
            public void onMessageChannelReady(ICustomTabsCallback s, Bundle extras) { heard.addAll(Arrays.asList(s, extras)); }
            public void onPostMessage(ICustomTabsCallback s, String message, Bundle extras) { heard.addAll(Arrays.asList(s, message, extras.getString("k"))); }
        };
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Code 2 with a 0 flag must deliver null extras, and code 3 must deliver the message and
        // the bundle's k value.
        call(stub, descriptor, 2, callback.asBinder(), 0);
        call(stub, descriptor, 3, callback.asBinder(), "hi", 1, bundle);
        assertEquals(Arrays.asList(callback, null, callback, "hi", "v"), heard);
    }
}
