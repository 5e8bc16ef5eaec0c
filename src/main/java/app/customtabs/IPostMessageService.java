/*
 * Receives calls for a Binder interface registered as
 * "android.support.customtabs.IPostMessageService". Stub decodes codes 2 and 3 into
 * onMessageChannelReady and onPostMessage, which a subclass implements. Neither method returns a
 * value, so the reply holds only the no-exception marker. No proxy or asInterface is defined, so a
 * sender must write arguments in the order onTransact reads them: the callback binder, then a
 * string for code 3, then an int flag and an optional Bundle.
 */
package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface IPostMessageService extends IInterface {
    void onMessageChannelReady(ICustomTabsCallback session, Bundle extras) throws RemoteException;

    void onPostMessage(ICustomTabsCallback session, String message, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements IPostMessageService {
        public Stub() {
            attachInterface(this, "android.support.customtabs.IPostMessageService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds the optional Bundle for either case. Only one case runs per call, so it starts
            // as null every time.
            Bundle _arg1 = null;
            switch (code) {
                case 2:
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    ICustomTabsCallback _arg0 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    if (data.readInt() != 0) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    }
                    onMessageChannelReady(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    ICustomTabsCallback _arg02 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    String _arg12 = data.readString();
                    if (data.readInt() != 0) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    }
                    onPostMessage(_arg02, _arg12, _arg1);
                    reply.writeNoException();
                    return true;
                // Writes the descriptor back without a token check.
                case 1598968902:
                    reply.writeString("android.support.customtabs.IPostMessageService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
