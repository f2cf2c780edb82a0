/*
 * Handles the exchange tap on a gift row. It first finds the row's view holder by walking up from
 * the tapped view to the RecyclerView. It then checks the row's award, the adapter's activity and
 * the repeat-tap test. Finally it copies seven award fields into an Intent for
 * LotteryOrderEnsureActivity and starts it for a result.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.score.adapter.GiftListAdapter;

/**
 * Exchange button of a gift that can be exchanged now: opens the order confirm page of that gift
 * (its result comes back to the score page as request 1).
 */
public class ExchangeClickListener0 implements View.OnClickListener {
    private static final String TAG = "ExchangeClickListener0";

    public final GiftListAdapter adapter;

    public ExchangeClickListener0(GiftListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GiftListAdapter.GiftItemViewHolder holder = findHolder(view);
        // The repeat check comes last, so it is called only once a row with an award and an
        // activity exist.
        if (holder == null || holder.awardTable == null || adapter.activity == null
            || NetworkStateHelper.isRepeatedClick()) {
            AppLogger.warn(true, TAG, "no award to exchange");
            return;
        }
        ScoreAwardTable award = holder.awardTable;
        Intent intent = new Intent(adapter.activity, LotteryOrderEnsureActivity.class);
        intent.putExtra("extra_key_award_special_id", award.getAwardSpecialId());
        intent.putExtra("extra_key_award_id", award.getAwardItemId());
        intent.putExtra("extra_key_picture_url", award.getAwardPictureUrl());
        intent.putExtra("extra_key_award_name", award.getAwardName());
        intent.putExtra("extra_key_award_description", award.getAwardDescription());
        intent.putExtra("award_exchanged_award_type", award.getAwardType());
        intent.putExtra("award_exchanged_award_PRICE", award.getAwardPrice());
        // The result comes back with request code 1, which the activity's result handling has to
        // match.
        adapter.activity.startActivityForResult(intent, 1);
    }

    /**
     * The gift row holding a clicked view of the gift list, or null when the view is not in it.
     */
    public static GiftListAdapter.GiftItemViewHolder findHolder(View view) {
        // child always tracks the ancestor just below the current parent. For a button inside a
        // LinearLayout inside the item root, child becomes the LinearLayout and then the item
        // root, and the loop stops when parent is the RecyclerView.
        View child = view;
        ViewParent parent = view == null ? null : view.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            child = (View) parent;
            parent = parent.getParent();
        }
        // The walk reached the top (null or a non-View parent) without passing a RecyclerView, as
        // for a null or detached view.
        if (!(parent instanceof RecyclerView)) {
            return null;
        }
        // getChildViewHolder needs a direct child of the RecyclerView, which is why child was
        // tracked. A holder of another type gives null.
        RecyclerView.ViewHolder holder = ((RecyclerView) parent).getChildViewHolder(child);
        return holder instanceof GiftListAdapter.GiftItemViewHolder ? (GiftListAdapter.GiftItemViewHolder) holder : null;
    }
}
