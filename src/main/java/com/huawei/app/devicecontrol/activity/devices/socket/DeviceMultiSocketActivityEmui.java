/*
 * Drives the control screen for a power strip with up to eight channels: a pinboard graphic, a
 * grid of channel tiles, a master switch and two readouts scaled by 0.01. Device updates enter
 * through refreshServiceView, which sets powerOn, repaints the board as open or closed, fills
 * channelStates from ch1..ch8 and refreshes the adapter. Taps on the master switch, a tile or the
 * pinboard change local state first, then send a command map with keys such as "on" and
 * per-channel keys through sendSwitchCommand. In demo mode (userExperienceFlag), setBoardParams
 * renders a fixed sample and no commands are sent. channelStates and powerOn are shared with the
 * adapter, and the methods here dereference the view fields that initView sets.
 */
package com.huawei.app.devicecontrol.activity.devices.socket;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityCallbackBase;
import cafebabe.AppContext;
import cafebabe.DeviceTimerUtil;
import cafebabe.ImageViewUtils;
import cafebabe.Logger;
import cafebabe.BaseResultCallback;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomMyRecyclerView;
import com.huawei.app.devicecontrol.view.device.MultiSocketViewEmui;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * 多开
 */
public class DeviceMultiSocketActivityEmui extends BaseDeviceActivity implements View.OnClickListener {
    public static final String TAG = DeviceMultiSocketActivityEmui.class.getSimpleName();

    /**
     * Inflated lazily by whichever of createContentView or initView runs first, so both use the
     * same view tree.
     */
    public View mView;

    public ViewGroup mTopSectionLayout;

    public MultiSocketViewEmui mPinboardView;

    public CustomMyRecyclerView mySwitchListview;

    /**
     * Passed to refreshDeviceStatus; init creates it only when deviceEntity is present, and
     * releaseResources clears it.
     */
    public BaseResultCallback mPresenter;

    /**
     * Master power state; it picks which way the master toggle goes and, through isPowerOn, blocks
     * tile taps while off.
     */
    public boolean powerOn;

    public TextView mConsumptionTodayText;

    public TextView mConsumptionYesterdayText;

    public ImageView mSwitchBtn;

    public TextView mSwitchTextView;

    /**
     * Copied from totalCh and capped at 8; a value of 0 or below means not yet known, so
     * refreshServiceView reads it again.
     */
    public int channelCount;

    public SwitchAdapter switchAdapter;

