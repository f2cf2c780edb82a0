/*
 * A themed section that shows a home's room sensor cards in a grid of at most two rows, titled
 * from the banner data, with a more button that opens its detail link. Each constructor runs
 * initViews, registerListeners, applyThemeColor and loadCachedData in that order, since the later
 * steps use the views that initViews finds. Cached or pushed RoomSenseGroup data becomes
 * bannerData; sortBanners points bannerItems at its roomCards list, sorts that list in place and
 * reads the title; and updateBannerUi posts a task that hands a trimmed list to the adapter. A
 * configuration change rebuilds the layout manager, adapter and spacing for the new column count,
 * then refills the grid.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.sensor;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContext2;
import cafebabe.BannerConfig;
import cafebabe.BannerGroupCallback;
import cafebabe.ClickGuard;
import cafebabe.DeviceGroupBase;
import cafebabe.FullHouseManager;
import cafebabe.Logger2;
import cafebabe.RoomSenseGroup;
import cafebabe.RoomSenseInfo;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homepage.classify.util.ItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 传感器类banner渲染
 */
public class SensorBannerGroupView extends LinearLayout implements View.OnClickListener, BannerGroupCallback
{
    // 日志输出tag标识
    public static final String logTag = SensorBannerGroupView.class.getName();

    // 控件的上下文
    public Context context;

    // 卡片列表的列数
    public int spanCount;

    // 传感器banner的更多按钮
    public ImageView bannerMore;

    // banner卡片的列表
    public RecyclerView bannerCardList;

    // 传感器banner种类描述
    public TextView bannerName;

    // 卡片列表的布局管理器
    public GridLayoutManager gridLayoutManager;

    // 卡片列表的适配器
    public SensorBannerAdapter bannerAdapter;

    // 卡片列表的间距设置器
    public ItemDecoration itemDecoration;

    // group的数据详情
    public RoomSenseGroup bannerData;

    // banner的列表数据
    public List<RoomSenseInfo> bannerItems = new ArrayList<>();

    // banner图标的标题
    public String bannerTitle;

    /**
     * 构造函数1
     *
     * @param context context上下文实例
     */
    public SensorBannerGroupView(Context context)
    {
        super(context);
        this.context = context;
        // initViews must come first: registerListeners and applyThemeColor use bannerMore and
        // bannerName, which it looks up.
        initViews();
        registerListeners();
        applyThemeColor();
        // 初始化数据
        loadCachedData();
    }

