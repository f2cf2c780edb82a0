/*
 * Builds a vertical picker for nested address levels: a row of tabs on top and a RecyclerView of
 * address items below. init creates one tab per level, with the first selected and showing a
 * "please choose" prompt. setCities swaps in the item list for the level being shown and restores
 * a saved scroll position and offset. Tapping a tab at or before the current level makes it
 * current, clears the texts of all later tabs and informs the OnTabSelectedListener. Item taps go
 * to AddressItemClickListener with the adapter and position. Each tab's selected flag recolours
 * its text on every setText and decides whether its underline is drawn.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AddressItemClickListener;
import cafebabe.Logger2;
import cafebabe.OnAddressItemClickListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.entity.address.AddressInterface;
import com.huawei.smarthome.common.entity.entity.address.CityBean;
import com.huawei.smarthome.common.entity.entity.address.Province;

import java.util.ArrayList;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.StringUtils2;

/**
 * This is the address selector for province/city.
 */
public class AddressSelector extends LinearLayout implements View.OnClickListener {
    public static final String TAG = AddressSelector.class.getSimpleName();
    private static final int PADDING_HORIZONTAL = 24;
    private static final int PADDING_VERTICAL = 16;
    /**
     * Used both as the reset value for the city scroll state and as the top position for a smooth
     * scroll.
     */
    private static final int STATE_PROVINCE = 0;

    public Context context;
    public int selectedColor;
    public int unselectedColor;
    /**
     * Saved scroll positions and pixel offsets for the province and city lists; setCities reads
     * them to return the list to where the user was.
     */
    public int provincePosition = 0;
    public int provinceOffset = 0;
    public int cityPosition = 0;
    public int cityOffset = 0;
    /**
     * Index of the deepest level reached; onClick only accepts taps on tabs whose index is at most
     * this value.
     */
    public int currentTabIndex = 0;
    /**
     * Number of tabs; setTabAmount ignores values below 2 and rebuilds the whole view for the
     * rest.
     */
    public int tabAmount = 3;
    public LinearLayout tabContainer;
    public ArrayList<Tab> tabs;
    public RecyclerView list;
    public AddressAdapter adapter;
    public OnTabSelectedListener tabSelectedListener;
    public OnAddressItemClickListener onItemClickListener;
    /**
     * Items for the current level, shared with AddressAdapter, which reads it for the count,
     * binding and row tags.
     */
    public ArrayList<AddressInterface> cities;

