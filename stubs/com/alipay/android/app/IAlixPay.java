// Stand-in for the Alipay service's AIDL interface (not served as a jar): only what this app calls.
package com.alipay.android.app;

import android.os.IBinder;
import android.os.IInterface;

public interface IAlixPay extends IInterface {
    String DESCRIPTOR = "com.alipay.android.app.IAlixPay";

    abstract class Stub {
        public static IAlixPay asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAlixPay ? (IAlixPay) local : null;
        }
    }
}
