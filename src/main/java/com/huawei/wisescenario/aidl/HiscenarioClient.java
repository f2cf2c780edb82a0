/*
 * Client side of the AIDL binding. The process-wide INSTANCE forwards every IHiscenarioApp call to
 * a state object, HiscenarioDefault until the service connects and HiscenarioConnected afterwards.
 * bindService drops any earlier connection, binds to an explicit component, and the
 * ServiceConnection swaps the state and notifies both the passed listener and the optional
 * mOnServiceListener field. unbindService resets everything to the default state, so commands
 * throw again until the next connect.
 */
package com.huawei.wisescenario.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.core.IHiscenarioService;
import com.huawei.hiscenario.core.IHiscenarioServiceCallback;
import com.huawei.wisescenario.aidl.inf.IHiscenarioApp;
import com.huawei.wisescenario.aidl.inf.Strategy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HiscenarioClient implements IHiscenarioApp {
    public static final Logger LOG = LoggerFactory.getLogger(HiscenarioClient.class);

    public static final HiscenarioClient INSTANCE = new HiscenarioClient();

    public ServiceConnection mServiceConnection;

    // 智慧场景client状态
    public IHiscenarioApp mHiscenarioState;

    public IHiscenarioService mHiscenarioService;

    public Strategy.OnServiceConnectListener mOnServiceListener;

    private Context mBindContext;

    // 构造方法
    public HiscenarioClient() {
        mHiscenarioState = new HiscenarioDefault();
    }

    public static HiscenarioClient getInstance() {
        return INSTANCE;
    }

    // 绑定服务
    public void bindService(Context context, final Strategy.OnServiceConnectListener cb) {
        // A rebind first releases the previous connection, using the context it was bound with.
        // Android's unbindService throws IllegalArgumentException for a connection that is no
        // longer registered, so that case is only logged.
        if (mServiceConnection != null && mBindContext != null) {
            try {
                mBindContext.unbindService(mServiceConnection);
            } catch (IllegalArgumentException e) {
                LOG.warn("previous service connection already released");
            }
        }
        // The context is kept so that a later bindService can unbind with the same context.
        mBindContext = context;
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // cb is notified after mHiscenarioState is switched, so a call made from inside
                // cb reaches HiscenarioConnected.
                LOG.info("bind service success");
                // 获取 Binder 对象
                mHiscenarioService = IHiscenarioService.Stub.asInterface(service);
                mHiscenarioState = new HiscenarioConnected(mHiscenarioService);
                cb.onServiceConnected();
                if (mOnServiceListener != null) {
                    mOnServiceListener.onServiceConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Here cb runs before the state is reset, the reverse of the connect order, so
                // calls made from inside cb still reach HiscenarioConnected.
                cb.onServiceDisconnected();
                LOG.info("bind service failed");
                // 初始化状态
                mHiscenarioState = new HiscenarioDefault();
                if (mOnServiceListener != null) {
                    mOnServiceListener.onServiceDisconnected();
                }
            }
        };
        String bindAction = HiscenarioConstants.ServiceConfig.BIND_SERVICE_ACTION;
        Intent intent = SharedHelpers.actionIntent(bindAction);
        String packageName = "com.huawei.smarthome";
        String className = HiscenarioConstants.ServiceConfig.HISCENARIO_SERVICE_CLASS_NAME;
        intent.setComponent(new ComponentName(packageName, className));
        // Binding is asynchronous: the state changes only when onServiceConnected runs, so
        // commands issued right after this call still reach the previous state.
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Android does not call onServiceDisconnected for an explicit unbind, so neither listener is
     * notified here. The state is reset directly, and commands then throw HiscenarioException.
     */
    public void unbindService(Context context) {
        context.unbindService(mServiceConnection);
        mServiceConnection = null;
        mBindContext = null;
        mHiscenarioService = null;
        mHiscenarioState = new HiscenarioDefault();
        LOG.info("unbind service success");
    }

    @Override
    public void enableTextToSpeech(String args, IHiscenarioServiceCallback callback) {
        // Each IHiscenarioApp method forwards to the current state, so the same call either throws
        // or sends an AIDL event, depending on the connection.
        mHiscenarioState.enableTextToSpeech(args, callback);
    }

    @Override
    public boolean isServiceConnected() {
        return mHiscenarioState.isServiceConnected();
    }

    @Override
    public void queryChannelInfo(IHiscenarioServiceCallback callback) {
        mHiscenarioState.queryChannelInfo(callback);
    }

    @Override
    public void queryCity(String args, IHiscenarioServiceCallback callback) {
        mHiscenarioState.queryCity(args, callback);
    }

    @Override
    public void queryScenario(String args, IHiscenarioServiceCallback callback) {
        mHiscenarioState.queryScenario(args, callback);
    }

    @Override
    public void updateScenario(String args, IHiscenarioServiceCallback callback) {
        mHiscenarioState.updateScenario(args, callback);
    }
}
