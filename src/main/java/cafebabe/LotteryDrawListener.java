package cafebabe;

import com.huawei.smarthome.lottery.adapter.LotteryAdapter;

/**
 * The lottery card adapter's draw listener: it carries the presenter whose draw record a card tap
 * starts.
 */
public class LotteryDrawListener implements LotteryAdapter.DrawListener {
    public final LotterySignPresenter presenter;

    public LotteryDrawListener(LotterySignPresenter presenter) {
        this.presenter = presenter;
    }
}
