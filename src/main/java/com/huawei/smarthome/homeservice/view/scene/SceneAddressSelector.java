/*
 * Three-level address picker laid out vertically: a row of tabs for province, city and area sits
 * above a RecyclerView listing the addresses of the current level. setCities stores a list and has
 * AddressAdapter show it, and each row click is handed to an AddressClickListener built with the
 * adapter and the row position. Clicking the current tab or an earlier one makes it the selected
 * level and refills the list from the provinces or cities of the SceneAddressListener host.
 * refreshTabTexts then shows that level's title and empties the tabs after it. selectedIndex, tabs
 * and addresses are shared by the selector, its tabs and the adapter, and setTabAmount rebuilds
 * every view through init.
 */
package com.huawei.smarthome.homeservice.view.scene;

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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AddressClickListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.RtlLayoutHelper;
import cafebabe.SceneAddressListener;
import cafebabe.SessionListener;

import com.huawei.smarthome.common.entity.entity.address.AddressInterface;
import com.huawei.smarthome.homeservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市三级联动地址选择控件
 *
 */
public class SceneAddressSelector extends LinearLayout implements View.OnClickListener {

    public static final String TAG = SceneAddressSelector.class.getSimpleName();

    /**
     * Tabs in display order; position i in this list matches the Tab's index field set in init.
     */
    public ArrayList<Tab> tabs;

    public RecyclerView recyclerView;

    public LinearLayout tabContainer;

    public Context context;

    // 三个选项卡
    public int tabAmount = 3;

    // 当前选中的是哪一个 tab 的下标
    public int selectedIndex = 0;

    // 当前选择后，地址集合
    public ArrayList<? extends AddressInterface> addresses;

    public SessionListener itemClickListener;

    // 当前行要展示的province，city，area对应的标识文本集合
    public List<String> titles;

    /**
     * Must be a SceneAddressListener, because onClick casts it and reads the provinces and cities
     * of its host.
     */
    public TabSelectedListener tabSelectedListener;

    /**
     * Given to every tab by createTab, so init reads both colours before any tab is made.
     */
    public int selectedTextColor;

    public int emptyTextColor;

    public AddressAdapter adapter;

    public SceneAddressSelector(Context context) {
        super(context);
        init(context);
    }

