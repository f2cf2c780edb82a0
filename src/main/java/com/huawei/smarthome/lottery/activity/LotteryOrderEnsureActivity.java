/*
 * Drives the page where the user confirms a lottery award exchange. onCreate reads the award data
 * from the launch intent, fills in the product row, and starts loading address data in the
 * background through SceneAddressHost, a singleton shared with the address selector fragment.
 * Contact details are edited in a CustomLotteryDialog built anew on each open, and the location is
 * picked in the shared AddressSelectorDialogFragment. A submit passes the network, in-flight and
 * completeness checks, then a confirm dialog builds an AwardExchangeRequest and sends it through
 * CouponManager. ResultHandler receives the outcome on the main thread. onDestroy clears the
 * shared SceneAddressHost fields only when they still belong to this page.
 */
package com.huawei.smarthome.lottery.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import cafebabe.LotteryResultCallback;
import cafebabe.LiveActivityStack;
import cafebabe.EvaluateConfirmListener;
import cafebabe.WeakHandler;
import cafebabe.ScoreAwardHelper;
import cafebabe.EvaluateCancelListener;
import cafebabe.ScoreExchangeUtil;
import cafebabe.AddressItem;
import cafebabe.LotteryOrderListener;
import cafebabe.LotteryAppBarListener;
import cafebabe.TaskExecutor;
import cafebabe.LotteryPhoneCallback;
import cafebabe.SecondInputListener;
import cafebabe.FirstInputListener;
import cafebabe.AppLogger;
import cafebabe.AppInstallChecker;
import cafebabe.DeviceImageLoader;
import cafebabe.LotteryOrderDismissListener;
import cafebabe.SceneAddressHost;
import cafebabe.SubmitClickListener;
import cafebabe.LocationClickListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NameTextWatcher;
import cafebabe.AppContextHelper;
import cafebabe.CouponManager;
import cafebabe.LotteryTextWatcher;
import cafebabe.AddressTextWatcher;
import cafebabe.ViewHelper;
import cafebabe.EvaluateOkClickListener;
import cafebabe.EvaluateCancelClickListener;
import cafebabe.SceneAddressLoader;
import cafebabe.DialogDismissCallback;
import cafebabe.NegativeClickListener;

import com.huawei.smarthome.common.entity.lottery.entity.FillingAttrParamEntity;
import com.huawei.smarthome.common.entity.lottery.entity.FillingAttrRequestEntity;
import com.huawei.smarthome.common.entity.lottery.request.AwardExchangeRequest;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.lottery.view.CustomLotteryDialog;
import com.huawei.smarthome.lottery.view.LotteryEvaluateDialog;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.view.AddressSelectorDialogFragment;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认兑换信息页面
 */
