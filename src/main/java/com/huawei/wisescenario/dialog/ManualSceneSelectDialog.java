/*
 * Bottom sheet that shows the scenes passed in as JSON and returns the one the user picks to the
 * hosting activity. onAttach binds the activity as SceneSelectHost. onViewCreated parses the
 * "scene_data" argument, keeps only item types 0 and 1, and builds the card adapter and grid over
 * that filtered list. returnResult sends the chosen scene's id and title to the host with request
 * code 1003, then dismisses. WeakDialogHandler refreshes the adapter when it gets a message,
 * without keeping the dialog alive.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.huawei.hiscenario.OnSceneItemClickListener;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ScenarioBriefListType;
import com.huawei.hiscenario.SceneSelectHost;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.CardRadio;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.adapter.SceneEnableCardAdapter;
import com.huawei.hiscenario.ui.hideous.HideousStaggeredLayoutManger;
import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.ui.view.CardRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManualSceneSelectDialog extends RecyclerViewBottomSheetDialogFragment {

    public static final Logger LOG = LoggerFactory.getLogger(ManualSceneSelectDialog.class);
    public CardRecyclerView recyclerView;
    public SceneEnableCardAdapter adapter;
    /**
     * Starts as an empty list so the filtering loop still runs when no arguments arrive; parsing
     * can replace it, which is why onViewCreated checks it for null.
     */
    public List<ScenarioBrief> briefs = Collections.emptyList();
    /**
     * The filtered list the adapter displays; items are appended to it in onViewCreated.
     */
    public final List<ScenarioBrief> selectedBriefs = new ArrayList<>();
    public SceneSelectHost host;

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_dialog_scenario;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = (SceneSelectHost) FindBugs.cast(getActivity());
    }

    @Override
    public void onClick(View view) {
        // Only cancel is handled. It also clears the shared BubbleDialogController.dialogShowing
        // flag after dismissing.
        if (view.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
            BubbleDialogController.dialogShowing = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String sceneData = bundle.getString("scene_data");
            try {
                // On a ScenarioException briefs keeps its earlier value, which is the empty list
                // on first creation.
                briefs = GsonUtils.fromJson(sceneData, new ScenarioBriefListType().getType());
            } catch (ScenarioException e) {
                LOG.error("parse scenarioBriefs failed.");
            }
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAutoScreenColumn(mAutoScreenColumn);

        titleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        titleView.setRightDrawable(-1);
        titleView.setTitle(R.string.hiscenario_create_select_scene_title);
        // On the pad screen type, or on the SCREEN_MATE_X type when the device is a pad, the title
        // is given a 12 dp start margin.
        if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD
                || (DensityUtils.isPad(getContext())
                && mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FindBugs.cast(titleView.getLayoutParams());
            params.setMarginStart(ScenarioUtils.dpToPx(12.0F));
        }
        new WeakDialogHandler(this);
        recyclerView.setAutoScreenColumn(mAutoScreenColumn);
        recyclerView.setAnimation(false);

        if (this.briefs == null) {
            LOG.error("the manualScenarioBriefs is null");
        } else {
            for (ScenarioBrief brief : this.briefs) {
                // Only item types 1 and 0 are shown; type 0 items are also drawn with alpha. For
                // example, briefs of types 0, 2 and 1 give a list of two, with the first one
                // faded.
                if (brief.getItemType() == 1
                        || brief.getItemType() == 0) {

                    if (brief.getItemType() == 0) {
                        brief.setHasAlpha(true);
                    }
                    selectedBriefs.add(brief);
                }
            }
        }
        adapter = new SceneEnableCardAdapter(selectedBriefs, getContext(), recyclerView, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
            mAutoScreenColumn.getColumnNum(CardRadio.getCardRadio(0)), StaggeredGridLayoutManager.VERTICAL));
        // Takes twice the item margin away from twice the side margin to get the horizontal space
        // to leave out. The remaining usable width is divided by a 162 dp card width, rounding
        // down. For example, usable 1000 px, side margin 24 and item margin 6 give 1000 - 36 = 964
        // px, and with 162 dp equal to 324 px that is 2 columns.
        int spaceWidth = mAutoScreenColumn.getBasicLRMargin() * 2
                - CardRecyclerView.getItemMargin(mAutoScreenColumn) * 2;
        int realSpaceWidth = mAutoScreenColumn.getUsableWidthForModal() - spaceWidth;
        int spaceCount = realSpaceWidth / DensityUtils.dipToPx(getContext(), 162.0F);
        recyclerView.setLayoutManager(new HideousStaggeredLayoutManger(spaceCount,
                StaggeredGridLayoutManager.VERTICAL));
        // Item clicks go through OnSceneItemClickListener, which is handed this dialog.
        adapter.setOnItemClickListener(new OnSceneItemClickListener(this));
    }

    public final void returnResult(ScenarioBrief brief) {
        Intent intent = new Intent();
        // The host reads the scene id and title from these two extras, under request code 1003.
        intent.putExtra("scenarioId", brief.getScenarioCardId());
        intent.putExtra("scenarioTitle", brief.getTitle());
        host.handleManualSelectResult(1003, intent);
        dismiss();
    }

    /**
     * Holds the dialog only through a WeakReference, so queued messages do not keep a closed
     * dialog in memory. Whatever message arrives, the response is the same: a full adapter
     * refresh.
     */
    public static class WeakDialogHandler extends Handler {
        public WeakReference<ManualSceneSelectDialog>  dialogRef;
        public WeakDialogHandler(ManualSceneSelectDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ManualSceneSelectDialog dialog = dialogRef.get();
            // After the dialog has been collected, messages are ignored.
            if (dialog == null) {
                return;
            }
            if (dialog.adapter != null) {
                dialog.adapter.notifyDataSetChanged();
            }
        }
    }
}
