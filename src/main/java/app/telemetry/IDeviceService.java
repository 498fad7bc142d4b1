/*
 * Declares a Binder interface. Stub is the Binder side, and Proxy wraps a remote IBinder and
 * returns that same object from asBinder.
 */
package app.telemetry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceService extends IInterface {

    public abstract static class Stub extends Binder implements IDeviceService {

        public static class Proxy implements IDeviceService {

            public Proxy(android.os.IBinder iBinder) {
                mRemote = iBinder;
            }

            /**
             * The binder passed to the constructor, returned unchanged by asBinder.
             */
            public android.os.IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
        public static final int defaultCode = 0;

    }
}
