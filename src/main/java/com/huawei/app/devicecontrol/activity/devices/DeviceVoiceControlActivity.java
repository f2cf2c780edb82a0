/*
 * Shows voice control instructions for one product. onCreate reads the product ID from the intent
 * and sets up the title, margins and summary text. It then creates ActivityHandler and starts
 * downloading the product's voice control file. ActivityHandler expects a message with what 1
 * carrying the file as a JSON string, parses it into VoiceControlEntity items and binds them to
 * the instruction list through a new VoiceControlAdapter. Screens narrower than 840 dp get
 * adjusted margins both on creation and on every configuration change. onDestroy clears the
 * handler's pending messages and releases the status bar helper.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DarkModeUtils2;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.ObjectHandler;
import cafebabe.StatusBarHelper;
import cafebabe.StringUtils2;
import cafebabe.VoiceControlAdapter;
import cafebabe.VoiceControlDownloadCallback;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.entity.model.voicecontrol.VoiceControlEntity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.ui.view.CustomLinearLayoutAsListView;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;

import java.lang.ref.SoftReference;
import java.util.List;
import cafebabe.AiLifeDeviceApi;

public class DeviceVoiceControlActivity extends BaseActivity {
    public static final String TAG = DeviceVoiceControlActivity.class.getSimpleName();

    public TextView summaryView;

    /**
     * Read from the "key_device_prodid" extra. It stays null if there is no intent, and it is
     * passed unchanged to the download call.
     */
    public String productId;

    public NewTitleView titleView;

    /**
     * Created in onCreate just before the download starts. onDestroy removes all its pending
     * callbacks and messages.
     */
    public ActivityHandler messageHandler;

    /**
     * Replaced by a new adapter each time a what-1 message arrives with a String payload.
     */
    public VoiceControlAdapter instructionAdapter;

    public StatusBarHelper helper;

    public LinearLayout actionLayout;

    public DeviceVoiceControlActivity() {
        new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到Vmall商品详情页
                String url = DomainConfig.getInstance().getProperty("domain_ailife_vmall") + "/product/10086423109158.html";
                JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(DeviceVoiceControlActivity.this, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (ds != null) {
                    ds.setUnderlineText(false);
                }
            }
        };
        new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到Vmall商品详情页
                String url = DomainConfig.getInstance().getProperty("domain_ailife_vmall") + "/product/10086862057573.html";
                JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(DeviceVoiceControlActivity.this, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (ds != null) {
                    ds.setUnderlineText(false);
                }
            }
        };
    }

    /**
     * The close-exit animation is applied on every finish, including the one from the back button.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.animation_close_exit);
    }

    /**
     * Margins are updated only when the screen is under 840 dp wide; at 840 dp or more, nothing is
     * changed here.
     */
    @Override
    public void onConfigurationChanged(Configuration arg0) {
        super.onConfigurationChanged(arg0);
        if (WindowUtils.getScreenWidthDp(this) < 840) {
            updateViewMargin(titleView);
            updateContentLayoutMargin(actionLayout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window style and any pad-landscape adaptation are applied before super.onCreate and
        // before the content view is set.
        helper = new StatusBarHelper();
        helper.initWindowStyle(this, true, true, false);
        if (WindowUtils.isPadLandscape(this)) {
            helper.adaptPadLandscape((Context) this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_control_instructions);

        actionLayout = findViewById(R.id.voice_control_action_ll);

        summaryView = findViewById(R.id.tv_summary_ai_control);

        titleView = findViewById(R.id.hw_voice_control_title);
        titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.common_emui_background_color));
        titleView.setBackClickListener(new BackClickListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            productId = StringUtils2.getSafeStringExtra(intent, "key_device_prodid");
        }
        // 屏幕宽度小于840dp时更新布局边距
        if (WindowUtils.getScreenWidthDp(this) < 840) {
            updateViewMargin(titleView);
            updateContentLayoutMargin(actionLayout);
        }
        // 设置摘要信息
        summaryView.setText(R.string.ai_control_instructions_guide_new_two);
        // 兼容深色模式设置
        if (DarkModeUtils2.isDarkMode2()) {
            summaryView.setAlpha(0.5f);
        } else {
            summaryView.setAlpha(0.9f);
        }
        messageHandler = new ActivityHandler(this);
        AiLifeDeviceApi.downloadVoiceControlFile(productId, new VoiceControlDownloadCallback(this));
    }

    @Override
    public void onDestroy() {
        // The null token removes every pending callback and message, so none is handled after the
        // activity is destroyed.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (helper != null) {
            helper.release();
        }
        super.onDestroy();
    }

    /**
     * Static handler that takes the activity in its constructor. handleMessage treats its object
     * argument as that activity and ignores messages when either the message or the activity is
     * null.
     */
    public static class ActivityHandler extends ObjectHandler {
        public ActivityHandler(DeviceVoiceControlActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceVoiceControlActivity activity = (DeviceVoiceControlActivity) object;
            if (message == null || activity == null) {
                Logger2.warn(false, TAG, "message or object is null");
                return;
            }
            // A finishing activity drops the message, so the list is not rebuilt while the screen
            // closes.
            if (activity.isFinishing()) {
                Logger2.warn(false, TAG, "activity is finishing");
                return;
            }
            switch (message.what) {
                case 1:
                    // A missing or non-String payload counts as a failed download, and the
                    // instruction list keeps its previous adapter.
                    if (message.obj == null || !(message.obj instanceof String)) {
                        Logger2.warn(true, TAG, "download config file fail");
                        return;
                    }
                    String guideJson = (String) message.obj;
                    // The adapter is built from whatever list JsonUtils.parseArray returns for the
                    // downloaded JSON.
                    List<VoiceControlEntity> guideList = JsonUtils.parseArray(guideJson, VoiceControlEntity.class);
                    activity.instructionAdapter = new VoiceControlAdapter(activity, guideList);
                    // 设置控制指令的状态信息
                    CustomLinearLayoutAsListView instructionsListView = activity.findViewById(R.id.instruction_items_ai_control);
                    instructionsListView.setAdapter(activity.instructionAdapter);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 返回按钮监听类
     */
    public static class BackClickListener implements View.OnClickListener {
        /**
         * Holds the activity through a SoftReference so that the listener does not keep it
         * reachable by a strong reference.
         */
        public SoftReference<DeviceVoiceControlActivity> activitySoftReference;

        public BackClickListener(DeviceVoiceControlActivity activity) {
            activitySoftReference = new SoftReference<>(activity);
        }

        /**
         * Does nothing if the reference field is null or the activity has already been cleared.
         * Otherwise it finishes the activity, which also plays the close animation.
         */
        @Override
        public void onClick(View view) {
            DeviceVoiceControlActivity activity;
            if (activitySoftReference == null) {
                return;
            }
            activity = activitySoftReference.get();
            if (activity != null) {
                // 退出对应页面
                activity.finish();
            }
        }
    }
}