public class LotteryOrderEnsureActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = LotteryOrderEnsureActivity.class.getSimpleName();

    /**
     * These award fields are filled from the intent in onCreate. awardId is both sent in the
     * exchange request and returned to the caller as the result.
     */
    public String awardName;
    public String pictureUrl;
    public String awardPrice;
    public String awardSpecialId;
    public String awardId;
    public String awardType;

    public CustomLotteryDialog lotteryDialog;
    /**
     * Receives submit outcome messages (0 success, 1 failure). It is created in onCreate on the
     * main looper, so handling always runs on the UI thread.
     */
    public ResultHandler resultHandler = null;

    /**
     * Kept so that onDestroy can compare by identity and clear the singleton callback only if no
     * other page has replaced it.
     */
    private LotteryOrderListener addressChooseListener;

    /**
     * Set to true by the confirm button before the request is sent. onClick checks it to refuse a
     * second submission with the frequent-operation toast.
     */
    public boolean isSubmitting = false;
    /**
     * Built lazily on the first valid submit and then reused. dismissDialog sets it to null only
     * when it was showing.
     */
    public HarmonyStyleDialog confirmDialog;
    /**
     * Built lazily on a successful submit when the app market is installed. dismissDialog sets it
     * to null when it was showing, so the next success builds a new one.
     */
    public LotteryEvaluateDialog evaluateDialog;
    public RelativeLayout rootLayout;

    public HwAppBar appBar;

    public TextView contractName;
    public TextView contractPhone;
    public TextView contractDetailAddress;
    public TextView contractHint;

    public LinearLayout contractContent;

    public ImageView awardIcon;
    public TextView awardNameText;
    public TextView scoreNumber;
    public TextView scoreTitle;
    public RelativeLayout submitLayout;
    public TextView awardNumText;
    public ImageView gpsIcon;
    public ImageView arrowIcon;
    public RelativeLayout contactLayout;
    public RelativeLayout productInfoLayout;

    /**
     * These four values seed the contact dialog, are sent as the name, telephone and address
     * fillings, and must all be non-empty for a submit to pass isAddressIncomplete.
     */
    public String exchangedUserName;
    public String exchangedUserNumber;
    public String userLocation;
    public String userAddress;

    /**
     * 打开联系人信息填写对话框
     *
     * @param activity 当前页面
     */
    public static void showContactDialog(LotteryOrderEnsureActivity activity) {
        // Each call builds and shows a brand-new contact dialog.
        activity.showLotteryDialog();
    }

    /**
     * 跳转到奖品详情页面
     *
     * @param activity 当前页面
     */
    public static void openAwardDetail(LotteryOrderEnsureActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_award_name", activity.awardName);
        bundle.putString("extra_key_picture_url", activity.pictureUrl);
        bundle.putString("award_exchanged_user_name", activity.exchangedUserName);
        bundle.putString("award_exchanged_user_number", activity.exchangedUserNumber);
        // Location and address are joined with no separator, so "Area A" and "Road 5" become "Area
        // ARoad 5".
        bundle.putString("award_exchanged_user_address", activity.userLocation + activity.userAddress);
        bundle.putString("award_exchanged_award_type", activity.awardType);
        // The detail page is started by class name with the application context, not with this
        // activity.
        LiveActivityStack.getInstance().startActivityByName(AppContextHelper.getAppContext(),
            MyAwardDetailActivity.class.getName(), bundle);
    }

    /**
     * 关闭对话框并带结果退出页面
     *
     * @param activity 当前页面
     */
    public static void finishWithResult(LotteryOrderEnsureActivity activity) {
        // Dialogs are closed before finish so none stays attached to the window that is closing.
        activity.dismissDialog();
        Intent intent = new Intent();
        intent.putExtra("extra_key_award_id", activity.awardId);
        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so the caller has
        // to test for 1.
        activity.setResult(1, intent);
        activity.finish();
    }

    /**
     * 显示地址选择对话框
     *
     * @param activity 当前页面
     */
    public static void showLocationSelectDialog(LotteryOrderEnsureActivity activity) {
        AppLogger.log(true, TAG, new Object[]{"showLocationSelectDialog access"});
        AddressSelectorDialogFragment fragment = SceneAddressHost.getInstance().fragment;
        // The selector fragment is held in the SceneAddressHost singleton. While it is null, this
        // call does nothing.
        if (fragment != null) {
            fragment.show(activity.getSupportFragmentManager(), "ox4");
        }
    }

    /**
     * 提交兑换请求结果handler
     */
    public static class ResultHandler extends WeakHandler {
        public ResultHandler(LotteryOrderEnsureActivity owner, Looper looper) {
            super(owner, looper);
        }

        @Override
        public void handleMessage(Object owner, Message msg) {
            LotteryOrderEnsureActivity uiHandler = (LotteryOrderEnsureActivity) owner;
            if (uiHandler == null || msg == null) {
                return;
            }

            switch (msg.what) {
                // 提交成功
                case 0: {
                    AppLogger.log(true, TAG, new Object[]{"MSG_SUBMIT_SUCCESS"});
                    uiHandler.dismissDialog();
                    // Without the app market package the page finishes exactly like
                    // finishWithResult. With it, a rating dialog is shown and the page stays open
                    // until one of the dialog's listeners acts.
                    if (!AppInstallChecker.getInstance().isAppInstalled("com.huawei.appmarket")) {
                        // 本地没有安装应用市场，先推出该页面
                        AppLogger.logWarning(true, TAG, new Object[]{"not find appmarket"});
                        uiHandler.dismissDialog();
                        Intent intent = new Intent();
                        intent.putExtra("extra_key_award_id", uiHandler.awardId);
                        uiHandler.setResult(1, intent);
                        uiHandler.finish();
                    } else {
                        // 本地有应用市场，弹窗消息评分框
                        if (uiHandler.evaluateDialog == null) {
                            LotteryEvaluateDialog.Builder builder = new LotteryEvaluateDialog.Builder(uiHandler);
                            builder.positiveText = builder.context.getString(R.string.lottery_do_evaluate);
                            builder.positiveListener = new EvaluateConfirmListener(uiHandler);
                            builder.negativeText = builder.context.getString(R.string.lottery_do_not_evaluate);
                            builder.negativeListener = new EvaluateCancelListener(uiHandler);
                            // The dialog is not cancelable, so back presses and outside touches
                            // cannot close it. Only its two buttons can.
                            builder.cancelable = false;
                            builder.dialog = new LotteryEvaluateDialog(builder.context, R.style.CustomDialog);
                            View view = View.inflate(builder.context, R.layout.lottery_evaluate_dialog, null);
                            HwButton okButton = view.findViewById(R.id.lottery_evaluate_dialog_btn_ok);
                            HwButton cancelButton = view.findViewById(R.id.lottery_evaluate_dialog_btn_cancel);
                            okButton.setOnClickListener(new EvaluateOkClickListener(builder, okButton));
                            if (!TextUtils.isEmpty(builder.positiveText)) {
                                okButton.setText(builder.positiveText);
                            }
                            cancelButton.setOnClickListener(new EvaluateCancelClickListener(builder, cancelButton));
                            if (!TextUtils.isEmpty(builder.negativeText)) {
                                cancelButton.setText(builder.negativeText);
                            }
                            Dialog dialog = builder.dialog;
                            if (dialog != null) {
                                // The layout parameters -1 and -2 are MATCH_PARENT width and
                                // WRAP_CONTENT height.
                                dialog.addContentView(view, new WindowManager.LayoutParams(-1, -2));
                                dialog.setContentView(view);
                                dialog.setCanceledOnTouchOutside(false);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    DeviceLayoutUtils.adjustDialogWindow(window, builder.context, 2);
                                }
                            }
                            builder.dialog.setCancelable(builder.cancelable);
                            builder.dialog.setCanceledOnTouchOutside(builder.cancelable);
                            uiHandler.evaluateDialog = builder.dialog;
                        }
                        uiHandler.evaluateDialog.show();
                    }
                    break;
                }
                // 提交失败
                case 1:
                    AppLogger.log(true, TAG, new Object[]{"MSG_SUBMIT_FAIL"});
                    uiHandler.dismissDialog();
                    // Any failure message shows the same network-error toast after the dialogs are
                    // closed.
                    ToastUtil.showQuickToast(AppContextHelper.getAppContext().getString(R.string.update_network_error));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_order_ensure);
        AppLogger.log(true, TAG, new Object[]{"initData access"});

        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            awardSpecialId = safeIntent.getStringExtra("extra_key_award_special_id");
            awardId = safeIntent.getStringExtra("extra_key_award_id");
            awardName = safeIntent.getStringExtra("extra_key_award_name");
            safeIntent.getStringExtra("extra_key_award_description");
            pictureUrl = safeIntent.getStringExtra("extra_key_picture_url");
            awardType = safeIntent.getStringExtra("award_exchanged_award_type");
            // The price comes first from the special-id lookup. The intent extra is used only when
            // that lookup gives null or empty.
            awardPrice = ScoreAwardHelper.getAwardPriceBySpecialId(awardSpecialId);
            if (TextUtils.isEmpty(awardPrice)) {
                awardPrice = safeIntent.getStringExtra("award_exchanged_award_PRICE");
            }
        }

        // The handler is created before the submit button gets its listener, so it exists before
        // any exchange request can start.
        resultHandler = new ResultHandler(this, Looper.getMainLooper());
        changeAbStatusBar(ContextCompat.getColor(this, R.color.score_exchange_confirm_order_bg));

        rootLayout = this.findViewById(R.id.activity_lottery_order_ensure);

        appBar = findViewById(R.id.order_ensure_title_bar);
        appBar.setAppBarListener(new LotteryAppBarListener(this));
        appBar.setTitleSize(20);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.score_exchange_confirm_order_black));

        contactLayout = findViewById(R.id.lottery_contact);
        contactLayout.setOnClickListener(this);
        productInfoLayout = findViewById(R.id.product_info_layout);
        gpsIcon = findViewById(R.id.lottery_gps);
        arrowIcon = findViewById(R.id.lottery_right_arrow);
        arrowIcon.setImageResource(R.drawable.ic_scene_right_arrow);
        contractHint = findViewById(R.id.lottery_contract_hint);
        contractContent = findViewById(R.id.lottery_contract_content);
        contractName = findViewById(R.id.lottery_contract_name);
        contractPhone = findViewById(R.id.lottery_contract_phone);
        contractDetailAddress = findViewById(R.id.lottery_contract_detail_address);
        awardIcon = findViewById(R.id.lottery_ensure_order_icon);
        awardNameText = findViewById(R.id.lottery_ensure_order_name);
        scoreNumber = findViewById(R.id.consume_score_number);
        scoreTitle = findViewById(R.id.consume_score_title_text);
        awardNumText = findViewById(R.id.lottery_ensure_order_num);
        // With no price, both the score number and its title are hidden rather than showing an
        // empty value.
        if (TextUtils.isEmpty(awardPrice)) {
            scoreNumber.setVisibility(View.GONE);
            scoreTitle.setVisibility(View.GONE);
        } else {
            scoreNumber.setText(awardPrice);
        }
        DeviceImageLoader.loadSquareImage(awardIcon, pictureUrl, DeviceImageLoader.DEFAULT_ICON);
        awardNameText.setText(awardName);
        // The quantity is fixed at one item per exchange.
        awardNumText.setText("x1");
        submitLayout = findViewById(R.id.lottery_ensure_order_submit);
        submitLayout.setOnClickListener(this);
        AddressItem addressItem = new AddressItem(this);
        SceneAddressHost sceneAddressHost = SceneAddressHost.getInstance();
        // Address data is loaded on the TaskExecutor, so onCreate does not wait for it.
        // AddressItem is handed to the loader together with this page.
        TaskExecutor.getInstance().execute(new SceneAddressLoader(sceneAddressHost, this, addressItem));
        // 设置地址选择的回调
        addressChooseListener = new LotteryOrderListener(this);
        // This overwrites any callback set by another page. onDestroy restores null only if this
        // listener is still the one installed.
        SceneAddressHost.getInstance().addressChooseCallback = addressChooseListener;
        String screenType = DeviceLayoutUtils.getScreenType(this);
        // The first matching case wins. Landscape pad sets the submit width by ratio 1,4. A fold
        // screen in pad full-window mode, or a portrait pad that is not a fold screen, uses ratio
        // 1,3. The last two cases also apply 24 margins. Phones keep the XML layout.
        if (TextUtils.equals(screenType, "pad_land")) {
            DeviceLayoutUtils.setWidthByLayout(submitLayout, 1, 4);
            setCornerRadius(24);
        } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isPadFullWindow(this)) {
            DeviceLayoutUtils.setWidthByLayout(submitLayout, 1, 3);
            setCornerRadius(24);
        } else if (TextUtils.equals(screenType, "pad_port")
            && !DeviceLayoutUtils.isFoldScreenDevice()) {
            DeviceLayoutUtils.setWidthByLayout(submitLayout, 1, 3);
            setCornerRadius(24);
        }
        appBar.adjustLeftIconMargin();
        appBar.adjustRightIconMargin();
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.score_exchange_confirm_order_bg));
        ScoreExchangeUtil.adjustViewWidth(contactLayout, contactLayout.getContext(), 0);
        ScoreExchangeUtil.adjustViewWidth(productInfoLayout, productInfoLayout.getContext(), 0);
    }

    /**
     * 设置图标和数量文本的起止边距
     *
     * @param value 边距值
     */
    public final void setCornerRadius(int value) {
        DeviceLayoutUtils.setStartMargin(gpsIcon, value, true);
        DeviceLayoutUtils.setEndMargin(arrowIcon, value, true);
        DeviceLayoutUtils.setStartMargin(awardIcon, value, true);
        DeviceLayoutUtils.setEndMargin(awardNumText, value, true);
    }

    /**
     * 判断用户填写的地址信息是否完整
     *
     * @return true-信息不完整；false-信息完整
     */
    public final boolean isAddressIncomplete() {
        // Returns true when any one of the four values is null or empty. For example, a filled
        // name and phone but an empty location gives true, and submit then shows the
        // incomplete-info toast.
        return TextUtils.isEmpty(exchangedUserName) || TextUtils.isEmpty(exchangedUserNumber) || TextUtils.isEmpty(
            userLocation) || TextUtils.isEmpty(userAddress);
    }

    /**
     * 跳转抽奖dialog页面
     */
    public final void showLotteryDialog() {
        // A new builder and dialog are made on every call. The last one shown replaces
        // lotteryDialog, and its fields start from the current contact values.
        CustomLotteryDialog.Builder builder = new CustomLotteryDialog.Builder(this);
        builder.isFirst = true;
        builder.exchangedUserName = exchangedUserName;
        builder.exchangePhoneNumber = exchangedUserNumber;
        builder.exchangedUserLocation = userLocation;
        builder.exchangedUserAddress = userAddress;
        builder.orderDismissListener = new LotteryOrderDismissListener(this);
        builder.negativeListener = new NegativeClickListener(this);
        builder.onDismissListener = new DialogDismissCallback(this);
        builder.firstInputListener = new FirstInputListener(this);
        builder.secondInputListener = new SecondInputListener(this);
        // The third input listener gets the phone callback. The name and second listeners are set
        // on the lines above.
        builder.thirdInputListener = new LotteryPhoneCallback(this);
        builder.dialog = new CustomLotteryDialog(builder.context);
        View view = ((LayoutInflater) builder.context.getSystemService("layout_inflater"))
            .inflate(builder.context.getResources().getLayout(R.layout.custom_lottery_dialog), null);
        builder.nameEdit = view.findViewById(R.id.lottery_item_name);
        builder.nameEdit.setText(builder.exchangedUserName);
        builder.phoneEdit = view.findViewById(R.id.lottery_item_phone);
        builder.phoneEdit.setText(builder.exchangePhoneNumber);
        builder.phoneEdit.setHint(AppContextHelper.getFormattedString(R.string.sign_lottery_input_phone_number_hint,
            new Object[]{11}));
        builder.locationText = view.findViewById(R.id.lottery_item_location);
        builder.locationText.setText(builder.exchangedUserLocation);
        builder.addressEdit = view.findViewById(R.id.lottery_item_address);
        builder.addressEdit.setText(builder.exchangedUserAddress);
        builder.addressTip = view.findViewById(R.id.address_tip);
        // Each edit field gets a watcher bound to the builder, so typing updates the builder's
        // state rather than this page's fields directly.
        builder.nameEdit.addTextChangedListener(new NameTextWatcher(builder));
        builder.phoneEdit.addTextChangedListener(new LotteryTextWatcher(builder));
        builder.addressEdit.addTextChangedListener(new AddressTextWatcher(builder));
        builder.nameDivider = view.findViewById(R.id.divider_lottery_item_name);
        builder.phoneDivider = view.findViewById(R.id.divider_lottery_item_phone);
        builder.locationDivider = view.findViewById(R.id.divider_lottery_item_location);
        builder.addressDivider = view.findViewById(R.id.divider_lottery_item_address);
        RelativeLayout submitButton = view.findViewById(R.id.lottery_ensure_order_submit);
        if (submitButton != null) {
            String screenType = DeviceLayoutUtils.getScreenType(builder.dialog.getContext());
            // Only screen types other than "normal" and "big_phone" get the adjusted button
            // layout.
            if (!TextUtils.equals(screenType, "normal") && !TextUtils.equals(screenType, "big_phone")) {
                ScoreExchangeUtil.adjustButtonLayout(submitButton, submitButton.getContext(), 0);
            }
        }
        submitButton.setOnClickListener(new SubmitClickListener(builder));
        view.findViewById(R.id.lottery_item_location).setOnClickListener(new LocationClickListener(builder));
        // The close mark ends the dialog through the builder's dismiss listener.
        view.findViewById(R.id.lottery_dialog_close).setOnClickListener(closeView -> {
            if (builder.orderDismissListener != null) {
                builder.orderDismissListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        builder.dialog.addContentView(view, new WindowManager.LayoutParams(-1, -2));
        builder.dialog.setContentView(view);
        // isFirst is true here, so the contact dialog can be cancelled with back.
        builder.dialog.setCancelable(builder.isFirst);
        Window window = builder.dialog.getWindow();
        builder.window = window;
        if (window != null) {
            ScoreExchangeUtil.setDialogWindowLayout(window, builder.dialog.getContext());
        }
        // Kept so that onConfigurationChanged can lay out this dialog's window again after a fold
        // change.
        lotteryDialog = builder.dialog;
        lotteryDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Rapid repeated taps are ignored before any view id is checked.
        if (ViewHelper.isRepeatedClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.lottery_contact) {
            showLotteryDialog();
        } else if (viewId == R.id.lottery_ensure_order_submit) {
            // Network availability is checked first, so with no network neither the in-flight
            // toast nor the incomplete toast appears.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showShortNotice(R.string.update_network_error);
                return;
            }
            AppLogger.log(true, TAG, new Object[]{"submit() mIsSubmiting = ", isSubmitting});
            if (isSubmitting) {
                ToastUtil.showShortText(AppContextHelper.getAppContext().getString(R.string.frequent_opration));
            } else if (isAddressIncomplete()) {
                ToastUtil.showShortText(AppContextHelper.getAppContext().getString(R.string.sign_lottery_submit_error_msg));
            } else {
                // 发送兑换请求
                if (confirmDialog == null) {
                    HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
                    builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                    builder.message = AppContextHelper.getStringById(R.string.sign_lottery_submit_confirm_msg);
                    builder.allCaps = 1;
                    // Cancel only closes the dialog. isSubmitting stays false, so the user can
                    // submit again.
                    builder.setNegativeButton(R.string.button_cancle, (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    });
                    builder.negativeTextColor = R.color.score_exchange_brown;
                    builder.setPositiveButton(R.string.button_ok, (dialog, which) -> {
                        AppLogger.log(true, TAG, new Object[]{"exchange access"});
                        // The flag is raised before the request is sent, so any submit tap while
                        // the request is pending is refused.
                        isSubmitting = true;
                        AwardExchangeRequest param = new AwardExchangeRequest();
                        param.setAwardId(awardId);
                        AwardExchangeRequest.ExchangeEntity exchange = new AwardExchangeRequest.ExchangeEntity();
                        exchange.setExchangeType("mail");
                        // Three fillings are added in a fixed order: name, telephone, address. The
                        // capacity of 10 is only an initial size.
                        List<FillingAttrRequestEntity> fillings = new ArrayList<>(10);
                        FillingAttrRequestEntity name = new FillingAttrRequestEntity();
                        FillingAttrParamEntity nameParam = new FillingAttrParamEntity();
                        nameParam.setAttrKey("name");
                        nameParam.setAttrValue(exchangedUserName);
                        name.setFillingAttr(nameParam);
                        fillings.add(name);
                        FillingAttrRequestEntity telephone = new FillingAttrRequestEntity();
                        FillingAttrParamEntity telephoneParam = new FillingAttrParamEntity();
                        telephoneParam.setAttrKey("telephone");
                        telephoneParam.setAttrValue(exchangedUserNumber);
                        telephone.setFillingAttr(telephoneParam);
                        fillings.add(telephone);
                        FillingAttrRequestEntity address = new FillingAttrRequestEntity();
                        FillingAttrParamEntity addressParam = new FillingAttrParamEntity();
                        addressParam.setAttrKey("address");
                        // The address value is set only when both parts are non-empty. For
                        // example, "A" and "B" give "AB", while an empty location leaves the value
                        // unset.
                        if (!(TextUtils.isEmpty(userLocation) || TextUtils.isEmpty(userAddress))) {
                            addressParam.setAttrValue(userLocation + userAddress);
                        }
                        address.setFillingAttr(addressParam);
                        fillings.add(address);
                        exchange.setFillings(fillings);
                        param.setExchange(exchange);
                        // The callback gets this activity, through which the submit outcome is
                        // handled.
                        CouponManager.getInstance().requestExchange(param, new LotteryResultCallback(this));
                    });
                    builder.positiveTextColor = R.color.score_exchange_brown;
                    confirmDialog = builder.create();
                    // Not cancelable, so back presses cannot close the confirm dialog. Only its
                    // buttons close it.
                    confirmDialog.setCancelable(false);
                }
                confirmDialog.show();
            }
        } else {
            AppLogger.log(true, TAG, new Object[]{"onclick unCaught"});
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only fold screen devices re-lay out here. Full-window mode applies the pad layout (ratio
        // 1,3, margins 24). Otherwise margins come from dimension resources and the submit width
        // is reset with -1.
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            if (DeviceLayoutUtils.isPadFullWindow(this)) {
                DeviceLayoutUtils.setWidthByLayout(submitLayout, 1, 3);
                setCornerRadius(24);
            } else {
                DeviceLayoutUtils.setStartMargin(gpsIcon, getResources().getDimension(R.dimen.lottery_dp_16), false);
                DeviceLayoutUtils.setEndMargin(arrowIcon, getResources().getDimension(R.dimen.lottery_dp_16), false);
                DeviceLayoutUtils.setStartMargin(awardIcon, getResources().getDimension(R.dimen.cs_28_dp), false);
                DeviceLayoutUtils.setEndMargin(awardNumText, getResources().getDimension(R.dimen.cs_16_dp), false);
                DeviceLayoutUtils.setWidthValue(submitLayout, -1.0f, false);
            }
            appBar.adjustLeftIconMargin();
            appBar.adjustRightIconMargin();
            ScoreExchangeUtil.adjustViewWidth(contactLayout, contactLayout.getContext(), 0);
            ScoreExchangeUtil.adjustViewWidth(productInfoLayout, productInfoLayout.getContext(), 0);
            // Both the contact dialog and the shared selector fragment's dialog, if present, get
            // their window layout recomputed for the new size.
            if (lotteryDialog != null) {
                ScoreExchangeUtil.setDialogWindowLayout(lotteryDialog.getWindow(), lotteryDialog.getContext());
            }
            DialogFragment dialogFragment = SceneAddressHost.getInstance().fragment;
            if (!(dialogFragment == null || dialogFragment.getDialog() == null)) {
                ScoreExchangeUtil.setDialogWindowLayout(dialogFragment.getDialog().getWindow(),
                    dialogFragment.getDialog().getContext());
            }
        }
    }

    /**
     * 关闭对话框
     */
    public final void dismissDialog() {
        // A dialog that exists but is not showing is kept and reused. Only a shown dialog is
        // dismissed and dropped.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (evaluateDialog != null && evaluateDialog.isShowing()) {
            evaluateDialog.dismiss();
            evaluateDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        SceneAddressHost sceneAddressHost = SceneAddressHost.getInstance();
        // The identity check leaves alone a callback installed by another instance of this page.
        if (sceneAddressHost.addressChooseCallback == addressChooseListener) {
            sceneAddressHost.addressChooseCallback = null;
        }
        // The shared fragment is dropped only when its custom view was created with this activity
        // as context. This keeps a fragment owned by another page.
        if (sceneAddressHost.fragment != null && sceneAddressHost.fragment.mCustomView != null
            && sceneAddressHost.fragment.mCustomView.getContext() == this) {
            sceneAddressHost.fragment = null;
        }
        super.onDestroy();
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }
}
