/*
 * Click listener that asks the payment list adapter's retry listener to retry. The listener is
 * read at click time, so a click before one is set does nothing.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.score.adapter.ScorePaymentListAdapter;

public class PaymentListClickListener implements View.OnClickListener {
    public final ScorePaymentListAdapter adapter;

    public PaymentListClickListener(ScorePaymentListAdapter scorePaymentListAdapter) {
        this.adapter = scorePaymentListAdapter;
    }

    @Override
    public void onClick(View view) {
        ScorePaymentListAdapter.OnRetryListener onRetryListener = this.adapter.retryListener;
        if (onRetryListener != null) {
            onRetryListener.onRetry();
        }
    }
}
