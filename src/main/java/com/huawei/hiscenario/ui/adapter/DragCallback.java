/*
 * Drag-and-drop callback for a list of MineUICard rows, where the shared cards list decides by
 * position what may move. getMovementFlags pins position 0 and the tip and divider cards. onMove
 * only lets MIXED and MANUAL cards swap among themselves, and AUTO cards among AUTO cards. When a
 * drag starts, onSelectedChanged gives a short vibration and, if a dragView is set, scales it and
 * the dragged item to 1.05; onChildDraw then keeps that floating view over the dragged item on
 * every frame. mIsDragging and dragVisible together decide whether the floating view is shown.
 */
package com.huawei.hiscenario.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.TouchHelperConfig;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.DragAnimatorListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * The type Drag callback.
 */
public class DragCallback extends DragAndSwipeCallback {
    static {
        LoggerFactory.getLogger(DragCallback.class);
    }

    public final Context mContext;
    /**
     * Indexed by adapter position in every check here, so it must follow the adapter's data order.
     */
    public final List<MineUICard> cards;
    /**
     * Cleared when a drag starts; the floating view is visible only while this and mIsDragging are
     * both true.
     */
    public boolean dragVisible;
    public View dragView;
    public boolean mIsDragging;
    /**
     * Reused buffer for getLocationInWindow, filled with x then y.
     */
    public final int[] location = new int[2];

    /**
     * 构造器
     *
     * @param builder 配置器
     * @param context 上下文（用于获取震动服务）
     * @param cards 卡片列表
     */
    public DragCallback(TouchHelperConfig builder, Context context, List<MineUICard> cards) {
        super(builder);
        this.mContext = context;
        this.cards = cards;
    }

    /**
     * Returns a mutable list holding a scaleX and a scaleY animator with the same range and
     * duration, so callers can merge several views' animators into one AnimatorSet.
     */
    public static List<Animator> createScaleAnimators(View view, float fromScaleFactor, float toScaleFactor, int duration) {
        List<Animator> list = new ArrayList<>();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", fromScaleFactor, toScaleFactor);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", fromScaleFactor, toScaleFactor);
        scaleXAnimator.setDuration(duration);
        scaleYAnimator.setDuration(duration);
        list.add(scaleXAnimator);
        list.add(scaleYAnimator);
        return list;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // True only for ACTION_STATE_DRAG; idle or swipe states clear it, which hides the floating
        // view on the next onChildDraw.
        mIsDragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG;
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // API 26 and later use a 30 ms one-shot VibrationEffect at default amplitude; older
            // releases fall back to vibrate with a 30 ms duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The instanceof test also fails for null, so a missing service is skipped.
                if (mContext.getSystemService(Context.VIBRATOR_SERVICE) instanceof Vibrator) {
                    Vibrator vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    VibrationEffect effect = VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE);
                    if (vibrator != null) {
                        vibrator.vibrate(effect);
                    }
                }
            } else {
                if (mContext.getSystemService(Context.VIBRATOR_SERVICE) instanceof Vibrator) {
                    Vibrator vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(30);
                    }
                }
            }
            if (null != dragView) {
                dragVisible = false;
                // Both the floating view and the dragged item grow from 1.0 to 1.05 over 200 ms at
                // the same time.
                List<Animator> animators = createScaleAnimators(dragView, 1.0f, 1.05f, 200);
                animators.addAll(createScaleAnimators(viewHolder.itemView, 1.0f, 1.05f, 200));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.start();
                animatorSet.addListener(new DragAnimatorListener(this));
            }
        }
    }

    @Override
    public int getMovementFlags(
        @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Position 0 can be neither dragged nor swiped.
        if (position == 0) {
            return makeMovementFlags(0, 0);
        }
        // The size check guards cards.get; positions past the end of the list fall through to the
        // default flags.
        if (position > 0 && position < cards.size()
            && cards.get(position).getMineCardType() == CardType.RECOMMEND_SCENE_TIPS) {
            return makeMovementFlags(0, 0);
        }

        if (position > 0 && position < cards.size() && cards.get(position).getMineCardType() ==
            CardType.SCENE_DATA_SYNC_TIPS) {
            return makeMovementFlags(0, 0);
        }
        if (position > 0 && position < cards.size() && cards.get(position).getMineCardType() ==
            CardType.DIVIDER) {
            return makeMovementFlags(0, 0);
        }

        // Any other card uses the flags configured in the superclass.
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
        float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (dragView != null) {
            // Reads the dragged item's window position so the floating view can be placed over it.
            viewHolder.itemView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int width = dragView.getWidth();
            int height = dragView.getHeight();
            dragView.setVisibility(mIsDragging && dragVisible ? View.VISIBLE : View.INVISIBLE);
            if (AppUtils.isPad()) {
                // The view is offset by half the gap between width and width / 1.05; for width
                // 1050 that is (1050 - 1000) / 2 = 25 px. Pads use this alone, while phones with
                // curved screens subtract a further 8 dp.
                dragView.setX((width - width / 1.05f) / 2.0f + left);
            } else {
                dragView.setX((width - width / 1.05f) / 2.0f + left
                    - (DensityUtils.isCurveScreen() ? ScenarioUtils.dpToPx(8.0f) : 0));
            }
            // The same half-gap rule is applied vertically.
            dragView.setY((height - height / 1.05f) / 2.0f + top);
        }
    }

    @Override
    public boolean onMove(@androidx.annotation.NonNull RecyclerView recyclerView,
        @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, @androidx.annotation.NonNull RecyclerView.ViewHolder target) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int targetAdapterPosition = target.getAdapterPosition();
        // Moves that touch position 0 or fall outside cards are refused.
        if (adapterPosition == 0 || targetAdapterPosition == 0 || adapterPosition >= cards.size() ||
            targetAdapterPosition >= cards.size()) {
            return false;
        }
        CardType sourceCardType = cards.get(adapterPosition).getMineCardType();
        CardType targetCardType = cards.get(targetAdapterPosition).getMineCardType();
        // MANUAL or MIXED may land on MANUAL or MIXED, and AUTO only on AUTO; any other source
        // type, such as a tip or divider card, cannot be moved.
        if ((sourceCardType == CardType.MIXED) || (sourceCardType == CardType.MANUAL)) {
            return (targetCardType == CardType.MANUAL) || (targetCardType == CardType.MIXED);
        } else if (sourceCardType == CardType.AUTO) {
            return (targetCardType == CardType.AUTO);
        }
        return false;
    }

    @Override
    public void onMoved(@androidx.annotation.NonNull RecyclerView recyclerView,
        @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, int fromPos,
        @androidx.annotation.NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // Moves that involve position 0 are not passed to the superclass.
        if (viewHolder.getAdapterPosition() == 0 || target.getAdapterPosition() == 0) {
            return;
        }
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    /**
     * 设置悬浮拖拽组件。
     *
     * @param view 视图
     */
    public void setDragView(View view) {
        // Passing null turns off the floating view handling in onSelectedChanged and onChildDraw.
        this.dragView = view;
    }
}
