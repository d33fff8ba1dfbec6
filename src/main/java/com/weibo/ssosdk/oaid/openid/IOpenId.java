/*
 * Binder interface for an OpenID service with a single call, getSerID. Stub.asInterface returns an
 * in-process implementation when the binder has one registered under the interface descriptor.
 * Otherwise it wraps the binder in Proxy, which writes the descriptor token and three strings to a
 * Parcel and sends them as transaction 1.
 */
package com.weibo.ssosdk.oaid.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
  String getSerID(String paramString1, String paramString2, String paramString3) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IOpenId {
    public static IOpenId asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
      return (iInterface != null && iInterface instanceof IOpenId) ? (IOpenId)iInterface : new Proxy(binder);
    }
    
    public static IOpenId getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    static class Proxy implements IOpenId {
      public static IOpenId sDefaultImpl;

      private IBinder mRemote;
      
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      public String getSerID(String param2String1, String param2String2, String param2String3) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken("com.heytap.openid.IOpenID");
          data.writeString(param2String1);
          data.writeString(param2String2);
          data.writeString(param2String3);
          // If transact reports false and a default implementation is set, the call goes to that
          // implementation instead. Otherwise the reply is read, and readException rethrows any
          // error the remote side wrote.
          if (!this.mRemote.transact(1, data, reply, 0) && IOpenId.Stub.getDefaultImpl() != null)
            return IOpenId.Stub.getDefaultImpl().getSerID(param2String1, param2String2, param2String3); 
          reply.readException();
          return reply.readString();
        } finally {
          // Both parcels come from Parcel.obtain and are recycled on every path, including the
          // early return.
          reply.recycle();
          data.recycle();
        }
      }
      
      Proxy(IBinder remote) {
        this.mRemote = remote;
      }
    }
  }
}
