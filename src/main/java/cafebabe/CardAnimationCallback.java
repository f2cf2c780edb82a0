package cafebabe;

import android.animation.Animator;

import com.huawei.smarthome.lottery.adapter.LotteryAdapter;

/**
 * Callback of the lottery card's enlarge-and-centre animation (LotteryAdapter): when the animation
 * ends, also after a cancel, the card stays at the centre cell it was moved to.
 */
public class CardAnimationCallback extends AnimationHelper.EmptyAnimatorListener {
    public final LotteryAdapter adapter;

    public final LotteryAdapter.BaseViewHolder holder;

    public final float translationX;

    public final float translationY;

    public CardAnimationCallback(LotteryAdapter adapter, LotteryAdapter.BaseViewHolder holder, float translationX,
        float translationY) {
        this.adapter = adapter;
        this.holder = holder;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.itemView.setTranslationX(translationX);
        holder.itemView.setTranslationY(translationY);
    }
}
