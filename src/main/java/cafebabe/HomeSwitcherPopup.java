/*
 * Builds a popup that lists homes to switch between, in a card style or a category style chosen
 * once at construction. The constructor inflates the layout for that style and wires its click
 * handling. It then puts a HomeSwitcherAdapter over the given list, with a
 * HomeSwitcherItemClickListener, and applies backgrounds that depend on style, dark mode and
 * outline support. Sizing comes last: height for the card style only, then width for both. Width
 * comes from measuring every home name, capped by the available screen width and raised to a
 * per-style minimum. The adapter draws each row, highlights its selected index and adds an icon
 * after the names of homes whose role is "family".
 */
package cafebabe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.List;

/**
 * 多家庭切换弹窗
 *
 */
public class HomeSwitcherPopup extends PopupWindow
{
    /**
     * Log tag for every message this popup and its sizing helpers write.
     */
    public static final String TAG = HomeSwitcherPopup.class.getSimpleName();

    public Context context;

    /**
     * PopupWindow布局填充
     */
    public View contentView;

    public ConstraintLayout cardLayout;

    /**
     * 家庭管理图标
     */
    public ImageView managerIcon;

    /**
     * 点外部遮罩布局
     */
    public RelativeLayout categoryRoot;

    /**
     * 背景布局
     */
    public RelativeLayout switcherContainer;

    /**
     * 切换列表
     */
    public ListView listView;
    /**
     * Width from setPopupWindowWidth before the per-style minimum is applied, so it can be smaller
     * than the width the window actually gets.
     */
    public int popupWidth;
    public HomeSwitcherAdapter adapter;

    /**
     * 家庭项点击事件
     */
    public HomeItemClickListener itemClickListener;

    /**
     * Fixed at construction; it selects the layout, the click wiring, the backgrounds, whether
     * height is set, and the width margins and minimums.
     */
    public boolean isCardStyle;

