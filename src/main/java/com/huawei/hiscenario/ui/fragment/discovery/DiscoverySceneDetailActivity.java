/*
 * Extends the scene detail screen for scenes opened from discovery, turning its callbacks into
 * activity results and handling back and author navigation. onBriefUpdatedWithCard compares isLike
 * with the card's likeEnable to choose a result code, onBriefUpdated returns the brief as JSON,
 * and onScenarioAdded opens the scene, with openMyScenes as the follow-up. Back presses and author
 * clicks both go through showConfirmDialog, which sets result 5004 first and then either shows a
 * dialog in author mode or finishes.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.DeepLinkWaitTask;
import com.huawei.hiscenario.ScenarioBriefCallback;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ShareResultBuilder;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverySceneDetailActivity extends SceneDetailActivity
        implements ScenarioBriefCallback, DetailShowFragment.AuthorClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(DiscoverySceneDetailActivity.class);

    /**
     * Compared with the card's likeEnable in onBriefUpdatedWithCard; this class only gives it the
     * initial false.
     */
    public boolean isLike = false;

    /**
     * Set by onSceneChanged; decides whether showConfirmDialog shows a dialog or finishes at once.
     */
    public boolean authorMode;

    public DiscoverySceneDetailActivity() {
        LOG.info("DEEP_LINK DiscoverySceneDetailActivity");
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        LOG.info("DEEP_LINK onCreateImpl");
        super.onCreateImpl(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.info("DEEP_LINK onResume");
    }

    @Override
    public void onBriefUpdatedWithCard(String cardId, String likeTotal, int likeStatus) {
        Intent intent = new Intent();
        long likeOpt = 0;
        // Example: isLike false and likeEnable true differ, so likeOpt is -1 and the result code
        // is 4999; equal values leave 0, which gives -1 (RESULT_OK).
        if (scenarioDetail != null && scenarioDetail.getScenarioCard() != null &&
                isLike ^ scenarioDetail.getScenarioCard().getLikeEnable()) {
            likeOpt = isLike ? 1 : -1;
        }
        ShareResultBuilder.putLikeResult(intent, cardId, likeTotal, likeStatus, likeOpt);
        setResult(likeOpt == 1 ? 4998 : likeOpt == -1 ? 4999 : -1, intent);
    }

    /**
     * Shows confirm alert
     */
    public void showConfirmDialog(@StringRes int titleId, @StringRes int positiveButtonTextId,
            @StringRes int negativeButtonTextId,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // The result is set before any check, so the caller gets 5004 even when a bubble dialog
        // blocks this dialog or the activity finishes directly.
        setResultAndExit();
        if (BubbleDialogController.dialogShowing) {
            return;
        }
        // Author mode builds a custom content view; the second setText, with titleId, sets the
        // text shown. Button labels are uppercased with Locale.ENGLISH so that case mapping does
        // not depend on the device locale.
        if (authorMode) {
            View view = View.inflate(this, R.layout.hiscenario_dialog_detail_back, null);
            ((TextView) view.findViewById(R.id.tv_detail_back_alert))
                    .setText(R.string.hisenario_author_dialog_title);
            ((TextView) view.findViewById(R.id.tv_detail_back_alert))
                    .setText(titleId);

            RelativeLayout.LayoutParams viewGroupParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewGroupParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(this);
            builder.contentView = view;
            builder.layoutParams = viewGroupParams;
            builder.positiveText = getString(positiveButtonTextId).toUpperCase(Locale.ENGLISH);
            builder.positiveListener = positiveListener;
            builder.negativeText = getString(negativeButtonTextId).toUpperCase(Locale.ENGLISH);
            builder.negativeListener = negativeListener;
            builder.build().show();

        } else {
            finish();
        }
    }

    private void onContinueClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    public void setResultAndExit() {
        setResult(5004);
    }

    private void onBackConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Shows the author confirm dialog
     */
    @Override
    public void onAuthorClick() {
        // The positive "continue" button finishes through onContinueClick, and the negative "back"
        // button only closes the dialog.
        DialogInterface.OnClickListener cancelClickListener = (dialogInterface, position) -> onContinueClick(
                dialogInterface, position);
        DialogInterface.OnClickListener yesClickListener = (dialogInterface, position) -> dialogInterface.dismiss();
        showConfirmDialog(R.string.hisenario_author_dialog_title, R.string.hisenario_author_dialog_continue,
                R.string.hisenario_author_dialog_back, cancelClickListener, yesClickListener);
    }

    @Override
    public void onScenarioAdded(ScenarioBrief scenarioBrief) {
        // openMyScenes is passed as the follow-up step for the added scene.
        ScenarioUtils.openScenarioDetail(this, getIntent(), scenarioBrief, this::openMyScenes);
    }

    @Override
    public void onBriefUpdated(ScenarioBrief scenarioBrief) {
        Intent intent = new Intent();
        // The brief goes back to the caller as JSON under "scenarioBrief" with result code 5001.
        intent.putExtra("scenarioBrief", GsonUtils.toJson(scenarioBrief));
        setResult(5001, intent);
    }

    @Override
    public void onSceneChanged(boolean authorMode) {
        this.authorMode = authorMode;
    }

    public final void openMyScenes(ScenarioBrief scenarioBrief) {
        // After the deep link starts, the scheduled task updates MineFragment's static instance
        // once "myScenes" is ready. It skips the update if there is no instance, attaches cards
        // for item type 3 and detaches them otherwise.
        Uri url = Uri.parse("hilink://smarthome.huawei.com?action=hiscenario&login=true"
            + "&switchTo=myScenes&duola_jump=deepLinkToDora");
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        final int scenarioType = scenarioBrief.getItemType();

        startActivity(intent);

        DeepLinkWaitTask.scheduleAfterReady("myScenes", () -> {
            if (MineFragment.mInstance == null) {
                return;
            }

            MineFragment.mInstance.markDirty();
            MineFragment.mInstance.updateScenario(scenarioBrief);
            if (3 == scenarioType) {
                MineFragment.mInstance.attachCards();
            } else {
                MineFragment.mInstance.detachCards();
            }
        });
        // Finishes after the task is scheduled, with a custom exit animation.
        finish();
        overridePendingTransition(0, R.anim.hiscenario_slide_in_left);
    }

    /**
     * Backward interception
     */
    @Override
    public void onBackPressed() {
        // The positive "look" button only closes the dialog and keeps the page, and the negative
        // "abandon" button finishes; outside author mode the page finishes without a dialog.
        DialogInterface.OnClickListener onClickToGeneCache = (dialogInterface, position) -> dialogInterface.dismiss();
        DialogInterface.OnClickListener onBackConfirmListener = this::onBackConfirmClick;
        showConfirmDialog(R.string.hiscenario_detail_back_alert,
                R.string.hiscenario_edit_back_dialog_look_button, R.string.music_light_abandon, onClickToGeneCache,
                onBackConfirmListener);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change rebuilds the activity, so layouts and dialogs are recreated
        // for the new configuration.
        recreate();
    }

}
