package com.huawei.iotplatform.appcommon.homebase.openapi.manager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of the client processes that call the AIDL services, keyed by their pid. Each method
 * that takes no pid acts on the calling process of the current binder call; a registered client
 * is dropped when its callback binder dies.
 */
public final class ClientManager {
    private static final String TAG = "ClientManager";

    private static final ClientManager INSTANCE = new ClientManager();

    private final Map<Integer, ClientInfoEntity> mClients = new ConcurrentHashMap<>();

    private final Map<String, List<BaseCallback<ClientInfoEntity>>> mPackageListeners = new ConcurrentHashMap<>();

    private final Map<Integer, Runnable> mUnlinks = new ConcurrentHashMap<>();

    private ClientManager() {
    }

    public static ClientManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the calling process with the versions and flag of the request.
     *
     * @param request reported versions and flag
     * @param callback the client's callback, used to notice its death
     */
    public void registerClient(ClientRequest request, ICommCallback callback) {
        final int pid = Binder.getCallingPid();
        ClientInfoEntity entity = newCallerInfo(pid, Binder.getCallingUid(), null);
        entity.update(request);
        entity.setClientBinder(callback);
        mClients.put(pid, entity);
        Log.info(true, TAG, "registerClient pid ", pid);
        if (callback != null && callback.asBinder() != null) {
            final IBinder binder = callback.asBinder();
            final IBinder.DeathRecipient recipient = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.info(true, TAG, "client died, pid ", pid);
                    mUnlinks.remove(pid);
                    notifyClientGone(mClients.remove(pid));
                }
            };
            try {
                binder.linkToDeath(recipient, 0);
                mUnlinks.put(pid, () -> binder.unlinkToDeath(recipient, 0));
            } catch (RemoteException e) {
                Log.warn(true, TAG, "client already dead, pid ", pid);
                mClients.remove(pid);
            }
        }
    }

    public void unregisterClient() {
        int pid = Binder.getCallingPid();
        Runnable unlink = mUnlinks.remove(pid);
        if (unlink != null) {
            unlink.run();
        }
        notifyClientGone(mClients.remove(pid));
    }

    /**
     * The listener is told, with code 0 and the client's information, when a registered process
     * of the package unregisters or dies.
     *
     * @param packageName package of the client
     * @param listener listener of the package's clients
     */
    public void addPackageListener(String packageName, BaseCallback<ClientInfoEntity> listener) {
        if (TextUtils.isEmpty(packageName) || listener == null) {
            return;
        }
        List<BaseCallback<ClientInfoEntity>> listeners =
            mPackageListeners.computeIfAbsent(packageName, key -> new CopyOnWriteArrayList<>());
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyClientGone(ClientInfoEntity entity) {
        if (entity == null || entity.getPackageName() == null) {
            return;
        }
        List<BaseCallback<ClientInfoEntity>> listeners = mPackageListeners.get(entity.getPackageName());
        if (listeners != null) {
            for (BaseCallback<ClientInfoEntity> listener : listeners) {
                listener.onResult(0, "", entity);
            }
        }
    }

    /**
     * Updates the versions and flag of the calling process; an unregistered caller is ignored.
     *
     * @param request reported values; -1 leaves a value unchanged
     */
    public void updateClient(ClientRequest request) {
        ClientInfoEntity entity = mClients.get(Binder.getCallingPid());
        if (entity != null) {
            entity.update(request);
        }
    }

    public ClientInfoEntity getClientInfo(int pid) {
        return mClients.get(pid);
    }

    /**
     * Hands every registered client to the part with status 1 (a started client), for instance
     * after the privacy statement was signed, so the features their flags ask for start now.
     *
     * @param part the part of the service that starts clients
     */
    public void executeClient(BaseCallback<ClientInfoEntity> part) {
        if (part == null) {
            return;
        }
        for (ClientInfoEntity client : mClients.values()) {
            if (client != null) {
                Log.info(true, TAG, "executeClient pid ", client.getPid());
                part.onResult(1, "", client);
            }
        }
    }

    /**
     * Information on the calling process: its ids, its package (the given one, else the one of its
     * uid), the versions and flag it registered, and the callback of this call.
     *
     * @param packageName package of the caller, or null to look it up
     * @param callback callback of this call, may be null
     * @return the caller's information
     */
    public ClientInfoEntity collectClientInfo(String packageName, IInterface callback) {
        int pid = Binder.getCallingPid();
        ClientInfoEntity entity = newCallerInfo(pid, Binder.getCallingUid(), packageName);
        ClientInfoEntity registered = mClients.get(pid);
        if (registered != null) {
            entity.setCoreKitVersion(registered.getCoreKitVersion());
            entity.setOpenKitVersion(registered.getOpenKitVersion());
            entity.setFlag(registered.getFlag());
        }
        entity.setClientBinder(callback);
        return entity;
    }

    private static ClientInfoEntity newCallerInfo(int pid, int uid, String packageName) {
        ClientInfoEntity entity = new ClientInfoEntity();
        entity.setPid(pid);
        entity.setUid(uid);
        entity.setPackageName(TextUtils.isEmpty(packageName) ? PackageUtil.getPackageNameByUid(uid) : packageName);
        return entity;
    }
}
