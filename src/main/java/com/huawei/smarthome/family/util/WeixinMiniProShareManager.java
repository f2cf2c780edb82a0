/*
 * Shares home invitations and device shares to WeChat as links to an H5 page, and handles incoming
 * WeChat share codes by showing an accept dialog and then calling the matching join or add
 * request. One shared instance holds the registered WeChat API, the context, the open dialog, the
 * device count and icon URL, and the two flags mIsHomeInvite and mIsGroupInvite. init must run
 * first: until it does, isWxInstall returns false and the outgoing share entry points stop at the
 * no-WeChat toast. Outgoing shares get a share code from a background task or from AiLifeProxy,
 * build a query string and a thumbnail, and hand both to ErrorReporter2. Incoming codes are routed
 * by action and group id to a query, then to popAddMemberDevice. The flags set along each path
 * choose the dialog text and the thumbnail scale, so they must be set before popAddMemberDevice or
 * scaleBitmap runs.
 */
package com.huawei.smarthome.family.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.AppContextHelper;
import cafebabe.BaseTask2;
import cafebabe.DeviceListFilter;
import cafebabe.ErrorCodeHandler;
import cafebabe.ErrorReporter2;
import cafebabe.EventBus;
import cafebabe.EventDispatcher;
import cafebabe.GroupApi;
import cafebabe.ImageLoader;
import cafebabe.JsonUtil;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.MemberApi;
import cafebabe.RestfulService;
import cafebabe.SecurityHelper;
import cafebabe.ShareResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.TaskExecutor;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.share.OwnerInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.Resource;
import com.huawei.hilink.framework.kit.entity.share.ShareCodeEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryTaskTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homeservice.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import cafebabe.NetworkRequestCallback;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;

/**
 * 微信小程序分享类
 *
 */
public class WeixinMiniProShareManager
{
    // 微信小程序对应的appid
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String TAG = "WeixinMiniProShareManager";
    /**
     * Width-to-height ratio of the thumbnail canvas in scaleBitmap. The width is height *
     * SCALEFIVE / SCALEFOUR, so an icon 100 pixels high gets a canvas 125 pixels wide.
     */
    public static final int SCALEFIVE = 5;
    public static final int SCALEFOUR = 4;
    /**
     * Index into SUPPORT_WECHAT_ACTIONS. popDeviceShareAlertDialog compares the incoming action
     * with this entry to pick the home-invite path before any other branch.
     */
    public static final int INDEX_HOME_INVITE = 0;
    public static final String[] SUPPORT_WECHAT_ACTIONS =
        {
            "homeInvite"
        };
    /**
     * Created eagerly and returned by getInstance, so every caller shares the same fields. One
     * flow's flags, device count and icon URL stay set until the next flow overwrites them.
     */
    public static WeixinMiniProShareManager sInstance = new WeixinMiniProShareManager();
    /**
     * Stays null until init runs outside the global region with a context. isWxInstall treats null
     * as WeChat not installed.
     */
    public IWXAPI mWxApi;
    /**
     * Only one accept dialog is tracked at a time. dealDialogRecycle dismisses it and clears the
     * field before a new code is handled.
     */
    public HarmonyStyleDialog mCustomConfirmDialog;
    /**
     * Set only by init. While it is null, homeInviteAsH5 returns without sharing and
     * getThumbBitmap cannot load its default logo.
     */
    @Nullable
    public Context mContext;

    /**
     * Divisor that halves the size difference between the canvas and the scaled icon. The result
     * is the offset that centers the icon on each axis.
     */
    public static final float AVERAGE = 2.0f;

    /**
     * Passed to every share call made here. Both of its handlers are empty, so the share result
     * changes nothing in this class.
     */
    public WxShareCallback mWxShareCallback = new WxShareCallback();

    /**
     * True for a family-group invite. The dialog then uses group wording, the accept button joins
     * the group, and scaleBitmap draws the thumbnail icon at full size.
     */
    public boolean mIsGroupInvite = false;

    /**
     * True for a home invite. Together with mIsGroupInvite it tells popAddMemberDevice to build
     * the invite dialog rather than the device-share dialog.
     */
    public boolean mIsHomeInvite = false;

    /**
     * Device count of the current device share, taken from the length of the device name array. It
     * fills both the deviceNum link parameter and the number in the share message.
     */
    public int mDeviceNum = 0;

    /**
     * Retry count passed with each cloud request made from this class.
     */
    public static final int DEFAULT_RETRY_TIME = 3;

    /**
     * Icon scale for every thumbnail except group invites. A 100x100 icon becomes 60x60 on a
     * 125x100 canvas.
     */
    public static final float MATRIX_SCALE_SIX = 0.6f;

    public static final float MATRIX_SCALE_NONE = 1f;

    public static final int ALPHA125 = 125;

    /**
     * Path of the H5 page below the cloud root URL. Both share builders append their query string
     * directly after it.
     */
    public static final String WECHAT_FAMILY_SHARE_INDEX = "wechat/familyshare/index.html";

    /**
     * Formatted with the current home id first and the share code second. For example, home h1 and
     * code c2 give /home-manager/v1/homes/h1/shareCode/c2.
     */
    public static final String GET_SHARE_INFO_URL = "/home-manager/v1/homes/%s/shareCode/%s";

    /**
     * Large-icon URL for a single-device share, sent as the deviceIcon parameter. It is null for
     * every other share.
     */
    public String mDeviceIconUrl;

    /**
     * handlerGotoShare replaces this marker with BIG_ICON_D in the device icon URL. The link
     * therefore carries the large icon, while the small one is downloaded for the thumbnail.
     */
    public static final String SMALL_ICON_B = "iconB";
    public static final String BIG_ICON_D = "iconD";
    /**
     * Removed from the photo and icon URLs before they are placed in the share query string.
     */
    public static final String HTTPS_PREFIX = "https://";

