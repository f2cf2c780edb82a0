/*
 * Shows a popup card menu whose rows are string resources, each paired with its own click
 * listener, in a RecyclerView inside a CardView. Items are added through Builder (newBuilder,
 * addItem, done) or setOnMenuListener. done() calls init(), which measures every item and sets the
 * card, recycler and popup widths and margins for the current screen type. It then installs a
 * dispatcher that dismisses the popup and calls the tapped item's listener. initDetailMenu is a
 * separate setup that only widens the popup to its widest item. updateLayout reuses
 * cardLayoutParams, shadowOffset and the two width flags that init sets, so it must follow init.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.view.CardRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CardPopupMenu extends BubblePopupWindow {
    private static final Logger LOG = LoggerFactory.getLogger(CardPopupMenu.class);

    public final View mContentView;

    public final Context mContext;

    public final AutoScreenColumn mAutoScreenColumn;

    /**
     * Shared with the adapter, so a row's adapter position is also its index here when a click is
     * dispatched.
     */
    public final List<MenuItem2> menuItems = new ArrayList<>();

    public CustomDividerItemDecoration dividerDecoration;

    public FrameLayout.LayoutParams recyclerLayoutParams;

    public RelativeLayout.LayoutParams cardLayoutParams;

    public CardView cardView;

    public TextView measureView;

    /**
     * Set by init when any item's measured width is over getMaxPopupMenuWidth(); the width is then
     * clamped to that maximum in both init and updateLayout.
     */
    public boolean exceedsMaxWidth;

    /**
     * Stays true only if no item is wider than the computed card width; an empty list leaves it
     * true.
     */
    public boolean allItemsFit;

    /**
     * Pixels of card shadow plus the inset of the rounded corner, computed in init and added
     * around the card width.
     */
    public int shadowOffset;

    /**
     * Besides routing clicks, a non-null value marks the menu as already built, which newBuilder
     * and done check.
     */
    public OnMenuItemClickListener mMenuItemClickListener;

    /**
     * Only keeps the view, its context and a column helper; nothing is measured or bound until
     * init or initDetailMenu runs.
     */
    public CardPopupMenu(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bubbleLayoutId = R.id.recyclerView;
        mContentView = contentView;
        mContext = contentView.getContext();
        mAutoScreenColumn = new AutoScreenColumn(mContext);
    }

    public final void init() {
        // The row layout is inflated unattached, only so measureItemWidth can read its text size
        // and typeface.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hiscenario_pop_up_item, null);
        measureView = view.findViewById(R.id.itemTextView);
        // Both flags are reset before the loop so a repeated init does not keep results from an
        // earlier item list.
        exceedsMaxWidth = false;
        allItemsFit = true;
        // Card width is two intervals plus a gutter and side margin, less the left edge width (0
        // except on edge screens).
        int cardWidth = mAutoScreenColumn.getCardInterval() * 2 + mAutoScreenColumn.getCardGutter()
            + mAutoScreenColumn.getCardLRMargin()
            - HorizontalPaddingUtil.getInstance().getLeftEdgeWidth();
        int maxWidth = mAutoScreenColumn.getMaxPopupMenuWidth();
        // With maxWidth 600 and cardWidth 400, an item measuring 450 clears allItemsFit but leaves
        // exceedsMaxWidth false; one measuring 650 sets both.
        for (MenuItem2 item : menuItems) {
            float itemWidth = measureItemWidth(item.resId);
            if (itemWidth > maxWidth) {
                exceedsMaxWidth = true;
            }
            if (itemWidth > cardWidth) {
                allItemsFit = false;
            }
        }

        cardView = mContentView.findViewById(R.id.cardview);
        RecyclerView recyclerView = mContentView.findViewById(R.id.recyclerView);
        // The casts assume the card sits in a RelativeLayout and the recycler in a FrameLayout;
        // later steps write margins and widths through these params.
        cardLayoutParams = (RelativeLayout.LayoutParams) FindBugs.cast(cardView.getLayoutParams());
        recyclerLayoutParams = (FrameLayout.LayoutParams) FindBugs.cast(recyclerView.getLayoutParams());

        // 卡片阴影区域计算
        float elevation = cardView.getMaxCardElevation();
        float radius = cardView.getRadius();
        // A 45° rounded corner is inset by radius × (1 − cos 45°), about 0.29 × radius; with
        // radius 16 and elevation 8 this gives 8 + 4.69, truncated to 12.
        double offset = radius * (1 - Math.cos(Math.toRadians(45)));
        shadowOffset = (int)(elevation + offset);

        dividerDecoration = new CustomDividerItemDecoration(mContext);
        dividerDecoration.setRight(ScenarioUtils.dpToPx(8));
        // An 8dp right inset is the default; the edge-screen, pad-landscape and Mate X branches
        // below replace it.
        recyclerView.addItemDecoration(dividerDecoration);

        MenuItemAdapter adapter = new MenuItemAdapter(menuItems);
        adapter.setOnItemClickListener(this::onMenuItemClick);
        recyclerView.setAdapter(adapter);
        mContentView.setTranslationY(-60f);
        // 左侧存在边缘区域时调整边距
        if (HorizontalPaddingUtil.getInstance().getLeftEdgeWidth() > 0) {
            dividerDecoration.setRight(ScenarioUtils.dpToPx(10));
            // On screens with a left edge area the card is pulled right by 42dp plus 2px and
            // pushed right by 24dp on the left.
            cardLayoutParams.setMargins(mContentView.getResources().getDimensionPixelOffset(R.dimen.dp_24),
                -30, -ScenarioUtils.dpToPx(42) - 2, 0);
        }
        // 平板横屏适配
        if (DensityUtils.isPadLandscapeMagic(mContext)) {
            dividerDecoration.setRight(ScenarioUtils.dpToPx(10));
            // Runs after the edge-screen branch, so on a pad in landscape these margins win when
            // both apply.
            cardLayoutParams.setMargins(-4, -30, -ScenarioUtils.dpToPx(42), 0);
        }
        mContentView.setTranslationY(-60f);
        if (allItemsFit) {
            if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD
                && !DensityUtils.isPadLandscapeMagic(mContext)) {
                double scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
                // Only scaled densities strictly between 2.6 and 3.3 take the wider recycler that
                // includes shadowOffset; 2.6 and 3.3 themselves take the other branch.
                if (scaledDensity > 2.6 && scaledDensity < 3.3) {
                    cardLayoutParams.setMargins(-ScenarioUtils.dpToPx(30), -30, ScenarioUtils.dpToPx(182), 0);
                    recyclerLayoutParams.width = cardWidth + shadowOffset;
                } else {
                    cardLayoutParams.setMargins(-ScenarioUtils.dpToPx(2), -30, ScenarioUtils.dpToPx(252), 0);
                    recyclerLayoutParams.width = cardWidth;
                }
            } else if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X) {
                dividerDecoration.setRight(ScenarioUtils.dpToPx(4));
                cardLayoutParams.setMargins(ScenarioUtils.dpToPx(30), -30, ScenarioUtils.dpToPx(50), 0);
                recyclerLayoutParams.width = cardWidth - ScenarioUtils.dpToPx(20);
            } else {
                // On other screens the popup itself gets room for the shadow, while the recycler
                // keeps the bare card width.
                setWidth(cardWidth + shadowOffset);
                recyclerLayoutParams.width = cardWidth;
            }
        } else {
            // 宽度 = 卡片宽度 + 阴影区域 + 调整区域
            recyclerLayoutParams.width = cardWidth + shadowOffset + ScenarioUtils.dpToPx(34);
        }
        // Applied last, so it overrides every width set in the branches above.
        if (exceedsMaxWidth) {
            setWidth(maxWidth);
            recyclerLayoutParams.width = maxWidth;
        }
    }

    /**
     * Sets up the detail variant: it does not set cardLayoutParams, shadowOffset or the two flags,
     * and it installs its listener without the builder checks. For example, a card width of 480
     * and items measuring 300 and 520 give a popup 520 wide.
     */
    public void initDetailMenu() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.hiscenario_pop_up_item, null);
        measureView = itemView.findViewById(R.id.itemTextView);
        // 宽度取卡片宽度与最宽菜单项中的较大值
        int cardWidth = getCardWidth();
        for (MenuItem2 item : menuItems) {
            // The cast drops the fraction of each measured width before comparing.
            cardWidth = Math.max((int) measureItemWidth(item.resId), cardWidth);
        }
        setWidth(cardWidth);
        cardView = mContentView.findViewById(R.id.cardview);
        RecyclerView recyclerView = mContentView.findViewById(R.id.recyclerView);
        recyclerLayoutParams = (FrameLayout.LayoutParams) FindBugs.cast(recyclerView.getLayoutParams());
        dividerDecoration = new CustomDividerItemDecoration(mContext);
        recyclerView.addItemDecoration(dividerDecoration);
        BaseQuickAdapter adapter = new MenuItemAdapter(menuItems);
        adapter.setOnItemClickListener(this::onDetailItemClick);
        recyclerView.setAdapter(adapter);
        // Clicks go onDetailItemClick, then this dispatcher, then the item's own listener.
        mMenuItemClickListener = this::dispatchDetailClick;
    }

    /**
     * Recomputes card margins and widths, for instance after a configuration change; curved
     * screens, pads in landscape and other screens each offset the card by the shadow, the basic
     * margin and the calcSide gap differently.
     */
    public void updateLayout() {
        int leftMargin;
        int rightMargin;
        if (DensityUtils.isCurveScreen()) {
            leftMargin = shadowOffset - mAutoScreenColumn.getBasicLRMargin() + ScenarioUtils.dpToPx(8)
                + CardRecyclerView.calcSide(mAutoScreenColumn) * 2;
            rightMargin = mAutoScreenColumn.getBasicLRMargin() - shadowOffset - ScenarioUtils.dpToPx(8);
        } else {
            if (DensityUtils.isPadLandscapeMagic(mContext)) {
                leftMargin = shadowOffset - mAutoScreenColumn.getBasicLRMargin()
                    + CardRecyclerView.calcSide(mAutoScreenColumn) + ScenarioUtils.dpToPx(4);
            } else {
                leftMargin = shadowOffset - mAutoScreenColumn.getBasicLRMargin()
                    + CardRecyclerView.calcSide(mAutoScreenColumn) * 2 - ScenarioUtils.dpToPx(1);
            }
            rightMargin = mAutoScreenColumn.getBasicLRMargin() - shadowOffset;
        }
        // 维吾尔语下左右边距互换
        if (LocaleUtils.getLanguage().equals("UG")) {
            cardLayoutParams.setMargins(rightMargin, -30, leftMargin, 0);
        } else {
            cardLayoutParams.setMargins(leftMargin, -30, rightMargin, 0);
        }
        // Checked before exceedsMaxWidth so that an over-wide item still ends with the maximum
        // width.
        if (allItemsFit) {
            recyclerLayoutParams.width = getCardWidth();
            dividerDecoration.setRight(ScenarioUtils.dpToPx(8));
        }
        if (exceedsMaxWidth) {
            recyclerLayoutParams.width = mAutoScreenColumn.getMaxPopupMenuWidth();
        }
        int cardWidth = getCardWidth();
        // The popup holds the card plus one shadow on each side; a card width of 480 and
        // shadowOffset of 12 give 504.
        setWidth(shadowOffset * 2 + cardWidth);
    }

    /**
     * Binds each row's text from its resource id; with a large font scale it adds 10dp above and
     * below, and it picks a Mate X background when a left edge area exists.
     */
    public static class MenuItemAdapter extends BaseQuickAdapter<MenuItem2, BaseViewHolder> {
        public MenuItemAdapter(@Nullable List<MenuItem2> data) {
            super(R.layout.hiscenario_pop_up_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MenuItem2 item) {
            helper.setText(R.id.itemTextView, item.resId);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) FindBugs.cast(helper.itemView.getLayoutParams());
            if (AppSignatureUtils.isLargeFontScale()) {
                params.setMargins(0, ScenarioUtils.dpToPx(10), 0, ScenarioUtils.dpToPx(10));
                helper.itemView.setLayoutParams(params);
            }
            int right = HorizontalPaddingUtil.getInstance().getLeftEdgeWidth();
            int background = right > 0 ? R.drawable.hiscenario_item_selected_indicator_right_16_matex
                : R.drawable.hiscenario_item_selected_indicator_right_16;
            helper.itemView.setBackgroundResource(background);
        }
    }

    /**
     * Before done() installs a dispatcher the listener is null and clicks are ignored.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mMenuItemClickListener != null) {
            mMenuItemClickListener.onItemClick(view, position);
        }
    }

    private void onDetailItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mMenuItemClickListener != null) {
            mMenuItemClickListener.onItemClick(view, position);
        }
    }

    /**
     * The popup is dismissed before the item's listener runs, and the listener gets the same
     * position the adapter reported.
     */
    private void dispatchDetailClick(View view, int position) {
        dismiss();
        menuItems.get(position).listener.onItemClick(view, position);
    }

    /**
     * Inflated without a parent; the caller passes the result to the constructor.
     */
    public static View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.hiscenario_pop_up_detail_window, null);
    }

    /**
     * Divides the usable width, which is fullWidth less twice (basicLRMargin − calcSide), by a
     * span count. On pads, Mate X and pads in landscape the span count becomes how many 162dp
     * columns fit: a usable 1920px with 162dp at 486px gives 3 spans of 640. The span count must
     * be positive, since integer division by zero throws ArithmeticException.
     */
    public final int getCardWidth() {
        int fullWidth = mAutoScreenColumn.getFullWidth();
        int spanCount = mAutoScreenColumn.getSpanCount4CardRecyclerView();
        int basicLRMargin = mAutoScreenColumn.getBasicLRMargin();
        if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD
            || mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X
            || DensityUtils.isPadLandscapeMagic(mContext)) {
            spanCount = (fullWidth - (basicLRMargin - CardRecyclerView.calcSide(mAutoScreenColumn)) * 2)
                / DensityUtils.dipToPx(mContext, 162);
        }
        return (fullWidth - (basicLRMargin - CardRecyclerView.calcSide(mAutoScreenColumn)) * 2) / spanCount;
    }

    /**
     * Uses measureView's text size and typeface, so init or initDetailMenu must have set it; the
     * text width is padded by 40dp plus the card side margin.
     */
    public final float measureItemWidth(@StringRes int resId) {
        String itemText = mContext.getString(resId);
        TextPaint paint = new TextPaint();
        paint.setTextSize(measureView.getTextSize());
        paint.setTypeface(measureView.getTypeface());
        return Layout.getDesiredWidth(itemText, paint) + ScenarioUtils.dpToPx(40) + mAutoScreenColumn.getCardLRMargin();
    }

    /**
     * 创建菜单构建器
     *
     * @return Builder
     */
    public Builder newBuilder() {
        // A builder is only handed out for an empty, unbuilt menu; asking again after done()
        // throws.
        if (!menuItems.isEmpty() || mMenuItemClickListener != null) {
            throw new IllegalStateException();
        }
        return new Builder();
    }

    /**
     * Builds the menu of a mine page card: rename and delete, each answered by the card's listener.
     */
    public void setOnMenuListener(CardMenuListener listener) {
        // Goes through newBuilder, so it throws IllegalStateException if this menu already has
        // items or a listener.
        newBuilder().addItem(R.string.hiscenario_rename_scenes, listener::onRename)
            .addItem(R.string.hiscenario_delete, listener::onDelete).done();
    }

    /**
     * 菜单构建器
     */
    public class Builder {
        /**
         * Items keep call order, which is both the display order and the position passed to
         * listeners.
         */
        public Builder addItem(@StringRes int resId, OnMenuItemClickListener listener) {
            menuItems.add(new MenuItem2(resId, listener));
            return this;
        }

        /**
         * Needs at least one item and no earlier done(); init runs before the dispatcher is
         * installed, so clicks are only routed once layout setup is complete.
         */
        public void done() {
            if (menuItems.isEmpty() || mMenuItemClickListener != null) {
                throw new IllegalStateException();
            }
            init();
            mMenuItemClickListener = this::dispatchClick;
        }

        private void dispatchClick(View view, int position) {
            dismiss();
            menuItems.get(position).listener.onItemClick(view, position);
        }
    }

    /**
     * 菜单选项单击监听器
     */
    public interface OnMenuItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Pairs a row's string resource with the listener called when that row is tapped.
     */
    public static class MenuItem2 {
        @StringRes
        public int resId;

        public OnMenuItemClickListener listener;

        public MenuItem2(int resId, OnMenuItemClickListener listener) {
            this.resId = resId;
            this.listener = listener;
        }
    }
}
