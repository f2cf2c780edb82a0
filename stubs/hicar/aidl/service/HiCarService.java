// Stand-in for the car-link service's AIDL interface (not served as a jar): only what this app calls.
// No car service is bound, so a bundle sent here goes nowhere.
package hicar.aidl.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

public interface HiCarService {
    abstract class Stub {
        public static class HiCarServiceBinder extends Binder {
            public void sendBundle(int commandId, Bundle bundle) throws RemoteException {
            }
        }
    }
}