    public AddressSelector(Context context) {
        super(context);
        init(context);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rebuilds everything from scratch: removing all views and dropping the adapter lets
     * setTabAmount call it again. The tab row starts GONE, and its weightSum equals the tab count.
     */
    public final void init(Context context) {
        removeAllViews();
        adapter = null;
        this.context = context;
        selectedColor = ContextCompat.getColor(context, R.color.home_manage_selector);
        unselectedColor = ContextCompat.getColor(context, R.color.home_manage_unselector);
        setOrientation(LinearLayout.VERTICAL);
        tabContainer = new LinearLayout(this.context);
        tabContainer.setWeightSum(tabAmount);
        tabContainer.setGravity(Gravity.CENTER);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setVisibility(View.GONE);
        addView(tabContainer);

        tabs = new ArrayList<>(3);
        Tab tab = createTab(this.context.getString(R.string.smarthome_activity_home_mange_please_choose), true);
        tabContainer.addView(tab);
        tabs.add(tab);
        // Later tabs start unselected with empty text. Only they get an explicit index; the first
        // tab keeps the default 0.
        for (int i = 1; i < tabAmount; i++) {
            Tab tmp = createTab("", false);
            tmp.setIndex(i);
            tabContainer.addView(tmp);
            tabs.add(tmp);
        }

        list = new RecyclerView(this.context);
        list.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        list.setLayoutManager(linearLayoutManager);
        addView(list);
    }

    public RecyclerView getList() {
        return list;
    }

    @Override
    public void onClick(View view) {
        if (!(view instanceof Tab)) {
            return;
        }
        Tab current = (Tab) view;
        // Tabs past the current level are ignored, so a user can step back but not jump ahead by
        // tapping. The listener learns whether the tab was already selected before the state is
        // reset.
        if (current.index <= currentTabIndex) {
            currentTabIndex = current.index;
            if (tabSelectedListener != null) {
                if (!current.selected) {
                    tabSelectedListener.onTabSelected(this, current);
                } else {
                    tabSelectedListener.onTabReselected(this, current);
                }
            }
            // Clears all selections and later-tab texts first, then selects the tapped tab, so
            // only that tab is highlighted afterwards. For example, with three tabs and index 2
            // current, tapping tab 0 sets currentTabIndex to 0 and empties tabs 1 and 2.
            updateTabTexts(currentTabIndex);
            current.setSelected(true);
        }
    }

    public final Tab createTab(CharSequence text, boolean selected) {
        Tab tab = new Tab(context);
        tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(PADDING_HORIZONTAL, PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL);
        tab.setSelected(selected);
        tab.setText(text);
        tab.setTextEmptyColor(unselectedColor);
        tab.setTextSelectedColor(selectedColor);
        tab.setOnClickListener(this);
        return tab;
    }

    /**
     * Marks every tab unselected and recolours it. Tabs after currentIndex also lose their text.
     */
    public final void updateTabTexts(int currentIndex) {
        if (tabs != null) {
            int size = tabs.size();
            for (int i = 0; i < size; i++) {
                Tab t = tabs.get(i);
                t.selected = false;
                // Re-setting the same text makes the overridden setText apply the unselected
                // colour.
                t.setText(t.getText());
                if (i > currentIndex) {
                    tabs.get(i).setText("");
                }
            }
        }
    }

    public void setOnItemClickListener(OnAddressItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTabAmount(int tabAmount) {
        if (tabAmount < 2) {
            return;
        }
        this.tabAmount = tabAmount;
        init(context);
    }

    public void setProvinceOffset(int provinceOffset) {
        this.provinceOffset = provinceOffset;
    }

    public void setProvincePosition(int provincePosition) {
        this.provincePosition = provincePosition;
    }

    public void setCityOffset(int cityOffset) {
        this.cityOffset = cityOffset;
    }

    public void setCityPosition(int cityPosition) {
        this.cityPosition = cityPosition;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * The first element decides the level. A Province list restores the province scroll state and
     * resets the city state to 0, so a newly chosen province's cities start at the top. A CityBean
     * list restores the city state. An empty list or a null first element leaves the shown list
     * untouched.
     */
    public void setCities(ArrayList<AddressInterface> citys) {
        int scrollPos = 0;
        int scrollOffset = 0;
        if (StringUtils2.isEmpty(citys)) {
            Logger2.warn(true, TAG, new Object[]{"setCities the citys is null"});
            return;
        }
        AddressInterface city = citys.get(0);
        if (city == null) {
            return;
        }
        if (city instanceof Province) {
            scrollPos = provincePosition;
            scrollOffset = provinceOffset;
            cityPosition = STATE_PROVINCE;
            cityOffset = STATE_PROVINCE;
        }
        if (city instanceof CityBean) {
            scrollPos = cityPosition;
            scrollOffset = cityOffset;
        }

        this.cities = citys;
        // The adapter is created lazily on the first non-empty list, so getItemCount never runs
        // before cities is set.
        if (adapter == null) {
            adapter = new AddressAdapter();
            list.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();

        // When both values are 0, e.g. for a new province, the list smooth-scrolls to the first
        // item; otherwise it jumps to the saved position with its pixel offset.
        if (scrollPos == 0 && scrollOffset == 0) {
            list.smoothScrollToPosition(STATE_PROVINCE);
            return;
        }
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager != null && scrollPos >= 0) {
            LinearLayoutManager linearLayoutManager = ObjectConvertUtil.convertToGenerics(layoutManager, LinearLayoutManager.class);
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(scrollPos, scrollOffset);
            }
        }
    }

    /**
     * Listener for tab selection.
     */
    public interface OnTabSelectedListener {
        /**
         * onTabSelected, which be called when a tab is first selected.
         *
         * @param selector the use of the address selector
         * @param tab      This tab that has been selected
         */
        public void onTabSelected(AddressSelector selector, Tab tab);

        /**
         * on tab will be called again when it has been selected.
         *
         * @param selector The use of address selector
         * @param tab      This tab that has been selected
         */
        public void onTabReselected(AddressSelector selector, Tab tab);
    }

    /**
     * The class to show the tab.
     */
    public class Tab extends TextView {
        /**
         * Height of the underline indicator: 2dp converted to pixels in the constructor.
         */
        public int indicatorHeight = 0;
        public final Paint paint = new Paint();
        public int index = 0;
        /**
         * Default colours from the outer view's context; createTab replaces them with the
         * selector's colours.
         */
        public int selectedColor = ContextCompat.getColor(context, R.color.home_manage_selector);
        public int emptyColor = ContextCompat.getColor(context, R.color.home_manage_unselector);
        /**
         * Separate from the view's own selected state; the overridden setSelected sets only this
         * flag and recolours the text.
         */
        public boolean selected = false;

        public Tab(Context context) {
            super(context);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            indicatorHeight =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (canvas == null) {
                Logger2.warn(true, AddressSelector.TAG, new Object[]{"onDraw canvas is null"});
                return;
            }

            super.onDraw(canvas);
            // The underline takes the text colour only when the text currently has the selected
            // colour; otherwise it is drawn transparent. It spans the width minus the horizontal
            // padding on each side and covers the bottom indicatorHeight pixels.
            if (getTextColors().getDefaultColor() == selectedColor) {
                paint.setColor(getTextColors().getDefaultColor());
            } else {
                paint.setColor(ContextCompat.getColor(context, R.color.transparent));
            }
            canvas.drawRect(PADDING_HORIZONTAL, getHeight() - indicatorHeight, getWidth() - PADDING_HORIZONTAL,
                    getHeight(), paint);
        }

        @Override
        public void setPadding(int left, int top, int right, int bottom) {
            // Extra bottom padding reserves room for the indicator below the text. For example, 16
            // px requested with a 6 px indicator becomes 22 px.
            super.setPadding(left, top, right, bottom + indicatorHeight);
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTextSelectedColor(int color) {
            selectedColor = color;
        }

        public void setTextEmptyColor(int color) {
            emptyColor = color;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
            // Calling setText with the current text is what applies the new colour.
            setText(getText());
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            // Every text change picks the colour from the selected flag, so the colour follows the
            // selection.
            if (selected) {
                setTextColor(selectedColor);
            } else {
                setTextColor(emptyColor);
            }

            super.setText(text, type);
        }
    }

    /**
     * In a RecyclerView bind city adapter.
     */
    public class AddressAdapter extends RecyclerView.Adapter {
        public AddressSelector getSelector() {
            return AddressSelector.this;
        }

        @Override
        public int getItemCount() {
            // Relies on setCities assigning cities before it creates and attaches this adapter.
            return cities.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            return new AddressAdapter.AddressViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_address, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            AddressAdapter.AddressViewHolder viewHolder = (AddressAdapter.AddressViewHolder) holder;
            viewHolder.addressText.setText(cities.get(position).getCityName());
            // The divider line is hidden under the last item.
            viewHolder.line.setVisibility(position == cities.size() - 1 ? View.GONE : View.VISIBLE);
            viewHolder.rootView.setTag(cities.get(position));
            // The arrow icon is hidden when the current level is the last tab.
            viewHolder.rightIcon.setVisibility(tabs.size() - 1 == currentTabIndex ? View.GONE : View.VISIBLE);
            viewHolder.rootView.setOnClickListener(new AddressItemClickListener(this, position));
        }

        /**
         * In a RecyclerView bind item.
         */
        public class AddressViewHolder extends RecyclerView.ViewHolder {
            public TextView addressText;
            public ImageView rightIcon;
            public View rootView;
            public View line;

            public AddressViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                addressText = itemView.findViewById(R.id.item_address_tv);
                line = itemView.findViewById(R.id.line);
                rightIcon = itemView.findViewById(R.id.item_right);
            }
        }
    }
}