    /*
     * 设备各路开关状态
     */
    public int[] channelStates = {0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public View createContentView() {
        // Same lazy inflation as initView, so neither order of the two calls inflates twice.
        if (mView == null) {
            mView = LayoutInflater.from(AppContext.getAppContext()).inflate(R.layout.activity_hw_other_devices_multisocket_emui, null);
        }
        return mView;
    }

    @Override
    public void releaseResources() {
        mPresenter = null;
    }

    /**
     * 关闭拍板的控制电源的图标
     */
    public final void closeBoardView() {
        Logger.info(true, TAG, new Object[]{"closeBoardView"});
        mSwitchBtn.setSelected(false);
        updateSwitchText(false);
        setTitleStatus(getResources().getString(R.string.device_power_state_off));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.multi_socket_close_color));
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.multi_socket_close_color));
        mTopSectionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_device_control_bg_off));
        // Marks every channel off so all tiles draw dimmed while the board is closed.
        for (int i = 0; i < channelStates.length; i++)
            channelStates[i] = 0;
        refreshSwitchState();
        switchAdapter.notifyDataSetChanged();
        cancelPendingMessages();
    }

    /**
     * 打开拍板的控制电源的图标
     */
    public final void openBoardView() {
        Logger.info(true, TAG, new Object[]{"openBoardView"});
        mSwitchBtn.setSelected(true);
        updateSwitchText(true);
        // Reads powerOn before some callers update it (refreshServiceView sets powerOn
        // afterwards), which is why callers call refreshSwitchState again.
        refreshSwitchState();
        setTitleStatus(getResources().getString(R.string.device_power_state_on));
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.multi_socket_open_color));
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.multi_socket_open_color));
        mTopSectionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_device_control_bg_on));
        for (int i = 0; i < channelStates.length; i++)
            channelStates[i] = 1;
        switchAdapter.notifyDataSetChanged();
        // A real device is asked to refresh its status; demo mode has no device, so pending
        // messages are cancelled instead.
        if (!userExperienceFlag) {
            refreshDeviceStatus(mPresenter);
        } else {
            cancelPendingMessages();
        }
    }

    /**
     * Renders a fixed sample of 8 channels with ch1, ch3 and ch4 on, and power and consumption
     * both 0. Because on is 1, the open branch is always taken and both readouts show "0.00".
     */
    public final void setBoardParams() {
        CharacteristicsEntity entity = new CharacteristicsEntity();
        entity.setOn(1);
        entity.setTotalCh(8);
        entity.setCh1(1);
        entity.setCh2(0);
        entity.setCh3(1);
        entity.setCh4(1);
        entity.setCh5(0);
        entity.setCh6(0);
        entity.setCh7(0);
        entity.setCh8(0);
        entity.setPower(0);
        entity.setConsumption(0);
        int on = entity.getOn();
        Logger.info(true, TAG, new Object[]{"setBoardParams: on = ", on});
        if (on == 1) {
            powerOn = true;
            openBoardView();
            refreshSwitchState();
            // The yesterday readout shows power scaled by 0.01, e.g. 1234 becomes "12.34";
            // Locale.ENGLISH keeps the dot as decimal separator.
            mConsumptionYesterdayText.setText(String.format(Locale.ENGLISH, "%.2f", (float) entity.getPower() * 0.01f));
            mConsumptionTodayText.setText(String.format(Locale.ENGLISH, "%.2f", (float) entity.getConsumption() * 0.01f));
            // The count is set before setupSwitchList so the pinboard knows the number of sockets
            // first.
            updateChannelCount(entity);
        } else {
            powerOn = false;
            closeBoardView();
            refreshSwitchState();
            updateChannelCount(entity);
        }
        setupSwitchList(entity);
        // Restores the sample's per-channel values after openBoardView set them all to 1.
        setChannelStates(entity);
        switchAdapter.notifyDataSetChanged();
    }

    /**
     * Both views are told whether the switch is on, following powerOn.
     */
    public final void refreshSwitchState() {
        mPinboardView.setSwitchOn(powerOn);
        mySwitchListview.setIsSwitchOn(powerOn);
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceID) {
        // Only the service whose id matches the "current" service gets an entity; any other id
        // yields null.
        String currentServiceId = DeviceTimerUtil.getServiceId(deviceEntity, "current");
        if (TextUtils.equals(currentServiceId, serviceID)) {
            return new CharacteristicsEntity();
        }
        return null;
    }


    /**
     * The label names the action the button performs, so an open board shows the "switch off"
     * text; the content description matches for accessibility.
     */
    public final void updateSwitchText(boolean isOpen) {
        if (isOpen) {
            mSwitchTextView.setText(getString(R.string.device_card_switch_off));
            mSwitchBtn.setContentDescription(getString(R.string.device_card_switch_off));
        } else {
            mSwitchTextView.setText(getString(R.string.device_card_switch_on));
            mSwitchBtn.setContentDescription(getString(R.string.device_card_switch_on));
        }
    }

    @Override
    public void init() {
        if (userExperienceFlag) {
            setBoardParams();
        }
        // Listeners are registered even when deviceEntity is null; in that case mPresenter stays
        // null.
        mPinboardView.setSwitchListener(this);
        mSwitchBtn.setOnClickListener(this);
        if (deviceEntity == null) {
            return;
        }
        mPresenter = new ConsumptionQueryCallback(this);
        if (userExperienceFlag) {
            setBoardParams();
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        NewCustomTitle title = builder.build();
        title.setStyle(2);
        return title;
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {
        if (mView == null) {
            mView = LayoutInflater.from(AppContext.getAppContext()).inflate(R.layout.activity_hw_other_devices_multisocket_emui, null);
        }
        mTopSectionLayout = mView.findViewById(R.id.multi_socket_top_section_layout);
        ((ImageView) mView.findViewById(R.id.small_switch)).setOnClickListener(this);
        mPinboardView = mView.findViewById(R.id.other_devices_pinboard_pic);
        mConsumptionTodayText = mView.findViewById(R.id.other_devices_pinboard_consumption_text_today);
        mConsumptionYesterdayText = mView.findViewById(R.id.other_devices_pinboard_consumption_text_yestday);
        mySwitchListview = mView.findViewById(R.id.device_multi_socket_switch_list);
        // Created but not attached; setupSwitchList attaches it once the first entity arrives.
        switchAdapter = new SwitchAdapter(this);
        mSwitchBtn = mView.findViewById(R.id.iv_multisocket_switch);
        mSwitchTextView = mView.findViewById(R.id.device_multi_socket_switch_text);
        // Four columns, so eight channels fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mySwitchListview.setLayoutManager(manager);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        // The large master button and the small switch toggle the same master state.
        if (viewId == R.id.iv_multisocket_switch || viewId == R.id.small_switch) {
            // The UI flips at once and the command is sent afterwards, without waiting for the
            // device to confirm.
            if (powerOn) {
                mPinboardView.setSocketFullState(false);
                powerOn = false;
                closeBoardView();
                refreshSwitchState();
                sendPowerCommand(0);
                updateSwitchText(false);
            } else {
                powerOn = true;
                openBoardView();
                mPinboardView.setSocketFullState(true);
                refreshSwitchState();
                sendPowerCommand(1);
                updateSwitchText(true);
            }
        }
    }

    @Override
    public void onDeviceDataRefreshed() {
    }

    @Override
    public void onDestroy() {
        cancelPendingMessages();
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sets "on" and every known channel to the same value, e.g. channelCount 3 and power 0 gives
     * on=0 plus three channel keys at 0. Nothing is sent in demo mode.
     */
    public final void sendPowerCommand(int power) {
        if (userExperienceFlag) {
            return;
        }
        // Capacity of 9 covers "on" plus up to eight channel keys.
        HashMap<String, Object> map = new HashMap<>(9);
        map.put("on", power);
        // When the count is unknown or out of range, only "on" is sent.
        if (channelCount > 0 && channelCount <= 8) {
            for (int i = 1; i <= channelCount; i++) {
                map.put(StringUtils2.concatWithInt("ch", i), power);
            }
        }
        sendSwitchCommand(map);
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseEntity) {
        if (baseEntity instanceof CharacteristicsEntity) {
            CharacteristicsEntity entity = (CharacteristicsEntity) baseEntity;
            int on = entity.getOn();
            if (on == 1) {
                openBoardView();
                powerOn = true;
                refreshSwitchState();
            } else if (on == 0) {
                closeBoardView();
                powerOn = false;
                refreshSwitchState();
            } else {
                Logger.warn(true, TAG, new Object[]{"unexpected on value"});
            }
            // 处理开关数目
            if (channelCount <= 0) {
                // The count is read only while it is still unknown; later updates do not change
                // it.
                updateChannelCount(entity);
            }
            setupSwitchList(entity);
            mConsumptionYesterdayText.setText(String.format(Locale.ENGLISH, "%.2f", (float) entity.getPower() * 0.01f));
            mConsumptionTodayText.setText(String.format(Locale.ENGLISH, "%.2f", (float) entity.getConsumption() * 0.01f));
            // Applied after open or close, which had overwritten every state with 1 or 0.
            setChannelStates(entity);
            // Null while initView has not yet run.
            if (switchAdapter != null) {
                switchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Caps the count at 8, e.g. a totalCh of 10 gives 8. A value of 0 or below is kept as read,
     * and the pinboard is left without a socket count or listener.
     */
    public final void updateChannelCount(CharacteristicsEntity entity) {
        channelCount = entity.getTotalCh();
        if (channelCount <= 0) {
            Logger.info(true, TAG, new Object[]{"The number of switches is 0."});
            return;
        }
        if (channelCount > 8) {
            channelCount = 8;
        }
        mPinboardView.setSocketNumber(channelCount);
        mPinboardView.setSwitchChangeListener(new MultiSocketViewEmui.SwitchChangeListener() {
            @Override
            public void onSwitchChangeListener(int channel, boolean isSuccess) {
                // The pinboard reports a 0-based channel, the same indexing the tiles use.
                setChannelState(DeviceMultiSocketActivityEmui.this, channel, isSuccess);
            }
        });
    }

    /**
     * Acts only while no adapter is attached, so the entity and names come from the first call.
     * Names are filled only if the string array has at least totalCh entries; otherwise
     * channelNames stays empty and onBindViewHolder skips every tile.
     */
    public final void setupSwitchList(@NonNull CharacteristicsEntity entity) {
        if (mySwitchListview.getAdapter() == null) {
            switchAdapter.entity = entity;
            setChannelStates(entity);
            String[] switchChannels = getResources().getStringArray(R.array.switch_ch);
            if (switchChannels.length >= switchAdapter.entity.getTotalCh()) {
                for (int i = 0; i < switchAdapter.entity.getTotalCh(); i++) {
                    switchAdapter.channelNames.put(i, switchChannels[i]);
                }
            }
            mySwitchListview.setAdapter(switchAdapter);
        }
    }

    public final void setChannelStates(CharacteristicsEntity entity) {
        // Index 0 holds ch1. A new array replaces the old one, and the adapter reads it through
        // the outer field, so it always sees the latest states.
        channelStates = new int[]{entity.getCh1(), entity.getCh2(), entity.getCh3(), entity.getCh4(),
            entity.getCh5(), entity.getCh6(), entity.getCh7(), entity.getCh8()};
    }

    public class SwitchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Maps tile position to label; filled once, in setupSwitchList.
         */
        public Map<Integer, String> channelNames = new HashMap<>(8);

        public LayoutInflater inflater;

        /**
         * Source of the item count; set once, when the adapter is first attached.
         */
        public CharacteristicsEntity entity;

        public SwitchAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // No tiles until setupSwitchList stores an entity.
            return entity == null ? 0 : entity.getTotalCh();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // A position needs both a state and a name to be bound; any other position keeps
            // whatever the recycled view last showed.
            if (position >= 0 && position < channelStates.length && position < channelNames.size()
                    && holder instanceof SwitchViewHolder) {
                SwitchViewHolder viewHolder = (SwitchViewHolder) holder;
                // An on tile is drawn opaque with white text; any other value gets half alpha and
                // 40%-alpha text.
                boolean ison = channelStates[position] == 1;
                viewHolder.layout.setSelected(ison);
                if (channelStates[position] == 1) {
                    viewHolder.icon.setAlpha(1.0f);
                    viewHolder.title.setTextColor(ContextCompat.getColor(DeviceMultiSocketActivityEmui.this, R.color.white));
                } else {
                    viewHolder.icon.setAlpha(0.5f);
                    viewHolder.title.setTextColor(ContextCompat.getColor(DeviceMultiSocketActivityEmui.this, R.color.white_40alpha));
                }

                String s = channelNames.get(position);
                if (position >= 0 && position < channelNames.size()) {
                    if (TextUtils.isEmpty(s)) {
                        viewHolder.title.setText(channelNames.get(position));
                        viewHolder.layout.setContentDescription(channelNames.get(position));
                    } else {
                        viewHolder.title.setText(s);
                        viewHolder.layout.setContentDescription(s);
                    }
                }
                // A new listener per bind captures the current holder and position.
                viewHolder.layout.setOnClickListener(new SwitchClickListener(viewHolder, position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the grid manager supplies the layout parameters.
            View switchView = inflater.inflate(R.layout.view_small_multi_switch_view2, null, false);
            return new SwitchViewHolder(switchView);
        }

        public class SwitchClickListener implements View.OnClickListener {
            public SwitchViewHolder holder;

            public int position;

            public SwitchClickListener(SwitchViewHolder h, int p) {
                holder = h;
                position = p;
            }

            @Override
            public void onClick(View v) {
                // While master power is off, a tile tap only shows a toast.
                if (!DeviceMultiSocketActivityEmui.isPowerOn(DeviceMultiSocketActivityEmui.this)) {
                    // 恒电源可控的需要在设备关闭后屏蔽所有开关的点击
                    ToastUtil.show(AppContext.getAppContext(), AppContext.getAppContext().getResources().getString(R.string.msg_device_cannot_control_power_off));
                    return;
                }
                // Toggles 1 and 0. Any other value is logged and left unchanged, then drawn as off
                // and sent as off.
                if (holder != null && position >= 0 && position < channelStates.length) {
                    if (channelStates[position] == 1) {
                        channelStates[position] = 0;
                    } else if (channelStates[position] == 0) {
                        channelStates[position] = 1;
                    } else {
                        Logger.warn(true, TAG, new Object[]{"unexpected on value"});
                    }
                    holder.layout.setSelected(channelStates[position] == 1);
                    if (channelStates[position] == 1) {
                        holder.icon.setAlpha(1.0f);
                        holder.title.setTextColor(ContextCompat.getColor(DeviceMultiSocketActivityEmui.this, R.color.white));
                    } else {
                        holder.icon.setAlpha(0.5f);
                        holder.title.setTextColor(ContextCompat.getColor(DeviceMultiSocketActivityEmui.this, R.color.white_40alpha));
                    }
                    // Sends the tile's new state to the device.
                    DeviceMultiSocketActivityEmui.setChannelState(DeviceMultiSocketActivityEmui.this, position, channelStates[position] == 1);
                }
            }
        }
    }

    /**
     * Updates the pinboard first. Unless in demo mode or the presenter status is -1, it shows the
     * loading dialog and sends one channel key, e.g. position 2 becomes channel 3.
     */
    public static void setChannelState(DeviceMultiSocketActivityEmui activity, int channel, boolean isSuccess) {
        activity.mPinboardView.setItemSocketState(channel, isSuccess);
        if (activity.userExperienceFlag) {
            return;
        }
        if (activity.getPresenterStatus() == -1) {
            return;
        }
        activity.showLoadingDialog();
        // Converts the 0-based index to the 1-based channel; only 1..8 produce a command.
        channel += 1;
        if (channel > 0 && channel <= 8) {
            HashMap<String, Object> map = new HashMap<>(8);
            map.put(StringUtils2.concatWithInt("ch", channel), isSuccess ? 1 : 0);
            activity.sendSwitchCommand(map);
        }
    }

    public static boolean isPowerOn(DeviceMultiSocketActivityEmui activity) {
        return activity.powerOn;
    }

    /**
     * The object given to handleResult is cast to the activity; null means it is gone. A result
     * with errorCode 0 carrying an entity is posted to the UI thread as an UpdateConsumptionTask.
     */
    public static class ConsumptionQueryCallback extends ActivityCallbackBase {
        public ConsumptionQueryCallback(DeviceMultiSocketActivityEmui activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object object, int errorCode, String msg, Object result) {
            DeviceMultiSocketActivityEmui activity = (DeviceMultiSocketActivityEmui) object;
            Logger.info(true, TAG, new Object[]{"Query consumption data,errorCode = ", errorCode});
            if (activity == null) {
                Logger.info(true, TAG, new Object[]{"Query consumption data，activity is destroyed"});
                return;
            }
            if (errorCode == 0 && result instanceof CharacteristicsEntity) {
                CharacteristicsEntity entity = (CharacteristicsEntity) result;
                activity.runOnUiThread(new UpdateConsumptionTask(entity.getConsumption(), entity.getPower(), activity));
            }
        }
    }

    /**
     * Carries raw values and a soft reference to the activity. run writes consumption to the today
     * readout and power to the yesterday readout, each scaled by 0.01, e.g. consumption 250 gives
     * "2.50"; nothing happens if the activity has been cleared.
     */
    public static class UpdateConsumptionTask implements Runnable {
        public int consumption;

        public int power;

        public SoftReference<DeviceMultiSocketActivityEmui> activityRef;

        /**
         * UpdateConsumptionTask
         *
         * @param consumption int
         * @param power       int
         * @param activity    DeviceMultiSocketActivityEmui
         */
        public UpdateConsumptionTask(int consumption, int power, DeviceMultiSocketActivityEmui activity) {
            this.consumption = consumption;
            this.power = power;
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void run() {
            DeviceMultiSocketActivityEmui activity = activityRef.get();
            if (activity != null) {
                activity.mConsumptionTodayText.setText(String.format(Locale.ENGLISH, "%.2f", (float) consumption * 0.01f));
                activity.mConsumptionYesterdayText.setText(String.format(Locale.ENGLISH, "%.2f", (float) power * 0.01f));
            }
        }
    }

    /**
     * Looks up the tile's layout, icon and title, and gives every tile the same socket icon.
     */
    public static class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public TextView title;

        public RelativeLayout layout;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.multi_switch_layout);
            icon = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv);
            ImageViewUtils.setImageResource(icon, R.drawable.icon_socket_24);
        }
    }
}
