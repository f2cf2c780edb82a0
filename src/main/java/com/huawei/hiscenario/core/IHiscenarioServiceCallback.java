/*
 * Defines a binder interface with one call, callback, that hands an Intent, possibly null, to
 * another process. Stub handles transaction code 1 on the receiving side and runs the subclass's
 * callback; Proxy packs the Intent on the calling side and waits for the reply only to check it
 * for an exception. The parcel holds an int presence flag followed by the Intent, the same layout
 * IHiscenarioService uses, and that interface sends this one's binder as the second argument of
 * handleEvent.
 */
package com.huawei.hiscenario.core;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHiscenarioServiceCallback extends IInterface {
  void callback(Intent intent) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IHiscenarioServiceCallback {
    public static final String DESCRIPTOR = "com.huawei.hiscenario.core.IHiscenarioServiceCallback";
    
    public static final int TRANSACTION_callback = 1;
    
    public static IHiscenarioServiceCallback getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    /**
     * Only the first non-null impl is kept; any later call, or a null impl, returns false.
     */
    public static boolean setDefaultImpl(IHiscenarioServiceCallback impl) {
      if (Proxy.sDefaultImpl == null && impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      } 
      return false;
    }
    
    public Stub() {
      attachInterface(this, "com.huawei.hiscenario.core.IHiscenarioServiceCallback");
    }
    
    /**
     * Returns the local object when this process registered one under the descriptor, otherwise a
     * Proxy that parcels each call.
     */
    public static IHiscenarioServiceCallback asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.huawei.hiscenario.core.IHiscenarioServiceCallback");
      if (iInterface != null && iInterface instanceof IHiscenarioServiceCallback)
        return (IHiscenarioServiceCallback)iInterface; 
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder() {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only code 1 runs callback; 1598968902 gets the descriptor string back, and other codes go
      // to Binder's onTransact.
      if (code != 1) {
        if (code != 1598968902)
          return super.onTransact(code, data, reply, flags); 
        reply.writeString("com.huawei.hiscenario.core.IHiscenarioServiceCallback");
        return true;
      } 
      data.enforceInterface("com.huawei.hiscenario.core.IHiscenarioServiceCallback");
      Intent intent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
      callback(intent);
      // The reply carries no payload, only the no-exception marker that Proxy reads with
      // readException.
      reply.writeNoException();
      return true;
    }
    
    public static class Proxy implements IHiscenarioServiceCallback {
      public static IHiscenarioServiceCallback sDefaultImpl;
      
      public IBinder mRemote;
      
      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor() {
        return "com.huawei.hiscenario.core.IHiscenarioServiceCallback";
      }
      
      @Override
      public void callback(Intent intent) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("com.huawei.hiscenario.core.IHiscenarioServiceCallback");
          if (intent != null) {
            parcel1.writeInt(1);
            intent.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          // Flags 0 make this a two-way call, so the proxy blocks until the remote callback
          // returns.
          boolean handled = this.mRemote.transact(1, parcel1, parcel2, 0);
          // When transact reports the code as unhandled and a default impl is set, that impl
          // receives the same Intent and the reply is not read.
          if (!handled && IHiscenarioServiceCallback.Stub.getDefaultImpl() != null) {
            IHiscenarioServiceCallback.Stub.getDefaultImpl().callback(intent);
            return;
          } 
          parcel2.readException();
          return;
        } finally {
          // Recycled on every path, including the early return and exceptions.
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
  
  /**
   * Ignores every Intent and has no binder.
   */
  class Default implements IHiscenarioServiceCallback {
    @Override
    public void callback(Intent intent) {}
    
    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