    public SceneAddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SceneAddressSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化组件
     */
    private void init(Context context) {
        // Earlier views are removed first because setTabAmount runs init again on a filled layout;
        // with a null context the selector stays empty.
        removeAllViews();
        if (context == null) {
            return;
        }
        this.context = context;
        selectedTextColor = ContextCompat.getColor(this.context, R.color.score_exchange_brown);
        emptyTextColor = ContextCompat.getColor(this.context, R.color.score_exchange_address_selector_empty_text);
        // 设置排版方式为纵向排版，第一个元素为 Tabs, 第二个元素为可纵向滑动的RecyclerView
        setOrientation(LinearLayout.VERTICAL);
        // tabs
        tabContainer = new LinearLayout(this.context);
        tabContainer.setWeightSum(tabAmount);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        // The tab row spans the full width and is 56 dp tall.
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DeviceLayoutUtils.dpToPxWithContext(this.context, 56.0f)));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setVisibility(VISIBLE);
        // tab添加
        addView(tabContainer);
        // tab title
        titles = new ArrayList<>(tabAmount);
        // Exactly three titles are kept whatever tabAmount is; refreshTabTexts reads a title only
        // when the index is below titles.size(), so any extra tab gets no title.
        titles.add(this.context.getString(R.string.smarthome_smarthome_activity_home_mange_choose_province));
        titles.add(this.context.getString(R.string.smarthome_smarthome_activity_home_mange_choose_city));
        titles.add(this.context.getString(R.string.smarthome_smarthome_activity_home_mange_choose_area));

        // tab list
        tabs = new ArrayList<>(10);
        Tab tab;
        // Every tab starts in the selected state, and onClick relies on refreshTabTexts to clear
        // the flags later.
        for (int i = 0; i < tabAmount; ++i) {
            // 第一个tab显示省份标题，其余tab初始文字为空
            if (i == 0) {
                tab = createTab(titles.get(0), true);
            } else {
                tab = createTab("", true);
                if (RtlLayoutHelper.getInstance().isRtlLayout()) {
                    // This 16 dp start padding replaces the 24 dp set in createTab for every tab
                    // after the first; Tab.setPadding still adds the indicator height at the
                    // bottom.
                    tab.setPadding(0, 0, DeviceLayoutUtils.dpToPxWithContext(this.context, 16.0f), 0);
                } else {
                    tab.setPadding(DeviceLayoutUtils.dpToPxWithContext(this.context, 16.0f), 0, 0, 0);
                }
            }
            tab.setIndex(i);
            this.tabContainer.addView(tab);
            tabs.add(tab);
        }
        recyclerView = new RecyclerView(this.context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 设置为竖向控件
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        addView(recyclerView);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (!(view instanceof Tab)) {
            return;
        }
        Tab tab = ((Tab) view);
        // 不允许选择当前之后的 tab
        if (tab.index > selectedIndex) {
            return;
        }
        // 持有当前选择的tab，用来标记显示哪一个Tab，并且重置其余Tab
        selectedIndex = tab.index;
        // A tab still marked selected keeps the list as it is; an unselected province or city tab
        // reloads the host's matching list, and the area tab (index 2) never reloads it. For
        // example, with selectedIndex 2, clicking the city tab sets selectedIndex to 1 and shows
        // host.cities.
        if (tabSelectedListener != null) {
            SceneAddressListener tabSelectedListenerProxy = (SceneAddressListener) tabSelectedListener;
            // 1.如果已经是选中状态，则列表不变
            if (!tab.selected) {
                // 2.否则获取对应的province或者city生成列表
                int index = tab.getIndex();
                if (index == 0) {
                    setCities(tabSelectedListenerProxy.host.provinces);
                } else if (index == 1) {
                    setCities(tabSelectedListenerProxy.host.cities);
                }
            }
        }
        // refreshTabTexts clears every tab's selected flag, so the clicked tab is marked only
        // afterwards; with the two calls reversed, no tab would stay selected.
        refreshTabTexts(selectedIndex);
        tab.setSelected(true);
    }

    /**
     * 设置地址列表
     *
     * @param addresses 要设置的地址list
     */
    public void setCities(ArrayList<? extends AddressInterface> addresses) {
        // A null list is ignored silently, while an empty list or one whose first entry is null is
        // logged and ignored; in both cases the previous list stays on screen.
        if (addresses == null) {
            return;
        }
        if (addresses.size() <= 0 || addresses.get(0) == null) {
            AppLogger.error(true, TAG, "AddressSelector mTabAmount can not less-than 2 !");
            return;
        }
        this.addresses = addresses;
        // The adapter is created once and reads the addresses field; it is attached again to a list
        // that init rebuilt.
        if (adapter == null) {
            adapter = new AddressAdapter();
        }
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // Every row is rebound because the whole list may have been replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置点击监听接口引用
     *
     * @param listener 点击监听器
     */
    public void setOnItemClickListener(SessionListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void setTabAmount(int tabAmount) {
        // A count below two is rejected with a log; any other count rebuilds all views through
        // init and leaves selectedIndex and addresses unchanged.
        if (tabAmount < 2) {
            AppLogger.error(true, TAG, "AddressSelector mTabAmount can not less-than 2 !");
            return;
        }
        this.tabAmount = tabAmount;
        init(context);
    }

    /**
     * 生成 Tab
     *
     * @param text 当前tab文本
     * @param selected 当前tab是否选中
     * @return 当前的tab
     */
    private Tab createTab(CharSequence text, boolean selected) {
        Tab tab = new Tab(context);
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tab.setGravity(Gravity.CENTER_VERTICAL);
        // The 24 dp start padding goes on the right in RTL layouts and on the left otherwise.
        if (RtlLayoutHelper.getInstance().isRtlLayout()) {
            tab.setPadding(0, 0, DeviceLayoutUtils.dpToPxWithContext(context, 24.0f), 0);
        } else {
            tab.setPadding(DeviceLayoutUtils.dpToPxWithContext(context, 24.0f), 0, 0, 0);
        }
        tab.setSelected(selected);
        tab.setText(text);
        tab.setTextEmptyColor(emptyTextColor);
        tab.setTextSelectedColor(selectedTextColor);
        tab.setOnClickListener(this);
        return tab;
    }

    /**
     * 地址选择器 Tabs
     *
     */
    public class Tab extends AppCompatTextView {

        /**
         * Paint for the bottom indicator bar; its colour is chosen again on every draw.
         */
        public final Paint paint = new Paint();

        /**
         * Indicator thickness in pixels, converted from 2 dp in the constructor; at a density of 3
         * it is 6 px.
         */
        public int indicatorHeight = 0;

        // 当前View所在TabLayout布局中的位置
        public int index = 0;

        /**
         * Both colours are read from the selector's context field, so a Tab can be made only after
         * init has set it; createTab then overwrites them with the selector's colours.
         */
        public int selectedColor = ContextCompat.getColor(context, R.color.score_exchange_brown);

        public int normalColor = ContextCompat.getColor(context, R.color.emui_color_text_primary);

        // 确保是否走了setSelected
        public boolean selected = false;

        public Tab(Context context) {
            super(context);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2.0F, getResources().getDisplayMetrics());
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (canvas == null) {
                return;
            }
            super.onDraw(canvas);

            // The bar takes the text colour only while that colour equals selectedColor, which
            // setText applies exactly when selected is true; otherwise it is drawn transparent.
            if (getTextColors().getDefaultColor() == selectedColor) {
                paint.setColor(getTextColors().getDefaultColor());
            } else {
                paint.setColor(ContextCompat.getColor(context, R.color.transparent));
            }
            // The bar starts 24 dp in from the start side, whatever padding the tab has, runs to
            // the far edge and covers the bottom indicatorHeight pixels.
            int typePaddingStart = DeviceLayoutUtils.dpToPxWithContext(context, 24.0f);
            // 底部指示条与起始padding对齐，RTL时在右侧留出padding
            if (RtlLayoutHelper.getInstance().isRtlLayout()) {
                canvas.drawRect(0, getHeight() - indicatorHeight, getWidth() - typePaddingStart, getHeight(), paint);
            } else {
                canvas.drawRect(typePaddingStart, getHeight() - indicatorHeight, getWidth(), getHeight(), paint);
            }
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void setPadding(int left, int top, int right, int bottom) {
            // Every padding call reserves indicatorHeight extra pixels at the bottom so the text
            // stays clear of the bar; with a bottom of 0 and a 6 px bar, the bottom padding is 6
            // px.
            super.setPadding(left, top, right, bottom + indicatorHeight);
        }

        @Override
        public void setSelected(boolean selected) {
            // View.setSelected is not called, so the flag lives only in this field; setting the
            // same text again reapplies the colour that matches it.
            this.selected = selected;
            setText(this.getText());
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            // 根据传入的参数，改变文字颜色，刷新文字
            if (selected) {
                setTextColor(selectedColor);
            } else {
                setTextColor(normalColor);
                // Only the fake bold flag is cleared; other flags such as anti-aliasing stay.
                getPaint().setFakeBoldText(false); // 取消加粗
            }
            super.setText(text, type);
        }

        public void setTextEmptyColor(int color) {
            this.normalColor = color;
        }

        public void setTextSelectedColor(int color) {
            this.selectedColor = color;
        }
    }

    /**
     * 地址选择器 Adapter
     *
     */
    public class AddressAdapter extends RecyclerView.Adapter {

        public AddressAdapter() {
        }

        public SceneAddressSelector getSelector() {
            return SceneAddressSelector.this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddressViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.scene_item_address, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            if (addressViewHolder == null) {
                return;
            }
            // Rows read the selector's current addresses field, so they show the list last passed
            // to setCities.
            addressViewHolder.addressText.setText(addresses.get(position).getCityName());
            // Only the last row has its divider hidden.
            addressViewHolder.divider
                    .setVisibility(position == addresses.size() - 1 ? View.GONE : View.VISIBLE);
            addressViewHolder.rootView.setTag(addresses.get(position));
            // The arrow is hidden only while the last tab is the selected level, since no level
            // follows it; with three tabs, selectedIndex 2 hides it.
            addressViewHolder.arrowIcon.setVisibility(selectedIndex == tabs.size() - 1 ? View.GONE : View.VISIBLE);
            // Each row is tagged with its address and gets a new AddressClickListener at every
            // bind, so a recycled row reports its new position.
            addressViewHolder.rootView.setOnClickListener(new AddressClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Zero rows until setCities has stored a list.
            return addresses == null ? 0 : addresses.size();
        }

        public class AddressViewHolder extends RecyclerView.ViewHolder {
            public View rootView;

            public TextView addressText;

            public View divider;

            public ImageView arrowIcon;

            public AddressViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                addressText = itemView.findViewById(R.id.item_address_tv);
                divider = itemView.findViewById(R.id.line);
                arrowIcon = itemView.findViewById(R.id.item_right);
            }
        }
    }

    /**
     * 选择回调接口
     *
     */
    public interface TabSelectedListener {
    }

    /**
     * 刷新选项卡文本
     */
    private void refreshTabTexts(int selected) {
        if (tabs == null) {
            return;
        }
        // 重置其余Tab
        for (int i = 0, len = tabs.size(); i < len; i++) {
            if (tabs.get(i) != null) {
                // Setting the same text again after clearing selected switches the tab to its
                // normal colour and drops the fake bold.
                tabs.get(i).selected = false;
                tabs.get(i).setText(tabs.get(i).getText());
                // 1.选择了地区之后，清空当前之后的文字
                if (i > selected) {
                    tabs.get(i).setText("");
                }
                // 2.填充当前选择的地区的文字
                if (i == selected && selected < titles.size()) {
                    // Tabs before the selected one keep their text; for example, selected 1 keeps
                    // tab 0, puts the city title on tab 1 and empties tab 2.
                    tabs.get(i).setText(titles.get(selected));
                }
            }
        }
    }
}