    /**
     * 构造函数2
     *
     * @param context 上下文实例
     * @param attrs 属性
     */
    public SensorBannerGroupView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initViews();
        registerListeners();
        applyThemeColor();
        // 初始化数据
        loadCachedData();
    }

    /**
     * 构造函数3
     *
     * @param context 上下文实例
     * @param attrs 属性
     * @param defStyleAttr 属性样式
     */
    public SensorBannerGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        registerListeners();
        applyThemeColor();
        // 初始化数据
        loadCachedData();
    }

    // 让卡片重新绘制
    @Override
    public void invalidateCards()
    {
        if (this.bannerCardList == null)
        {
            return;
        }
        // Only child views currently attached to the list are invalidated, not every item in the
        // data.
        int cardItemsCount = this.bannerCardList.getChildCount();
        for (int i = 0; i < cardItemsCount; i++)
        {
            View cardView = this.bannerCardList.getChildAt(i);
            if (cardView == null)
            {
                continue;
            }
            // 重新绘制卡片
            cardView.postInvalidate();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == null)
        {
            return;
        }
        switch (v.getId())
        {
        // 跳转到详情页
        case R.id.banner_more:
            Logger2.info(true, logTag, new Object[] {"jumpdetail page"});
            // 当前点击的事件没处理完成时不响应多次点击事件
            if (ClickGuard.isFastClick())
            {
                return;
            }
            // bannerData is only set once cached or pushed sensor data has arrived; a tap on the
            // more button before that is ignored.
            if (bannerData == null)
            {
                return;
            }
            // The link comes from the latest banner data, so it changes whenever onDataChanged
            // delivers a new group.
            ClickGuard.openPage(bannerData.detailLink, 0L);
            break;
        default:
            // 无默认操作
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (bannerCardList == null)
        {
            return;
        }
        // 获取当前页面横竖屏，动态设置列表的列数
        spanCount = HomeGridUtils.getColumnCount(getContext());
        // The column count may have changed with orientation, so a new manager is built rather
        // than the old one kept.
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        bannerCardList.setLayoutManager(gridLayoutManager);
        // 创建适配器
        bannerAdapter = new SensorBannerAdapter();
        bannerCardList.setAdapter(bannerAdapter);
        // 间距设置
        if (itemDecoration != null)
        {
            // The old decoration must be removed first, or its spacing would be applied on top of
            // the new one.
            bannerCardList.removeItemDecoration(itemDecoration);
        }
        // Spacing is 12dp converted to pixels and laid out over the new column count.
        itemDecoration = new ItemDecoration(spanCount,
                WindowUtils.dpToPx(12F));
        bannerCardList.addItemDecoration(itemDecoration);

        // 更新卡片列表的布局
        updateBannerUi();
    }

    // 初始化数据
    public final void loadCachedData()
    {
        // 直接读取应用里的缓存数据
        DeviceGroupBase deviceGroupBase = FullHouseManager.getInstance().getBanner("sense");
        // 如果是对应的类型接口
        if (deviceGroupBase instanceof RoomSenseGroup)
        {
            // Reached only for a RoomSenseGroup; a null or other cached banner leaves bannerData
            // null, so the more button does nothing until data is pushed.
            Logger2.info(true, logTag, new Object[] {"initData success"});
            this.bannerData = (RoomSenseGroup) deviceGroupBase;
            // 依据bannercards排序
            sortBanners();
            // 更新控件
            updateBannerUi();
        }
    }

    // 初始化布局
    public final void initViews()
    {
        // Inflated straight into this layout, with attachToRoot true, so the findViewById calls
        // below search its children.
        LayoutInflater.from(context).inflate(R.layout.house_sensor_banner_groupview, this, true);
        // 获取列表的列数
        spanCount = HomeGridUtils.getColumnCount(getContext());
        bannerMore = findViewById(R.id.banner_more);
        bannerCardList = findViewById(R.id.banner_card_list);
        bannerName = findViewById(R.id.banner_name);
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        bannerCardList.setLayoutManager(gridLayoutManager);
        bannerAdapter = new SensorBannerAdapter();
        bannerCardList.setAdapter(bannerAdapter);
        itemDecoration = new ItemDecoration(spanCount,
                WindowUtils.dpToPx(12F));
        bannerCardList.addItemDecoration(itemDecoration);
        // 设置列表禁用内部滚动
        bannerCardList.setNestedScrollingEnabled(false);
    }

    // 对banner列表数据进行排序
    public final void sortBanners()
    {
        // 数据非空判断
        if (this.bannerData == null)
        {
            return;
        }
        // With no room cards, bannerItems and bannerTitle keep their previous values.
        if (this.bannerData.roomCards == null)
        {
            return;
        }
        // 赋值给列表数据
        this.bannerItems = this.bannerData.roomCards;
        // 根据房间卡片的序号进行正序排序
        if (this.bannerItems != null)
        {
            // Sorts the shared roomCards list itself into ascending sortOrder, e.g. orders 3, 1, 2
            // become 1, 2, 3; null entries compare as equal to everything.
            Collections.sort(this.bannerItems, new Comparator()
            {
                @Override
                public int compare(Object o1, Object o2)
                {
                    RoomSenseInfo roomSenseInfo1 = (RoomSenseInfo) o1;
                    RoomSenseInfo roomSenseInfo2 = (RoomSenseInfo) o2;
                    if (roomSenseInfo1 == null || roomSenseInfo2 == null)
                    {
                        return 0;
                    }
                    return Integer.compare(roomSenseInfo1.sortOrder, roomSenseInfo2.sortOrder);
                }
            });
        }
        // 获取banner图标的文字标题
        this.bannerTitle = this.bannerData.title;
    }

    // 应用主题色到设备banner上
    public final void applyThemeColor()
    {
        // One title color is used both for the banner name text and as the tint of the more icon.
        @ColorInt
        int descLabelColor = ThemeManager.getInstance().getTitleColor();
        if (bannerName != null)
        {
            bannerName.setTextColor(descLabelColor);
        }
        // 更多按钮图标着色
        if (bannerMore != null)
        {
            descLabelColor = ThemeManager.getInstance().getTitleColor();
            bannerMore.setColorFilter(descLabelColor);
        }
    }

    // 根据banner的数据列表更新界面ui
    public final void updateBannerUi()
    {
        if (this.bannerItems == null)
        {
            return;
        }
        // Logs the full item count, before the limit to two rows is applied.
        Logger2.info(true, logTag, new Object[] {"updateBannerUi", this.bannerItems.size()});
        // 最多显示2排*列数个卡片
        this.post(new Runnable()
        {
            @Override
            public void run()
            {
                // With spanCount 4 the cap is 8, so from 11 rooms the adapter gets a view of the
                // first 8; spanCount is read when the task runs, not when it is posted.
                int showItemCount = spanCount * 2;
                if (bannerItems.size() > showItemCount)
                {
                    bannerAdapter.sensorItems = bannerItems.subList(0, showItemCount);
                }
                else
                {
                    bannerAdapter.sensorItems = bannerItems;
                }

                // An empty title leaves the previous text and size unchanged.
                if (!TextUtils.isEmpty(bannerTitle))
                {
                    bannerName.setText(bannerTitle);
                    bannerName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            AppContext2.getDimension(R.dimen.cs_text_size_14sp));
                }
                // 刷新数据列表
                bannerAdapter.notifyDataSetChanged();
                // 让卡片重新绘制
                invalidateCards();
            }
        });
    }

    /**
     * 注册监听器
     */
    public final void registerListeners()
    {
        // 添加 更多按钮的监听器
        bannerMore.setOnClickListener(this);
        // 设置banner的数据更新监听回调
        FullHouseManager.getInstance().registerBannerView(this);
    }

    @Override
    public void onThemeChanged()
    {
        // Called back after registerListeners has registered this view with FullHouseManager, so a
        // theme change recolors it.
        applyThemeColor();
    }

    @Override
    public void onDataChanged(DeviceGroupBase deviceGroup)
    {
        // 只处理传感器类的banner数据
        if (!(deviceGroup instanceof RoomSenseGroup))
        {
            return;
        }
        // Groups of other banner types are ignored above, so only sensor data replaces bannerData.
        this.bannerData = (RoomSenseGroup) deviceGroup;
        // 依据bannercards排序
        sortBanners();
        // 更新页面样式
        updateBannerUi();
    }

    @Override
    public void onBannerConfigChanged(BannerConfig bannerConfig)
    {
        // No new data arrives with a config change; the current bannerData is sorted again and the
        // grid refreshed.
        Logger2.info(true, logTag, new Object[] {"updateBannerConfig"});
        // 依据bannercards排序
        sortBanners();
        // 更新页面样式
        updateBannerUi();
    }

    @Override
    public String getBannerType()
    {
        // Must match the key used for FullHouseManager.getBanner and BannerUtil lookups so data and config
        // reach this view.
        return "sense";
    }
}
