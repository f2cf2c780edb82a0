/*
 * Shows the speakers from DeviceListSingleton in a list and lets the user pick two of them to pair
 * as a stereo set. initData copies the speaker list into the static sDeviceList and binds it to
 * SpeakerListAdapter. Each canNext call pulls the adapter's selection into the static sSelectList.
 * The next button stores the first selected speaker's ids in static fields and opens
 * SpeakerPositionActivity, passing the first selection as left and the second as right. Because
 * the lists and ids are static, other screens can read them through the getters after this one is
 * gone.
 */
package com.huawei.smarthome.content.speaker.stereo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EventBus;

import com.huawei.hms.ui.SafeIntent;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.stereo.adapter.SpeakerListAdapter;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 音箱列表选择，界面显示可以配对的音箱
 *
 */
public class SpeakerListActivity extends StereoActivity implements View.OnClickListener {
    public static final String TAG = SpeakerListActivity.class.getSimpleName();

    // 音箱设备列表
    public static ArrayList<DeviceInfoEntity> sDeviceList = new ArrayList<>(16);
    /**
     * Reassigned, not filled, by canNext with the adapter's own selection list, so it reflects the
     * selection only as of the last canNext call.
     */
    public static ArrayList<DeviceInfoEntity> sSelectList = new ArrayList<>(16);

    /**
     * Set from the launching intent's "devId" extra on create, and null when that extra is absent;
     * it is overwritten with the first selected speaker's id when the user moves on.
     */
    public static String sCurrentDevId;
    public static String sCurrentXinDevId;

    public RecyclerView mDevicesView;

    public SpeakerListAdapter mListAdapter;

    public Button mNextBt;

    /**
     * 得到选中的设备
     *
     * @return 设备Id
     */
    public static String getCurrentDevId() {
        return sCurrentDevId;
    }

    /**
     * 得到选中设备的XinDevId
     *
     * @return XinDevId
     */
    public static String getCurrentXinDevId() {
        return sCurrentXinDevId;
    }

    /**
     * 得到选中设备列表
     *
     * @return 设备列表
     */
    public static ArrayList<DeviceInfoEntity> getSelectedList() {
        return sSelectList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // This registers the listener declared in this class, which hides the parent's field of
        // the same name. The parent's listener registered in super.onCreate therefore stays
        // registered too, and onDestroy unregisters both.
        EventBus.register(mCallback, 2, "get_speaker_profile_SUCCESS");
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            sCurrentDevId = new SafeIntent(intent).getStringExtra("devId");
        }

        DeviceListSingleton deviceListSingleton = DeviceListSingleton.getInstance();
        List<DeviceInfoEntity> sList = deviceListSingleton.getSpeakerList();
        sDeviceList.clear();
        if (sList != null) {
            // The list is cleared above before it is filled, so a recreation does not repeat
            // entries.
            sDeviceList.addAll(sList);
        }

        // Stable ids let RecyclerView keep each row's identity across the full refreshes triggered
        // by profile events.
        mListAdapter = new SpeakerListAdapter(this, sDeviceList);
        mListAdapter.setHasStableIds(true);
        mDevicesView.setAdapter(mListAdapter);

        // The button starts disabled unless the adapter already reports exactly two selected
        // speakers.
        updateNextButton(canNext());
    }

    private void initView() {
        setContentView(R.layout.speaker_list_layout);

        mDevicesView = findViewById(R.id.devices_recycler_view);
        mDevicesView.setLayoutManager(new LinearLayoutManager(this));

        mNextBt = findViewById(R.id.set_channel);
        mNextBt.setOnClickListener(this);

        ImageView backView = findViewById(R.id.common_title_back);
        backView.setOnClickListener(this);

        TextView titleText = findViewById(R.id.common_title_text);
        titleText.setText(getString(R.string.stereo_combination_title));
    }

    public static void setCurrentDevId(String deviceId) {
        sCurrentDevId = deviceId;
    }

    public static void setCurrentXinDevId(String id) {
        sCurrentXinDevId = id;
    }

    @Override
    public void finish() {
        super.finish();
        // The static list is cleared only on finish, not on onDestroy, so a destroy without finish
        // keeps the entries until the next initData clears them.
        sDeviceList.clear();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        // Back is handled before the network check so leaving works offline.
        if (view.getId() == R.id.common_title_back) {
            finish();
            return;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }

        if (!canNext()) {
            Log.warn(TAG, "can not to next select list error");
            return;
        }

        // canNext has just confirmed exactly two entries, so get(0) and get(1) both exist. The
        // first selected becomes the current device and the left speaker.
        DeviceInfoEntity currentDevice = sSelectList.get(0);
        if (currentDevice == null) {
            Log.warn(TAG, "onClick currentDevice Device is null");
            return;
        }

        setCurrentDevId(currentDevice.getDeviceId());
        setCurrentXinDevId(currentDevice.getXinDevId());

        Intent intent = new Intent(this, SpeakerPositionActivity.class);
        intent.putExtra("leftSpeaker", sSelectList.get(0));
        intent.putExtra("rightSpeaker", sSelectList.get(1));
        startActivity(intent);
    }

    /**
     * 是否能够设置声道，必须有两个进入列表的设备
     *
     * @return 是否能够设置左右声道
     */
    private boolean canNext() {
        // Re-reads the adapter's selection on every call: three selected gives false, two gives
        // true, and a null list gives false.
        sSelectList = mListAdapter.getSelectList();
        return sSelectList != null && sSelectList.size() == 2;
    }

    public void updateNextButton(boolean isEnabled) {
        mNextBt.setEnabled(isEnabled);
    }

    /**
     * 各种回调
     */
    public EventBus.EventListener2 mCallback = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if ((event == null) || TextUtils.isEmpty(event.name)) {
                return;
            }
            // A successful profile fetch redraws every row from the same sDeviceList; other event
            // names are ignored.
            if (TextUtils.equals(event.name, "get_speaker_profile_SUCCESS") && mListAdapter != null) {
                mListAdapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mCallback);
    }
}
