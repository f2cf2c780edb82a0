/*
 * Lets the user edit the voice commands that start a scenario and returns the accepted commands to
 * the caller. initView reads the scenario name, id, existing keywords and mode flags from the
 * intent. It builds VoiceControlItem rows from them and binds the rows to a list adapter whose
 * input listener is given the title's right button, the next button and the list. Either button
 * extracts the commands from the rows and passes them, with the scenario id and name, to
 * VoiceControlUtils.validateVoiceItem, along with a new VoiceControlHandler. The handler holds the
 * activity weakly and, by message code, finishes with result 101, marks names and shows an error
 * notice, or shows a toast.
 */
package com.huawei.wisescenario.fragment.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.VoiceControlInputListener;
import com.huawei.hiscenario.VoiceControlUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.VoiceControlItem;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoiceControlActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(VoiceControlActivity.class);

    /**
     * Built over the same voiceControlItems list that both buttons later read the commands from.
     */
    public VoiceControlListAdapter voiceControlAdapter;

    public List<VoiceControlItem> voiceControlItems;

    public String scenarioName;

    public String scenarioId;

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        LOG.debug("onCreate()");

        final int color = ContextCompat.getColor(this, R.color.hiscenario_color_sub_background);
        SceneWindowStyleUtils.getInstance().applyBackgroundColor(color, this);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.hiscenario_voice_control);
        // The click listener is set on the whole title bar, not only its left icon, so a tap
        // anywhere on it goes back.
        mTitleView.setOnClickListener(this::onBackClick);
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_cancel);
        mTitleView.setTitle(R.string.hiscenario_voice_control);
        final ImageButton rightButton = mTitleView.getRightImageButton();
        rightButton.setOnClickListener(this::onRightButtonClick);

        final HwButton nextBtn = findViewById(R.id.button_next);
        nextBtn.setOnClickListener(this::onNextButtonClick);
        final HwTextView customVoiceTitle = findViewById(R.id.custom_voice_command);
        customVoiceTitle.setText(R.string.hiscenario_custom_voice_command);

        final Intent intent = new SafeIntent(getIntent());
        scenarioName = intent.getStringExtra("title");
        scenarioId = intent.getStringExtra("scenarioId");
        final HwTextView customDescMessage = findViewById(R.id.custom_desc_message);
        // A missing or empty name puts placeholder text into the description.
        customDescMessage.setText(getString(R.string.hiscenario_voice_control_desc_message,
            TextUtils.isEmpty(scenarioName) ? "XXXXXX" : scenarioName));
        voiceControlItems = VoiceControlUtils.buildVoiceItems(intent.getStringArrayExtra("keyWords"));

        final int createMode = intent.getIntExtra("createMode", 0);
        final boolean initMode = intent.getBooleanExtra("initMode", false);

        // createMode 1 hides the image area and the right button, leaving the next button; 0 hides
        // the next-button area, leaving the right button; any other value leaves both visible.
        if (createMode == 1) {
            ((RelativeLayout) findViewById(R.id.voice_control_img_area)).setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        } else if (createMode == 0) {
            ((LinearLayout) findViewById(R.id.voice_control_button_next_area)).setVisibility(View.GONE);
        } else {
            FindBugs.nop();
        }
        final HwRecyclerView customAreaView = findViewById(R.id.custom_area_view);
        voiceControlAdapter = new VoiceControlListAdapter(scenarioName, voiceControlItems, initMode,
            new VoiceControlInputListener(this, rightButton, nextBtn, customAreaView));
        // Stable ids require the adapter's getItemId to give each row a fixed id.
        voiceControlAdapter.setHasStableIds(true);
        customAreaView.setAdapter(voiceControlAdapter);
        customAreaView.setLayoutManager(new LinearLayoutManager(this));
        customAreaView.enableOverScroll(false);
        // A pool size of 0 for view type 0 means rows of that type are never kept for reuse, so
        // each row shown afresh gets a new view.
        customAreaView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    private void onBackClick(final View view) {
        onBackPressed();
    }

    private void onRightButtonClick(final View view) {
        final String[] keyWords = VoiceControlUtils.extractVoiceCommands(voiceControlItems);
        // A new handler is made for each click and holds the activity only weakly.
        VoiceControlUtils.validateVoiceItem(scenarioId, scenarioName, keyWords, new VoiceControlHandler(this));
    }

    /**
     * Runs the same validation as the right button; createMode decides which of the two is
     * visible.
     */
    private void onNextButtonClick(final View view) {
        final String[] keyWords = VoiceControlUtils.extractVoiceCommands(voiceControlItems);
        VoiceControlUtils.validateVoiceItem(scenarioId, scenarioName, keyWords, new VoiceControlHandler(this));
    }

    /**
     * Turns the outcome codes 1 to 4 into UI. The no-argument Handler constructor binds it to the
     * Looper of the creating thread, which here is the thread running the click listener.
     */
    public static class VoiceControlHandler extends Handler {
        /**
         * Kept weak so that a pending reply does not hold a closed activity in memory.
         */
        public final WeakReference<VoiceControlActivity> activityRef;

        public VoiceControlHandler(final VoiceControlActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull final Message message) {
            super.handleMessage(message);
            final VoiceControlActivity voiceControlActivity = activityRef.get();
            // The reply came after the activity was collected, so there is nothing left to update.
            if (voiceControlActivity == null) {
                LOG.error("voiceControlActivity has been recycled.");
                return;
            }
            switch (message.what) {
                case 1:
                    // Return the validated voice commands to the caller
                    final Intent intent = new Intent();
                    intent.putExtra("keyWords", (String[]) message.obj);
                    voiceControlActivity.setResult(101, intent);
                    voiceControlActivity.finish();
                    break;
                case 2:
                    final String[] words = (String[]) message.obj;
                    // Code 2 carries the names to mark in the list before the notice dialog is
                    // shown over it.
                    getVoiceControlAdapter(voiceControlActivity).setExistingNames(words);
                    final View view = View.inflate(voiceControlActivity, R.layout.hiscenario_voice_control_error_notice,
                        null);
                    AlertDialogHelper.AlertDialogBuilder alertDialogBuilder = new AlertDialogHelper.AlertDialogBuilder(voiceControlActivity);
                    // Upper-cased with the English locale, so the label does not depend on the
                    // device's locale.
                    final String textContent = voiceControlActivity.getString(R.string.hiscenario_know_it)
                        .toUpperCase(Locale.ENGLISH);
                    // The dialog's only button just closes it, and the user stays on the screen to
                    // edit.
                    final DialogInterface.OnClickListener listener = (dialog, which) -> dialog.dismiss();
                    alertDialogBuilder.positiveText = textContent;
                    alertDialogBuilder.positiveListener = listener;
                    alertDialogBuilder.contentView = view;
                    alertDialogBuilder.build().show();
                    break;
                case 3:
                    // The toast text is the label followed by the scenario name; string
                    // concatenation turns a missing title into the text "null".
                    final String sceneNameText =
                        voiceControlActivity.getString(R.string.hiscenario_scene_name) + getScenarioName(voiceControlActivity);
                    final String showRepText =
                        voiceControlActivity.getString(R.string.hiscenario_voice_command_repeat, sceneNameText);
                    ToastUtils.showTextToastNow(showRepText, Toast.LENGTH_SHORT);
                    break;
                case 4:
                    // Code 4 only informs the user; the rows are left as they were.
                    ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
                    break;
                // Any other code is ignored.
                default:
                    break;
            }
        }
    }

    /**
     * These static accessors let the static handler reach the activity's fields.
     */
    public static VoiceControlListAdapter getVoiceControlAdapter(VoiceControlActivity voiceControlActivity) {
        return voiceControlActivity.voiceControlAdapter;
    }

    public static List<VoiceControlItem> getVoiceControlItems(final VoiceControlActivity voiceControlActivity) {
        return voiceControlActivity.voiceControlItems;
    }

    public static String getScenarioName(final VoiceControlActivity voiceControlActivity) {
        return voiceControlActivity.scenarioName;
    }
}
