/*
 * Builds a section header: a row with an optional left icon, a title, an optional subtitle, and a
 * "more" text-and-icon pair that share one click listener, or a horizontal strip of tabs shown in
 * the title's place. Construction reads the styled attributes, loads pixel sizes from dimension
 * resources, then inflates one of two layouts depending on AarApp.isBigFont() and adds it as the
 * single child with screen-dependent side margins. Tabs live in a list shared by reference with
 * TabAdapter, so addTab appends and notifies; the adapter tracks the selected position and the
 * last selected tab view, which getPosition and getTitle read back. TabItemDivider reserves space
 * after each tab and paints a bar in it.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.Constants;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件头部
 */
public class ColumnHeader extends LinearLayout
{
    public static final String TAG = ColumnHeader.class.getSimpleName();
    /**
     * Returned by getPosition when the tab strip is not VISIBLE, so callers can tell that no tab
     * selection applies.
     */
    public static final int ERROR_POSITION = -1;
    /**
     * Right margin given to the title in setTitle when the title is non-empty.
     */
    public static final int MARGIN = 0;

    /**
     * Callback fired by TabAdapter whenever a tab's click handler runs, including the programmatic
     * click made while binding the selected tab.
     */
    public interface OnTabClickListener
    {
        /**
         * OnTabClick
         *
         * @param view     view
         * @param position position
         */
        void onTabClick(View view, int position);
    }

    public TextView mTitleTextView;

    public TextView mSubTitleTextView;

    public TextView mMoreTextView;

    public ImageView mLeftIconImageView;

    public ImageView mMoreIconImageView;

    public View mRoot;

    public int mSingleHeight;

    public int mDoubleHeight;

    public String mTitle;

    public String mSubTitle;

    public String mMore;

    /**
     * These flags start from the XML attributes and are kept in step with the views' visibility by
     * the matching setters.
     */
    public boolean mIsShowLeftIcon;

    public boolean mIsShowSubTitle;

    public boolean mIsShowMore;

    /**
     * When true the title becomes INVISIBLE and the tab RecyclerView is shown; when false the
     * reverse.
     */
    public boolean mIsShowTab;

    public int mLeftIconWidth;

    public int mLeftIconHeight;

    public int mMoreIconWidth;

    public int mMoreIconHeight;

    public RecyclerView mTabRecyclerView;

    public TabAdapter mTabAdapter;

    /**
     * Same instance the adapter holds, so appending here and notifying the adapter is enough to
     * show a new tab.
     */
    public List<String> mTabList;

    public ColumnHeader(Context context)
    {
        this(context, null);
    }