    /**
     * Confirm value set on the member entity when a device share is accepted in
     * confirmPopAddMemberDevice.
     */
    public static final String INVATE_DEFAULT_COMFIRM = "1";
    public static final String COLOR_WHITE = "#FFFFFF";

    public static WeixinMiniProShareManager getInstance() {
        return sInstance;
    }

    /**
     * 单例类初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // In the global region nothing is set up. mContext and mWxApi stay null, so isWxInstall
        // returns false from then on.
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        mContext = context;
        // Must come after the context is stored, because registration reads mContext.
        initRegToWx();
    }

    /**
     * 微信消息回调参数
     *
     */
    public static class WxShareCallback implements ShareResultCallback {
        public WxShareCallback() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 获取IWXAPI对象
     *
     */
    public IWXAPI getWxApi() {
        return mWxApi;
    }

    /**
     * 注册微信
     */
    public void initRegToWx() {
        // 将该app注册到微信
        if (mWxApi != null) {
            // Any earlier API is unregistered first, so calling init again replaces the
            // registration instead of adding a second one.
            mWxApi.unregisterApp();
        }
        // No API can be created without a context. Clearing mWxApi keeps isWxInstall returning
        // false.
        if (mContext == null) {
            mWxApi = null;
            return;
        }
        mWxApi = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        // Registration uses the same APP_ID as creation. From then on isWxInstall asks this API
        // whether WeChat is present.
        mWxApi.registerApp(APP_ID);
    }

    /**
     * 发起邀请
     *
     * @param groupId 组id
     */
    public void getInviteCode(String groupId, String groupName) {
        // The flags are set before the checks, so the thumbnail drawn later in homeInviteAsH5 uses
        // the non-group scale of 0.6.
        mIsHomeInvite = true;
        mIsGroupInvite = false;
        if (!isWxInstall()) {
            ToastUtil.showToast(R.string.no_wechat);
            return;
        }

        if (TextUtils.isEmpty(groupId)) {
            Logger.error(true, TAG, "getInviteCode, choseHomeId is empty");
            return;
        }
        // The name from getHwNickName is kept unless a last user id is stored and login info
        // exists. In that case the HMS display name replaces it.
        String lastUserId = DataBaseApi.getInternalStorage("last_id");
        String nickName = DataBaseApi.getHwNickName();
        if (!StringUtils2.isEmptyString(lastUserId)) {
            HmsLoginInfoTable hmsLoginInfoTable = DataBaseApi.getHmsLoginInfo();
            if (hmsLoginInfoTable != null) {
                nickName = hmsLoginInfoTable.getDisplayName();
            }
        }
        // Request parameters built from the mode/confirm pair and sent with the home share code
        // request.
        JSONObject paramsData = SharedHelpers.newJsonPair("mode", "confirm");
        String strTask = TAG + "_generateHouseWechatShareCode";
        // Copied into a new local because the lambda below needs an effectively final value, and
        // nickName may be reassigned above.
        String groupMember = nickName;
        TaskExecutor.execute(new BaseTask2() {
            @Override
            public String getIdentify() {
                return strTask;
            }

            @Override
            public void doRun() {
                // A zero code with data is parsed into a share code entity, and a null parse
                // result ends the flow with no message. A non-zero code, or a zero code with no
                // data, goes to the error reporter.
                EventDispatcher.generateHouseWechatShareCode((errorCode, msg, data) -> {
                    if (errorCode == 0 && data != null) {
                        ShareCodeEntity shareCodeEntity = JsonUtil.parseObject(data.toString(), ShareCodeEntity.class);
                        if (shareCodeEntity != null) {
                            String shareCode = shareCodeEntity.getShareCode();
                            String timeStamp = shareCodeEntity.getTimestamp();
                            // groupMember becomes the nickName link parameter and groupName
                            // becomes the deviceName parameter.
                            homeInviteAsH5(shareCode, timeStamp, groupMember, groupName);
                        }
                    } else {
                        ErrorReporter2.getInstance().report(errorCode);
                    }
                }, DEFAULT_RETRY_TIME, groupId, paramsData);
            }
        });
    }

    /**
     * 生成设备分享码
     *
     * @param deviceId 唯一标识符
     */
    public void getShareCode(String[] deviceId, String[] deviceName, String[] prodId) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        // Each non-empty device id becomes one DEVICE resource and empty ids are skipped, so the
        // list can be shorter than the name array.
        List<Resource> resourceList = new ArrayList<>();
        for (String devId : deviceId) {
            if (TextUtils.isEmpty(devId)) {
                continue;
            }
            Resource resource = new Resource();
            resource.setResourceId(devId);
            resource.setResourceType("DEVICE");
            resourceList.add(resource);
        }
        // The first product id and first device id are used only when the list ends with exactly
        // one resource.
        getShareCode(resourceList, deviceName, prodId[0], deviceId[0]);
    }

