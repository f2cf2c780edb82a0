package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.operation.R;

/**
 * The score page's claim layer: an award the user won but has not claimed yet is shown over the
 * page; "claim" opens the order page to enter the delivery details (as the award list does),
 * "later" closes the layer. The buttons answer only once the show animation has ended.
 */
public class ShareDialogHolder implements View.OnClickListener {
    public static final String TAG = ShareDialogHolder.class.getSimpleName();

    public final Activity context;

    public final ViewGroup rootLayout;

    public final View giftView;

    public final View dialogLayout;

    public final TextView giftNameText;

    public final ImageView giftImage;

    public final TextView giftTypeText;

    public MyAwardEntity award;

    public String pictureUrl;

    private final View claimButton;

    private final View laterButton;

    public ShareDialogHolder(Activity context) {
        this.context = context;
        this.rootLayout = context.findViewById(android.R.id.content);
        this.giftView = LayoutInflater.from(context).inflate(R.layout.layout_claim_gift_page, rootLayout, false);
        this.dialogLayout = giftView.findViewById(R.id.exchange_card_content);
        this.giftNameText = giftView.findViewById(R.id.exchange_gift_product_name);
        this.giftImage = giftView.findViewById(R.id.exchange_gift_iv_product_pic);
        this.giftTypeText = giftView.findViewById(R.id.lottery_gift_bottom_title);
        this.claimButton = giftView.findViewById(R.id.claim_gift_btn);
        this.laterButton = giftView.findViewById(R.id.later_on_btn);
        // Hidden until the fade-in starts (it starts after a delay).
        dialogLayout.setAlpha(0.0f);
    }

    /**
     * The layer is fully shown: its buttons start answering.
     */
    public void onShowAnimationEnd() {
        claimButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null || NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (view.getId() == R.id.claim_gift_btn && award != null) {
            Intent intent = new Intent(context, LotteryOrderEnsureActivity.class);
            intent.putExtra("extra_key_award_special_id", award.getAwardSpecId());
            intent.putExtra("extra_key_award_id", award.getAwardId());
            intent.putExtra("extra_key_picture_url", pictureUrl);
            intent.putExtra("extra_key_award_name", award.getAwardName());
            intent.putExtra("extra_key_award_description", award.getAwardDescription());
            intent.putExtra("award_exchanged_award_type", award.getAwardType());
            context.startActivityForResult(intent, 1);
        }
        rootLayout.removeView(giftView);
        rootLayout.requestLayout();
    }
}
