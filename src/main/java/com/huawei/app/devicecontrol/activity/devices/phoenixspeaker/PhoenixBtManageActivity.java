/*
 * Runs the screen where the user manages a speaker's Bluetooth settings: five on/off switches and
 * a list of paired devices that can be deleted. Switch presses in onSwitchCheckedChanged,
 * confirmation dialogs and deletions send commands over one of two paths, picked by
 * isX003Device(). X003 devices use setDeviceInfoJson, answer through onConfigJson, and show a
 * loading dialog driven by ActivityHandler with a 3 second timeout. Other devices use sendPackage
 * and answer through mCommandCallback and EventBus events, which both reach handleServiceResult
 * and then handleStatus. mCurrentSwitchType and mIsFromReport are state shared by the sending side
 * and the reply side.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BleCommandCallback;
import cafebabe.EventBus;
import cafebabe.ObjectHandler;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.PairedDevice;
import cafebabe.PhoenixBtCheckListener;
import cafebabe.PhoenixBtToneCheckListener;
import cafebabe.PhoenixBtClickListener;
import cafebabe.PhoenixBtDiscoverListener;
import cafebabe.PhoenixBtResultListener;
import cafebabe.PhoenixBtResponseCallback;
import cafebabe.PhoenixBtSecureListener;
import cafebabe.PhoenixBtSwitchListener;
import cafebabe.PhoneBtDeviceLoader;
import cafebabe.WindowUtils;
import cafebabe.SpeakerControlUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.custom.SwitchDescriptionView;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

/**
 * 蓝牙管理界面
 */
public class PhoenixBtManageActivity extends PhoenixBaseActivity
{
    public static final String TAG = PhoenixBtManageActivity.class.getSimpleName();
    
    /**
     * Replaced on every switch change on the non-X003 path and handed to handleResponse in
     * handleServiceResult, so a reply can set the switch to the requested state or back again.
     */
    public SwitchResultCallback mResultCallback;
    
    /**
     * Last known Bluetooth switch value, where 1 means on. It starts from the launch intent and is
     * overwritten whenever a reply contains btSwitch.
     */
    public int mBtSwitch;
    
    public SwitchDescriptionView mBtSwitchView;
    
    /**
     * Last known discoverable-mode value, where 1 means on. It is filled the same way as
     * mBtSwitch, from the intent and from btDiscoverMode in replies.
     */
    public int mBtDiscoverSwitch;
    
    public SwitchDescriptionView mBtDiscoverView;
    
    public SwitchDescriptionView mBtToneView;
    
    public SwitchDescriptionView mBtSecureView;
    
    public SwitchDescriptionView mBtLdacView;
    
    /**
     * Separator above the paired list; its visibility is always changed together with
     * mPairedListLayout.
     */
    public View mBtGapView;
    
    public LinearLayout mPairedListLayout;
    
    public RecyclerView mPairedRecyclerView;
    
    public PairedDeviceAdapter mPairedAdapter;
    
    public CustomDialog mDeleteDialog;
    
    public CustomDialog mSecureDialog;
    
    public CustomDialog mReconnectDialog;
    
    public CustomDialog mToneDialog;
    
    /**
     * The same list instance the adapter reads. DeleteDeviceListener removes from it directly and
     * then notifies the adapter.
     */
    public List<PairedDevice> mPairedDevices;
    
    /**
     * The loading dialog this class shows itself; showLoadingDialog clears the base-class
     * loadingDialog and uses this one instead.
     */
    public LoadDialog mProgressDialog;
    
    /**
     * Created in initView only for X003 devices. Message 1 shows the loading dialog and message 2
     * hides it, so scheduleLoadingTimeout and onConfigJson depend on it existing.
     */
    public ActivityHandler mHandler;
    
    public View mContentView;
    
    /**
     * Which switch a pending command belongs to: 1 Bluetooth, 2 discoverable, 3 connection tone, 4
     * secure mode, 5 LDAC. It is read when the reply arrives, not when the command is sent, so a
     * second press before the first reply changes how the first reply is applied.
     */
    public int mCurrentSwitchType;
    
    /**
     * Set to true just before a switch is checked from code rather than by the user.
     * refreshSwitchStatus rewrites it, and handleStatus resets it to false once all switches are
     * refreshed.
     */
    public boolean mIsFromReport = false;
    
    /**
     * Row chosen for deletion. It is kept on the activity because the delete dialog and its
     * listener are built once and reused for every row.
     */
    public int mSelectedIndex;
    
    /**
     * Becomes true the first time a status containing btLdacSwitch is handled. init hides the LDAC
     * row while it is still false.
     */
    public boolean mLdacReported = false;
    
    /**
     * Registered in initView only for non-X003 devices, for three event names, and unregistered in
     * onDestroy.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2()
    {
        public void onEvent(EventBus.Event2 event)
        {
            if (event != null)
            {
                // Events that fail the base-class check are dropped before the intent is read.
                if (!PhoenixBtManageActivity.this.isLegalForEvent(event))
                {
                    return;
                }
                else
                {
                    SafeIntent intent = new SafeIntent(event.intent);
                    switch (event.name)
                    {
                        // Status pushed by the device. It is passed on with isRefresh true, and an
                        // empty extra is ignored.
                        case "phoenix_smartspeaker":
                        {
                            String data = intent.getStringExtra("smartspeaker");
                            if (TextUtils.isEmpty(data))
                            {
                                return;
                            }
                            else
                            {
                                forwardServiceResult(PhoenixBtManageActivity.this, "smartspeaker", data, true);
                                break;
                            }
                        }
                        // The device connection was lost: warn the user, close any open delete
                        // dialog and leave the screen.
                        case "phoenix_ble_unconnect":
                        {
                            //退出页面并提示
                            ToastUtil.showToast(context.getString(R.string.common_device_offline_title));
                            dismissDeleteDialog(PhoenixBtManageActivity.this);
                            PhoenixBtManageActivity.this.finish();
                            break;
                        }
                        case "phoenix_upnp":
                        {
                            String data = intent.getStringExtra("upnp");
                            if (TextUtils.isEmpty(data))
                            {
                                return;
                            }
                            else
                            {
                                forwardServiceResult(PhoenixBtManageActivity.this, "upnp", data, true);
                                break;
                            }
                        }
                        default:
                        {
                            Logger2.info(true, TAG, new Object[] { "other event." });
                        }
                    }
                    
                }
            }
        }
    };
    
    /**
     * Receives replies to sendPackage. It closes the delete dialog first and then forwards the
     * payload as a direct reply (isRefresh false). A reply missing either the service or the data
     * is only logged.
     */
    public BleCommandCallback mCommandCallback = new BleCommandCallback()
    {
        @Override
        public void onResult(int responseCode, String service, String data)
        {
            Logger2.info(true, TAG, new Object[] { "CmdSend responseCode = ", responseCode });
            
            dismissDeleteDialog(PhoenixBtManageActivity.this);
            if ((service != null) && (data != null))
            {
                forwardServiceResult(PhoenixBtManageActivity.this, service, data, false);
            }
            else
            {
                Logger2.info(true, TAG, new Object[] { "service == null or data == null" });
            }
        }
    };
    
