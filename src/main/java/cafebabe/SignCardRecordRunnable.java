package cafebabe;

import com.huawei.smarthome.score.view.SignCardView;

/**
 * Posted to the sign card's record list after a configuration change: the sign records are built
 * again for the new layout.
 */
public class SignCardRecordRunnable implements Runnable {
    public final SignCardView signCard;

    public SignCardRecordRunnable(SignCardView signCard) {
        this.signCard = signCard;
    }

    @Override
    public void run() {
        signCard.updateSignRecords();
    }
}
