/*
 * Keeps one process-wide instance that binds an Android service and exposes it as an
 * AbilityInterface, tracking a status of not created (0), creating (1) or created (2). create()
 * starts the bind, the ServiceConnection callbacks build the interface wrapper and move the
 * status, and destroy() unbinds and clears it. Each status change is reported to the registered
 * LifecycleCallbacks through onCreated or onDied. The callback set doubles as the lock for
 * mStatus, and the account handle and domain are static values shared by every instance.
 */
package com.huawei.hichain.openapi.fwk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cafebabe.AbilityInterface;
import cafebabe.LocalAuthLifeCircleImpl;
import cafebabe.AuthLifeCircleProxy;
import cafebabe.HiChainLog;
import cafebabe.AppContextHolder;

import com.huawei.hichain.inner.lifecycle.LocalAuthLifeCycleService;
import com.huawei.trustcircle.IAuthLifeCircleServer;

import java.util.HashSet;
import java.util.Set;

public final class HiChainFramework {
    public static final int COLLECTION_SIZE_DEFAULT = 8;
    public static final int LIFECYCLE_CREATED = 1;
    public static final int LIFECYCLE_DESTROYED = 2;
    public static final int STATUS_CREATED = 2;
    public static final int STATUS_CREATING = 1;
    public static final int STATUS_NOT_CREATED = 0;
    public static final String TAG = "HiChainFramework--boom";
    /**
     * Static, so it is shared across instances; it is written only by initAccountHandle with a
     * non-null value.
     */
    public static AccountHandle mAccountHandle;
    public static String mDomain;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile HiChainFramework sInstance;
    public AbilityInterface mAbilityInterface;
    /**
     * Volatile because the ServiceConnection callbacks and destroy write these binders outside any
     * common lock.
     */
    public volatile IAuthLifeCircleServer mAuthLifeCircleServer;
    public final Context mContext;
    public volatile LocalAuthLifeCycleService.AuthLifeCycleBinder mLocalAuthLifeCircle;
    /**
     * Guards mStatus as well as the callbacks; being a HashSet, a callback added twice is stored
     * and notified once.
     */
    public final Set<LifecycleCallback> mLifecycleCallbacks = new HashSet<>(8);
    public int mStatus = 0;
    public final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            HiChainLog.info(HiChainFramework.TAG, "service onConnected");
            // isLocalAbility returns true, so this branch is the one taken and the binder is cast
            // straight to the local binder class.
            if (HiChainFramework.this.isLocalAbility()) {
                HiChainLog.info(HiChainFramework.TAG, "local service connected");
                HiChainFramework.this.mLocalAuthLifeCircle = (LocalAuthLifeCycleService.AuthLifeCycleBinder) iBinder;
                HiChainFramework hiChainFramework = HiChainFramework.this;
                hiChainFramework.mAbilityInterface = new LocalAuthLifeCircleImpl(hiChainFramework.mLocalAuthLifeCircle);
            } else {
                HiChainLog.info(HiChainFramework.TAG, "ohos service connected");
                HiChainFramework.this.mAuthLifeCircleServer = IAuthLifeCircleServer.Stub.asInterface(iBinder);
                HiChainFramework hiChainFramework2 = HiChainFramework.this;
                hiChainFramework2.mAbilityInterface = new AuthLifeCircleProxy(hiChainFramework2.mAuthLifeCircleServer);
            }
            // Sets the status to 2 and calls onCreated on every registered callback.
            HiChainFramework.this.notifyLifecycleChanged(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            HiChainLog.warn(HiChainFramework.TAG, "service onDisconnected");
            HiChainFramework.this.mAuthLifeCircleServer = null;
            HiChainFramework.this.mLocalAuthLifeCircle = null;
            // Status returns to 0 and each callback gets onDied.
            HiChainFramework.this.notifyLifecycleChanged(2);
        }
    };

    public interface AccountHandle {
        String getAccessToken(boolean z);

        String getAccountId();

        String getCountryCode();

        boolean isLoggedIn();
    }

    public interface LifecycleCallback {
        void onCreated();

        void onDied();

        void onIdled();
    }

    /**
     * Keeps the application context, which lives as long as the process rather than any Activity
     * passed in, and publishes it to AppContextHolder.
     */
    public HiChainFramework(Context context) {
        this.mContext = context.getApplicationContext();
        AppContextHolder.Holder.INSTANCE.context = this.mContext;
    }

    /**
     * Double-checked locking: a null context before the first creation leaves sInstance null and
     * returns null, and once created any later context is ignored.
     */
    public static HiChainFramework getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HiChainFramework.class) {
                if (sInstance == null && context != null) {
                    sInstance = new HiChainFramework(context);
                }
            }
        }
        return sInstance;
    }

    public static AccountHandle getAccountHandle() {
        return mAccountHandle;
    }

    /**
     * Returning true makes create bind LocalAuthLifeCycleService and makes onServiceConnected wrap
     * the binder in LocalAuthLifeCircleImpl.
     */
    public boolean isLocalAbility() {
        return true;
    }

    private void notifyLifecycleChanged(int i) {
        // Only 1 (created) and 2 (destroyed) act; any other value is ignored.
        if (i == 1 || i == 2) {
            HashSet<LifecycleCallback> hashSet = new HashSet<>(8);
            synchronized (this.mLifecycleCallbacks) {
                if (i == 1) {
                    this.mStatus = 2;
                } else {
                    this.mStatus = 0;
                }
                // Callbacks are copied under the lock and called after it is released, so a
                // callback that adds or removes callbacks does not change the set being iterated.
                hashSet.addAll(this.mLifecycleCallbacks);
            }
            for (LifecycleCallback lifecycleCallback : hashSet) {
                if (i == 1) {
                    lifecycleCallback.onCreated();
                } else {
                    lifecycleCallback.onDied();
                }
            }
        }
    }

    public void addLifecycleCallback(LifecycleCallback lifecycleCallback) {
        if (lifecycleCallback != null) {
            synchronized (this.mLifecycleCallbacks) {
                this.mLifecycleCallbacks.add(lifecycleCallback);
            }
        }
    }

    public boolean create() {
        HiChainLog.info(TAG, "create begin");
        synchronized (this.mLifecycleCallbacks) {
            int i = this.mStatus;
            // Status 0 binds; status 1 returns true without binding again, because the pending
            // connection will notify.
            if (i != 0) {
                if (i == 1) {
                    HiChainLog.warn(TAG, "Creating!");
                    return true;
                } else if (i != 2) {
                    HiChainLog.error(TAG, "Illegal status");
                    return false;
                } else {
                    HiChainLog.warn(TAG, "Already Created!");
                    // Already created: onCreated is sent again to every callback, so one
                    // registered after the first connection still hears it.
                    notifyLifecycleChanged(1);
                    return true;
                }
            } else {
                Intent intent;
                HiChainLog.info(TAG, "create HiChain framework, isLocal = " + isLocalAbility());
                if (isLocalAbility()) {
                    intent = new Intent(this.mContext, LocalAuthLifeCycleService.class);
                } else {
                    intent = new Intent();
                    // This arm runs only when isLocalAbility is false, so the ternary always takes
                    // its second value here.
                    intent.setPackage(isLocalAbility() ? this.mContext.getPackageName() : "com.huawei.trustcircle");
                    intent.setAction("com.huawei.trustcircle.action.AUTH_LIFE_CIRCLE");
                }
                // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not
                // running.
                boolean bindService = this.mContext.bindService(intent, this.mConnection, 1);
                HiChainLog.info(TAG, "create result is " + bindService);
                // On failure the status stays 0, so a later create can try again.
                if (!bindService) {
                    return false;
                }
                // Stays 1 until onServiceConnected moves it to 2.
                this.mStatus = 1;
                return true;
            }
        }
    }

    public void destroy() {
        HashSet<LifecycleCallback> hashSet = new HashSet<>(8);
        synchronized (this.mLifecycleCallbacks) {
            // Unbinds only when a bind was made; onDied is sent only if the connection had
            // completed (status 2), not while still creating.
            if (this.mStatus != 0) {
                this.mContext.unbindService(this.mConnection);
                if (this.mStatus == 2) {
                    hashSet.addAll(this.mLifecycleCallbacks);
                }
                this.mStatus = 0;
                this.mAuthLifeCircleServer = null;
                this.mLocalAuthLifeCircle = null;
                this.mAbilityInterface = null;
            }
        }
        for (LifecycleCallback lifecycleCallback : hashSet) {
            lifecycleCallback.onDied();
        }
    }

    /**
     * Null before the service connects and after destroy.
     */
    public AbilityInterface getAbilityInterface() {
        return this.mAbilityInterface;
    }

    public String getDomain() {
        return mDomain;
    }

    public void initAccountHandle(AccountHandle accountHandle) {
        if (accountHandle != null) {
            mAccountHandle = accountHandle;
        }
    }

    public void initDomain(String domain) {
        // Null or empty domains are ignored, so the previous value remains.
        if (domain != null && !domain.isEmpty()) {
            mDomain = domain;
        }
    }

    public boolean isAvailable() {
        boolean available;
        synchronized (this.mLifecycleCallbacks) {
            // True only between onServiceConnected and a disconnect or destroy.
            available = this.mStatus == 2;
        }
        return available;
    }

    public void removeLifecycleCallback(LifecycleCallback lifecycleCallback) {
        if (lifecycleCallback != null) {
            synchronized (this.mLifecycleCallbacks) {
                this.mLifecycleCallbacks.remove(lifecycleCallback);
            }
        }
    }
}
