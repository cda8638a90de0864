/*
 * Lets code that holds the telephony service's binder call endCall, whether that binder is local
 * or in another process. Stub.asInterface returns the local object when the binder already is one,
 * and otherwise wraps it in Proxy. Proxy.endCall writes the interface token and sends transaction
 * FIRST_CALL_TRANSACTION. It then rethrows any exception the far side wrote and turns the reply
 * int into a boolean.
 */
package com.android.internal.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The telephony interface as apps ship it themselves (the platform's no longer has endCall): the
 * form aidl gives for an interface that declares only endCall, spoken over the "phone" service's
 * binder.
 */
public interface ITelephony extends IInterface {
    boolean endCall() throws RemoteException;

    abstract class Stub extends Binder implements ITelephony {
        private static final String DESCRIPTOR = "com.android.internal.telephony.ITelephony";
        static final int TRANSACTION_endCall = IBinder.FIRST_CALL_TRANSACTION;

        public static ITelephony asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A match on the descriptor means the implementation lives in this process, so calls
            // skip parcelling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITelephony) {
                return (ITelephony) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements ITelephony {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean endCall() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_endCall, data, reply, 0);
                    // The reply begins with an exception header, so it must be read before the
                    // int, or the result would be read from the wrong position.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
