/*
 * RecyclerView adapter that shows a grid of lights, each with its device icon, its name and a
 * small add or delete badge. The operation string given at construction picks the badge and the
 * label that item clicks report. Each bind resizes the item from the screen width and the screen
 * type's column count. Clicks go to the StringIntCallback as (label, position). Touches also pass
 * through a GestureDetector driven by GridLongPressDetector.
 */
package com.huawei.wisescenario.musiclight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.GridLongPressDetector;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringIntCallback;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridItemHolder> {
    public Context mContext;

    /**
     * Only "add" and "delete" have an effect: either one sets the badge, loads the icon and sets
     * the click listener. Any other value leaves all three unset on the bound view.
     */
    public String operation;

    public List<LightInfo> lights;

    public StringIntCallback mClickListener;

    /**
     * Screen type read once at construction; it supplies the grid column count used in
     * applyItemSize.
     */
    public ScreenType screenType;

    public static WeakReference<HwTextView> textView;

    public AutoScreenColumn mAutoScreenColumn;

    public GridAdapter(Context context, String operation, List<LightInfo> lights) {
        mContext = context;
        this.operation = operation;
        this.lights = lights;
        screenType = new AutoScreenColumn(mContext).getScreenType();
        mAutoScreenColumn = new AutoScreenColumn(mContext);
    }

    @Override
    public GridItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new GridItemHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_device_delete_recycler, parent, false));
    }

    /**
     * Reports ("add", position) to the callback; the view argument is not used. Clicks are dropped
     * until setClickListener has been called.
     */
    private void onAddClicked(int position, View view) {
        if (mClickListener != null) {
            mClickListener.apply("add", position);
        }
    }

    /**
     * Same as onAddClicked but reports the "delete" label.
     */
    private void onDeleteClicked(int position, View view) {
        if (mClickListener != null) {
            mClickListener.apply("delete", position);
        }
    }

    /**
     * 设置item子项的单击事件
     *
     * @param listener 监听
     */
    public void setClickListener(StringIntCallback listener) {
        this.mClickListener = listener;
    }

    /**
     * 计算放大或者缩小后的frameLayout大小
     * @param holder  内部holder
     */
    public void applyItemSize(GridItemHolder holder) {
        int screenLandCount = screenType.getMusicLightGridColumnCount();
        // Usable width is the screen width minus the card margin on both sides; the items and the
        // 16dp gaps between them must fit inside it.
        int availableWidth = SceneWindowStyleUtils.getScreenWidth(holder.itemView.getContext())
                - mAutoScreenColumn.getCardLRMargin() * 2;
        int space = ScenarioUtils.dpToPx(16.0F);
        int itemLength = SharedHelpers
                .linearSolve(space, screenLandCount - 1, availableWidth, screenLandCount);
        RelativeLayout backgroundLayout = GridItemHolder.getBackgroundLayout(holder);
        // Pad and Mate X screens replace the size with one based on the toolbar content margin.
        // For example, width 1600px, margins 2 x 40px, 4 columns and 40px gaps give (1600 - 80 - 3
        // x 40) / 4 = 350px per item.
        if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD
                || mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X) {
            itemLength = (SceneWindowStyleUtils.getScreenWidth(holder.itemView.getContext())
                    - mAutoScreenColumn.getLrMarginForToolbarContent() * 2
                    - ScenarioUtils.dpToPx(16.0F) * (screenLandCount - 1)) / screenLandCount;
        }
        ViewGroup.LayoutParams layoutParams = backgroundLayout.getLayoutParams();
        // The icon background is forced square, itemLength on each side.
        layoutParams.width = itemLength;
        layoutParams.height = itemLength;

        HwTextView imgTextView = GridItemHolder.getDescText(holder);
        imgTextView.getLayoutParams().width = itemLength;
        imgTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout itemLayout = GridItemHolder.getFrameLayout(holder);
        // The frame is 8dp wider than the icon, which leaves room for the badge that hangs past
        // the icon's right edge.
        itemLayout.getLayoutParams().width = itemLength + ScenarioUtils.dpToPx(8.0F);
        // 操作按钮放在图标的右侧
        FrameLayout.LayoutParams lightParams = FindBugs.cast(
            GridItemHolder.getOperationImage(holder).getLayoutParams());
        // Placing the badge 12dp before the icon's right edge makes it overlap the icon's
        // top-right corner.
        lightParams.leftMargin = itemLength - ScenarioUtils.dpToPx(12.0F);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(GridItemHolder holder, int position) {
        // Sizes are recomputed on every bind, so recycled views follow the current screen width.
        applyItemSize(holder);

        if (lights.size() > 0) {
            if ("add".equals(operation)) {
                GridItemHolder.getOperationImage(holder).setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.hiscenario_ic_item_add));
                if (lights.get(position).getIcon() != null) {
                    ImageLoader.loadImage(
                        lights.get(position).getIcon(),
                        GridItemHolder.getDeviceImage(holder),
                            Picasso.Priority.HIGH);
                }
                // The lambda keeps the position it was bound with, so the callback gets that index
                // until the item is bound again.
                holder.itemView.setOnClickListener(view -> onAddClicked(position, view));
            }
            if ("delete".equals(operation)) {
                GridItemHolder.getOperationImage(holder).setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.hiscenario_ic_item_delete));
                if (lights.get(position).getIcon() != null) {
                    ImageLoader.loadImage(
                        lights.get(position).getIcon(),
                        GridItemHolder.getDeviceImage(holder),
                            Picasso.Priority.HIGH);
                }
                holder.itemView.setOnClickListener(view -> onDeleteClicked(position, view));
            }
            HwTextView descText = GridItemHolder.getDescText(holder);
            descText.setText(lights.get(position).getDevName());
            // A new detector is made on each bind and given this adapter and holder for long-press
            // handling.
            GestureDetector gestureDetector = new GestureDetector(
                mContext,
                new GridLongPressDetector(this, holder));
            holder.itemView.setOnTouchListener((view, event) -> {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the touch unconsumed, so the click listener set above
                // still fires.
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty grid.
        return lights != null ? lights.size() : 0;
    }

    /**
     * Looks up the item's child views once, when the holder is created; the static getters below
     * return them.
     */
    public class GridItemHolder extends RecyclerView.ViewHolder {
        public HwImageView deviceImage;
        public HwImageView operationImage;
        public HwTextView descText;
        public RelativeLayout backgroundLayout;
        public FrameLayout frameLayout;

        public GridItemHolder(View itemView) {
            super(itemView);
            // Haptic feedback is turned off on the item view.
            itemView.setHapticFeedbackEnabled(false);
            deviceImage = itemView.findViewById(R.id.deviceImageView);
            operationImage = itemView.findViewById(R.id.operationImageView);
            descText = itemView.findViewById(R.id.device_tv_desc);
            backgroundLayout = itemView.findViewById(R.id.background_layout);
            frameLayout = itemView.findViewById(R.id.layout_frame);
        }

        public static HwImageView getOperationImage(GridItemHolder holder) {
            return holder.operationImage;
        }

        public static HwImageView getDeviceImage(GridItemHolder holder) {
            return holder.deviceImage;
        }

        public static HwTextView getDescText(GridItemHolder holder) {
            return holder.descText;
        }

        public static RelativeLayout getBackgroundLayout(GridItemHolder holder) {
            return holder.backgroundLayout;
        }

        public static FrameLayout getFrameLayout(GridItemHolder holder) {
            return holder.frameLayout;
        }
    }
}
