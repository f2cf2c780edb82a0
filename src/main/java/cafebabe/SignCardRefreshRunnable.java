package cafebabe;

import com.huawei.smarthome.score.view.SignCardView;

/**
 * Posted to the sign card's content after a layout change: the record items are sized again from
 * the new width of the content.
 */
public class SignCardRefreshRunnable implements Runnable {
    public final SignCardView signCard;

    public SignCardRefreshRunnable(SignCardView signCard) {
        this.signCard = signCard;
    }

    @Override
    public void run() {
        signCard.recordAdapter.setItemWidth(signCard.contentLayout.getWidth());
        signCard.recordAdapter.notifyDataSetChanged();
    }
}
