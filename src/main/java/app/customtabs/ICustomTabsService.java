/*
 * Defines a Binder interface for a custom tabs service under the descriptor
 * "android.support.customtabs.ICustomTabsService". Stub is the receiving side: asInterface hands
 * back the local object when the binder lives in this process and a Proxy otherwise, and
 * onTransact decodes each incoming code into a call on the abstract methods. Proxy is the sending
 * side and marshals only newSession and warmup. Both sides must agree on codes and argument order,
 * with booleans sent as int 1 or 0 and each nullable object preceded by an int presence flag.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    int postMessage(ICustomTabsCallback session, String message, Bundle extras) throws RemoteException;

    boolean requestPostMessageChannel(ICustomTabsCallback session, Uri postMessageOrigin) throws RemoteException;

    boolean mayLaunchUrl(ICustomTabsCallback session, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    boolean newSession(ICustomTabsCallback session) throws RemoteException;

    boolean validateRelationship(ICustomTabsCallback session, int relation, Uri originAsUri, Bundle extras) throws RemoteException;

    Bundle extraCommand(String commandName, Bundle args) throws RemoteException;

    boolean updateVisuals(ICustomTabsCallback session, Bundle bundle) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    /**
     * Subclasses implement the service methods. The constructor attaches this object under the
     * descriptor so that queryLocalInterface finds it in the same process.
     */
    abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * Holds only the remote binder. Each call obtains its own pair of parcels and recycles
         * them.
         */
        public static class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                // Both parcels are recycled in the finally block, including when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    IBinder iBinder;
                    // The token must match the descriptor that the receiving onTransact enforces,
                    // or that side rejects the call.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    // A null callback is sent as a null binder, and asInterface on the receiving
                    // side then yields null.
                    data.writeStrongBinder(iBinder);
                    // Code 3 pairs with the newSession case in onTransact. Flags 0 makes the call
                    // wait for the reply.
                    this.remote.transact(3, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply, before the result
                    // is read.
                    reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 the receiver writes.
                    if (reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(flags);
                    // Code 2 pairs with the warmup case in onTransact, and the long is the only
                    // argument.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // The remaining calls are not implemented by this proxy.
            @Override
            public int postMessage(ICustomTabsCallback session, String message, Bundle extras) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean requestPostMessageChannel(ICustomTabsCallback session, Uri postMessageOrigin) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback session, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean validateRelationship(ICustomTabsCallback session, int relation, Uri originAsUri, Bundle extras) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle extraCommand(String commandName, Bundle args) throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean updateVisuals(ICustomTabsCallback session, Bundle bundle) throws RemoteException {
                throw new UnsupportedOperationException();
            }
        }

        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        /**
         * Null in gives null out. A binder from this process returns its local implementation, so
         * no parceling happens. Any other binder, including one whose local interface has a
         * different type, is wrapped in a Proxy.
         */
        public static ICustomTabsService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iin == null || !(iin instanceof ICustomTabsService)) {
                return new Proxy(obj);
            }
            return (ICustomTabsService) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared holder for the optional Bundle in cases 5 and 8. Only one case runs per call,
            // so it starts as null every time.
            Bundle _arg12 = null;
            switch (code) {
                case 2:
                    // Every case except the descriptor query checks the interface token first,
                    // before reading any argument.
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    boolean _result = warmup(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // The callback arrives as a raw binder and is turned back into an
                    // ICustomTabsCallback; a null binder gives null.
                    boolean _result2 = newSession(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case 4:
                    Uri _arg2;
                    Bundle _arg3;
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback _arg02 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // Each nullable argument is an int flag followed by the object only when the
                    // flag is nonzero. Reads must follow the sender's write order exactly.
                    if (data.readInt() != 0) {
                        _arg2 = Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    if (data.readInt() != 0) {
                        _arg3 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    // The list of likely bundles is read last, after the two optional objects.
                    boolean _result3 = mayLaunchUrl(_arg02, _arg2, _arg3, data.createTypedArrayList(Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    String _arg03 = data.readString();
                    if (data.readInt() != 0) {
                        _arg12 = Bundle.CREATOR.createFromParcel(data);
                    }
                    Bundle _result4 = extraCommand(_arg03, _arg12);
                    reply.writeNoException();
                    // A null result is written as a lone 0. Otherwise a 1 is followed by the
                    // bundle, so the caller can tell the two apart.
                    if (_result4 == null) {
                        reply.writeInt(0);
                        return true;
                    }
                    reply.writeInt(1);
                    // Flag 1 marks the bundle as being written as a return value.
                    _result4.writeToParcel(reply, 1);
                    return true;
                case 6:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // Java evaluates arguments left to right, so the binder is read before the
                    // flag and the bundle, matching wire order.
                    boolean _result5 = updateVisuals(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(_result5 ? 1 : 0);
                    return true;
                case 7:
                    Uri _arg13 = null;
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback _arg04 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    if (data.readInt() != 0) {
                        _arg13 = Uri.CREATOR.createFromParcel(data);
                    }
                    boolean _result6 = requestPostMessageChannel(_arg04, _arg13);
                    reply.writeNoException();
                    reply.writeInt(_result6 ? 1 : 0);
                    return true;
                case 8:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback _arg05 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    String _arg14 = data.readString();
                    if (data.readInt() != 0) {
                        _arg12 = Bundle.CREATOR.createFromParcel(data);
                    }
                    int _result7 = postMessage(_arg05, _arg14, _arg12);
                    reply.writeNoException();
                    // postMessage's int result is written unchanged, not folded into a 1 or 0.
                    reply.writeInt(_result7);
                    return true;
                case 9:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // Reads, in order, the callback binder, the relation int, a flagged Uri and a
                    // flagged Bundle. Left to right evaluation keeps this order.
                    boolean _result8 = validateRelationship(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(_result8 ? 1 : 0);
                    return true;
                // This code needs no token check. It writes the descriptor back so a caller can
                // learn which interface the binder serves.
                case 1598968902:
                    reply.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
