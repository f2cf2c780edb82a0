/*
 * Bound service that checks the caller's certificate and routes each incoming intent to a handler
 * chosen by the intent's action. onCreate builds the binder, and onBind hands it out only when the
 * certificate check passes. HiscenarioBinder.handleEvent repeats the check, reads "command" and
 * "args" (both defaulting to ""), and looks up a CommonStrategy by action through
 * CommonServiceFactory. An empty action or an unknown action is answered with a "402" or "404"
 * code through the callback. Every return path of handleEvent yields a fresh empty Intent, so all
 * results reach the caller only through the callback.
 */
package com.huawei.wisescenario.aidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.IHiscenarioService;
import com.huawei.hiscenario.core.IHiscenarioServiceCallback;
import com.huawei.wisescenario.aidl.inf.CommonStrategy;
import com.huawei.wisescenario.aidl.inf.Strategy;
import com.huawei.wisescenario.aidl.util.AIDLCertificate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * provide bind service
 */
public class HiscenarioService extends Service implements Strategy {
    public static final Logger LOG = LoggerFactory.getLogger(HiscenarioService.class);

    public HiscenarioBinder mHiscenarioBinder;

    /**
     * Writes the error code and message into the caller's own intent and sends that intent back
     * through the callback; a RemoteException is only logged, so the caller gets no other signal.
     */
    private void onActionIsEmpty(Intent intent, IHiscenarioServiceCallback callback) {
        intent.putExtra("code", "402");
        intent.putExtra("message", "action is empty");
        try {
            callback.callback(intent);
        } catch (RemoteException e) {
            LOG.error("callback failed");
        }
    }

    /**
     * Same reply pattern as onActionIsEmpty, used when CommonServiceFactory has no handler for the
     * action.
     */
    private void onServiceNotFound(Intent intent, IHiscenarioServiceCallback callback) {
        intent.putExtra("code", "404");
        intent.putExtra("message", "service not found");
        try {
            callback.callback(intent);
        } catch (RemoteException e) {
            LOG.error("callback failed");
        }
    }

    @Override
    public boolean certificate(Context context) {
        return AIDLCertificate.certificate(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LOG.info("new binder by onBind");
        // The certificate is checked against this service's own context, not the binding intent.
        if (certificate(this)) {
            return mHiscenarioBinder;
        }
        LOG.error("certificate failed, unable to bindService");
        // A failed check hands back whatever FindBugs.nullRef returns instead of the binder.
        return (IBinder) FindBugs.nullRef();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder is created here because the framework calls onCreate before onBind, so onBind
        // always has an instance to return.
        mHiscenarioBinder = new HiscenarioBinder();
        LOG.info("HiscenarioService create from SmartHome");
    }

    @Override
    public void onDestroy() {
        LOG.info("HiscenarioService.onDestroy");
        super.onDestroy();
    }

    /**
     * provide aidl interface
     */
    public class HiscenarioBinder extends IHiscenarioService.Stub {
        /**
         * A missing or empty "args" extra becomes "", so a strategy never receives null for args;
         * getCommandFromIntend does the same for "command".
         */
        private String getArgsFromIntend(Intent intent) {
            String args = intent.getStringExtra("args");
            return (TextUtils.isEmpty(args)) ? "" : args;
        }

        private String getCommandFromIntend(Intent intent) {
            String command = intent.getStringExtra("command");
            return (TextUtils.isEmpty(command)) ? "" : command;
        }

        @Override
        public Intent handleEvent(Intent intent, IHiscenarioServiceCallback callback) {
            // The certificate is checked on every call, not only at bind time, so a binder that
            // was already handed out still rejects an uncertified caller.
            if (!certificate(HiscenarioService.this)) {
                LOG.error("certificate failed, unable to handleEvent");
                return new Intent();
            }

            // A null intent gets no callback at all, because there is no intent to carry an error
            // code.
            if (intent == null) {
                return new Intent();
            }

            String action = intent.getAction();

            // An empty action gets only the "402" reply and an empty intent.
            if (TextUtils.isEmpty(action)) {
                onActionIsEmpty(intent, callback);
                return new Intent();
            }

            String command = getCommandFromIntend(intent);
            String args = getArgsFromIntend(intent);

            // A null result means no handler is registered for the action, for example an action
            // string with a typo.
            CommonStrategy commonStrategy = CommonServiceFactory.getService(action);
            if (commonStrategy == null) {
                onServiceNotFound(intent, callback);
            } else {
                commonStrategy.doServcie(command, args, callback);
            }

            return new Intent();
        }
    }
}