    /**
     * 转发服务数据给handleServiceResult处理
     *
     * @param activity  PhoenixBtManageActivity
     * @param event     服务名
     * @param data      服务数据
     * @param isRefrsh  是否来自上报
     */
    public static void forwardServiceResult(PhoenixBtManageActivity activity, String event,
        String data, boolean isRefrsh)
    {
        // Static entry point so inner classes and callbacks can reach the instance method.
        activity.handleServiceResult(event, data, isRefrsh);
    }
    
    /**
     * 打开蓝牙帮助页面
     *
     * @param activity PhoenixBtManageActivity
     */
    public static void openBtHelp(PhoenixBtManageActivity activity)
    {
        // Opens the web view activity on its btHelpManual page and passes the device id and the
        // whole device entity serialized as JSON.
        Intent intent = StringUtils2.logAndCreateIntent(false, TAG, new Object[] { "show bt help maul guide." });
        intent.setClassName(activity.getPackageName(), PhoenixWebviewActivity.class.getName());
        // If the web view activity is already in the task, the activities above it are cleared
        // rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("deviceId", activity.deviceEntity.getDeviceId());
        intent.putExtra("transfer_device_info_flag",
            JSON.toJSONString(activity.deviceEntity));
        intent.putExtra("showPage", "btHelpManual");
        intent.putExtra("title", activity.context.getString(R.string.speaker_help));
        try
        {
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException notFound)
        {
            // A missing target activity is only logged; the user stays on this screen.
            Logger2.error(true, TAG, new Object[] { "jumpToBtHelpActivity, activity not found error" });
        }
        
    }
    
    /**
     * Static wrapper used by the dialog listeners and DeleteDeviceListener.
     */
    public static void scheduleLoading(PhoenixBtManageActivity activity)
    {
        activity.scheduleLoadingTimeout();
    }
    
    /**
     * Static wrapper used by ActivityHandler for message 2.
     */
    public static void dismissLoading(PhoenixBtManageActivity activity)
    {
        activity.dismissLoadingDialog();
    }
    