    /**
     * 构造函数
     * @param list list
     * @param context context
     * @param isCardStyle isCardStyle
     */
    @SuppressLint("InflateParams")
    public HomeSwitcherPopup(List<AiLifeHomeEntity> list, Context context, boolean isCardStyle) {
        super(context);
        this.context = context;
        this.isCardStyle = isCardStyle;
        // Both layouts must contain multi_house_content, home_switcher_rv and home_switcher_lv,
        // because the lookups below use those ids for either style; only the card layout needs
        // home_manager_iv.
        if (this.isCardStyle) {
            contentView =
                LayoutInflater.from(context).inflate(R.layout.multi_house_dialog_content, null);
        } else {
            contentView =
                LayoutInflater.from(context)
                    .inflate(R.layout.multi_house_dialog_content_category, null);
        }

        // 家庭列表不能为null
        if (list == null) {
            // With a null list, construction stops after inflating, before any listener, adapter
            // or content view is set.
            AppLogger.warn(true, TAG, new Object[] { "aiLifeHomeEntities is null" });
            return;
        }
        if (this.context == null) {
            AppLogger.warn(true, TAG, new Object[] { "mContext is null" });
            return;
        }

        /**
         * 点击布局隐藏弹窗
         */
        if (this.isCardStyle) {
            cardLayout = contentView.findViewById(R.id.multi_house_content);
            managerIcon = contentView.findViewById(R.id.home_manager_iv);
            // HomeManagerClickListener receives this popup, so the manager icon's handler can act
            // on it.
            managerIcon.setOnClickListener(new HomeManagerClickListener(this));
        } else {
            categoryRoot = contentView.findViewById(R.id.multi_house_content);
            // The same id is bound as a ConstraintLayout in card style but as a RelativeLayout
            // here, so the view type behind multi_house_content differs between the two layouts;
            // the isShowing check keeps a tap from dismissing a popup that is already hidden.
            categoryRoot.setOnClickListener(
                (v) -> {
                    if (v != null && isShowing()) {
                        dismiss();
                    }
                });
        }

        switcherContainer = contentView.findViewById(R.id.home_switcher_rv);
        listView = contentView.findViewById(R.id.home_switcher_lv);
        adapter = new HomeSwitcherAdapter(list, this.context);
        listView.setAdapter(adapter);
        // 卡片形式的切换框按深色模式设置背景
        if (switcherContainer != null && this.isCardStyle) {
            // Outside dark mode only the container's existing background alpha changes: 102 of 255
            // (40% opaque) when outlines are supported, otherwise 153 (60%).
            if (! DarkModeUtils2.isDarkMode2()) {
                if (BlurOutlineHelper.isOutlineSupported()) {
                    switcherContainer.getBackground().setAlpha(102);
                } else {
                    switcherContainer.getBackground().setAlpha(153);
                }
            } else {
                // In dark mode both backgrounds are replaced; only the card's drawable depends on
                // outline support, and the container gets the dark internal drawable either way.
                if (! BlurOutlineHelper.isOutlineSupported()) {
                    cardLayout.setBackgroundResource(R.drawable.multi_home_card_background);
                    switcherContainer.setBackgroundResource(R.drawable.multi_home_internal_dark_card_bg);
                } else {
                    cardLayout.setBackgroundResource(R.drawable.shape_card_background);
                    switcherContainer.setBackgroundResource(R.drawable.multi_home_internal_dark_card_bg);
                }
            }
        }

        // Row taps go to HomeSwitcherItemClickListener, which is handed this popup.
        listView.setOnItemClickListener(new HomeSwitcherItemClickListener(this));

        // 卡片形式先设置弹窗高度，再设置弹窗宽度
        if (this.isCardStyle) {
            // Height must come after listView and switcherContainer are bound, because
            // setPopupWindowHeight changes both.
            setPopupWindowHeight(list);
            // This runs after the dark-mode branch, so it sets the card background only outside
            // dark mode, where that branch set none.
            if (! DarkModeUtils2.isDarkMode2()) {
                cardLayout.setBackgroundResource(R.drawable.shape_card_background);
            }
        }
        // setContentView comes last, so the window receives the view only after every listener,
        // adapter, background and size is in place.
        setPopupWindowWidth(list);
        setContentView(contentView);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Delegates unchanged to PopupWindow.showAtLocation.
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 设置弹窗高度
     * @param aiLifeHomeEntities aiLifeHomeEntities
     */
    public void setPopupWindowHeight(List<AiLifeHomeEntity> aiLifeHomeEntities) {
        if (aiLifeHomeEntities == null) {
            AppLogger.warn(true, TAG, new Object[] { "setPopupWindowHeight aiLifeHomeEntities is null" });
            return;
        }
        int listSize = aiLifeHomeEntities.size();
        // Each row counts as 48dp and at most five rows are counted, plus a fixed 68dp (20 + 48)
        // for the window. For 3 homes the window is 212dp tall and the list container 144dp. For 8
        // homes they are 308dp and 240dp, and the vertical scrollbar is enabled because more than
        // five rows exist.
        int listHeight = 48 * Math.min(listSize, 5);
        int deltaHeight = 20 + 48;
        listView.setVerticalScrollBarEnabled(listSize > 5);
        listView.setScrollbarFadingEnabled(true);
        setHeight(DeviceLayoutUtils.dpToPx(listHeight + deltaHeight));
        ViewGroup.LayoutParams layoutParams = switcherContainer.getLayoutParams();
        // If the container has no layout params yet, the window height still applies but the
        // container keeps its own height.
        if (layoutParams == null) {
            return;
        }
        layoutParams.height = DeviceLayoutUtils.dpToPx(listHeight);
        switcherContainer.setLayoutParams(layoutParams);
    }

    /**
     * 设置弹窗宽度
     * @param aiLifeHomeEntities aiLifeHomeEntities
     */
    public void setPopupWindowWidth(List<AiLifeHomeEntity> aiLifeHomeEntities) {
        if (aiLifeHomeEntities == null) {
            AppLogger.warn(true, TAG, new Object[] { "setPopupWindowWidth aiLifeHomeEntities is null" });
            return;
        }
        // 141dp baseline converted to pixels with the display metrics; the popup never gets
        // narrower than this.
        int width =
            Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    141,
                    this.context.getResources().getDisplayMetrics()));
        // 55dp margin added to the widest measured row before the screen cap is applied.
        int textMarginWidth =
            Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    55,
                    this.context.getResources().getDisplayMetrics()));

        // viewWidth is the widest row plus the margin, capped by getPopupViewWidthEqualsCard.
        int viewWidth;
        if (this.context == null) {
            viewWidth = 0;
        } else {
            // 获取文字框宽度
            int textWidth = getPopViewWidth(aiLifeHomeEntities, this.context);
            // 文字框宽度+textMargin，不超过可用宽度
            viewWidth = getPopupViewWidthEqualsCard(textWidth + textMarginWidth, isCardStyle);
        }
        AppLogger.info(
            true,
            TAG,
            new Object[] {
                "setPopupWindowWidth width = ", width, " viewWidth = ", Integer.valueOf(viewWidth)
            });
        // Example in dp: a widest name of 100dp in card style gives 100 + 88 + 55 = 243. A 360dp
        // available width caps it at 336, so 243 stays, and it beats both 141 and 228. The same
        // name in category style gives 281, under the 360 cap, and is then raised to the 282
        // minimum.
        popupWidth = Math.max(viewWidth, width);
        if (isCardStyle) {
            setWidth(Math.max(popupWidth, DeviceLayoutUtils.dpToPx(228)));
        } else {
            setWidth(Math.max(popupWidth, DeviceLayoutUtils.dpToPx(282)));
        }
    }

    /**
     * Returns the widest row estimate in pixels. Each non-null home's name is measured with the
     * default paint of a new TextView. Homes with the role "family" get 32dp more, for the icon
     * the adapter adds after those names. Every row then gets 88dp in card style or 126dp
     * otherwise. An empty list, or one with only nulls, returns 0.
     */
    private int getPopViewWidth(List<AiLifeHomeEntity> aiLifeHomeEntities, Context context) {
        int width = 0;
        for (AiLifeHomeEntity aiLifeHomeEntity : aiLifeHomeEntities) {
            if (aiLifeHomeEntity == null) {
                continue;
            }
            TextView textView = new TextView(context);
            int itemWidth =
                Math.round(textView.getPaint().measureText(aiLifeHomeEntity.getName()));
            if (TextUtils.equals(aiLifeHomeEntity.getRole(), "family")) {
                itemWidth += DeviceLayoutUtils.dpToPx(32);
            }
            width =
                Math.max(width,
                    itemWidth + DeviceLayoutUtils.dpToPx(this.isCardStyle ? 88: 126));
        }
        AppLogger.info(true, TAG, new Object[] { "getPopViewWidth maxWidth = ", width });
        return width;
    }

    /**
     * Caps the requested width at the available width, less 24dp in card style. On a 360dp-wide
     * screen a 400dp request becomes 336dp in card style and 360dp in category style.
     */
    private int getPopupViewWidthEqualsCard(int viewWidth, boolean isCardStyle) {
        int screenWidth = DeviceLayoutUtils.getAvailableWidth(this.context);
        AppLogger.info(true, TAG, new Object[] { "getPopupViewWidthEqualsCard screenWidth = ", screenWidth });
        int width;
        if (isCardStyle) {
            width = screenWidth - DeviceLayoutUtils.dpToPx(24);
        } else {
            width = screenWidth;
        }
        AppLogger.info(
            true,
            TAG,
            new Object[] {
                "getPopupViewWidthEqualsCard width = ", width, " viewWidth = ", Integer.valueOf(viewWidth)
            });
        return Math.min(width, viewWidth);
    }

    /**
     * Draws the home rows from the list reference it was given; it keeps no copy, so changes to
     * that list show after notifyDataSetChanged.
     */
    public static class HomeSwitcherAdapter extends BaseAdapter {

        public List<AiLifeHomeEntity> entities;

        public Context context;

        /**
         * 已选中index
         */
        public int selectedIndex;

        /**
         * family角色家庭名称后的图标
         */
        public Drawable checkIcon;

        /**
         * 构造函数
         *
         * @param entities 列表数据
         * @param context Context
         */
        public HomeSwitcherAdapter(List<AiLifeHomeEntity> entities, Context context) {
            this.entities = entities;
            this.context = context;
        }

        /**
         * 设置已选择位置
         *
         * @param selectedIndex 已选择index
         */
        public void setSelectedIndex(int selectedIndex) {
            // A null list or an out-of-range index is ignored, keeping the previous selection and
            // skipping the redraw; selectedIndex starts at 0, so the first home is highlighted
            // until this is called.
            if (entities == null) {
                return;
            }
            if (selectedIndex >= 0 && selectedIndex < entities.size()) {
                this.selectedIndex = selectedIndex;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // A null list shows as an empty list instead of failing.
            return entities != null ? entities.size() : 0;
        }

        @Override
        public AiLifeHomeEntity getItem(int position) {
            // Out-of-range positions return null, and getView treats that as a row with nothing to
            // show.
            if (entities == null) {
                return null;
            }
            if (position >= 0 && position < entities.size()) {
                return entities.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The role icon is fetched from HomeRepository on the first getView only and reused
            // for every later row.
            if (checkIcon == null) {
                checkIcon = HomeRepository.getInstance().getRoleDrawable(context);
            }
            HomeItemView homeItemView;
            // Only a recycled HomeItemView is reused; any other convertView is replaced by a new
            // row.
            if (convertView instanceof HomeItemView) {
                homeItemView = (HomeItemView)convertView;
            } else {
                homeItemView = new HomeItemView(context);
            }
            AiLifeHomeEntity entity = getItem(position);
            if (entity == null) {
                // 位置错误，不做显示
                return homeItemView;
            }

            // 设置名称
            homeItemView.nameText.setText(entity.getName());
            // Both branches set the text color and the icon visibility because rows are recycled
            // and may carry the other state; INVISIBLE keeps the check icon's space in the row.
            if (position == selectedIndex) {
                // 当前家庭高亮显示
                homeItemView.nameText.setTextColor(
                    ContextCompat.getColor(context, R.color.smarthome_functional_blue));
                // 显示对号图片
                homeItemView.switcherIcon.setVisibility(View.VISIBLE);
                homeItemView.switcherIcon.setBackgroundResource(R.drawable.ic_public_ok);
            } else {
                // 非当前家庭为主标题字体颜色
                homeItemView.nameText.setTextColor(
                    ContextCompat.getColor(context, R.color.emui_color_text_primary));
                // 不显示对号图片
                homeItemView.switcherIcon.setVisibility(View.INVISIBLE);
            }

            TextView textView = homeItemView.nameText;
            // The else branch clears the drawable and padding so a recycled row that showed a
            // "family" home does not keep its icon.
            if (TextUtils.equals(entity.getRole(), "family")) {
                textView.setCompoundDrawablePadding(
                    AppContextHelper.getDimensionPixelSizeById(R.dimen.cs_4_dp));
                textView.setCompoundDrawables(null, null, checkIcon, null);
            } else {
                textView.setCompoundDrawablePadding(0);
                textView.setCompoundDrawables(null, null, null, null);
            }

            // 最后一项隐藏分隔线
            if (position == getCount() - 1) {
                homeItemView.divider.setVisibility(View.GONE);
            } else {
                homeItemView.divider.setVisibility(View.VISIBLE);
            }
            return homeItemView;
        }

        /**
         * 家庭项View
         */
        public static class HomeItemView extends LinearLayout {
            /**
             * 切换图标
             */
            public ImageView switcherIcon;

            /**
             * 家庭名称
             */
            public TextView nameText;

            /**
             * 分割线
             */
            public View divider;

            /**
             * 构造函数
             *
             * @param context Context
             */
            @SuppressLint("InflateParams")
            public HomeItemView(Context context) {
                // Inflating with this as the root attaches the row layout under this LinearLayout,
                // so the lookups below search its own children.
                super(context);
                View homeItem =
                    LayoutInflater.from(context).inflate(R.layout.multi_home_dialog_item, this);
                switcherIcon = homeItem.findViewById(R.id.home_switcher_iv);
                nameText = homeItem.findViewById(R.id.home_name_tv);
                divider = homeItem.findViewById(R.id.item_divider);
            }
        }
    }

    /**
     * 当家庭项被点击
     */
    public interface HomeItemClickListener {
        /**
         * Same parameters as AdapterView.OnItemClickListener.onItemClick: the list, the row view,
         * its position and its id.
         */
        void onItemClick(AdapterView<?> adapterView, View view, int i, long l);
    }
}
