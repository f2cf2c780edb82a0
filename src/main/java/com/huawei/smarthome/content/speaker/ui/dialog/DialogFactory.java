/*
 * Builds the app's share-poster and membership dialogs from static helpers. sharePlacardDialog
 * checks its arguments, then on the activity's UI thread calls createPlacardDialog. That method
 * reads the integer type from the JSON params and, for a supported type, wraps a
 * MusicPlacardAdapter in a SharePlacardDialog; otherwise it returns null so the caller can show a
 * toast instead. The createVipDialog overloads chain down to one builder call, passing null for
 * any listener not supplied.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.share.MusicPlacardAdapter;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹框工厂,构造所有弹框对象
 */
public class DialogFactory {
    /**
     * JSON key read by createPlacardDialog; its value decides which share poster, if any, is
     * built.
     */
    public static final String CURRENT_TYPE = "currentType";
    public static final int CURRENT_TYPE_KG = 5;
    public static final int CURRENT_TYPE_HW = 6;
    public static final int CURRENT_TYPE_HIRES = 7;
    public static final int CURRENT_TYPE_ZONE_SHARE = 100000;           // 音区分享

    public static final String TAG = DialogFactory.class.getSimpleName();
    public static final int CURRENT_TYPE_DT = 2;
    public static final int CURRENT_TYPE_HIRES_SHARE_ALBUM = 99999;    // hires 专辑分享

    /**
     * createPlacardDialog 创建相应类型的分享弹框
     *
     * @param context 当前页面上下文
     * @param params  创建参数、支持类型Int currentType; JSONObject detail;
     * @return Dialog 分享弹框, 不支持时为 null
     */
    public static Dialog createPlacardDialog(Activity context, JSONObject params) {
        // Stays 0 when the key is missing or not an int, and 0 lies outside every accepted range,
        // so a JSON error ends in a null result.
        int currentType = 0;
        MusicPlacardAdapter adapter = null;
        boolean hiresPodcastShare = false;
        try {
            currentType = params.getInt(CURRENT_TYPE);
            hiresPodcastShare = currentType == CURRENT_TYPE_HIRES_SHARE_ALBUM;
        } catch (JSONException e) {
            Log.error(TAG, "createPlacardDialog json error");
        }

        // Accepted types are 5 to 7 inclusive, plus anything from 99999 up, which covers both the
        // album share and the zone share (100000); type 2 or 8, for example, is rejected.
        if ((currentType >= CURRENT_TYPE_KG && currentType <= CURRENT_TYPE_HIRES) || (currentType >= CURRENT_TYPE_HIRES_SHARE_ALBUM)) {
            adapter = new MusicPlacardAdapter(context, params);
        } else {
            Log.warn(TAG, "createPlacardDialog cant support");
        }

        // Even an accepted type yields null when the adapter reports that it cannot show, so
        // callers must handle null.
        return (adapter != null && adapter.isSupportShow()) ? new SharePlacardDialog(context, adapter, hiresPodcastShare) : null;
    }

    /**
     * createVipDialog:
     *
     * @param context 当前页面上下文
     * @return VipDialog 选择框
     */
    public static VipDialog createVipDialog(Context context) {
        return createVipDialog(context, null);
    }

    /**
     * createVipDialog:
     *
     * @param context  当前页面上下文
     * @param listener 购买按键的响应事件
     * @return VipDialog 选择框
     */
    public static VipDialog createVipDialog(Context context, DialogInterface.OnClickListener listener) {
        // The single listener becomes the right-hand (buy) button's listener, and the left one is
        // null.
        return createVipDialog(context, null, listener);
    }

    /**
     * createVipDialog:
     *
     * @param context       当前页面上下文
     * @param leftListener  返回按键的响应事件
     * @param rightListener 购买按键的响应事件
     * @return VipDialog 选择框
     */
    public static VipDialog createVipDialog(Context context, DialogInterface.OnClickListener leftListener,
                                            DialogInterface.OnClickListener rightListener) {
        // Title and subtitle are hidden, and the right button gets the become-member string
        // resource.
        return (VipDialog) new VipDialog.VipDialogBuilder(context)
                .setShowTitle(false).setShowSubTitle(false)
                .setRightButtonText(context.getResources().getString(R.string.vip_dialog_become_member))
                .setLeftClickListener(leftListener)
                .setRightClickListener(rightListener)
                .build();
    }

    /**
     * sharePlacardDialog 创建分享弹框
     *
     * @param context 当前页面上下文
     * @param params  创建参数、支持类型Int currentType; JSONObject detail;
     */
    public static void sharePlacardDialog(Activity context, JSONObject params) {
        if (context == null || params == null) {
            Log.warn(TAG, "sharePlacardDialog param is null");
            return;
        }
        // Creation runs inside runOnUiThread because it builds views; a null dialog is reported to
        // the user with a long toast rather than being dropped silently.
        context.runOnUiThread(() -> {
            Dialog shareDialog = createPlacardDialog(context, params);
            if (shareDialog == null) {
                Log.warn(TAG, "sharePlacardDialog create fail");
                ToastUtil.showLongToast(context, R.string.share_cant_support);
            } else {
                shareDialog.show();
            }
        });
    }
}