    @Override
    public View createContentView()
    {
        // The layout is inflated only once. initView checks the same field, so both methods share
        // one view tree.
        if (mContentView == null)
        {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_bt_manage, null);
        }
        return mContentView;
    }
    
    public final void dismissLoadingDialog()
    {
        // Does nothing when the dialog was never created or is already hidden, so the many callers
        // need not check.
        if (mProgressDialog == null || !mProgressDialog.isShowing())
        {
            return;
        }
        
        mProgressDialog.dismiss();
    }
    
    /**
     * 显示加载框，并在3秒后自动关闭
     */
    public final void scheduleLoadingTimeout()
    {
        // At most one pending show message is queued, but the dismissal is pushed back on every
        // call. Calls at 0 ms and 2000 ms leave a single dismissal due at 5000 ms.
        if (!mHandler.hasMessages(1))
        {
            mHandler.sendEmptyMessage(1);
        }
        
        if (mHandler.hasMessages(2))
        {
            mHandler.removeMessages(2);
        }
        mHandler.sendEmptyMessageDelayed(2, 3000);
    }
    
    public static class ActivityHandler extends ObjectHandler<PhoenixBtManageActivity>
    {
        public ActivityHandler(PhoenixBtManageActivity owner)
        {
            super(owner);
        }
        
        @Override
        public void handleMessage(PhoenixBtManageActivity activity, Message msg)
        {
            // The owner may already be gone, and a null message has no code to switch on; both are
            // ignored.
            if (activity == null || (msg == null))
            {
                return;
            }
            switch (msg.what)
            {
                case 1:
                    activity.showLoadingDialog();
                    break;
                case 2:
                    dismissLoading(activity);
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public void showLoadingDialog()
    {
        // Clearing the base-class field keeps this class's LoadDialog as the only loading dialog
        // in use.
        super.loadingDialog = null;
        if (mProgressDialog == null)
        {
            mProgressDialog = new LoadDialog(this);
        }
        
        // Text is set on each show and show() is skipped when the dialog is already visible, so
        // repeated calls do not stack dialogs.
        if ((mProgressDialog != null) && (!mProgressDialog.isShowing()))
        {
            String loadingText = context.getString(R.string.IDS_common_loading_label);
            TextView messageView = mProgressDialog.mMessageView;
            if (messageView != null)
            {
                messageView.setText(loadingText);
            }
            mProgressDialog.show();
        }
    }
    
    /**
     * 处理开关切换，switchType 1~5 依次对应蓝牙、可被发现、连接提示音、安全模式、LDAC
     *
     * @param activity    PhoenixBtManageActivity
     * @param button      被切换的开关
     * @param isChecked   切换后的状态
     * @param switchType  开关类型
     */
    public static void onSwitchCheckedChanged(PhoenixBtManageActivity activity, CompoundButton button,
        boolean isChecked, int switchType)
    {
        // Only real user presses go on. A switch checked from code, for example by
        // refreshSwitchStatus, is not pressed and is ignored here, so a device report is never
        // sent back as a command.
        if (button == null || !button.isPressed())
        {
            return;
        }
        
        activity.mCurrentSwitchType = switchType;
        String bodyJson = "";
        // X003 devices take a service JSON through setDeviceInfoJson with a timed loading dialog.
        // Other devices take a package through sendPackage with a result callback.
        if (activity.isX003Device())
        {
            switch (activity.mCurrentSwitchType)
            {
                case 1:
                    // The value is 1 when checked and 0 otherwise; the same pattern holds for
                    // every switch below.
                    bodyJson = SpeakerControlUtil.buildServiceJson("smartspeaker", "btSwitch", isChecked ? 1 : 0);
                    // The dependent switches follow the Bluetooth switch at once, before the
                    // device confirms; handleStatus sets them again from the reply.
                    activity.setSwitchesEnabled(isChecked);
                    break;
                case 2:
                    bodyJson = SpeakerControlUtil.buildServiceJson("smartspeaker", "btDiscoverMode", isChecked ? 1 : 0);
                    break;
                case 3:
                    // Turning the tone off needs confirmation. Nothing is sent here, and the
                    // dialog either sends the command or puts the switch back on.
                    if (!isChecked)
                    {
                        activity.showToneDialog();
                        return;
                    }
                    bodyJson = SpeakerControlUtil.buildServiceJson("smartspeaker", "btConnectionTone", isChecked ? 1 : 0);
                    break;
                case 4:
                    // Turning secure mode off also goes through a confirmation dialog instead of
                    // being sent straight away.
                    if (!isChecked)
                    {
                        activity.showSecureDialog();
                        return;
                    }
                    bodyJson = SpeakerControlUtil.buildServiceJson("smartspeaker", "btSafeMode", isChecked ? 1 : 0);
                    break;
                case 5:
                    bodyJson = SpeakerControlUtil.buildServiceJson("smartspeaker", "btLdacSwitch", isChecked ? 1 : 0);
                    break;
                default:
                    bodyJson = "";
                    break;
            }
            // An unknown switch type leaves the body empty, so no loading dialog is shown and
            // nothing is sent.
            if (!TextUtils.isEmpty(bodyJson))
            {
                activity.scheduleLoadingTimeout();
                activity.setDeviceInfoJson(bodyJson);
            }
        }
        else
        {
            // Records the requested state for every change on this path, including the ones that
            // return early to show a dialog.
            activity.mResultCallback = new SwitchResultCallback(activity, isChecked);
            switch (activity.mCurrentSwitchType)
            {
                case 1:
                    bodyJson = activity.buildIntJson("btSwitch", isChecked ? 1 : 0);
                    activity.setSwitchesEnabled(isChecked);
                    break;
                case 2:
                    bodyJson = activity.buildIntJson("btDiscoverMode", isChecked ? 1 : 0);
                    break;
                case 3:
                    if (!isChecked)
                    {
                        activity.showToneDialog();
                        return;
                    }
                    bodyJson = activity.buildIntJson("btConnectionTone", isChecked ? 1 : 0);
                    break;
                case 4:
                    if (!isChecked)
                    {
                        activity.showSecureDialog();
                        return;
                    }
                    // This path uses the key btSecMode while the X003 path uses btSafeMode;
                    // handleStatus reads both into the secure switch.
                    bodyJson = activity.buildIntJson("btSecMode", isChecked ? 1 : 0);
                    break;
                case 5:
                    // The adapter's connected flag is set once any bound row has status 1. In that
                    // case the user is told to reconnect, and the LDAC command is still sent.
                    if (activity.mPairedAdapter.connected)
                    {
                        activity.showReconnectDialog();
                    }
                    bodyJson = activity.buildIntJson("btLdacSwitch", isChecked ? 1 : 0);
                    break;
                default:
                    // Unknown types return before the loading dialog, so nothing is left spinning.
                    return;
            }
            // On this path there is no timeout; the dialog is hidden when handleStatus processes a
            // reply.
            activity.showLoadingDialog();
            activity.sendPackage("smartspeaker", bodyJson, (byte)0, (byte)2, activity.mCommandCallback);
        }
    }
    
    /**
     * 显示删除已配对设备的确认弹框
     *
     * @param activity  PhoenixBtManageActivity
     * @param index     设备在列表中的位置
     */
    public static void showDeleteDialog(PhoenixBtManageActivity activity, final int index)
    {
        // An index outside the current list is ignored, so a stale click cannot open the dialog.
        if (index < 0 || index >= activity.mPairedDevices.size())
        {
            return;
        }
        
        // Stored before the cached dialog is shown, because DeleteDeviceListener reads the index
        // from the activity when confirmed.
        activity.mSelectedIndex = index;
        // Built only on first use; later calls reuse the same dialog and listeners.
        if (activity.mDeleteDialog == null)
        {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            
            builder.style = CustomDialog.Style.NORMAL_NEW;
            builder.cancelable = false;
            builder.setNegativeButton(activity.context.getString(R.string.speaker_cancel), new CancelDialogListener());
            builder.title = activity.context.getString(R.string.speaker_delete_title);
            builder.message = activity.context.getString(R.string.speaker_delete_content);
            builder.setPositiveButton(activity.context.getString(R.string.speaker_delete_device),
                new DeleteDeviceListener(activity));
            builder.positiveTextColor = R.color.speaker_delete;
            activity.mDeleteDialog = builder.create();
        }
        WindowUtils.setWindowLayout(activity.mDeleteDialog.getWindow(), activity, 2);
        activity.mDeleteDialog.show();
    }
    
    /**
     * Called from command replies, switch results and the disconnect event, so it checks that the
     * dialog exists and is showing.
     */
    public static void dismissDeleteDialog(PhoenixBtManageActivity activity)
    {
        if ((activity.mDeleteDialog != null) && activity.mDeleteDialog.isShowing())
        {
            activity.mDeleteDialog.dismiss();
        }
    }
    
    /**
     * Binds mPairedDevices to rows. It holds the activity through a SoftReference and skips
     * binding once the activity is gone.
     */
    public static class PairedDeviceAdapter extends RecyclerView.Adapter
    {
        /**
         * Set to true when a row with status 1 is bound and never set back to false in this class.
         * onSwitchCheckedChanged reads it for the LDAC switch.
         */
        public boolean connected = false;
        
        public SoftReference<PhoenixBtManageActivity> activityRef;
        
        public List<PairedDevice> devices;
        
        public PairedDeviceAdapter(PhoenixBtManageActivity activity, List<PairedDevice> list)
        {
            activityRef = new SoftReference<>(activity);
            devices = list;
        }
        
        @Override
        public int getItemCount()
        {
            return devices.size();
        }
        
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            PairedDevice device = null;
            PhoenixBtManageActivity activity = null;
            ApiRequest holder = (ApiRequest)viewHolder;
            
            // Positions outside the list are skipped, for example during a refresh after a
            // removal.
            if ((holder == null) || (position < 0) || (position >= devices.size()))
            {
                return;
            }
            
            if (activityRef == null)
            {
                return;
            }
            
            activity = activityRef.get();
            if (activity == null)
            {
                return;
            }
            
            device = devices.get(position);
            // Status 1 shows the connected label; any other status hides the label.
            if (device.status == 1)
            {
                connected = true;
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(activity.context.getString(R.string.speaker_bt_connected));
            }
            else
            {
                holder.statusView.setVisibility(View.GONE);
            }
            // The last row hides its separator; with three devices, position 2 is the one without
            // a line.
            if (position == (devices.size() - 1))
            {
                holder.gapLineView.setVisibility(View.GONE);
            }
            else
            {
                holder.gapLineView.setVisibility(View.VISIBLE);
            }
            
            holder.nameView.setText(device.name);
            
            // The listener captures the position at bind time; rows are rebound after
            // notifyDataSetChanged.
            holder.itemView.setOnClickListener(new PhoenixBtClickListener(this, activity, position));
        }
        
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
        {
            ApiRequest viewHolder = null;
            
            // A null parent gives no holder at all.
            if (viewGroup == null)
            {
                return null;
            }
            
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bt_speaker_paired,
                viewGroup, false);
            viewHolder = new ApiRequest(view);
            
            return viewHolder;
        }
        
        /**
         * 已配对设备列表项的ViewHolder
         */
        public static class ApiRequest extends RecyclerView.ViewHolder
        {
            public TextView nameView;
            
            public TextView statusView;
            
            public View gapLineView;
            
            /**
             * Looks up the name, status and separator views once per row view so binding does not
             * search again.
             */
            public ApiRequest(View root)
            {
                super(root);
                nameView = (TextView)root.findViewById(R.id.speaker_paired_name);
                statusView = (TextView)root.findViewById(R.id.device_status);
                gapLineView = root.findViewById(R.id.gap_line);
            }
        }
    }
    
    /**
     * 关闭蓝牙安全模式前的确认弹框
     */
    public final void showSecureDialog()
    {
        // Built once and reused. Cancel puts the switch back on and marks the change as coming
        // from code. OK sends secure mode 0 with the key that matches the device type.
        if (mSecureDialog == null)
        {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            
            builder.style = CustomDialog.Style.NORMAL_NEW;
            builder.cancelable = false;
            builder.setNegativeButton(context.getString(R.string.speaker_cancel),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Marked first so the following setSwitchChecked is known to be a
                            // change made from code.
                            mIsFromReport = true;
                            mBtSecureView.setSwitchChecked(true);
                        }
                    });
            builder.title = context.getString(R.string.speaker_secure_hint);
            builder.message = context.getString(R.string.speaker_bt_secure_content);
            builder.setPositiveButton(context.getString(R.string.IDS_common_ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    String bodyJson = "";
                    if (isX003Device())
                    {
                        bodyJson = SpeakerControlUtil.buildServiceJson(
                            "smartspeaker",
                            "btSafeMode", 0);
                        // Only the X003 path shows the timed loading dialog here; the other path
                        // sends the command without any loading dialog.
                        scheduleLoading(PhoenixBtManageActivity.this);
                        setDeviceInfoJson(bodyJson);
                    }
                    else
                    {
                        bodyJson = buildIntJson("btSecMode", 0);
                        sendPackage("smartspeaker", bodyJson, (byte)0, (byte)2, mCommandCallback);
                    }
                    
                }
            });
            mSecureDialog = builder.create();
        }
        WindowUtils.setWindowLayout(mSecureDialog.getWindow(), this, 2);
        mSecureDialog.show();
    }
    
    /**
     * 提示重新连接音箱蓝牙的弹框
     */
    public final void showReconnectDialog()
    {
        // Informational only. Its single button just logs, and the LDAC command has already been
        // sent by the caller.
        if (mReconnectDialog == null)
        {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.message = context.getString(R.string.reconnect_speaker_bluetooth);
            builder.setPositiveButton(context.getString(R.string.hw_common_ui_custom_dialog_btn_i_know),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Logger2.info(true, TAG, new Object[] { "No other operation is required." });
                        }
                    });
            mReconnectDialog = builder.create();
        }
        WindowUtils.setWindowLayout(mReconnectDialog.getWindow(), this, 2);
        mReconnectDialog.show();
    }
    
    /**
     * 关闭蓝牙连接提示音前的确认弹框
     */
    public final void showToneDialog()
    {
        // Same pattern as showSecureDialog: cancel puts the tone switch back on, and OK sends
        // connectionTone 0.
        if (mToneDialog == null)
        {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.style = CustomDialog.Style.NORMAL_NEW;
            builder.cancelable = false;
            builder.setNegativeButton(context.getString(R.string.speaker_cancel),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            mIsFromReport = true;
                            mBtToneView.setSwitchChecked(true);
                        }
                    });
            builder.title = context.getString(R.string.speaker_wlan_reconnect_title);
            builder.message = context.getString(R.string.speaker_bt_tone_content);
            builder.setPositiveButton(context.getString(R.string.IDS_common_ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    String bodyJson = "";
                    if (isX003Device())
                    {
                        bodyJson = SpeakerControlUtil.buildServiceJson(
                            "smartspeaker",
                            "btConnectionTone", 0);
                        scheduleLoading(PhoenixBtManageActivity.this);
                        // Type -1 matches no switch. onConfigJson skips its btSwitch comparison
                        // and SwitchResultCallback falls to its default.
                        mCurrentSwitchType = -1;
                        setDeviceInfoJson(bodyJson);
                    }
                    else
                    {
                        bodyJson = buildIntJson("btConnectionTone", 0);
                        sendPackage("smartspeaker", bodyJson, (byte)0, (byte)2, mCommandCallback);
                    }
                    
                }
            });
            mToneDialog = builder.create();
        }
        
        WindowUtils.setWindowLayout(mToneDialog.getWindow(), this, 2);
        mToneDialog.show();
    }
    
    /**
     * 初始化，加载数据等
     */
    @Override
    public void init()
    {
        // Uses views that initView looks up, such as mPairedRecyclerView, so initView must have
        // run before this.
        super.init();
        responseCallback = new PhoenixBtResponseCallback(this);
        
        if (!isX003Device())
        {
            // Non-X003 devices ask for the paired list at once; the reply comes back through
            // mCommandCallback.
            String bt = buildStringJson("pairList", "");
            sendPackage("smartspeaker", bt, (byte)1, (byte)2, mCommandCallback);
        }
        // Initial capacity only; the list grows as devices are loaded.
        List<PairedDevice> pairedDeviceList = new ArrayList<PairedDevice>(10);
        mPairedDevices = pairedDeviceList;
        mPairedAdapter = new PairedDeviceAdapter(this, mPairedDevices);
        mPairedRecyclerView.setAdapter(mPairedAdapter);
        // With no item animator, notifyDataSetChanged redraws rows without animation after a
        // deletion.
        mPairedRecyclerView.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mPairedRecyclerView.setLayoutManager(manager);
        
        String description = "";
        Intent intent = getIntent();
        // Without a launch intent there is no device status to show, so the screen closes.
        if (intent == null)
        {
            Logger2.warn(true, TAG, new Object[] { "intent is null" });
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        
        // Any status passed in at launch is handled like a direct reply, before the two switches
        // below are read.
        String value = safeIntent.getStringExtra("smartspeaker");
        if (!TextUtils.isEmpty(value))
        {
            handleServiceResult("smartspeaker", value, false);
        }
        
        // When the extra is missing, the current field value (0 on first launch) is kept.
        mBtSwitch = safeIntent.getIntExtra("btSwitch", mBtSwitch);
        // A target of 1 means the switch is shown as on only when the value is exactly 1.
        refreshSwitchStatus(mBtSwitch, 1, mBtSwitchView, false);
        
        mBtDiscoverSwitch = safeIntent.getIntExtra("btDiscoverMode",
            mBtDiscoverSwitch);
        refreshSwitchStatus(mBtDiscoverSwitch, 1, mBtDiscoverView, false);
        
        // X003 devices fetch the current service state and receive it through
        // PhoenixBtResultListener.
        if (isX003Device() && (deviceInfoUpdater != null))
        {
            deviceInfoUpdater.queryServiceInfo("smartspeaker", deviceEntity,
                new PhoenixBtResultListener(PhoenixBtManageActivity.this));
        }
        
        if ((deviceEntity == null) || (deviceEntity.getDeviceInfo() == null))
        {
            Logger2.warn(true, TAG, new Object[] { "mDeviceEntity == null or mDeviceEntity.getDeviceInfo() == null" });
            return;
        }
        
        String deviceSn = deviceEntity.getDeviceInfo().getSn();
        String name = deviceEntity.getDeviceName();
        
        // The LDAC row stays hidden until the device has reported btLdacSwitch. The secure row's
        // separator is hidden too, matching the LDAC row, which initView gives no separator.
        if (!mLdacReported)
        {
            mBtLdacView.setVisibility(View.GONE);
            mBtSecureView.setGapLineVisibly(View.GONE);
        }
        // An exact match on this device name gets a prefix added to the shown name.
        if (TextUtils.equals(name, "Sound X"))
        {
            name = StringUtils2.concat("HUAWEI ", name);
        }
        String deviceLabel;
        // Serial numbers shorter than five characters are not appended. Otherwise the last five
        // are: name "N" with serial "AB1234567" gives "N-34567".
        if (((deviceSn == null) || (deviceSn.length() < 5)))
        {
            deviceLabel = name;
        }
        else
        {
            StringBuilder builder = StringUtils2.createBuilder(name, "-");
            builder.append(deviceSn.substring(deviceSn.length() - 5));
            deviceLabel = builder.toString();
        }
        try
        {
            // The number 5 is formatted for the current locale and passed as the first format
            // argument, with the device label as the second.
            String time = NumberFormat.getInstance().format(5L);
            description = String.format(Locale.ROOT, context.getString(R.string.speaker_bt_find_tip), time,
                deviceLabel);
        }
        catch (ArithmeticException | IllegalFormatException arithmeticException)
        {
            Logger2.error(false, TAG, new Object[] { "format Error." });
        }
        
        mBtDiscoverView.setDescription(description);
    }
    
    @Override
    public void initView()
    {
        // Cleared so showLoadingDialog builds a new LoadDialog for this instance.
        mProgressDialog = null;
        // Non-X003 devices get status pushes through EventBus; X003 devices instead need the
        // handler for their timed loading dialog.
        if (!isX003Device())
        {
            EventBus.register(eventListener, 1,
                "phoenix_smartspeaker", "phoenix_ble_unconnect", "phoenix_upnp");
        }
        else
        {
            mHandler = new ActivityHandler(this);
        }
        
        if (mContentView == null)
        {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_bt_manage, null);
        }
        // Every text on this screen is read through this localized context, which must be set
        // before the lookups below.
        context = createLocalizedContext(this, null);
        
        titleView.setTitleName(context.getString(R.string.speaker_bt_manager));
        titleView.setSettingIcon(R.drawable.speaker_ic_help);
        
        TextView pairView = (TextView)findViewById(R.id.tv_pair);
        pairView.setText(context.getString(R.string.speaker_bt_pair));
        
        TextView tipView = (TextView)findViewById(R.id.tv_bt_controls_tips);
        tipView.setText(context.getString(R.string.speaker_bt_control_tips));
        
        mBtSwitchView = (SwitchDescriptionView)findViewById(R.id.speaker_bt_switch);
        mBtSwitchView.setTitle(context.getString(R.string.speaker_bt));
        mBtSwitchView.setDescription(context.getString(R.string.speaker_bt_tips));
        mBtSwitchView.setHwSwitchCheckedListener(new PhoenixBtSwitchListener(PhoenixBtManageActivity.this));
        
        mBtDiscoverView = (SwitchDescriptionView)findViewById(R.id.speaker_bt_find_switch);
        mBtDiscoverView.setTitle(context.getString(R.string.speaker_bt_find));
        // A placeholder until init replaces it with the formatted text that includes the device
        // label.
        mBtDiscoverView.setDescription(context.getString(R.string.speaker_bt_find_tip));
        mBtDiscoverView.setHwSwitchCheckedListener(new PhoenixBtDiscoverListener(PhoenixBtManageActivity.this));
        
        mBtToneView = (SwitchDescriptionView)findViewById(R.id.speaker_bt_tone_switch);
        mBtToneView.setTitle(context.getString(R.string.speaker_bt_connect));
        mBtToneView.setDescription(context.getString(R.string.speaker_bt_connect_tips));
        mBtToneView.setHwSwitchCheckedListener(new PhoenixBtToneCheckListener(PhoenixBtManageActivity.this));
        
        mBtSecureView = (SwitchDescriptionView)findViewById(R.id.speaker_bt_secure_switch);
        mBtSecureView.setTitle(context.getString(R.string.speaker_bt_secure));
        mBtSecureView.setDescription(context.getString(R.string.speaker_bt_secure_tips));
        mBtSecureView.setHwSwitchCheckedListener(new PhoenixBtSecureListener(PhoenixBtManageActivity.this));
        
        mBtLdacView = (SwitchDescriptionView)findViewById(R.id.speaker_bt_ldac_switch);
        mBtLdacView.setTitle(context.getString(R.string.speaker_bt_ldac));
        mBtLdacView.setDescription(context.getString(R.string.speaker_bt_ldac_tips));
        // LDAC is the last row, so it has no separator below it.
        mBtLdacView.setGapLineVisibly(View.GONE);
        mBtLdacView.setHwSwitchCheckedListener(new PhoenixBtCheckListener(PhoenixBtManageActivity.this));
        
        mBtGapView = findViewById(R.id.bt_gap);
        mPairedListLayout = (LinearLayout)findViewById(R.id.ll_paired_list);
        mPairedRecyclerView = (RecyclerView)findViewById(R.id.speaker_paired);
    }

    /**
     * Every reply for either transport ends up here. The raw data first goes to the base-class
     * handleResponse together with the pending switch callback, and is then parsed and routed by
     * service id.
     */
    public final void handleServiceResult(String serviceId, String data, boolean isRefresh)
    {
        JSONObject jsonObject = null;
        
        handleResponse(data, mResultCallback);
        try
        {
            jsonObject = JSON.parseObject(data);
        }
        catch (JSONException | NumberFormatException re)
        {
            Logger2.error(true, TAG, new Object[] { "can not cast to JSONObject." });
        }
        
        if (jsonObject == null)
        {
            return;
        }
        
        switch (serviceId)
        {
            case "smartspeaker":
                handleStatus(jsonObject, isRefresh);
                break;
            case "upnp":
                handleUpnpResult(jsonObject);
                break;
            default:
                break;
                
        }
    }
    
    @Override
    public void onConfigJson(JSONObject jsonObject)
    {
        int length = 0;
        boolean isUiRefresh = true;
        if (jsonObject == null)
        {
            return;
        }
        
        if (mCurrentSwitchType == 1)
        {
            if (jsonObject.containsKey("btSwitch"))
            {
                // Despite its name, the variable holds the reported btSwitch value.
                length = JsonUtils.getInt(jsonObject, "btSwitch");
                boolean switchChecked = mBtSwitchView.isSwitchChecked();
                isUiRefresh = ((switchChecked && (length == 1)) || (!switchChecked && (length == 0)));
            }
            else
            {
                // With a Bluetooth change pending, a reply without btSwitch is not treated as its
                // answer.
                isUiRefresh = false;
            }
        }
        
        if (!isUiRefresh)
        {
            Logger2.info(true, TAG, new Object[] { "no need to refresh ui" });
            return;
        }
        
        handleStatus(jsonObject, false);
        // A matching reply hides the loading dialog at once instead of waiting for the delayed
        // dismissal.
        if (mHandler.hasMessages(2))
        {
            mHandler.removeMessages(2);
        }
        mHandler.sendEmptyMessage(2);
    }
    
    /**
     * Applies each key that is present and leaves the others alone. Values are read with -1 as
     * fallback, so anything other than 1 shows the switch as off.
     */
    public final void handleStatus(JSONObject jsonObject, boolean isRefresh)
    {
        int index = -1;
        if (jsonObject.containsKey("btSwitch"))
        {
            Logger2.info(true, TAG, new Object[] { "handleSmartSpeakerService mBtSwitch" });
            mBtSwitch = JsonUtils.optInt(jsonObject, "btSwitch", index);
            
            refreshSwitchStatus(mBtSwitch, 1, mBtSwitchView, isRefresh);
            // The tone, secure and LDAC switches and the paired list are usable only while
            // Bluetooth is reported on.
            setSwitchesEnabled(mBtSwitch == 1);
        }
        
        if (jsonObject.containsKey("btDiscoverMode"))
        {
            Logger2.info(true, TAG, new Object[] { "handleSmartSpeakerService mBtDiscoverSwitch" });
            mBtDiscoverSwitch = JsonUtils.optInt(jsonObject,
                "btDiscoverMode", index);
            refreshSwitchStatus(mBtDiscoverSwitch, 1, mBtDiscoverView, isRefresh);
        }
        
        if (jsonObject.containsKey("btConnectionTone"))
        {
            Logger2.info(true, TAG, new Object[] { "handleSmartSpeakerService mBtToneSwitch" });
            int tone = JsonUtils.optInt(jsonObject,
                "btConnectionTone", index);
            refreshSwitchStatus(tone, 1, mBtToneView, isRefresh);
        }
        
        if (jsonObject.containsKey("btSecMode"))
        {
            Logger2.info(true, TAG, new Object[] { "handleSmartSpeakerService mBtSecureSwitch" });
            int secureMode = JsonUtils.optInt(jsonObject,
                "btSecMode", index);
            refreshSwitchStatus(secureMode, 1, mBtSecureView, isRefresh);
        }
        
        if (jsonObject.containsKey("btSafeMode"))
        {
            Logger2.info(true, TAG, new Object[] { "handleSmartSpeakerService mBtSecureSwitch" });
            int secureMode = JsonUtils.optInt(jsonObject,
                "btSafeMode", index);
            refreshSwitchStatus(secureMode, 1, mBtSecureView, isRefresh);
        }
        
        if (jsonObject.containsKey("btLdacSwitch"))
        {
            Logger2.info(true, TAG, new Object[] { "handleSmartSpeakerService mBtLdacSwitch" });
            int ldac = JsonUtils.optInt(jsonObject,
                "btLdacSwitch", index);
            refreshSwitchStatus(ldac, 1, mBtLdacView, isRefresh);
            mLdacReported = true;
        }
        
        Logger2.info(true, TAG, new Object[] { "mIsFromReport == ", mIsFromReport });
        // Cleared after all refreshes, whatever the individual calls set it to.
        mIsFromReport = false;
        
        // Dismissed before the paired list is handled, so even an empty pairList ends the loading
        // state.
        dismissLoadingDialog();
        
        Logger2.info(true, TAG, new Object[] { "handlePairedList" });
        if (jsonObject.containsKey("pairList"))
        {
            try
            {
                JSONArray jsonArray = jsonObject.getJSONArray("pairList");
                
                // A missing or empty array keeps the current list and visibility;
                // setSwitchesEnabled and DeleteDeviceListener are what hide the section.
                if ((jsonArray == null) || jsonArray.isEmpty())
                {
                    Logger2.warn(true, TAG, new Object[] { "jsonArray == null || jsonArray is empty" });
                    return;
                }
                // The list area follows the Bluetooth switch as already refreshed above in this
                // same call.
                mBtGapView.setVisibility(mBtSwitchView.isSwitchChecked() ? View.VISIBLE : View.GONE);
                mPairedListLayout.setVisibility(mBtSwitchView.isSwitchChecked() ? View.VISIBLE : View.GONE);
                // Loading the rows is posted to the UI thread, because this method can run from
                // BLE or event callbacks.
                runOnUiThread(new PhoneBtDeviceLoader(this, jsonArray));
            }
            catch (JSONException e2)
            {
                Logger2.error(true, TAG, new Object[] { "error json" });
            }
        }
        
    }
    
    /**
     * Checks switchView when switchValue equals targetValue and unchecks it otherwise.
     * mIsFromReport keeps isRefresh only when the switch really changes; with value 1, target 1
     * and a checked switch, nothing changes and the flag becomes false.
     */
    public final void refreshSwitchStatus(int switchValue, int targetValue,
        SwitchDescriptionView switchView, boolean isRefresh)
    {
        mIsFromReport = isRefresh;
        
        if (switchView == null)
        {
            return;
        }
        Logger2.info(true, TAG, new Object[] { "refreshSwitchStatus = ", switchValue });
        boolean switchStatus = (switchValue == targetValue);
        if (switchStatus == switchView.isSwitchChecked())
        {
            mIsFromReport = false;
        }
        else
        {
            switchView.setSwitchChecked(switchStatus);
        }
    }
    
    /**
     * Enables or disables the three switches that depend on Bluetooth. A list known to be empty
     * keeps the paired section hidden; a null list counts as not empty, so the section follows
     * isEnable.
     */
    public final void setSwitchesEnabled(boolean isEnable)
    {
        Logger2.info(true, TAG, new Object[] { "setSwitchEnable isEnable= ", isEnable });
        mBtToneView.setSwitchEnabled(isEnable);
        mBtSecureView.setSwitchEnabled(isEnable);
        mBtLdacView.setSwitchEnabled(isEnable);
        boolean isListEmpty = mPairedDevices != null && mPairedDevices.isEmpty();
        mBtGapView.setVisibility(isListEmpty ? View.GONE
            : (isEnable ? View.VISIBLE : View.GONE));
        mPairedListLayout.setVisibility(isListEmpty ? View.GONE
            : (isEnable ? View.VISIBLE : View.GONE));
    }
    
    @Override
    public void onDestroy()
    {
        // Dialogs and the listener are released after the base teardown so no callback reaches a
        // destroyed screen.
        super.onDestroy();
        
        if (mDeleteDialog != null)
        {
            if (mDeleteDialog.isShowing())
            {
                mDeleteDialog.dismiss();
            }
        }
        // Stops eventListener from receiving further events.
        EventBus.unregister(eventListener);
        dismissLoadingDialog();
        if (mProgressDialog != null)
        {
            mProgressDialog = null;
        }
    }
    
    /**
     * 标题栏的监听器
     */
    @Override
    public void initTitleListeners()
    {
        super.initTitleListeners();
        // The setting icon, set to the help drawable in initView, opens the Bluetooth help page.
        titleView.setSettingClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                openBtHelp(PhoenixBtManageActivity.this);
            }
        });
    }
    
    /**
     * 删除设备确认按钮的点击监听类
     */
    public static class DeleteDeviceListener implements DialogInterface.OnClickListener
    {
        /**
         * Soft reference, so the dialog listener does not keep the activity alive.
         */
        public SoftReference<PhoenixBtManageActivity> activityRef;
        
        public DeleteDeviceListener(PhoenixBtManageActivity activity)
        {
            activityRef = new SoftReference<>(activity);
        }
        
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            PhoenixBtManageActivity activity = null;
            int index = -1;
            String data = "";
            // Dismissing can throw if the window is already gone; the error is logged and the
            // deletion still goes ahead.
            if (dialog != null)
            {
                try
                {
                    dialog.dismiss();
                }
                catch (IllegalArgumentException error)
                {
                    Logger2.error(true, TAG, new Object[] { "Illegal Argument error" });
                }
                catch (WindowManager.BadTokenException badTokenException)
                {
                    Logger2.error(true, TAG, new Object[] { "Bad Token error" });
                }
            }
            
            if (activityRef == null)
            {
                return;
            }
            
            activity = activityRef.get();
            if (activity == null)
            {
                return;
            }
            
            index = activity.mSelectedIndex;
            // Checked again because the list may have been reloaded or shortened since the dialog
            // opened.
            if (index < 0 || index >= activity.mPairedDevices.size())
            {
                return;
            }
            
            if (activity.mPairedDevices.get(index) == null)
            {
                return;
            }
            
            String deviceId = activity.mPairedDevices.get(index).id;
            // The row is removed before the device confirms. The id is read first because remove
            // shifts the later rows.
            activity.mPairedDevices.remove(index);
            activity.mPairedAdapter.notifyDataSetChanged();
            String bodyJson = "";
            JSONObject bodyJsonObject = null;
            // X003 payload: {"smartspeaker":{"pairList":"[{...}]"}}. The pairList value is the
            // array serialized as a string, not a nested array.
            if (activity.isX003Device())
            {
                bodyJsonObject = StringUtils2.createJsonObject("id", deviceId);
                JSONArray jsonArray = new JSONArray();
                jsonArray.add(bodyJsonObject);
                
                bodyJsonObject = new JSONObject();
                bodyJsonObject.put("pairList", jsonArray.toJSONString());
                
                JSONObject smartspeakerJson = new JSONObject();
                smartspeakerJson.put("smartspeaker", bodyJsonObject);
                data = smartspeakerJson.toJSONString();
                // Starts the timed loading dialog before the request, so an answer arriving
                // quickly cannot be followed by an opening loading dialog.
                scheduleLoading(activity);
                activity.setDeviceInfoJson(data);
            }
            else
            {
                bodyJsonObject = StringUtils2.createJsonObject("id", deviceId);
                JSONArray jsonArray = new JSONArray();
                jsonArray.add(bodyJsonObject);
                
                // Other devices get the same one-element array as a string through
                // buildStringJson, and the reply goes to mCommandCallback.
                bodyJson = activity.buildStringJson("pairList",
                    jsonArray.toJSONString());
                
                activity.sendPackage("smartspeaker", bodyJson, (byte)0, (byte)2, activity.mCommandCallback);
            }
            
            // Deleting the last device hides the paired section and its separator.
            if (activity.mPairedDevices.size() == 0)
            {
                activity.mBtGapView.setVisibility(View.GONE);
                activity.mPairedListLayout.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 删除弹框取消按钮的点击监听类
     */
    public static class CancelDialogListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Only closes the dialog; mSelectedIndex and the list are left as they are.
            if (dialog != null)
            {
                try
                {
                    dialog.dismiss();
                }
                catch (IllegalArgumentException error)
                {
                    Logger2.error(true, TAG, new Object[] { "Illegal Argument error" });
                }
                catch (WindowManager.BadTokenException badTokenException)
                {
                    Logger2.error(true, TAG, new Object[] { "Bad Token error" });
                }
            }
        }
    }
    
    /**
     * Reconciles the switch with the device's answer. It holds the activity weakly and keeps the
     * state the user requested.
     */
    public static class SwitchResultCallback implements BaseResultCallback
    {
        public WeakReference<PhoenixBtManageActivity> ref;
        
        public boolean enable;
        
        public SwitchResultCallback(PhoenixBtManageActivity act, boolean isEnable)
        {
            ref = new WeakReference<>(act);
            enable = isEnable;
        }
        
        @Override
        public void onResult(final int errorCode, String desc, @Nullable Object object)
        {
            if (ref == null)
            {
                return;
            }
            
            final PhoenixBtManageActivity activity = ref.get();
            if (activity == null)
            {
                return;
            }
            
            // The result may arrive off the main thread, while the switches must be changed on it.
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    SwitchDescriptionView switchView = null;
                    dismissDeleteDialog(activity);
                    // The switch is chosen from mCurrentSwitchType when the result runs, not from
                    // the type when this callback was created.
                    switch (activity.mCurrentSwitchType)
                    {
                        case 1:
                            switchView = activity.mBtSwitchView;
                            break;
                        case 2:
                            switchView = activity.mBtDiscoverView;
                            break;
                        case 3:
                            switchView = activity.mBtToneView;
                            break;
                        case 4:
                            switchView = activity.mBtSecureView;
                            break;
                        case 5:
                            switchView = activity.mBtLdacView;
                            break;
                        default:
                            return;
                    }
                    Logger2.info(true, TAG, new Object[] { "handleSwitchStatus errorCode = ", errorCode });
                    
                    // Both 0 and -111 count as success and keep the requested state. Any other
                    // code reverts it: turning discoverable on with error 5 unchecks the switch.
                    if ((errorCode == 0) || (errorCode == -111))
                    {
                        switchView.setSwitchChecked(enable);
                        Logger2.info(true, TAG, new Object[] { "Changed successfully" });
                    }
                    else
                    {
                        switchView.setSwitchChecked(!enable);
                        Logger2.warn(true, TAG, new Object[] { "Changed Failure" });
                    }
                }
            });
        }
    }
}
