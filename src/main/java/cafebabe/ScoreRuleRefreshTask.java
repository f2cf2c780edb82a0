package cafebabe;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.smarthome.score.activity.ScoreRuleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted to the score rules page's UI thread: redraws the rule sections from the page's rule list
 * (a bold heading and its text per section) and shows them in place of the loading or error view.
 * An empty list shows the error view instead.
 */
public class ScoreRuleRefreshTask implements Runnable {
    private static final int TITLE_TOP_PADDING_DP = 16;

    private static final int CONTENT_TOP_PADDING_DP = 8;

    private final ScoreRuleActivity activity;

    public ScoreRuleRefreshTask(ScoreRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing() || activity.ruleLayout == null) {
            return;
        }
        List<ScoreRuleItem> rules = new ArrayList<>(activity.ruleList);
        if (rules.isEmpty()) {
            activity.showError();
            return;
        }
        LinearLayout ruleLayout = activity.ruleLayout;
        ruleLayout.removeAllViews();
        for (ScoreRuleItem rule : rules) {
            if (rule == null) {
                continue;
            }
            if (!TextUtils.isEmpty(rule.getTitle())) {
                TextView titleView = new TextView(activity);
                titleView.setText(rule.getTitle());
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(0, WindowUtils.dpToPx(TITLE_TOP_PADDING_DP), 0, 0);
                ruleLayout.addView(titleView);
            }
            if (!TextUtils.isEmpty(rule.getContent())) {
                TextView contentView = new TextView(activity);
                contentView.setText(rule.getContent());
                contentView.setPadding(0, WindowUtils.dpToPx(CONTENT_TOP_PADDING_DP), 0, 0);
                ruleLayout.addView(contentView);
            }
        }
        if (activity.loadingLayout != null) {
            activity.loadingLayout.setVisibility(View.GONE);
        }
        if (activity.networkErrorLayout != null) {
            activity.networkErrorLayout.setVisibility(View.GONE);
        }
        ruleLayout.setVisibility(View.VISIBLE);
    }
}
