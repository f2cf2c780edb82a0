/*
 * Shows the user's mall page as a list of entries: orders, cart, address, coupons, service policy,
 * privacy statement and feedback. onCreate wires every entry to onClick, which reports the click
 * with a key from itemKeys and then opens either a mall URL or an agreement page. openUrl stores
 * the target in the url field and then either opens the detail page directly or starts login
 * first. onActivityResult resumes the same stored url after a successful login, so url must be set
 * before the login flow begins. The margin helpers are rerun on configuration changes, and a
 * foreground mask is shown on large screens when a detail page opens and hidden again in onResume.
 */
package com.huawei.smarthome.vmall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.LiveActivityStack;
import cafebabe.AccountLoginHelper;
import cafebabe.AppContextHelper;
import cafebabe.BiReporter;
import cafebabe.MallSurveyUrlConfig;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ForegroundMask;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.RtlLayoutHelper;
import cafebabe.SharedHelpers;
import cafebabe.SurveyUrlProvider;
import cafebabe.ViewHelper;
import cafebabe.VmallAppBarListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.about.InformationActivitySingleProcess;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.List;
import java.util.Locale;

/**
 * 我的商城界面
 */
public class MyVmallActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = MyVmallActivity.class.getSimpleName();

    public Context context;

    public HwAppBar appBar;

    public LinearLayout contentLayout;

    public LinearLayout myVmallLayout;

    public LinearLayout rootLayout;

    public ForegroundMask vmallHelper;

    public View orderItem;

    public View shoppingCartItem;

    public View addressItem;

    public View discountCouponItem;

    public View servicePolicyItem;

    public View feedbackItem;

    public View privacyStatementItem;

    /**
     * Target of the latest openUrl call. It is kept here so that openVmallDetail can use it after
     * the login round trip.
     */
    public String url = "";

    /**
     * Maps entry ids to the report keys used in onClick. The cart and privacy entries have no key,
     * so for those get returns null.
     */
    public SparseArray<String> itemKeys = new SparseArray<>(9);

    /**
     * 列表项视图
     */
    public List<View> itemViews = ListUtils.newArrayList();

    /**
     * 分界线视图
     */
    public List<View> dividerViews = ListUtils.newArrayList();

    /**
     * 界面启动函数
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }

        // A BaseActivity caller without focus does not start this page, which avoids stacking a
        // second page on top of another window.
        if ((context instanceof BaseActivity) && !((BaseActivity) context).isCurrentActivityHasFocus()) {
            AppLogger.info(true, TAG, "isCurrentActivityHasFocus is false");
            return;
        }

        Intent intent = new Intent(context, MyVmallActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支持的地理区域
     *
     * @return 支持的地理区域
     */
    @Override
    public String getSupportRegion() {
        // The page is offered only for the ZH region.
        return "ZH";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_vmall);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_bg_translucent));

        // 获取上下文
        context = this;

        vmallHelper = new ForegroundMask();

        // 界面上沉浸式返回键
        appBar = findViewById(R.id.my_vmall_app_bar);
        appBar.setTitle(R.string.my_vmall_of_mine);
        appBar.setAppBarListener(new VmallAppBarListener(this));

        contentLayout = findViewById(R.id.activity_my_vmall);

        // 订单
        orderItem = findViewById(R.id.my_vmall_order_item);
        // Each entry forwards to onClick, which tells entries apart by view id.
        orderItem.setOnClickListener(this);
        itemViews.add(orderItem);
        TextView itemView = orderItem.findViewById(R.id.title);
        itemView.setText(R.string.my_vmall_order);
        RtlLayoutHelper.getInstance().applyLayoutDirection(itemView);

        // 购物车
        shoppingCartItem = findViewById(R.id.my_vmall_shopping_cart_item);
        shoppingCartItem.setOnClickListener(this);
        itemViews.add(shoppingCartItem);
        itemView = shoppingCartItem.findViewById(R.id.title);
        itemView.setText(R.string.my_vmall_shopping_cart);
        RtlLayoutHelper.getInstance().applyLayoutDirection(itemView);

        // 地址
        addressItem = findViewById(R.id.my_vmall_address_item);
        addressItem.setOnClickListener(this);
        itemViews.add(addressItem);
        itemView = addressItem.findViewById(R.id.title);
        itemView.setText(R.string.my_vmall_address);
        RtlLayoutHelper.getInstance().applyLayoutDirection(itemView);

        // 优惠券
        discountCouponItem = findViewById(R.id.my_vmall_discount_coupon_item);
        discountCouponItem.setOnClickListener(this);
        itemViews.add(discountCouponItem);
        itemView = discountCouponItem.findViewById(R.id.title);
        itemView.setText(R.string.my_vmall_discount_coupon);
        RtlLayoutHelper.getInstance().applyLayoutDirection(itemView);

        // 售后服务政策
        servicePolicyItem = findViewById(R.id.my_vmall_after_sales_service_policy_item);
        servicePolicyItem.setOnClickListener(this);
        itemViews.add(servicePolicyItem);
        itemView = servicePolicyItem.findViewById(R.id.title);
        itemView.setText(R.string.my_vmall_after_sales_service_policy);
        RtlLayoutHelper.getInstance().applyLayoutDirection(itemView);

        // 隐私声明
        privacyStatementItem = findViewById(R.id.my_vmall_privacy_statement_item);
        privacyStatementItem.setOnClickListener(this);
        itemViews.add(privacyStatementItem);
        itemView = privacyStatementItem.findViewById(R.id.title);
        itemView.setText(R.string.my_vmall_privacy_statement);
        RtlLayoutHelper.getInstance().applyLayoutDirection(itemView);

        // 反馈管理
        feedbackItem = findViewById(R.id.my_vmall_after_sales_feedback_item);
        feedbackItem.setOnClickListener(this);
        itemViews.add(feedbackItem);
        itemView = feedbackItem.findViewById(R.id.title);
        // The feedback title is set through SharedHelpers.setTextAndAdapt rather than plain
        // setText, and no RTL direction is applied to it.
        SharedHelpers.setTextAndAdapt(itemView, R.string.my_vmall_feedback_manger, itemView);
        updateRootViewMargin(contentLayout, 0, 0);

        // rootLayout and myVmallLayout below look up the same id, so the margin calls that follow
        // act on a single view.
        rootLayout = findViewById(R.id.my_vmall);

        // 购物车水平分界线
        View divider = findViewById(R.id.my_vmall_shopping_cart_item_divider);
        dividerViews.add(divider);

        // 订单水平分界线
        divider = findViewById(R.id.my_vmall_order_item_divider);
        dividerViews.add(divider);

        // 反馈管理水平分界线
        divider = findViewById(R.id.my_vmall_after_sales_feedback_item_divider);
        dividerViews.add(divider);

        // 售后服务协议水平分界线
        divider = findViewById(R.id.my_vmall_service_agreements_item_divider);
        dividerViews.add(divider);

        // 大折叠适配
        DeviceLayoutUtils.updateAppBarMargin(appBar);
        updateRootViewMargin(contentLayout, 0, 0);
        DeviceLayoutUtils.updateViewMargin(rootLayout, 12, 2);

        // Only these five ids get report keys. Entries without a key are still reported, with a
        // null key.
        itemKeys.put(R.id.my_vmall_order_item, "order");
        itemKeys.put(R.id.my_vmall_address_item, "address");
        itemKeys.put(R.id.my_vmall_discount_coupon_item, "privilege");
        itemKeys.put(R.id.my_vmall_after_sales_feedback_item, "feedback");
        itemKeys.put(R.id.my_vmall_after_sales_service_policy_item, "protocol");

        myVmallLayout = findViewById(R.id.my_vmall);
        int[] margins = DeviceLayoutUtils.getLayoutMargins(context, 0, 0, 2);
        DeviceLayoutUtils.applyMargins(myVmallLayout, margins);
        DeviceLayoutUtils.updateViewMargin(myVmallLayout, 0, 2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 大折叠适配
        DeviceLayoutUtils.updateAppBarMargin(appBar);
        updateRootViewMargin(contentLayout, 0, 0);
        DeviceLayoutUtils.updateViewMargin(rootLayout, 12, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On large screens the mask shown by openVmallDetail is cleared when the user comes back
        // to this page.
        if (DeviceLayoutUtils.isLargeScreen(this)) {
            vmallHelper.hideMask();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.error(true, TAG, "onClick the view is null");
            return;
        }
        int viewId = view.getId();
        // The report is sent before the switch, so a feedback click rejected as a repeat is still
        // reported.
        BiReporter.reportMineVmall(itemKeys.get(viewId));
        switch (viewId) {
            case R.id.my_vmall_order_item:
                // 订单
                openUrl(MallSurveyUrlConfig.INSTANCE.getBaseUrl() + "/member/order");
                break;
            case R.id.my_vmall_address_item:
                // 地址
                openUrl(MallSurveyUrlConfig.INSTANCE.getBaseUrl() + "/address/manager");
                break;
            case R.id.my_vmall_discount_coupon_item:
                // 优惠券
                openUrl(MallSurveyUrlConfig.INSTANCE.getBaseUrl() + "/member/privilege");
                break;
            case R.id.my_vmall_after_sales_service_policy_item:
                // 售后服务政策
                openAgreement("user_agreement_vmall");
                break;
            case R.id.my_vmall_shopping_cart_item:
                // 购物车
                openUrl(MallSurveyUrlConfig.INSTANCE.getBaseUrl() + "/cart");
                break;
            case R.id.my_vmall_after_sales_feedback_item:
                // 反馈管理
                if (ViewHelper.isRepeatedClick()) {
                    return;
                }
                openUrl(SurveyUrlProvider.getFeedbackUrl());
                break;
            case R.id.my_vmall_privacy_statement_item:
                // 隐私声明
                openAgreement("smarthome_privacy_statement_vmall");
                break;
            default:
                break;
        }
    }

    /**
     * 打开用户协议/隐私声明
     *
     * @param name 协议类型
     */
    public final void openAgreement(String name) {
        Context activity = context;
        if (activity == null) {
            return;
        }
        // The same focus guard as in start stops a double launch when another window holds focus.
        if ((activity instanceof BaseActivity)
                && !((BaseActivity) activity).isCurrentActivityHasFocus()) {
            return;
        }
        // When the connected type is -1, only a failure toast is shown and nothing opens.
        if (NetworkUtil.getConnectedType() == -1) {
            ToastUtil.showToast(context, getString(R.string.IDS_plugin_skytone_feedback_failed));
        } else {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), InformationActivitySingleProcess.class.getName());
            intent.putExtra("from", true);

            // 获取当前系统语言
            intent.putExtra("type", name);
            // Below Android N the single deprecated locale field is read. From N on, the first
            // entry of the locale list is used.
            Locale locale = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? context.getResources()
                .getConfiguration().locale
                : context.getResources().getConfiguration().getLocales().get(0);
            intent.putExtra("local", locale);
            intent.putExtra("set_language", LanguageUtil.getLanguage());

            context.startActivity(intent);
        }
    }

    /**
     * 打开商城页面，需要时先登录
     *
     * @param myVmallUrl 跳转的服务地址
     */
    public final void openUrl(String myVmallUrl) {
        // Same network guard as openAgreement. The url field is only updated once the check
        // passes.
        if (NetworkUtil.getConnectedType() == -1) {
            ToastUtil.showToast(context, getString(R.string.IDS_plugin_skytone_feedback_failed));
        } else {
            url = myVmallUrl;
            // The detail page opens directly when the HMS login state reads 1, or when the url is
            // the invitation, contact-us or feedback page. Any other case starts login, and the
            // stored url is then opened from onActivityResult.
            boolean isNeedLogin = DataBaseApi.getHmsLoginState() == 1;
            //邀请单独判断
            if (!isNeedLogin) {
                isNeedLogin = TextUtils.equals(SharedHelpers.buildUrl(new StringBuilder(), "/help/invitation"), url)
                    || TextUtils.equals(SharedHelpers.buildUrl(new StringBuilder(), "/help/contactus"), url)
                    || TextUtils.equals(SurveyUrlProvider.getFeedbackUrl(), url);
            }
            if (isNeedLogin) {
                openVmallDetail();
            } else {
                AccountLoginHelper.startLogin(this, true);
            }
        }
    }

    public final void openVmallDetail() {
        // Nothing opens when the "vmall" feature is off or the region is global, and both the
        // login path and the direct path end here.
        if (!CustCommUtil.isFeatureEnabled("vmall") || CustCommUtil.isGlobalRegion()) {
            return;
        }

        Intent intent = new Intent();
        LiveActivityStack manager = LiveActivityStack.getInstance();
        // Which detail activity is launched depends on the multi-process state reported by
        // LiveActivityStack.
        if (manager.isMultipleProcessOpened(context)) {
            intent.setClassName(getPackageName(), VmallDetailActivitySingleProcess.class.getName());
        } else {
            intent.setClassName(getPackageName(), VmallDetailActivityMultipleProcess.class.getName());
        }
        // CLEAR_TOP with SINGLE_TOP makes an existing detail page on the stack receive the new url
        // instead of a second copy being pushed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_vmall_url", url);

        // The feedback page gets an extra flag, so the detail activity can tell it apart from
        // ordinary mall pages.
        if (TextUtils.equals(SurveyUrlProvider.getFeedbackUrl(), url)) {
            intent.putExtra("extra_myvmall_flag", true);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.animation_open_enter, 0);

        if (DeviceLayoutUtils.isLargeScreen(this)) {
            // Hiding before showing resets the mask, so a repeated open leaves exactly one mask
            // over this page.
            vmallHelper.hideMask();
            vmallHelper.showMask(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录请求的requestCode为1001
        if (requestCode == 1001 && resultCode == 300) {
            if (!AppContextHelper.getInstance().skipLoginCallback) {
                openVmallDetail();
            }
        }
    }
}