    /**
     * 通过微信分享二维码获取分享码
     *
     * @param resourceList 资源列表
     * @param deviceName 设备名称
     * @param prodId 设备型号
     * @param devId 设备ID
     */
    private void getShareCode(List<Resource> resourceList, String[] deviceName, String prodId, String devId) {
        // Reset for every device share. The count comes from the name array, and the icon URL is
        // cleared so an earlier single-device share cannot put its icon into this link.
        mDeviceNum = deviceName.length;
        mDeviceIconUrl = null;
        mIsGroupInvite = false;
        mIsHomeInvite = false;
        if (!isWxInstall()) {
            // 当前用户没有安装微信，给用户提示
            ToastUtil.showToast(R.string.no_wechat);
            return;
        }
        // The share code is requested for the home currently selected in the database. With no
        // home, no request is made.
        String choseHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(choseHomeId)) {
            Logger.info(true, TAG, "getShareCode homeId is null");
            return;
        }
        AiLifeProxy ailifeProxy = AppContextHelper.aiLifeProxy;
        if (ailifeProxy == null) {
            Logger.info(true, TAG, "getShareCode ailifeProxy is null");
            return;
        }
        // The proxy answers through this callback. One resource leads to the icon download first.
        // Several resources share with an empty device name and no bitmap, so getThumbBitmap uses
        // the default logo.
        ailifeProxy.getShareCode(choseHomeId, resourceList, new BaseCallback() {
            @Override
            public void onResult(int statusCode, String msg, Object data) {
                ShareCodeEntity shareCodeEntity = (ShareCodeEntity) data;
                if (statusCode == 0) {
                    if (resourceList == null) {
                        Logger.error(true, TAG, "param si null");
                        return;
                    }
                    if (resourceList.size() == 1) {
                        // Only the first device name is used here, matching the single resource in
                        // the list.
                        handlerGotoShare(shareCodeEntity, prodId, devId, deviceName[0]);
                    } else {
                        gotoShare(shareCodeEntity, "", null);
                    }
                } else {
                    ErrorReporter2.getInstance().report(statusCode);
                    Logger.error(false, TAG, " getShareCode statusCode = ", statusCode);
                }
            }
        });
    }

    private void handlerGotoShare(ShareCodeEntity shareCodeEntity, String prodId, String devId, String deviceName) {
        // For a URL containing iconB, mDeviceIconUrl gets the iconD form for the link, while the
        // iconB URL is the one downloaded below.
        String iconUrl = DeviceUriCommUtils.getOnlineDeviceUri(prodId, devId);
        mDeviceIconUrl = iconUrl.replace(SMALL_ICON_B, BIG_ICON_D);
        // Both outcomes continue the share. A failed download passes a null bitmap, which
        // getThumbBitmap replaces with the default logo.
        ImageLoader.loadImage(iconUrl, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(String uriStr, Bitmap bitmap) {
                gotoShare(shareCodeEntity, deviceName, bitmap);
            }

            @Override
            public void onFailure(String uriStr) {
                gotoShare(shareCodeEntity, deviceName, null);
            }
        });
    }

    private void gotoShare(ShareCodeEntity shareCodeEntity, String deviceName, Bitmap iconBitmap) {
        // A single space is used as the nickname when there is no stored user id or no login info.
        String nickName = " ";
        String lastUserId = DataBaseApi.getInternalStorage("last_id");
        if (!StringUtils2.isEmptyString(lastUserId)) {
            HmsLoginInfoTable hmsLoginInfoTable = DataBaseApi.getHmsLoginInfo();
            if (hmsLoginInfoTable != null) {
                nickName = hmsLoginInfoTable.getDisplayName();
            }
        }
        shareDeviceAsH5(shareCodeEntity.getShareCode(), shareCodeEntity.getTimestamp(), deviceName, nickName,
            iconBitmap);
    }

    /**
     * 当前用户是否安装微信
     *
     * @return boolean 是否安装微信
     */
    public boolean isWxInstall() {
        // Returns false whenever init never registered an API, without asking WeChat.
        if (mWxApi != null) {
            return mWxApi.isWXAppInstalled();
        }
        return false;
    }

    /**
     * 弹框处理
     *
     * @param context 上下文
     * @param shareCode 分享码
     * @param groupId 组ID
     * @param action 动作
     */
    public void popDeviceShareAlertDialog(final Context context, final String shareCode, String groupId,
        String action) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        // Rapid repeated calls are dropped before any dialog or network work.
        if (ViewHelper.isFastClick()) {
            Logger.warn(true, TAG, "popDeviceShareAlertDialog repeat return");
            return;
        }
        Logger.info(true, TAG, "popDeviceShareAlertDialog shareCode = ", SecurityHelper.fuzzyData(shareCode));
        // Any dialog still open from an earlier code is closed before the new lookup starts.
        dealDialogRecycle();

        // Routing order: the home-invite action queries the home invite; otherwise a non-empty
        // group id queries the group invite; otherwise an empty action fetches device share info.
        // Any other action shows the new-version toast.
        if (TextUtils.equals(action, SUPPORT_WECHAT_ACTIONS[INDEX_HOME_INVITE])) {
            queryHouseWechatInviteInfo((errorCode, msg, data) -> {
                Logger.info(true, TAG, "errorCode is", errorCode);
                // The flags are set before popAddMemberDevice so that it builds the home-invite
                // dialog with home wording.
                if (errorCode == 0) {
                    mIsGroupInvite = false;
                    mIsHomeInvite = true;
                    popAddMemberDevice(context, shareCode, null, null, getOwnerNickName(data));
                } else {
                    ErrorCodeHandler.handleErrorCode(errorCode, "query wechat invite info", true);
                }
            }, shareCode);
        } else if (!TextUtils.isEmpty(groupId)) {
            queryGroupWechatInviteInfo(context, shareCode);
        } else if (TextUtils.isEmpty(action)) {
            getShareInfo(shareCode, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int statusCode, Object responseObject) {
                    Logger.error(true, TAG, "get shareInfo failed statusCode = ", statusCode);
                    ErrorReporter2.getInstance().report(statusCode);
                }

                @Override
                public void onRequestSuccess(int statusCode, Object responseObject) {
                    // Both flags are cleared so that popAddMemberDevice builds the device-share
                    // dialog.
                    mIsGroupInvite = false;
                    mIsHomeInvite = false;
                    Logger.info(true, TAG, "getShareInfo statusCode = ", statusCode);
                    handlerDeviceShareInfo(responseObject, context, shareCode);
                }
            });
        } else {
            ToastUtil.showToast(R.string.homecommon_sdk_new_version_app_force_content);
        }
    }

    private void queryGroupWechatInviteInfo(Context context, String shareCode) {
        // On success the flags select the group-invite dialog. The two listed failure groups each
        // show their own toast, and any other code shows the server error toast.
        queryInviteInfo(shareCode, (errorCode, msg, data) -> {
            if (errorCode == 0) {
                mIsGroupInvite = true;
                mIsHomeInvite = false;
                popAddMemberDevice(context, shareCode, null, null, getOwnerNickName(data));
            } else if (errorCode == 100310039) {
                Logger.error(true, TAG, "wechat share code invalid", errorCode);
                ToastUtil.showToast(R.string.group_invitation_invalid);
            } else if (errorCode == 100310058
                || errorCode == 100010001) {
                Logger.error(true, TAG, "group is not exist");
                ToastUtil.showToast(R.string.group_is_not_exist);
            } else {
                Logger.error(true, TAG, "get inviteInfo failed", errorCode);
                ToastUtil.showToast(R.string.myshare_weixin_server_error);
            }
        });
    }

    private void queryInviteInfo(String shareCode, BaseResultCallback callback) {
        // With no callback or no code the request is never sent and nothing is reported back.
        if (callback == null || TextUtils.isEmpty(shareCode)) {
            Logger.error(true, TAG, "queryInviteInfo, parameter is null");
            return;
        }
        String strTask = TAG + "_queryInviteInfo";
        TaskExecutor.execute(new BaseTask2() {
            @Override
            public String getIdentify() {
                return strTask;
            }

            @Override
            public void doRun() {
                // Runs on a background task with the shared retry count. The callback's data is
                // the owner info that getOwnerNickName reads.
                GroupApi.queryInviteInfo(shareCode, callback, DEFAULT_RETRY_TIME);
            }
        });
    }

    private void popAddMemberDevice(Context context, String shareCode, String prodId, String devId,
        String userNickName) {
        Logger.info(true, TAG, "popAddMemberDevice productId = ", prodId);
        // Either invite flag selects the invite dialog, worded with the owner's nickname; the
        // product and device ids are not used on this path. With neither flag set, the
        // device-share dialog is built.
        if (mIsGroupInvite || mIsHomeInvite) {
            HarmonyStyleDialog.Builder shareTitleBuilder = createGroupShareBuilder(context, shareCode, userNickName, mIsGroupInvite);
            mCustomConfirmDialog = shareTitleBuilder.create();
        } else {
            String uri = DeviceUriCommUtils.getOnlineDeviceUri(prodId, devId);
            HarmonyStyleDialog.Builder alterDialog = createDeviceShareBuilder(context, shareCode);
            // A product id means a single known device, so its online icon URL is shown. Otherwise
            // the group invite drawable is shown.
            if (prodId != null) {
                alterDialog.imageUrl = uri;
            } else {
                alterDialog.imageResId = R.drawable.ic_group_wechat_invite;
            }
            mCustomConfirmDialog = alterDialog.create();
        }
        // The dialog is stored in mCustomConfirmDialog so that the next incoming code can dismiss
        // it.
        mCustomConfirmDialog.show();
    }

    private String getOwnerNickName(Object ownerInfoObj) {
        // The owner info is turned into JSON and parsed back, so its keys can be read whatever
        // type it arrived as. userNickName is checked before ownerNickName, and an empty string is
        // returned when parsing fails or neither key exists.
        String ownerInfoStr = JsonUtils.toJsonString(ownerInfoObj);
        JSONObject receiveData = JsonUtil.parseJsonObject(ownerInfoStr);
        if (receiveData == null) {
            return "";
        }

        String nickName = "";
        if (receiveData.containsKey("userNickName")) {
            nickName = receiveData.getString("userNickName");
        } else if (receiveData.containsKey("ownerNickName")) {
            nickName = receiveData.getString("ownerNickName");
        } else {
            Logger.warn(true, TAG, "unknown owner nick name");
        }
        return nickName;
    }

    private HarmonyStyleDialog.Builder createGroupShareBuilder(Context context, String shareCode,
                                                               String userNickName, boolean isGroupInvite) {
        HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(context);
        builder.contentStyle = HarmonyStyleDialog.ContentStyle.PICTURE_MESSAGE;
        builder.imageResId = R.drawable.ic_group_wechat_invite;
        // The nickname fills the single placeholder of the group or home invitation string, chosen
        // by isGroupInvite.
        String content = String.format(Locale.ROOT, isGroupInvite ? context.getString(
                R.string.group_memeber_invitation) : context.getString(R.string.home_memeber_invitation),
                userNickName);
        builder.message = content;
        builder.gravity = 1;
        builder.setNegativeButton(R.string.homecommon_sdk_share_device_refuse, (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // Accept either joins the group or applies to join the home, then closes the dialog at
        // once. The request result arrives later as a toast.
        builder.setPositiveButton(R.string.homecommon_sdk_share_device_accept, (dialog, which) -> {
            if (isGroupInvite) {
                confirmPopJoinFamilyGroup(shareCode);
            } else {
                applyHouseJoinByWechat((errorCode, msg, data) -> {
                    Logger.info(true, TAG, "errorCode is", errorCode);
                    if (errorCode == 0) {
                        ToastUtil.showToast(R.string.group_member_accept_invitation);
                    } else {
                        ErrorCodeHandler.handleErrorCode(errorCode, "apply to join home", true);
                    }
                }, shareCode);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // The dialog cannot be cancelled, so it closes only through its two buttons.
        builder.cancelable = false;
        return builder;
    }

    private HarmonyStyleDialog.Builder createDeviceShareBuilder(Context context, String shareCode) {
        HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(context);
        builder.contentStyle = HarmonyStyleDialog.ContentStyle.PICTURE_MESSAGE;
        builder.message = context.getString(R.string.parent_control_manager_dialog_accept_share_device);
        builder.gravity = 1;

        builder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_cancle,
            (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

        // Accept adds the user to the current home with this share code, then closes the dialog
        // without waiting for the result.
        builder.setPositiveButton(R.string.hw_common_ui_custom_dialog_btn_ok, (dialog, which) -> {
            confirmPopAddMemberDevice(shareCode);
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        builder.cancelable = false;
        return builder;
    }

    private void dealDialogRecycle() {
        // Dismissing a dialog whose window is gone can throw IllegalArgumentException. That is
        // logged, and the finally block still clears the field either way.
        try {
            if (mCustomConfirmDialog != null && mCustomConfirmDialog.isShowing()) {
                mCustomConfirmDialog.dismiss();
            }
        } catch (IllegalArgumentException ex) {
            Logger.error(true, TAG, "Low probability occur.");
        } finally {
            mCustomConfirmDialog = null;
        }
    }

    private void confirmPopAddMemberDevice(String shareCode) {
        OwnerInfoEntity ownerInfo = new OwnerInfoEntity();
        ownerInfo.setShareCode(shareCode);
        ownerInfo.setConfirm(INVATE_DEFAULT_COMFIRM);
        // The display name is attached only when a last user id is stored and login info exists.
        // Otherwise the entity carries no nickname.
        String lastUserId = DataBaseApi.getInternalStorage("last_id");
        if (!StringUtils2.isEmptyString(lastUserId)) {
            HmsLoginInfoTable hmsLoginInfoTable = DataBaseApi.getHmsLoginInfo();
            if (hmsLoginInfoTable != null) {
                ownerInfo.setNickName(hmsLoginInfoTable.getDisplayName());
            }
        }
        // Targets the home currently selected on this device, not a home id taken from the share.
        addToFamilyGroup(ownerInfo, DataBaseApi.getCurrentHomeId());
    }

    private void confirmPopJoinFamilyGroup(String shareCode) {
        // A repeated click shows the agree-join toast instead of sending a second request.
        if (DeviceListFilter.isRepeatClick()) {
            ToastUtil.showToast(R.string.group_member_agree_join);
            return;
        }
        // Result codes map to the same toasts as in queryGroupWechatInviteInfo, except that any
        // other failure shows the network error toast.
        agreeJoinGroupViaWeChat(shareCode, (errorCode, msg, data) -> {
            Logger.info(true, TAG, "errorCode is", errorCode);
            if (errorCode == 0) {
                Logger.info(true, TAG, "apply to join group success");
                ToastUtil.showToast(R.string.group_member_accept_invitation);
            } else if (errorCode == 100310039) {
                Logger.error(true, TAG, "apply to join group fail, wechat apply invalid");
                ToastUtil.showToast(R.string.group_invitation_invalid);
            } else if (errorCode == 100010001
                || errorCode == 100310058) {
                Logger.error(true, TAG, "apply to join group fail, group is not exist");
                ToastUtil.showToast(R.string.group_is_not_exist);
            } else {
                Logger.error(true, TAG, "apply to join group fail");
                ToastUtil.showToast(R.string.hw_ifttt_delete_rule_network_erro_tip);
            }
        });
    }

    /**
     * 获取分享信息
     *
     * @param shareCode 分享码
     * @param requestCallback 回调
     */
    private void getShareInfo(String shareCode, NetworkRequestCallback requestCallback) {
        // The current home id fills the first placeholder of the path and the share code fills the
        // second.
        String lastUserId = DataBaseApi.getCurrentHomeId();
        String path = String.format(Locale.ROOT, GET_SHARE_INFO_URL, lastUserId, shareCode);
        // The wrapper passes both outcomes unchanged to requestCallback, so requestCallback must
        // not be null.
        NetworkRequestCallback callback = new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int statusCode, Object responseObject) {
                requestCallback.onRequestFailure(statusCode, responseObject);
            }

            @Override
            public void onRequestSuccess(int statusCode, Object responseObject) {
                requestCallback.onRequestSuccess(statusCode, responseObject);
            }
        };

        // The full URL is the cloud base URL followed by the formatted path.
        RestfulService.get(IotHostManager.getInstance().getCloudUrl() + path, callback);
    }

    private void handlerDeviceShareInfo(Object responseObject, Context context, String shareCode) {
        // Parsed into NetReturnInfo using the fastjson field names declared on the nested classes.
        NetReturnInfo shareInfo = JsonUtil.parseObject(responseObject.toString(), NetReturnInfo.class);
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        // If the share's member already belongs to the current home, the flow ends with the
        // already-shared toast and no dialog.
        if (shareInfo != null && shareInfo.mMemberInfo != null && shareInfo.mMemberInfo.mHomeId != null && TextUtils.equals(
            shareInfo.mMemberInfo.mHomeId, currentHomeId)) {
            // 分享时已经同户的情况
            ToastUtil.showToast(R.string.myshare_weixin_already_share);
            return;
        }

        // Exactly one device entry with details shows that device's icon. Missing details, zero
        // entries or several entries show the generic dialog. Only an unparsable reply shows the
        // parser error toast.
        if (shareInfo != null && shareInfo.mDevInfos != null && shareInfo.mDevInfos.size() == 1) {
            List<DeviceInfos> deviceInfosList = shareInfo.mDevInfos;
            DeviceInfos deviceInfos = ListUtils.getFirstElement(deviceInfosList);
            if (deviceInfos != null && deviceInfos.mDevInfo != null) {
                popAddMemberDevice(context, shareCode, deviceInfos.mDevInfo.getProdId(), deviceInfos.getDevId(),
                    null);
            } else {
                popAddMemberDevice(context, shareCode, null, null, null);
            }
        } else {
            if (shareInfo == null) {
                Logger.error(true, TAG, "shareInfo parser error", shareCode);
                ToastUtil.showToast(R.string.myshare_weixin_parser_error);
            } else {
                popAddMemberDevice(context, shareCode, null, null, null);
            }
        }
    }

    /**
     * 家庭邀请分享到H5
     *
     * @param shareCode     分享码
     * @param timeStamp     时间戳
     * @param nickName 昵称
     * @param deviceName 设备名称
     */
    private void homeInviteAsH5(String shareCode, String timeStamp, String nickName, String deviceName) {
        if (mContext == null) {
            return;
        }
        Resources res = mContext.getResources();
        // Home invites always use the group invite drawable as the thumbnail source, never a
        // device icon.
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_group_wechat_invite);
        String localID = DataBaseApi.getInternalStorage("last_id");
        // The user's photo URL goes into the thumbdata parameter. A missing login record gives an
        // empty value.
        HmsLoginInfoTable table = HmsLoginInfoTableManager.get(localID);
        String photoUrl = table == null ? "" : table.getPhotoUrl();
        // The home invite link marks itself with the "#homeInvite" fragment before the timestamp.
        // The device share link uses "&timestamp" instead. Example start:
        // "?sharecode=ABC#homeInvite&timestamp=T&deviceName=".
        StringBuilder sb = SharedHelpers.newBuilderFive("?sharecode=", shareCode, "#homeInvite&timestamp=",
                timeStamp, "&deviceName=");
        SharedHelpers.appendFourStrings(sb, deviceName, "&nickName=", nickName, "&thumbdata=");
        // photoUrl can be null when the record has no photo, in which case it becomes empty.
        // Otherwise the https prefix is removed, and groupMark=false closes the string.
        String param = SharedHelpers.appendTwoStrings(sb, photoUrl != null
                ? photoUrl.replaceAll(HTTPS_PREFIX, "") : "", "&groupMark=false");
        // 设置微信分享内容
        ErrorReporter2.getInstance().setShareContent(AppContextHelper.getStringById(R.string.group_wechat_mini_program_invite),
                String.format(Locale.ROOT,
                        AppContextHelper.getStringById(R.string.group_wechat_memeber_invitation), nickName, deviceName),
                IotHostManager.getInstance().getCloudUrlRootPathWithoutPort() + WECHAT_FAMILY_SHARE_INDEX + param,
                getThumbBitmap(bitmap));
        // 回调监听
        ErrorReporter2.getInstance().share(1, null, false, mWxShareCallback);

        // 发布微信邀请好友任务
        publishShareTask();
    }

    /**
     * 设备分享到H5
     *
     * @param shareCode     分享码
     * @param timeStamp     时间戳
     * @param deviceName    设备名
     * @param nickName      用户名
     * @param bitmap        设备图标
     */
    private void shareDeviceAsH5(String shareCode, String timeStamp, String deviceName, String nickName,
        Bitmap bitmap) {
        // The photo lookup is the same as for home invites, keyed by the stored last user id.
        String localID = DataBaseApi.getInternalStorage("last_id");
        HmsLoginInfoTable table = HmsLoginInfoTableManager.get(localID);
        String photoUrl = table == null ? "" : table.getPhotoUrl();
        StringBuilder sb = SharedHelpers.newBuilderFive("?sharecode=", shareCode, "&timestamp=", timeStamp,
                "&deviceName=");
        SharedHelpers.appendFourStrings(sb, deviceName, "&nickName=", nickName, "&thumbdata=");
        sb.append(photoUrl == null ? "" : photoUrl.replaceAll(HTTPS_PREFIX, "")).append("&deviceIcon=");
        // mDeviceIconUrl holds the value from the current single-device share. It is cleared in
        // getShareCode and only set in handlerGotoShare, so a multi-device share sends it empty.
        String deviceIconUrl = mDeviceIconUrl == null ? "" : mDeviceIconUrl.replaceAll(HTTPS_PREFIX, "");
        // Example with code S, time T, device D, user N, two devices, and no photo or icon:
        // ?sharecode=S&timestamp=T&deviceName=D&nickName=N&thumbdata=&deviceIcon=&deviceNum=2.
        String param = sb.append(deviceIconUrl).append("&deviceNum=").append(mDeviceNum).toString();
        // 设置微信分享内容
        ErrorReporter2.getInstance().setShareContent(AppContextHelper.getStringById(R.string.group_wechat_mini_program_invite),
            String.format(Locale.ROOT,
                AppContextHelper.getStringById(R.string.wechat_device_share_invitation), nickName, mDeviceNum),
            IotHostManager.getInstance().getCloudUrlRootPathWithoutPort() + WECHAT_FAMILY_SHARE_INDEX + param,
            getThumbBitmap(bitmap));
        // 回调监听
        ErrorReporter2.getInstance().share(1, null, false, mWxShareCallback);

        // 发布微信邀请好友任务
        publishShareTask();
    }

    private Bitmap getThumbBitmap(Bitmap bitmap) {
        // A null bitmap is replaced by the family group share logo, which needs mContext. Without
        // a context scaleBitmap receives null and returns null.
        if (bitmap == null && mContext != null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.ic_family_group_share_logo);
        }
        return scaleBitmap(bitmap);
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The canvas keeps the icon's height and widens it to 5:4. A height of 100 gives 125x100,
        // and a height of 101 gives 126 wide because 505 / 4 rounds down.
        int dstHeight = bitmap.getHeight();

        // 宽高比固定 5:4
        Bitmap dstbmp = Bitmap.createBitmap(dstHeight * SCALEFIVE / SCALEFOUR, dstHeight, Bitmap.Config.ARGB_8888);
        // The canvas is filled white and then covered by a semi-transparent white rectangle, so
        // the margins around the icon stay white.
        dstbmp.eraseColor(Color.parseColor(COLOR_WHITE));
        Bitmap imageTemp = Bitmap.createBitmap(dstbmp);
        Canvas canvasTemp = new Canvas(imageTemp);

        Paint paintP = new Paint();
        paintP.setColor(Color.WHITE);
        paintP.setAlpha(ALPHA125); // 渐变度，从0到255，0为完全透明，255为完全不透明
        canvasTemp.drawRect(0, 0, dstbmp.getWidth(), dstbmp.getHeight(), paintP);

        Matrix matrix = new Matrix();
        // Group invites keep the icon at its full size, and every other share shrinks it to 60
        // percent.
        if (mIsGroupInvite) {
            matrix.postScale(MATRIX_SCALE_NONE, MATRIX_SCALE_NONE);
        } else {
            matrix.postScale(MATRIX_SCALE_SIX, MATRIX_SCALE_SIX);
        }

        // The icon is scaled over its own width and its own height, because the canvas height
        // equals the icon height.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), dstHeight, matrix, true);
        // Offsets that center the icon: a 60x60 icon on a 125x100 canvas is drawn at (32.5, 20).
        double testdstWidth = Math.abs((dstbmp.getWidth() - bitmap.getWidth())) / AVERAGE;
        double testdstHeight = Math.abs((dstbmp.getHeight() - bitmap.getHeight())) / AVERAGE;
        Paint paint = new Paint();
        canvasTemp.drawBitmap(bitmap, (float) testdstWidth,
            (float) testdstHeight, paint);

        canvasTemp.save();
        canvasTemp.restore();
        return imageTemp;
    }

    /**
     * Public entry for the home invite lookup. A null callback or empty code ends here without
     * calling back.
     */
    public void queryHouseWechatInviteInfo(BaseResultCallback callback, String shareCode) {
        if (callback == null || TextUtils.isEmpty(shareCode)) {
            Logger.error(true, TAG, "queryHouseWechatInviteInfo, parameter is null");
            return;
        }
        String strTask = TAG + "_queryHouseWechatInviteInfo";
        TaskExecutor.execute(new BaseTask2() {
            @Override
            public String getIdentify() {
                return strTask;
            }
            @Override
            public void doRun() {
                EventDispatcher.queryHouseWechatInviteInfo(callback, DEFAULT_RETRY_TIME, shareCode);
            }
        });
    }

    private void agreeJoinGroupViaWeChat(String shareCode, BaseResultCallback callback) {
        // The request body holds only the share code. It is sent on a background task with the
        // shared retry count.
        JSONObject paramsData = SharedHelpers.newJsonPair("shareCode", shareCode);
        String strTask = TAG + "_agreeJoinGroupViaWeChat";
        TaskExecutor.execute(new BaseTask2() {
            @Override
            public String getIdentify() {
                return strTask;
            }

            @Override
            public void doRun() {
                GroupApi.agreeJoinGroupViaWeChat(paramsData, callback, DEFAULT_RETRY_TIME);
            }
        });
    }

    private void applyHouseJoinByWechat(BaseResultCallback callback, String shareCode) {
        String strTask = TAG + "_applyHouseJoinByWechat";
        // The check runs before the body is built. A failed check sends nothing and never calls
        // the callback.
        if (callback == null || TextUtils.isEmpty(shareCode)) {
            Logger.error(true, TAG, "applyHouseJoinByWechat, parameter is null");
            return;
        }
        JSONObject paramsData = SharedHelpers.newJsonPair("shareCode", shareCode);
        TaskExecutor.execute(new BaseTask2() {
            @Override
            public String getIdentify() {
                return strTask;
            }

            @Override
            public void doRun() {
                EventDispatcher.applyHouseJoinByWechat(callback, DEFAULT_RETRY_TIME, paramsData);
            }
        });
    }

    private void addToFamilyGroup(OwnerInfoEntity ownerInfo, String groupId) {
        Logger.info(true, TAG, "addToFamilyGroup");
        // The result is only logged, so the user sees no toast for success or failure.
        MemberApi.addMember(groupId, ownerInfo, (errorCode, msg, data) -> {
            Logger.info(true, TAG, " addToFamilyGroup errorCode = ", errorCode);
        }, DEFAULT_RETRY_TIME);
    }

    private void publishShareTask() {
        // Looks up the share task record for the stored last user id. A missing record ends with a
        // warning.
        LotteryTaskManager taskManager = new LotteryTaskManager();
        LotteryTaskTable shareTask = taskManager.getTask(
            DataBaseApi.getInternalStorage("last_id"),
            "gpy2l9ymu1r6z8cadydb");
        if (shareTask == null) {
            Logger.warn(true, TAG, "publishShareTask table is null");
            return;
        }
        // Only a status of 0 publishes the join_task event. Any other status publishes nothing.
        if (shareTask.getStatus() == 0) {
            EventBus.publish(new EventBus.Event("join_task", "gpy2l9ymu1r6z8cadydb"));
        }
    }

    /**
     * shareInfo 实体类
     *
     */
    public static class NetReturnInfo implements Serializable {
        public static final long serialVersionUID = -4059180593381496065L;

        @JSONField(name = "devInfos")
        public List<DeviceInfos> mDevInfos;

        @JSONField(name = "memberInfo")
        public MemberInfoEntity mMemberInfo;

        public List<DeviceInfos> getDevInfos() {
            return mDevInfos;
        }

        public void setDevInfos(List<DeviceInfos> devInfos) {
            mDevInfos = devInfos;
        }

        public MemberInfoEntity getMemberInfo() {
            return mMemberInfo;
        }

        public void setMemberInfo(MemberInfoEntity memberInfo) {
            mMemberInfo = memberInfo;
        }
    }

    /**
     * One shared device entry. handlerDeviceShareInfo reads its device id and the nested mDevInfo.
     */
    public static class DeviceInfos implements Serializable {
        public static final long serialVersionUID = -5590435403429879110L;

        @JSONField(name = "devId")
        public String mDevId;

        /**
         * Its product id selects the device icon in the accept dialog. When it is null the generic
         * dialog is shown.
         */
        @JSONField(name = "devInfo")
        public DeviceInfoItem mDevInfo;

        @JSONField(name = "devName")
        public String mDevName;

        @JSONField(name = "gatewayId")
        public String mGatewayId;

        @JSONField(name = "nodeType")
        public String mNodeType;

        @JSONField(name = "roomId")
        public String mRoomId;

        @JSONField(name = "roomName")
        public String mRoomName;

        @JSONField(name = "status")
        public String mStatus;

        public String getDevId() {
            return mDevId;
        }

        public void setDevId(String devId) {
            mDevId = devId;
        }

        public DeviceInfoItem getDevInfo() {
            return mDevInfo;
        }

        public void setDevInfo(DeviceInfoItem devInfo) {
            mDevInfo = devInfo;
        }

        public String getDevName() {
            return mDevName;
        }

        public void setDevName(String devName) {
            mDevName = devName;
        }

        public String getGatewayId() {
            return mGatewayId;
        }

        public void setGatewayId(String gatewayId) {
            mGatewayId = gatewayId;
        }

        public String getNodeType() {
            return mNodeType;
        }

        public void setNodeType(String nodeType) {
            mNodeType = nodeType;
        }

        public String getRoomId() {
            return mRoomId;
        }

        public void setRoomId(String roomId) {
            mRoomId = roomId;
        }

        public String getRoomName() {
            return mRoomName;
        }

        public void setRoomName(String roomName) {
            mRoomName = roomName;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            mStatus = status;
        }
    }

    /**
     * Device details inside a share entry, mapped by their fastjson names. This class reads only
     * the product id.
     */
    public static class DeviceInfoItem implements Serializable {
        public static final long serialVersionUID = -6447930958155797062L;

        @JSONField(name = "devType")
        public String mDevType;

        @JSONField(name = "fwv")
        public String mFwv;

        @JSONField(name = "hiv")
        public String mHiv;

        @JSONField(name = "hwv")
        public String mHwv;

        @JSONField(name = "mac")
        public String mMac;

        @JSONField(name = "manu")
        public String mManu;

        @JSONField(name = "model")
        public String mModel;

        @JSONField(name = "prodId")
        public String mProdId;

        @JSONField(name = "protType")
        public String mProtType;

        @JSONField(name = "sn")
        public String mSn;

        @JSONField(name = "swv")
        public String mSwv;

        public String getDevType() {
            return mDevType;
        }

        public void setDevType(String devType) {
            mDevType = devType;
        }

        public String getFwv() {
            return mFwv;
        }

        public void setFwv(String fwv) {
            mFwv = fwv;
        }

        public String getHiv() {
            return mHiv;
        }

        public void setHiv(String hiv) {
            mHiv = hiv;
        }

        public String getHwv() {
            return mHwv;
        }

        public void setHwv(String hwv) {
            mHwv = hwv;
        }

        public String getMac() {
            return mMac;
        }

        public void setMac(String mac) {
            mMac = mac;
        }

        public String getManu() {
            return mManu;
        }

        public void setManu(String manu) {
            mManu = manu;
        }

        public String getModel() {
            return mModel;
        }

        public void setModel(String model) {
            mModel = model;
        }

        public String getProdId() {
            return mProdId;
        }

        public void setProdId(String prodId) {
            mProdId = prodId;
        }

        public String getProtType() {
            return mProtType;
        }

        public void setProtType(String protType) {
            mProtType = protType;
        }

        public String getSn() {
            return mSn;
        }

        public void setSn(String sn) {
            mSn = sn;
        }

        public String getSwv() {
            return mSwv;
        }

        public void setSwv(String swv) {
            mSwv = swv;
        }
    }

    /**
     * Member details of the share. Only mHomeId is read, and it is compared with the current home
     * id.
     */
    public static class MemberInfoEntity implements Serializable {
        public static final long serialVersionUID = 5773805407384984118L;

        @JSONField(name = "accountName")
        public String mAccountName;

        @JSONField(name = "confirmStatus")
        public String mConfirmStatus;

        @JSONField(name = "homeId")
        public String mHomeId;

        @JSONField(name = "memberId")
        public String mMemberId;

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "role")
        public String mRole;

        public String getAccountName() {
            return mAccountName;
        }

        public void setAccountName(String accountName) {
            mAccountName = accountName;
        }

        public String getConfirmStatus() {
            return mConfirmStatus;
        }

        public void setConfirmStatus(String confirmStatus) {
            mConfirmStatus = confirmStatus;
        }

        public String getHomeId() {
            return mHomeId;
        }

        public void setHomeId(String homeId) {
            mHomeId = homeId;
        }

        public String getMemberId() {
            return mMemberId;
        }

        public void setMemberId(String memberId) {
            mMemberId = memberId;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getRole() {
            return mRole;
        }

        public void setRole(String role) {
            mRole = role;
        }
    }
}