    public ColumnHeader(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so attributes are read and the layout is built once per
     * instance.
     */
    public ColumnHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: the attributes must be read before initView, because initView applies these
     * flags and texts to the inflated views. defStyleAttr is not passed on when reading
     * attributes.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr)
    {
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColumnHeader);
        if (typedArray != null)
        {
            // Defaults when an attribute is absent: left icon hidden, subtitle shown, more shown,
            // tabs hidden; absent strings come back null.
            mIsShowLeftIcon = typedArray.getBoolean(R.styleable.ColumnHeader_isShowLeftIcon, false);
            mIsShowSubTitle = typedArray.getBoolean(R.styleable.ColumnHeader_isShowSubTitle, true);
            mIsShowMore = typedArray.getBoolean(R.styleable.ColumnHeader_isShowMore, true);
            mIsShowTab = typedArray.getBoolean(R.styleable.ColumnHeader_isShowTab, false);
            mTitle = typedArray.getString(R.styleable.ColumnHeader_title);
            mSubTitle = typedArray.getString(R.styleable.ColumnHeader_subTitle);
            mMore = typedArray.getString(R.styleable.ColumnHeader_more);
            // The TypedArray must be recycled once read; its values have already been copied into
            // fields.
            typedArray.recycle();
        }
        initData();
        initView();
    }

    private void initData()
    {
        mSingleHeight = getResources().getDimensionPixelOffset(R.dimen.widget_column_header_single_line_height);
        mDoubleHeight = getResources().getDimensionPixelOffset(R.dimen.widget_column_header_double_line_height);
        mLeftIconWidth = getResources().getDimensionPixelOffset(R.dimen.widget_column_header_left_icon_width);
        mLeftIconHeight = getResources().getDimensionPixelOffset(R.dimen.widget_column_header_left_icon_height);
        mMoreIconWidth = getResources().getDimensionPixelOffset(R.dimen.widget_column_header_more_icon_width);
        mMoreIconHeight = getResources().getDimensionPixelOffset(R.dimen.widget_column_header_more_icon_height);
        // Only a null "more" label falls back to the default string resource; an explicitly empty
        // attribute string stays empty.
        if (mMore == null)
        {
            mMore = getContext().getResources().getString(R.string.widget_column_header_more);
        }
    }

    /**
     * Needs mTabRecyclerView, so it is called from initView after the views are found. Adapter and
     * decoration are attached even when tabs are hidden, so addTab works in either mode.
     */
    private void initTab()
    {
        mTabList = new ArrayList<>();
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mTabAdapter = new TabAdapter(getContext(), mTabList);
        mTabRecyclerView.addItemDecoration(new TabItemDivider(getContext()));
        mTabRecyclerView.setAdapter(mTabAdapter);
    }

    private void initView()
    {
        // Inflated with a null parent, so mRoot has no layout params until addView; the big-font
        // layout is picked once, at construction.
        mRoot = LinearLayout.inflate(getContext(), AarApp.isBigFont()
                ? R.layout.widget_column_header_big_font : R.layout.widget_column_header, null);
        mLeftIconImageView = mRoot.findViewById(R.id.widget_column_header_left_icon);
        mTitleTextView = mRoot.findViewById(R.id.widget_column_header_title);
        mSubTitleTextView = mRoot.findViewById(R.id.widget_column_header_sub_title);
        mMoreTextView = mRoot.findViewById(R.id.widget_column_header_more);
        mMoreIconImageView = mRoot.findViewById(R.id.widget_column_header_more_icon);
        mTabRecyclerView = mRoot.findViewById(R.id.widget_column_header_title_tab);
        mLeftIconImageView.setVisibility(mIsShowLeftIcon ? VISIBLE : GONE);
        mTitleTextView.setText(mTitle);
        // INVISIBLE rather than GONE, so the title still reserves its space in the row while the
        // tabs are shown.
        mTitleTextView.setVisibility(mIsShowTab ? INVISIBLE : VISIBLE);
        mSubTitleTextView.setText(mSubTitle);
        mSubTitleTextView.setVisibility(mIsShowSubTitle ? VISIBLE : GONE);
        mMoreTextView.setText(mMore);
        mMoreTextView.setVisibility(mIsShowMore ? VISIBLE : GONE);
        mMoreIconImageView.setVisibility(mIsShowMore ? VISIBLE : GONE);
        // With tabs off the strip is INVISIBLE, not GONE; getPosition and getTitle test for
        // VISIBLE, so they ignore the tabs in that case.
        mTabRecyclerView.setVisibility(mIsShowTab ? VISIBLE : INVISIBLE);
        this.initTab();
        // addView supplies mRoot with LinearLayout.LayoutParams generated by this layout, which is
        // what the instanceof check below expects.
        this.addView(mRoot);
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        if (layoutParams instanceof LayoutParams)
        {
            LinearLayout.LayoutParams contentLayoutParams = (LayoutParams) layoutParams;
            // Side margins come from the screen-column helper so the header follows the column
            // grid; top and bottom come from fixed dimensions.
            int margin = (int) AutoScreenColumn.getInstance().getColumnHeaderMargin();
            int marginTop = getResources().getDimensionPixelSize(R.dimen.widget_column_header_margin_top);
            int marginBottom = getResources().getDimensionPixelSize(R.dimen.widget_column_header_margin_bottom);
            int marginLeft = margin;
            int marginRight = margin;
            contentLayoutParams.leftMargin = marginLeft;
            contentLayoutParams.rightMargin = marginRight;
            contentLayoutParams.topMargin = marginTop;
            contentLayoutParams.bottomMargin = marginBottom;
            mRoot.setLayoutParams(contentLayoutParams);
        }
    }

    /**
     * addTab 添加tab页
     *
     * @param tab tab
     */
    public void addTab(String tab)
    {
        // notifyDataSetChanged rebinds every tab, which re-runs the selected-tab click in
        // onBindViewHolder and so may call the tab listener again.
        mTabList.add(tab);
        mTabAdapter.notifyDataSetChanged();
    }

    /**
     * 获取Tab页选中位置
     *
     * @return 位置
     */
    public int getPosition()
    {
        // A hidden or invisible strip reports ERROR_POSITION even though the adapter still holds a
        // position.
        if (mTabRecyclerView.getVisibility() == View.VISIBLE)
        {
            return mTabAdapter.getPosition();
        }
        return ERROR_POSITION;
    }

    /**
     * 获取次标题
     *
     * @return 次标题
     */
    public String getSubTitle()
    {
        // Returns the text currently set, even when the subtitle view is hidden.
        if (mSubTitleTextView != null)
        {
            return mSubTitleTextView.getText().toString();
        }
        return null;
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle()
    {
        // Tabs take precedence: when the strip is visible the result is the text of the last
        // selected tab, or null if none has been selected yet. With tabs off and the title visible
        // it is the title text; if neither is visible it is null.
        String title = null;
        if (mTitleTextView != null && mTitleTextView.getVisibility() == VISIBLE)
        {
            title = mTitleTextView.getText().toString();
        }

        if (mTabRecyclerView != null && mTabRecyclerView.getVisibility() == VISIBLE)
        {
            title = mTabAdapter.getTitle();
        }

        return title;
    }

    public boolean isShowLeftIcon()
    {
        return mIsShowLeftIcon;
    }

    /**
     * Writes into the icon's existing layout params, then requestLayout applies the new size.
     */
    public void setIsMoreIconSize(int width, int height)
    {
        mMoreIconImageView.getLayoutParams().width = width;
        mMoreIconImageView.getLayoutParams().height = height;
        mMoreIconImageView.requestLayout();
    }

    /**
     * Only toggles visibility; the image itself is supplied through setLeftIcon.
     */
    public void setIsShowLeftIcon(boolean isShowLeftIcon)
    {
        mIsShowLeftIcon = isShowLeftIcon;
        mLeftIconImageView.setVisibility(mIsShowLeftIcon ? VISIBLE : GONE);
    }

    public void setIsShowSubTitle(boolean isShowSubTitle)
    {
        mIsShowSubTitle = isShowSubTitle;
        mSubTitleTextView.setVisibility(mIsShowSubTitle ? VISIBLE : GONE);
    }

    /**
     * 左侧图标 Drawable
     *
     * @param drawable Drawable
     */
    public void setLeftIcon(Drawable drawable)
    {
        mLeftIconImageView.setImageDrawable(drawable);
    }

    /**
     * 左侧图标 Resource
     *
     * @param resId resource
     */
    public void setLeftIcon(@DrawableRes int resId)
    {
        // Uses the default icon size loaded from dimensions in initData.
        this.setLeftIcon(resId, mLeftIconWidth, mLeftIconHeight);
    }

    public void setLeftIcon(@DrawableRes int resId, int width, int height)
    {
        mLeftIconImageView.getLayoutParams().width = width;
        mLeftIconImageView.getLayoutParams().height = height;
        mLeftIconImageView.setImageResource(resId);
        mLeftIconImageView.requestLayout();
    }

    public void setLeftIconSize(int width, int height)
    {
        mLeftIconImageView.getLayoutParams().width = width;
        mLeftIconImageView.getLayoutParams().height = height;
        mLeftIconImageView.requestLayout();
    }

    /**
     * The drawable's own bounds are set to the same size as the view it is placed in.
     */
    public void setLeftIcon(Drawable drawable, int width, int height)
    {
        drawable.setBounds(0, 0, width, height);
        mLeftIconImageView.getLayoutParams().width = width;
        mLeftIconImageView.getLayoutParams().height = height;
        mLeftIconImageView.setImageDrawable(drawable);
        mLeftIconImageView.requestLayout();
    }

    /**
     * 右侧Icon Drawable
     *
     * @param drawable Drawable
     */
    public void setMoreIcon(Drawable drawable)
    {
        this.setMoreIcon(drawable, mMoreIconWidth, mMoreIconHeight);
    }

    /**
     * 右侧标题点击文字 text
     *
     * @param text string
     */
    public void setMoreText(String text)
    {
        mMoreTextView.setText(text);
    }

    /**
     * 点击文字和Icon小区域 相应相同的点击事件
     *
     * @param listener listener
     */
    public void setOnMoreClickListener(OnClickListener listener)
    {
        // Text and icon get the same listener so either one triggers the same "more" action;
        // passing null clears both.
        mMoreTextView.setOnClickListener(listener);
        mMoreIconImageView.setOnClickListener(listener);
    }

    /**
     * setOnTabClickListener
     *
     * @param onTabClickListener onTabClickListener
     */
    public void setOnTabClickListener(OnTabClickListener onTabClickListener)
    {
        // The listener is stored on the adapter and called from each tab's click handler.
        if (mTabAdapter != null)
        {
            mTabAdapter.setOnTabClickListener(onTabClickListener);
        }
    }

    /**
     * setPosition
     *
     * @param position position
     */
    public void setPosition(int position)
    {
        // Only stores the index; the selected styling and click follow on the next bind of the
        // tabs, for example after addTab notifies the adapter.
        if (mTabAdapter != null)
        {
            mTabAdapter.setPosition(position);
        }
    }

    /**
     * setShowMore
     *
     * @param isShowMore isShowMore
     */
    public void setShowMore(boolean isShowMore)
    {
        mIsShowMore = isShowMore;
        mMoreTextView.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        mMoreIconImageView.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
    }

    /**
     * 次标题，为空时隐藏
     *
     * @param subTitle string
     */
    public void setSubTitle(String subTitle)
    {
        // The text is set first either way; a null or empty subtitle then hides the view and any
        // other value shows it.
        mSubTitleTextView.setText(subTitle);
        this.setIsShowSubTitle(!ObjectUtils.isEmpty(subTitle));
    }

    /**
     * 次标题
     *
     * @param resId resource
     */
    public void setSubTitle(@StringRes int resId)
    {
        this.setSubTitle(getResources().getString(resId));
    }

    /**
     * 标题
     *
     * @param title string
     */
    public void setTitle(String title)
    {
        // An empty title keeps the view in place as a filler: its right margin grows to two column
        // widths (six on a pad) and a colored background is applied. E.g. column width 48.5 px on
        // a phone gives (int) 48.5 * 2 = 96 px. A non-empty title resets the margin to MARGIN with
        // a transparent background.
        if (mTitleTextView == null)
        {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mTitleTextView.getLayoutParams();
        // The margin and background change only when the title sits in a ConstraintLayout;
        // otherwise only the text changes.
        if (layoutParams instanceof ConstraintLayout.LayoutParams)
        {
            ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            contentLayoutParams.rightMargin = ObjectUtils.isEmpty(title)
                ? (int) AutoScreenColumn.getInstance().getColumnWidth()
                * (AutoScreenColumn.getInstance().isPad() ? 6 : 2)
                : MARGIN;
            mTitleTextView.setBackgroundResource(ObjectUtils.isEmpty(title)
                ? R.color.main_current_speaker_info_back : R.color.color_transparent);
            mTitleTextView.setLayoutParams(contentLayoutParams);
        }
        mTitleTextView.setText(title);
    }

    /**
     * 标题
     *
     * @param resId resource
     */
    public void setTitle(@StringRes int resId)
    {
        this.setTitle(getResources().getString(resId));
    }

    public void setMoreIcon(Drawable drawable, int width, int height)
    {
        mMoreIconImageView.getLayoutParams().width = width;
        mMoreIconImageView.getLayoutParams().height = height;
        mMoreIconImageView.setImageDrawable(drawable);
        mMoreIconImageView.requestLayout();
    }

    public void setMoreIcon(@DrawableRes int resId)
    {
        this.setMoreIcon(resId, mMoreIconWidth, mMoreIconHeight);
    }

    public void setMoreIcon(@DrawableRes int resId, int width, int height)
    {
        mMoreIconImageView.getLayoutParams().width = width;
        mMoreIconImageView.getLayoutParams().height = height;
        mMoreIconImageView.setImageResource(resId);
        mMoreIconImageView.requestLayout();
    }

    public void setMoreText(@StringRes int resId)
    {
        mMoreTextView.setText(resId);
    }

    /**
     * Holds the single TextView of one tab item.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView mTab;

        public TabViewHolder(@NonNull View itemView)
        {
            super(itemView);
            mTab = itemView.findViewById(R.id.item_column_header_tab);
        }
    }

    /**
     * Keeps the selected index in mPosition and the TextView currently styled as selected in
     * mLastTab, so a click can restyle the previous tab without rebinding the list.
     */
    public static class TabAdapter extends RecyclerView.Adapter<TabViewHolder>
    {
        public final List<String> mTabList;

        public final LayoutInflater mLayoutInflater;

        public final int mPadding;

        public final int mSelectedColor;

        public final int mNormalColor;

        public OnTabClickListener mOnTabClickListener;

        public int mPosition;

        public TextView mLastTab;

        public TabAdapter(Context context, List<String> tabList)
        {
            mTabList = tabList;
            mLayoutInflater = LayoutInflater.from(context);
            // getDimension returns a float, truncated here to whole pixels.
            mPadding = (int) context.getResources().getDimension(R.dimen.widget_column_header_tab_padding);
            // The theme-aware getColor overload is used when BaseUtil.isOverM is true, the older
            // one otherwise.
            if (BaseUtil.isOverM())
            {
                mSelectedColor = context.getResources().getColor(R.color.widget_column_header_tab_selected, null);
                mNormalColor = context.getResources().getColor(R.color.widget_column_header_tab, null);
            }
            else
            {
                mSelectedColor = context.getResources().getColor(R.color.widget_column_header_tab_selected);
                mNormalColor = context.getResources().getColor(R.color.widget_column_header_tab);
            }
        }

        @Override
        public int getItemCount()
        {
            // A null list counts as zero tabs.
            return mTabList != null ? mTabList.size() : 0;
        }

        public int getPosition()
        {
            return mPosition;
        }

        /**
         * Text of the tab last selected by a click or by binding; null before either happens.
         */
        public String getTitle()
        {
            if (mLastTab == null)
            {
                return null;
            }
            return mLastTab.getText().toString();
        }

        public void setOnTabClickListener(OnTabClickListener onTabClickListener)
        {
            mOnTabClickListener = onTabClickListener;
        }

        /**
         * Does not notify the adapter or restyle any tab.
         */
        public void setPosition(int position)
        {
            mPosition = position;
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position)
        {
            if (mTabList != null)
            {
                // Remember the selected holder's view so a later click can return it to normal
                // styling.
                if (mPosition == position)
                {
                    mLastTab = holder.mTab;
                }
                holder.mTab.setText(mTabList.get(position));
                holder.mTab.setTextColor(mPosition == position ? mSelectedColor : mNormalColor);
                holder.mTab.setTypeface(mPosition == position ? Constants.TYPEFACE_MEDIUM : Typeface.DEFAULT);
                // The lambda captures the bind-time position. On click it restyles the previously
                // selected tab as normal, marks this tab selected, updates mPosition and then
                // calls the listener.
                holder.mTab.setOnClickListener(view -> {
                    mPosition = position;
                    if (mLastTab != null)
                    {
                        mLastTab.setTextColor(mNormalColor);
                        mLastTab.setTypeface(Typeface.DEFAULT);
                    }
                    mLastTab = holder.mTab;
                    holder.mTab.setTextColor(mSelectedColor);
                    holder.mTab.setTypeface(Constants.TYPEFACE_MEDIUM);
                    if (mOnTabClickListener != null)
                    {
                        mOnTabClickListener.onTabClick(view, position);
                    }
                });
                ViewGroup.LayoutParams layoutParams = holder.mTab.getLayoutParams();
                if (layoutParams instanceof RecyclerView.LayoutParams)
                {
                    ViewGroup.MarginLayoutParams contentLayoutParams = (RecyclerView.LayoutParams) layoutParams;
                    // The first tab has no leading margin and every tab gets mPadding trailing;
                    // start/end copy left/right. E.g. padding 12: tab 0 gets start 0, end 12; tab
                    // 1 gets start 12, end 12.
                    contentLayoutParams.leftMargin = position == 0 ? 0 : mPadding;
                    contentLayoutParams.setMarginStart(contentLayoutParams.leftMargin);
                    contentLayoutParams.setMarginEnd(contentLayoutParams.rightMargin = mPadding);
                }

                // Binding the selected tab performs a click, so the listener is called at bind
                // time for the selected position, not only on user taps.
                if (position == mPosition)
                {
                    holder.mTab.performClick();
                }
            }
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // attachToRoot is false so RecyclerView attaches the item itself and supplies the
            // RecyclerView.LayoutParams that onBindViewHolder checks for.
            View menuItem = mLayoutInflater.inflate(R.layout.item_column_header_tab, parent, false);
            return new TabViewHolder(menuItem);
        }
    }

    /**
     * Reserves mDividerWidth pixels after each tab and paints a bar in the gap between
     * neighbouring visible tabs.
     */
    public static class TabItemDivider extends RecyclerView.ItemDecoration
    {
        public final float mDividerWidth;

        public final Paint mDividerPaint;

        public TabItemDivider(Context context)
        {
            mDividerWidth = context.getResources().getDimension(R.dimen.widget_column_header_divider_width);
            mDividerPaint = new Paint();
            mDividerPaint.setColor(context.getResources().getColor(R.color.widget_column_header_divider));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            super.getItemOffsets(outRect, view, parent, state);
            // Applied to every item, including the last, so the final tab also gets trailing
            // space.
            outRect.right = (int) mDividerWidth;
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            super.onDraw(canvas, parent, state);
            float divider;
            int childCount = parent.getChildCount();
            // Stops before the last attached child so no bar is painted after the final visible
            // tab.
            for (int i = 0; i < childCount - 1; i++)
            {
                View childView = parent.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams instanceof RecyclerView.LayoutParams)
                {
                    ViewGroup.MarginLayoutParams margin = (RecyclerView.LayoutParams) layoutParams;
                    int draw = childView.getTop();
                    int drawTo = childView.getBottom();
                    // In RTL the bar starts at the child's left minus its end margin; in LTR it
                    // starts past the child's right plus its end margin. E.g. LTR right 200, end
                    // margin 12, width 2 gives a bar from 212 to 214, spanning the child's top to
                    // bottom.
                    if (DensityUtils.isRtl())
                    {
                        float rtlRealLeft = childView.getLeft() - margin.getMarginEnd();
                        canvas.drawRect(rtlRealLeft, draw, rtlRealLeft + mDividerWidth, drawTo, mDividerPaint);
                    }
                    else
                    {
                        divider = childView.getRight() + margin.getMarginEnd();
                        canvas.drawRect(divider, draw, divider + mDividerWidth, drawTo, mDividerPaint);
                    }
                }
            }
        }
    }
}
