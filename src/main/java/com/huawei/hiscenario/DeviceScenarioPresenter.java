/*
 * Presenter for a device's scene list: it reads device info and a play-alarm flag from the
 * fragment arguments, queries HiScenario for that device's scenarios, and opens scene edit, create
 * or device pages. Query and enable results go to callback objects built with this presenter. The
 * static helpers take a presenter so such code can post the shared mData list as message 10001 or
 * an empty message 10002 to the handler, or set shouldQuery. shouldQuery lets queryScenarios send
 * one query until it is set again, and jumpAllowed blocks further jumps for 2000 ms after each
 * one.
 */
package com.huawei.hiscenario;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceScenarioPresenter extends BaseHandlerPresenter implements
    DeviceScenarioCallback, ScenarioCallbackMarker {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceScenarioPresenter.class);

    /**
     * True at construction so the first queryScenarios call runs; queryScenarios clears it whether
     * or not a query went out, and openSceneEntry or setQueryPending set it again.
     */
    public boolean shouldQuery = true;
    /**
     * Cleared by openSceneEntry and set back only by resetJumpLock, which runs from the handler.
     */
    public boolean jumpAllowed = true;
    public HiLinkDeviceInfo mDeviceInfo;
    /**
     * The caller's list is held by reference, and postListUpdate sends this same instance as the
     * message object.
     */
    public List<ScenarioShortcut> mData;
    public boolean isHornPlayAlarm = false;
    public Bundle arguments;

    public DeviceScenarioPresenter(Fragment fragment, Handler handler,
        List<ScenarioShortcut> data) {
        // getActivity() returns null for a fragment that is not attached, so the weak reference
        // can hold null from the start.
        super(fragment.getActivity(), handler);
        arguments = fragment.getArguments();
        WeakReference<Fragment> weakFragment = new WeakReference<>(fragment);
        mData = data;
        if (arguments != null) {
            Serializable dataSerializable = arguments.getSerializable("key_device_info");
            // Only a HiLinkDeviceInfo is kept; any other value under this key leaves mDeviceInfo
            // null, so queryScenarios just logs and openSceneEntry goes to scene creation.
            if (dataSerializable != null && dataSerializable instanceof HiLinkDeviceInfo) {
                mDeviceInfo = (HiLinkDeviceInfo) dataSerializable;
            }
            // Defaults to false when the key is absent.
            isHornPlayAlarm = arguments.getBoolean("is_horn_play_alarm", false);
        }
    }

    @Override
    public void init() {
    }

    /**
     * Queries by a one-element list holding the device id; in play-alarm mode it uses the V2 call
     * with 1 and the playAlarm action and a refresh callback, otherwise the plain call with a list
     * callback.
     */
    public void queryScenarios() {
        if (shouldQuery) {
            if (mDeviceInfo != null && !TextUtils.isEmpty(mDeviceInfo.getDeviceId())) {
                ArrayList<String> devIdList = new ArrayList<>();
                devIdList.add(mDeviceInfo.getDeviceId());
                if (isHornPlayAlarm) {
                    HiScenario.INSTANCE.queryScenarioListWithDeviceIdV2(devIdList, 1,
                        "actions.huawei.cloud.playAlarm", new ShortcutListRefreshCallback(this));
                } else {
                    HiScenario.INSTANCE.queryScenarioListWithDeviceId(devIdList, new ShortcutListCallback(this));
                }
            } else {
                LOG.info("mDeviceInfo is null");
            }
        }
        // Cleared even when the query was skipped for missing device info, so later calls do
        // nothing until the flag is set again.
        shouldQuery = false;
    }

    public void editScene(String sceneId) {
        // A null or empty id does nothing.
        if (!TextUtils.isEmpty(sceneId)) {
            JumperInfo<String> jumperInfo = new JumperInfo<>();
            jumperInfo.setJumpSource(JumpSource.COMMON);
            jumperInfo.setJumpParams(sceneId);
            // mContext.get() returns null once the context has been collected, and that null is
            // passed on as is.
            HiScenario.INSTANCE.editSceneWithSceneInfo(mContext.get(), jumperInfo);
        }
    }

    /**
     * sceneIds is passed through as a single string, and the outcome is reported to a
     * ScenarioEnableCallback built with this presenter.
     */
    public void enableScenario(String sceneIds, String deviceId, boolean enable) {
        ScenarioEnableCallback listener = new ScenarioEnableCallback(this);
        HiScenario.INSTANCE.enableScenario(sceneIds, deviceId, enable, listener);
    }

    /**
     * After this, postListUpdate and postEmptyRefresh find a null handler and only log.
     */
    public void release() {
        mContext = null;
        mHandler = null;
    }

    /**
     * Setting shouldQuery lets the next queryScenarios call refresh after the user returns.
     * Without a device id it opens scene creation with an empty bundle; otherwise the device info
     * goes to JumpRouter with route 1001, or in play-alarm mode 1009 for product id "113E" and
     * 1008 for any other.
     */
    public void openSceneEntry() {
        if (!jumpAllowed) {
            return;
        }
        shouldQuery = true;
        if (mDeviceInfo == null || TextUtils.isEmpty(mDeviceInfo.getDeviceId())) {
            Bundle presetParams = new Bundle();
            HiScenario.INSTANCE.startSceneCreateActivity(mContext.get(), presetParams);
        } else {
            JumperInfo<HiLinkDeviceInfo> jumperInfo = new JumperInfo<>();
            jumperInfo.setJumpSource(JumpSource.COMMON);
            jumperInfo.setJumpParams(mDeviceInfo);
            if (isHornPlayAlarm) {
                if (jumperInfo.getJumpParams().getProductId().equals("113E")) {
                    JumpRouter.getInstance().jump(mContext.get(), 1009, jumperInfo);
                } else {
                    JumpRouter.getInstance().jump(mContext.get(), 1008, jumperInfo);
                }
            } else {
                JumpRouter.getInstance().jump(mContext.get(), 1001, jumperInfo);
            }
        }
        // Set after either branch, so creation and device jumps share the same lock.
        jumpAllowed = false;
        // re-enable jumping after a short delay to ignore repeated taps
        mHandler.postDelayed(this::resetJumpLock, 2000L);
    }

    private void resetJumpLock() {
        jumpAllowed = true;
    }

    /**
     * Sends message 10001 with mData as obj, so the handler receives the same list object the
     * presenter holds.
     */
    public static void postListUpdate(DeviceScenarioPresenter presenter) {
        if (presenter.mHandler != null) {
            Message msg = new Message();
            msg.what = 10001;
            msg.obj = presenter.mData;
            presenter.mHandler.sendMessage(msg);
        } else {
            LOG.error("mHandler is null");
        }
    }

    /**
     * Returns the state it was given, so a caller can set the flag and use the value in one
     * expression.
     */
    public static boolean setQueryPending(DeviceScenarioPresenter presenter, boolean state) {
        presenter.shouldQuery = state;
        return state;
    }

    public static void postEmptyRefresh(DeviceScenarioPresenter presenter) {
        // The handler is read once into a local, so the null check and the send both use the same
        // reference.
        Handler cachedHandler = presenter.mHandler;
        if (cachedHandler != null) {
            cachedHandler.sendEmptyMessage(10002);
        } else {
            LOG.error("mHandler is null");
        }
    }
}
