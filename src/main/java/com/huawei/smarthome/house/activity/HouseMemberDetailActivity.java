/*
 * Shows one home member's account and nickname, which the member list passes in as the "datas"
 * extra. It also lets an owner remove another family member whose confirm status is "0". The list
 * calls putEntryFlag before launching, and onCreate reads that flag back to decide whether the
 * remove button appears. Tapping the button opens a confirm dialog whose listeners are separate
 * classes. removeMember starts a background RemoveMemberTask. When DetailHandler receives message
 * 7, it sets result 20012 and finishes, and the list answers that result by reloading.
 */
package com.huawei.smarthome.house.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DetailAppBarListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.JsonUtils;
import cafebabe.Logger;
import cafebabe.MemberDetailCancelListener;
import cafebabe.MemberDetailClickListener;
import cafebabe.RemoveMemberCallback;
import cafebabe.RemoveMemberTask;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.TaskScope;
import cafebabe.ViewHelper;
import cafebabe.WeakHandler;

import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.util.Locale;
import cafebabe.StringUtils2;

/**
 * 家庭成员详情页面
 *
 */
public class HouseMemberDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = HouseMemberDetailActivity.class.getSimpleName();
    public HwAppBar appBar;
    public LinearLayout accountLayout;
    public LinearLayout accountRow;
    public TextView accountTitle;
    public TextView accountValue;
    public LinearLayout nicknameRow;
    public TextView nicknameTitle;
    public TextView nicknameValue;
    public HwButton confirmButton;
    public LinearLayout buttonGroup;
    public String accountId;
    public String memberNickname;
    /**
     * Holds "ownerOther" or "Default" when putEntryFlag ran, or null otherwise. Only "ownerOther"
     * makes the remove action reachable.
     */
    public String entryFlag;
    /**
     * Comes from the "home_id" extra. Both the dialog path in onClick and removeMember require it
     * to be non-empty.
     */
    public String homeId;
    /**
     * Stays null until onCreate converts the extra. removeMember dereferences it without a check,
     * so it may run only after onCreate has set this.
     */
    public HouseMemberInfoBean memberInfo;
    public DetailHandler handler;

    /**
     * 共享设备成员列表进入成员详情可能从共享信息界面进来，
     * 也有可能从家主界面进来，为了方便细粒度管控两者区分开
     *
     * @param entryFlag  成员列表页面传过来的入口参数
     * @param memberInfo 成员信息
     * @param intent     要放入的意图
     */
    public static void putEntryFlag(String entryFlag, HouseMemberInfoBean memberInfo, Intent intent) {
        // If any argument is missing, no flag is written. onCreate then reads null and hides the
        // button group.
        if (TextUtils.isEmpty(entryFlag) || memberInfo == null || intent == null) {
            return;
        }
        // 家主界面进入家庭成员列表,且不是自己
        if (TextUtils.equals(entryFlag, "owner") && TextUtils.equals(
            memberInfo.getRole(), "family")) {
            // Example: entryFlag "owner" with member role "family" gives "ownerOther". Role
            // "owner", or an entryFlag of "member", gives "Default". Both values use the same
            // extra key that onCreate reads in entryFlag.
            intent.putExtra("", "ownerOther");
        } else {
            intent.putExtra("", "Default");
        }
    }

    @Override
    public void dismissDialog(Dialog dialog) {
        // Ignores null and a dialog that is no longer showing, so calling it twice is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_member_detail);
        handler = new DetailHandler(this);
        appBar = findViewById(R.id.house_member_bar);
        appBar.setTitle(R.string.house_member_detail_title);
        appBar.setAppBarListener(new DetailAppBarListener(this));
        accountLayout = findViewById(R.id.house_member_detail_account_ll);
        buttonGroup = findViewById(R.id.button_group_ll);
        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        accountRow = findViewById(R.id.house_member_account);
        accountTitle = findViewById(R.id.house_member_account_title);
        accountTitle.setBackgroundResource(R.drawable.selector_list_item_background);
        // The titles get zero padding; the enclosing rows receive their adaptive padding in
        // refreshViews.
        accountTitle.setPadding(0, 0, 0, 0);
        accountTitle.setText(R.string.HW_account);
        accountValue = findViewById(R.id.house_member_account_value);
        Typeface accountTypeface = Typeface.create(
            AppContextHelper.getStringById(R.string.emui_text_font_family_medium), Typeface.NORMAL);
        accountTitle.setTypeface(accountTypeface);
        nicknameRow = findViewById(R.id.house_member_nickname);
        nicknameTitle = findViewById(R.id.house_member_nickname_title);
        nicknameTitle.setBackgroundResource(R.drawable.selector_list_item_background);
        nicknameTitle.setPadding(0, 0, 0, 0);
        // This default title is replaced by a role-specific one once the member data is read.
        nicknameTitle.setText(R.string.house_member_name_title_owner);
        nicknameValue = findViewById(R.id.house_member_nickname_value);
        Typeface nicknameTypeface = Typeface.create(
            AppContextHelper.getStringById(R.string.emui_text_font_family_medium), Typeface.NORMAL);
        nicknameTitle.setTypeface(nicknameTypeface);
        // Runs before the intent is read, so the adaptive layout is applied even when the data
        // turns out invalid and the page finishes.
        refreshViews();
        Intent intent = getIntent();
        boolean isInvalid = false;
        if (intent == null) {
            Logger.error(true, TAG, "intent is null, please check");
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            Object paramsMember = safeIntent.getParcelableExtra("datas");
            // Converts the parcelable extra into a HouseMemberInfoBean. A null result closes the
            // page.
            memberInfo = JsonUtils.convert(paramsMember, HouseMemberInfoBean.class);
            if (memberInfo == null) {
                finish();
                // finish() does not stop onCreate, so this flag is what skips reading the entry
                // flag and home id below.
                isInvalid = true;
                Logger.error(true, TAG, "data error");
            } else {
                accountId = memberInfo.getAccountId();
                accountValue.setText(LanguageUtil.formatText(StringUtils2.formatAccount(accountId)));
                // Only role "owner" gets the owner title. Any other role, including null, gets the
                // member title.
                if (TextUtils.equals(memberInfo.getRole(), "owner")) {
                    nicknameTitle.setText(R.string.house_member_name_title_owner);
                } else {
                    nicknameTitle.setText(R.string.house_member_name_title_member);
                }
                memberNickname = memberInfo.getMemberNickname();
                nicknameValue.setText(LanguageUtil.formatText(memberNickname));
            }
            if (!isInvalid) {
                entryFlag = safeIntent.getStringExtra("");
                homeId = safeIntent.getStringExtra("home_id");
                // "ownerOther" with confirm status "0" shows the group and labels it remove.
                // "ownerOther" with any other status leaves the layout's own visibility unchanged.
                // Every other flag makes the group INVISIBLE, which keeps its space.
                if (TextUtils.equals(entryFlag, "ownerOther")) {
                    if (memberInfo != null && TextUtils.equals(memberInfo.getConfirmStatus(), "0")) {
                        buttonGroup.setVisibility(View.VISIBLE);
                        confirmButton.setText(R.string.house_member_remove);
                    }
                } else {
                    buttonGroup.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Reapplies the adaptive paddings and margins, because they may differ after a
        // configuration change.
        refreshViews();
        updateDialog(null);
    }

    /**
     * 在View创建之后对组件进行更新
     */
    public final void refreshViews() {
        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.applyPadding12(accountRow);
        DeviceLayoutUtils.applyPadding12(nicknameRow);
        DeviceLayoutUtils.setAdaptiveMargins(accountLayout, 12, 2);
        // Attaches this activity as the button's click listener again, so onClick keeps handling
        // confirm_btn.
        DeviceLayoutUtils.setClickListener(confirmButton, this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Taps that ViewHelper judges repeated are dropped, so one quick double tap cannot open
        // two dialogs.
        if (ViewHelper.isRepeatedClick()) {
            Logger.error(true, TAG, "item fast click");
            return;
        }
        int id = view.getId();
        if (id == R.id.confirm_btn) {
            // Repeats the onCreate rule: only the "ownerOther" entry can remove a member. For
            // other entries the button only logs.
            if (TextUtils.equals(entryFlag, "ownerOther")) {
                Logger.info(true, TAG, "remove member");
                // 调用工具类，弹窗
                if (memberInfo != null && !TextUtils.isEmpty(homeId)) {
                    if (null != memberInfo) {
                        String nickName = memberInfo.getMemberNickname();
                        // The nickname is inserted into the localized delete message with
                        // Locale.ROOT, so number formatting in the pattern does not follow the
                        // device locale.
                        String content = String.format(Locale.ROOT, AppContextHelper.getStringById(
                            R.string.house_member_delete_dialog_msg), nickName);
                        // The dialog has no title. The red confirm text marks removal, and the
                        // separate confirm and cancel listener classes receive this activity.
                        PromptDialogParams dialogParams = new PromptDialogParams(null, content);
                        dialogParams.okText = getResources().getString(R.string.remove_share_device_delete);
                        dialogParams.okTextColor = ContextCompat.getColor(this, R.color.emui_dialog_red_text);
                        dialogParams.setNegativeText(getResources().getString(R.string.cancel));
                        dialogParams.cancelTextColor = ContextCompat.getColor(this,
                            R.color.smarthome_functional_blue);
                        MemberDetailClickListener confirmListener = new MemberDetailClickListener(this);
                        MemberDetailCancelListener cancelListener = new MemberDetailCancelListener(this);
                        dialogParams.confirmListener = confirmListener;
                        dialogParams.cancelListener = cancelListener;
                        DialogHelper2.showDialog(this, dialogParams);
                    }
                }
            } else {
                Logger.info(false, TAG, "other page");
            }
        } else {
            Logger.info(false, TAG, "onClick other");
        }
    }

    @Override
    public void onDestroy() {
        // Passes null, which dismissDialog ignores; the base onDestroy still runs afterwards.
        dismissDialog(null);
        super.onDestroy();
    }

    /**
     * Handles messages for the detail page. WeakHandler hands each message over together with the
     * activity it was built with.
     */
    public static class DetailHandler extends WeakHandler<HouseMemberDetailActivity> {
        public DetailHandler(HouseMemberDetailActivity view) {
            super(view);
        }

        @Override
        public void handleMessage(HouseMemberDetailActivity view, Message msg) {
            HouseMemberDetailActivity activity = view;
            // A missing activity or message is ignored, so a late message after the page has gone
            // does nothing.
            if (view == null || msg == null) {
                return;
            }
            Intent intentAc = new Intent();
            // Only what 7 with a non-null data bundle acts. It returns result 20012, which
            // HouseMemberListActivity.onActivityResult pairs with request 10001 to mark the list
            // changed and reload it.
            if (msg.getData() != null) {
                // 7: 删除成员成功
                if (msg.what == 7) {
                    activity.setResult(20012, intentAc);
                    activity.finish();
                }
            }
        }
    }

    /**
     * 移除家庭成员
     *
     * @param view HouseMemberDetailActivity对象
     */
    public static void removeMember(HouseMemberDetailActivity view) {
        // Reads homeId and the member id from the activity, and the activity's memberInfo must be
        // non-null. If either id is empty, it only logs. Otherwise it runs RemoveMemberTask on
        // BackgroundTaskExecutor, with the shared TaskScope and a callback bound to this activity.
        TaskScope taskScope = TaskScope.getInstance();
        RemoveMemberCallback callback = new RemoveMemberCallback(view);
        String homeId = view.homeId;
        String memberId = view.memberInfo.getMemberId();
        String taskName = SharedHelpers.concat("yl4", "_removeHouseMember");
        if (!TextUtils.isEmpty(homeId) && !TextUtils.isEmpty(memberId)) {
            BackgroundTaskExecutor.execute(new RemoveMemberTask(taskScope, callback, homeId, memberId, taskName));
        } else {
            Logger.debug(true, "yl4", "removeHouseMember, parameter is null");
        }
    }
}
