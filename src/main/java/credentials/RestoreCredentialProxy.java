/*
 * Caller-side wrapper around an IBinder for RestoreCredentialService. transactAndRead makes one
 * synchronous transaction and rethrows any exception the remote side wrote into the reply.
 */
package credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RestoreCredentialProxy implements RestoreCredentialService, IInterface {
    public final IBinder binder;

    public RestoreCredentialProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Takes ownership of data: both parcels are recycled in finally even on failure, so callers
     * must not touch data afterwards.
     */
    public final void transactAndRead(Parcel data, int opcode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(opcode, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
