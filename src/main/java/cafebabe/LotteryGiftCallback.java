package cafebabe;

import com.huawei.smarthome.lottery.adapter.LotteryAdapter;

/**
 * The gift view's callback of the lottery board: it holds the board adapter the gift view was
 * made for.
 */
public class LotteryGiftCallback implements LotteryGiftView.GiftCallback {
    public final LotteryAdapter adapter;

    public LotteryGiftCallback(LotteryAdapter adapter) {
        this.adapter = adapter;
    }
}
