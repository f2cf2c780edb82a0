/*
 * Connected state. It wraps the bound service binder and turns each command into one Intent whose
 * action is AUDIO_PLUGIN, with the command name under COMMAND and, except for queryChannelInfo,
 * the raw args under ARGS. That Intent goes to handleEvent together with the caller's callback,
 * which the service side answers later. The action and command strings are the same constants that
 * CommonServiceFactory and AudioPluginStrategy.doServcie key on. Failures reach the caller as the
 * unchecked HiscenarioException: after a 401 error reply when the binder is null, or, with
 * CALLBACK_FAILED as the message, when handleEvent raises RemoteException.
 */
package com.huawei.wisescenario.aidl;

import android.content.Intent;
import android.os.RemoteException;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.core.IHiscenarioService;
import com.huawei.hiscenario.core.IHiscenarioServiceCallback;
import com.huawei.wisescenario.aidl.inf.IHiscenarioApp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HiscenarioConnected implements IHiscenarioApp {
    public static final Logger LOG = LoggerFactory.getLogger(HiscenarioConnected.class);
    public final IHiscenarioService mHiscenarioService;

    public HiscenarioConnected(IHiscenarioService hsService) {
        mHiscenarioService = hsService;
    }

    /**
     * Reports an error to the callback and throws if no service is bound.
     *
     * @param callback callback
     */
    private void checkConnectedState(IHiscenarioServiceCallback callback) {
        if (mHiscenarioService != null) {
            return;
        }
        Intent errorIntent = SharedHelpers.intentWithTwoExtras(HiscenarioConstants.ServiceConfig.CODE,
                HiscenarioConstants.ServiceConfig.CODE_401, HiscenarioConstants.ServiceConfig.MESSAGE,
                HiscenarioConstants.ServiceConfig.AIDL_CERTIFICATE_FAILED);
        try {
            callback.callback(errorIntent);
        } catch (RemoteException e) {
            LOG.info(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
        }
        // The throw stops the calling command before it dereferences the null binder. By then the
        // callback has already had the 401 reply, if that reply could be delivered, so the caller
        // may see both the reply and the exception.
        throw new HiscenarioException(HiscenarioConstants.ServiceConfig.AIDL_CERTIFICATE_FAILED);
    }

    @Override
    public void enableTextToSpeech(String args, IHiscenarioServiceCallback callback) {
        LOG.info("enableTextToSpeech is invoked");
        checkConnectedState(callback);
        try {
            // The action selects the plugin strategy, and COMMAND selects the handler within it.
            Intent intent = new Intent(HiscenarioConstants.ServiceConfig.AUDIO_PLUGIN);
            intent.putExtra(HiscenarioConstants.ServiceConfig.COMMAND,
                    HiscenarioConstants.ServiceConfig.ENABLE_TEXT_TO_SPEECH);
            intent.putExtra(HiscenarioConstants.ServiceConfig.ARGS, args);
            mHiscenarioService.handleEvent(intent, callback);
        } catch (RemoteException e) {
            LOG.info(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
            // The RemoteException is logged and rethrown unchecked, so callers of this state need
            // not declare it. No reply is sent to the callback on this path.
            throw new HiscenarioException(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
        }
    }

    @Override
    public boolean isServiceConnected() {
        // Returns true without checking the binder; HiscenarioClient swaps in HiscenarioDefault on
        // disconnect or unbind.
        return true;
    }

    @Override
    public void queryChannelInfo(IHiscenarioServiceCallback callback) {
        LOG.info("queryChannelInfo is invoked");
        checkConnectedState(callback);
        try {
            Intent intent = new Intent(HiscenarioConstants.ServiceConfig.AUDIO_PLUGIN);
            intent.putExtra(HiscenarioConstants.ServiceConfig.COMMAND,
                    HiscenarioConstants.ServiceConfig.QUERY_CHANNELINFO);
            // No ARGS extra is added, because the channel handler on the strategy side takes no
            // argument.
            mHiscenarioService.handleEvent(intent, callback);
        } catch (RemoteException e) {
            LOG.info(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
            throw new HiscenarioException(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
        }
    }

    @Override
    public void queryCity(String args, IHiscenarioServiceCallback callback) {
        LOG.info("queryCity is invoked");
        checkConnectedState(callback);
        try {
            Intent intent = new Intent(HiscenarioConstants.ServiceConfig.AUDIO_PLUGIN);
            intent.putExtra(HiscenarioConstants.ServiceConfig.COMMAND, HiscenarioConstants.ServiceConfig.QUERY_CITY);
            intent.putExtra(HiscenarioConstants.ServiceConfig.ARGS, args);
            mHiscenarioService.handleEvent(intent, callback);
        } catch (RemoteException e) {
            LOG.info(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
            throw new HiscenarioException(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
        }
    }

    @Override
    public void queryScenario(String args, IHiscenarioServiceCallback callback) {
        LOG.info("queryScenario is invoked");
        checkConnectedState(callback);
        try {
            Intent intent = new Intent(HiscenarioConstants.ServiceConfig.AUDIO_PLUGIN);
            intent.putExtra(HiscenarioConstants.ServiceConfig.COMMAND,
                    HiscenarioConstants.ServiceConfig.QUERY_SCENARIO);
            intent.putExtra(HiscenarioConstants.ServiceConfig.ARGS, args);
            mHiscenarioService.handleEvent(intent, callback);
        } catch (RemoteException e) {
            LOG.info(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
            throw new HiscenarioException(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
        }
    }

    @Override
    public void updateScenario(String args, IHiscenarioServiceCallback callback) {
        LOG.info("updateScenario is invoked");
        checkConnectedState(callback);
        try {
            Intent intent = new Intent(HiscenarioConstants.ServiceConfig.AUDIO_PLUGIN);
            intent.putExtra(HiscenarioConstants.ServiceConfig.COMMAND,
                    HiscenarioConstants.ServiceConfig.UPDATE_SCENARIO);
            intent.putExtra(HiscenarioConstants.ServiceConfig.ARGS, args);
            mHiscenarioService.handleEvent(intent, callback);
        } catch (RemoteException e) {
            LOG.info(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
            throw new HiscenarioException(HiscenarioConstants.ServiceConfig.CALLBACK_FAILED);
        }
    }
}
