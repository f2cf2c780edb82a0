package cafebabe;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.entity.lottery.entity.AwardDetailEntity;
import com.huawei.smarthome.common.entity.lottery.entity.AwardRecordEntity;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;
import com.huawei.smarthome.lottery.adapter.AwardInfoAdapter;
import com.huawei.smarthome.lottery.adapter.LotteryAdapter;
import com.huawei.smarthome.lottery.view.LotteryMarqueeView;
import com.huawei.smarthome.lottery.view.LotteryRecyclerView;
import com.huawei.smarthome.lottery.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The draw module of the sign-in lottery page: the scrolling bar of the latest winners, the nine
 * face-down cards a draw turns one of, the list of the awards to win, and the draw-again button,
 * which is usable once a card is turned and draws are left for today.
 */
public class WinnerController {
    private static final String TAG = "WinnerController";

    private static final int CARD_COLUMNS = 3;

    private static final int AWARD_SPACE_DP = 4;

    public final LotterySignActivity activity;

    public final LotteryMarqueeView winnerBar;

    public final LotteryRecyclerView winnerRecyclerView;

    public final LotteryAdapter lotteryAdapter;

    public final RecyclerView awardRecyclerView;

    public final AwardInfoAdapter awardAdapter;

    public final View drawAgainView;

    public WinnerController(LotterySignActivity activity) {
        this.activity = activity;
        winnerBar = new LotteryMarqueeView(activity);
        winnerBar.setType("winner");
        winnerRecyclerView = new LotteryRecyclerView(activity);
        winnerRecyclerView.setLayoutManager(new GridLayoutManager(activity, CARD_COLUMNS));
        lotteryAdapter = new LotteryAdapter(activity);
        lotteryAdapter.mDrawListener = new LotteryDrawListener(new LotterySignPresenter());
        winnerRecyclerView.setAdapter(lotteryAdapter);
        awardRecyclerView = new RecyclerView(activity);
        awardRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        awardRecyclerView.addItemDecoration(new SpacesItemDecoration(DeviceLayoutUtils.dipToPx(activity, AWARD_SPACE_DP)));
        awardAdapter = new AwardInfoAdapter(activity);
        awardRecyclerView.setAdapter(awardAdapter);
        drawAgainView = activity.drawAgainButton;
        SignController.addToPageBody(activity, winnerBar);
        SignController.addToPageBody(activity, winnerRecyclerView);
        SignController.addToPageBody(activity, awardRecyclerView);
    }

    /**
     * The draw-again button is usable once a card is turned and a draw is left for today.
     */
    public void refreshDrawInfo() {
        int remaining = TaskDoneCache.getRemainingDrawCount();
        AppLogger.info(true, TAG, "refreshDrawInfo remaining = ", remaining);
        activity.setDrawAgainEnabled(lotteryAdapter.mSelectedPosition != -1 && remaining > 0);
    }

    /**
     * The awards that can be won.
     */
    public void setAwardData(List<AwardDetailEntity> awards) {
        awardAdapter.awardInfoList.clear();
        if (awards != null) {
            for (AwardDetailEntity award : awards) {
                if (award != null) {
                    awardAdapter.awardInfoList.add(award);
                }
            }
        }
        awardAdapter.notifyDataSetChanged();
    }

    /**
     * The latest winners, for the scrolling bar.
     */
    public void setWinnerData(List<AwardRecordEntity> winners) {
        winnerBar.setAwardRecordList(winners == null ? new ArrayList<>() : winners);
    }

    /**
     * Turns the cards face down again for the next draw, when a card was turned and a draw is
     * left for today.
     */
    public void drawAgain() {
        if (lotteryAdapter.mSelectedPosition == -1) {
            return;
        }
        if (TaskDoneCache.getRemainingDrawCount() <= 0) {
            AppLogger.info(true, TAG, "drawAgain no draw left");
            activity.setDrawAgainEnabled(false);
            return;
        }
        lotteryAdapter.initPlaceholders();
        lotteryAdapter.mSelectedPosition = -1;
        lotteryAdapter.notifyDataSetChanged();
        refreshDrawInfo();
    }

    /**
     * A fold screen in full window: the winner bar and the award list take a third of the width;
     * with resetAdapters the lists lay their items out again.
     */
    public void adaptFullWindowLayout(boolean resetAdapters) {
        DeviceLayoutUtils.setWidthByLayout(winnerBar, 1, 3);
        DeviceLayoutUtils.setWidthByLayout(awardRecyclerView, 1, 3);
        if (resetAdapters) {
            awardRecyclerView.setAdapter(awardRecyclerView.getAdapter());
            winnerRecyclerView.setAdapter(lotteryAdapter);
        }
    }

    /**
     * Lays the module's views out again after a size change.
     */
    public void refreshLayout() {
        winnerBar.requestLayout();
        winnerRecyclerView.requestLayout();
        awardRecyclerView.requestLayout();
    }
}
