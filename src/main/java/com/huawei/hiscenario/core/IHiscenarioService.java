/*
 * Defines a binder interface with one call, handleEvent, which sends an Intent and a callback
 * binder to another process and gets an Intent back. Stub is the receiving side: onTransact
 * unpacks the request parcel, calls the subclass's handleEvent and writes the result into the
 * reply. Proxy is the calling side: it writes the same layout into a parcel, sends it under
 * transaction code 1 and reads the reply. asInterface picks between them, returning the local
 * object when one is registered in this process and a Proxy otherwise.
 */
package com.huawei.hiscenario.core;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHiscenarioService extends IInterface {
  Intent handleEvent(Intent intent, IHiscenarioServiceCallback callback) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IHiscenarioService {
    public static final String DESCRIPTOR = "com.huawei.hiscenario.core.IHiscenarioService";
    
    public static final int TRANSACTION_handleEvent = 1;
    
    public static IHiscenarioService getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    /**
     * Set once: only the first non-null impl is stored, and that call returns true; later calls
     * and null return false and change nothing.
     */
    public static boolean setDefaultImpl(IHiscenarioService impl) {
      if (Proxy.sDefaultImpl == null && impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      } 
      return false;
    }
    
    public Stub() {
      attachInterface(this, "com.huawei.hiscenario.core.IHiscenarioService");
    }
    
    /**
     * A null binder gives null; a local object that Stub's constructor registered under the
     * descriptor is returned directly, so calls in the same process skip parceling.
     */
    public static IHiscenarioService asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.huawei.hiscenario.core.IHiscenarioService");
      if (iInterface != null && iInterface instanceof IHiscenarioService)
        return (IHiscenarioService)iInterface; 
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder() {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Code 1 is handleEvent; 1598968902 is answered with the descriptor string; any other code
      // goes to Binder's own onTransact.
      if (code != 1) {
        if (code != 1598968902)
          return super.onTransact(code, data, reply, flags); 
        reply.writeString("com.huawei.hiscenario.core.IHiscenarioService");
        return true;
      } 
      data.enforceInterface("com.huawei.hiscenario.core.IHiscenarioService");
      // A leading int says whether an Intent follows, nonzero for present and 0 for null; Proxy
      // writes the same flag, so the two sides must stay in step.
      Intent request = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
      Intent intent = handleEvent(request, IHiscenarioServiceCallback.Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      // The reply uses the same layout: flag 1 then the Intent, or only 0 for a null result.
      if (intent != null) {
        reply.writeInt(1);
        intent.writeToParcel(reply, 1);
      } else {
        reply.writeInt(0);
      } 
      return true;
    }
    
    public static class Proxy implements IHiscenarioService {
      public static IHiscenarioService sDefaultImpl;
      
      public IBinder mRemote;
      
      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor() {
        return "com.huawei.hiscenario.core.IHiscenarioService";
      }
      
      @Override
      public Intent handleEvent(Intent intent, IHiscenarioServiceCallback callback) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("com.huawei.hiscenario.core.IHiscenarioService");
          if (intent != null) {
            parcel1.writeInt(1);
            intent.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          // A null callback is sent as a null binder, which Stub.asInterface on the other side
          // turns back into null.
          parcel1.writeStrongBinder(callback != null ? callback.asBinder() : null);
          boolean handled = this.mRemote.transact(1, parcel1, parcel2, 0);
          // The default impl is used only when transact returns false and one has been set;
          // otherwise the reply is read.
          if (!handled && IHiscenarioService.Stub.getDefaultImpl() != null)
            return IHiscenarioService.Stub.getDefaultImpl().handleEvent(intent, callback); 
          // Rethrows an exception the remote side wrote into the reply; otherwise the
          // flag-prefixed Intent follows.
          parcel2.readException();
          return parcel2.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel2) : null;
        } finally {
          // Both parcels are recycled on every path, including the early return and thrown
          // exceptions.
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
  }
  
  /**
   * Does nothing: returns null both as the result and as the binder.
   */
  class Default implements IHiscenarioService {
    @Override
    public Intent handleEvent(Intent intent, IHiscenarioServiceCallback callback) {
      return null;
    }
    
    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
