/*
 * Lists score changes, followed by one footer row that reports paging progress. Item rows show a
 * task name, a dotted date and a colored delta, and the footer reflects loadState, which
 * setLoadState changes before redrawing. In the error state the footer becomes clickable and gets
 * a PaymentListClickListener built with this adapter, which also holds the OnRetryListener set by
 * the caller.
 */
package com.huawei.smarthome.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContext2;
import cafebabe.DateFormatter;
import cafebabe.Logger2;
import cafebabe.PaymentListClickListener;
import cafebabe.ScorePaymentBean;

import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.view.ScorePaymentFooterViewHolder;
import com.huawei.smarthome.score.view.ScorePaymentItemViewHolder;

import java.util.List;

/**
 * 积分变动明细适配器
 *
 */
public class ScorePaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ScorePaymentListAdapter";

    /**
     * Score entries are bound at positions 0 to size minus 1, and the footer always sits right
     * after them.
     */
    public List<ScorePaymentBean> paymentBeans;

    public Context context;

    /**
     * Footer state: 1 shows progress and loading text, 2 hides the footer, 3 and 4 show their own
     * text without progress, and only 4 makes it clickable. It starts at 2, so the footer begins
     * hidden.
     */
    public int loadState = 2;

    /**
     * Set through setOnRetryListener; this adapter never calls it directly.
     */
    public OnRetryListener retryListener;

    public ScorePaymentListAdapter(@NonNull List<ScorePaymentBean> scorePaymentBeans, @NonNull Context context) {
        this.paymentBeans = scorePaymentBeans;
        this.context = context;
    }

    /**
     * Sets the footer's load state and redraws the list so the footer shows it.
     *
     * @param state load state
     */
    public void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /**
     * One extra row for the footer: 3 entries give 4 rows, and a null or empty list still gives 1
     * so the footer can appear.
     */
    @Override
    public int getItemCount() {
        return paymentBeans == null || paymentBeans.isEmpty() ? 1 : paymentBeans.size()
            + 1;
    }

    /**
     * Only the last row is the footer (type 2); with 3 entries, positions 0 to 2 are items and
     * position 3 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Logger2.warn(true, TAG, new Object[]{"holder is null"});
            return;
        }
        if (holder instanceof ScorePaymentItemViewHolder) {
            ScorePaymentItemViewHolder itemViewHolder = (ScorePaymentItemViewHolder) holder;
            // Each failed check only logs, leaving the row's previous content in place.
            if (paymentBeans == null || paymentBeans.isEmpty()) {
                Logger2.warn(true, TAG, new Object[]{"mScorePaymentBeans is empty"});
                return;
            }
            if (position < 0 || position >= paymentBeans.size()) {
                Logger2.warn(true, TAG, new Object[]{"position is error"});
                return;
            }
            ScorePaymentBean scorePaymentBean = paymentBeans.get(position);
            if (scorePaymentBean == null) {
                Logger2.warn(true, TAG, new Object[]{"scorePaymentBean is null"});
                return;
            }
            String nameText = scorePaymentBean.taskName;
            if (itemViewHolder.taskNameText != null) {
                itemViewHolder.taskNameText.setText(nameText);
            }
            String timeText = scorePaymentBean.time;
            if (itemViewHolder.timeText != null) {

                //日期转换
                String modifiedTime = DateFormatter.formatTime(timeText, "yyyy-MM-dd");
                // formatTime is asked for yyyy-MM-dd and the dashes then become dots, so the date
                // displays as yyyy.MM.dd; an empty result is shown unchanged.
                if (!TextUtils.isEmpty(modifiedTime)) {
                    modifiedTime = modifiedTime.replaceAll("-", ".");
                }

                itemViewHolder.timeText.setText(modifiedTime);
            }
            // The divider is hidden under the last entry and shown on all others, which also
            // resets recycled rows.
            if (position == paymentBeans.size() - 1) {
                itemViewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                itemViewHolder.dividerLine.setVisibility(View.VISIBLE);
            }
            int deltaValue = scorePaymentBean.delta;
            // Negative deltas are colored orange, and zero or positive deltas green.
            if (deltaValue < 0) {
                itemViewHolder.bindDelta(deltaValue, AppContext2.getColor(R.color.color_score_delta_orange));
            } else {
                itemViewHolder.bindDelta(deltaValue, AppContext2.getColor(R.color.color_score_delta_green));
            }

            return;
        }
        if (holder instanceof ScorePaymentFooterViewHolder) {
            Logger2.warn(true, TAG, new Object[]{"mLoadState:", loadState});
            ScorePaymentFooterViewHolder footerViewHolder = (ScorePaymentFooterViewHolder) holder;
            // Clickability is cleared on every footer bind, so only the error state leaves the
            // footer clickable.
            if (footerViewHolder.loadingLayout != null) {
                footerViewHolder.loadingLayout.setClickable(false);
            }

            switch (loadState) {
                case 2: {
                    footerViewHolder.setLoadingLayoutVisibility(View.GONE);
                    break;
                }
                case 1: {
                    footerViewHolder.setLoadingLayoutVisibility(View.VISIBLE);
                    footerViewHolder.setProgressVisibility(View.VISIBLE);
                    footerViewHolder.setLoadingText(
                        AppContext2.getAppContext().getResources().getString(R.string.IDS_common_loading_label));
                    break;
                }
                case 3: {
                    footerViewHolder.setLoadingLayoutVisibility(View.VISIBLE);
                    footerViewHolder.setProgressVisibility(View.GONE);
                    footerViewHolder.setLoadingText(
                        AppContext2.getAppContext().getResources().getString(R.string.score_payment_loading_all));
                    break;
                }
                // The error state makes the footer clickable and attaches a new
                // PaymentListClickListener holding this adapter on each bind.
                case 4: {
                    footerViewHolder.setLoadingLayoutVisibility(View.VISIBLE);
                    footerViewHolder.setProgressVisibility(View.GONE);
                    footerViewHolder.setLoadingText(
                        AppContext2.getAppContext().getResources().getString(R.string.score_payment_loading_error));
                    if (footerViewHolder.loadingLayout != null) {
                        footerViewHolder.loadingLayout.setClickable(true);
                    }
                    PaymentListClickListener listener = new PaymentListClickListener(this);
                    if (footerViewHolder.loadingLayout != null) {
                        footerViewHolder.loadingLayout.setOnClickListener(listener);
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            Logger2.warn(true, TAG, new Object[]{"no holder"});
        }
    }

    /**
     * Returns null when no inflater is available or when the view type is neither 1 nor 2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (layoutInflater == null) {
            Logger2.warn(true, TAG, new Object[]{"layoutInflater is null"});
            return null;
        }
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View itemView = layoutInflater.inflate(R.layout.score_payment_list_item, parent, false);
            holder = new ScorePaymentItemViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = layoutInflater.inflate(R.layout.score_payment_list_footer, parent, false);
            holder = new ScorePaymentFooterViewHolder(itemView);
        }
        return holder;
    }

    /**
     * 变动明细重试监听接口
     *
     */
    public interface OnRetryListener {
        /**
         * 重试
         */
        void onRetry();
    }
}
