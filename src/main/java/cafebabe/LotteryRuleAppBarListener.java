package cafebabe;

import android.app.Activity;

/**
 * The back button of the lottery rule page's app bar.
 */
public class LotteryRuleAppBarListener extends AppBarListener {
    public LotteryRuleAppBarListener(Activity activity) {
        super(activity);
    }
}
