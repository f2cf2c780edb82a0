package cafebabe;

import android.view.View;

import com.huawei.smarthome.score.fragment.MyScoreFragment;

/**
 * A tap on the network error view of the score records: the loading view replaces it and the
 * records are queried again (the answer goes to the fragment as for the first query).
 */
public class NetworkRetryClickListener implements View.OnClickListener {
    public final MyScoreFragment fragment;

    public NetworkRetryClickListener(MyScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (NetworkStateHelper.isRepeatedClick() || fragment.isLoading) {
            return;
        }
        if (fragment.networkErrorLayout != null) {
            fragment.networkErrorLayout.setVisibility(View.GONE);
        }
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.VISIBLE);
        }
        fragment.queryPayments();
    }
}
