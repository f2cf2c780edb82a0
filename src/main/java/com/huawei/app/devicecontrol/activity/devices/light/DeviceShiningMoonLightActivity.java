/*
 * Drives a control page for one lamp: a collapsing coloured header with a power button, and a
 * RecyclerView whose first row holds the brightness, colour, sunlight, timer and delay controls
 * while the rows after it list ten recommended scenes. Device state reaches the page through the
 * header row's constructor, which parses the first service's data, and through refreshServiceView.
 * Both set isClose from the reported on value, then apply colour temperature, then RGB, then
 * brightness. The header-row widgets are created only when the RecyclerView builds position 0, so
 * every method that touches them checks for null first. initView must find the page-level views
 * before init and the header row use them, and updateThemeByColor shares currentColor and
 * appBarExpanded with the app bar offset listener.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceTimerUtil;
import cafebabe.SunAreaClickListener;
import cafebabe.TimerAreaClickListener;
import cafebabe.DelayAreaClickListener;
import cafebabe.BrightnessSeekListener;
import cafebabe.SharedHelpers;
import cafebabe.AppLogger;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.PlayButtonClickListener;
import cafebabe.ColorLightClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.color.ShiningMoonCircleView;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The page-level views are found in initView. The header-row views are assigned from
 * PlayViewHolder's constructor, so until that row is created they stay null.
 */
public class DeviceShiningMoonLightActivity extends BaseDeviceActivity {
    public static final String TAG = DeviceShiningMoonLightActivity.class.getSimpleName();

    // 灯光服务ID
    private static final String CHARACTERISTIC_LIGHT_BRIGHTNESS = "light";

    // 定时类型
    private static final int COUNTDOWN_TIMER_TYPE = 4080;

    // 延时类型
    private static final int COUNTDOWN_DELAY_TYPE = 4081;

    /**
     * Inflated lazily by whichever of createContentView or initView runs first, so both return the
     * same view tree.
     */
    public View rootView;

    // 推荐情景列表
    public RecyclerView recyclerView;

    // SeekBar
    public SeekBar brightnessSeekBar;

    /**
     * Header-row view; it stays null until the RecyclerView creates position 0.
     */
    public TextView brightnessValueText;

    public TextView brightnessLabelText;

    // 颜色
    public int currentColor = Color.WHITE;

    // 情景数据
    public ArrayList<PlayItem> playItems;

    // Adapter
    public PlayAdapter playAdapter;

    /**
     * AppBarLayout控件
     */
    public AppBarLayout appBarLayout;

    /**
     * appBarLayout展开
     */
    public boolean appBarExpanded = true;

    /**
     * 颜色板
     */
    public ShiningMoonCircleView colorCircleView;

    /**
     * 顶部图片
     */
    public ImageView topImage;

    /**
     * logo图标
     */
    public ImageView logoImage;

    /**
     * 电源图片
     */
    public ImageView powerButton;

    /**
     * 时间文本
     */
    public TextView timeText;

    /**
     * 时间指示文本
     */
    public TextView timeStatusText;

    /**
     * 顶部展示区
     */
    public CollapsingToolbarLayout collapsingToolbar;

    /**
     * 开关状态条
     */
    public CardView statusCard;

    /**
     * 开关状态描述文本
     */
    public TextView statusText;

    /**
     * 设备描述文本
     */
    public TextView describeText;

    /**
     * 调光区view
     */
    public View colorArea;

    /**
     * 颜色文本
     */
    public TextView colorText;

    /**
     * 阳光区view
     */
    public View sunlightArea;

    /**
     * 阳光文本
     */
    public TextView sunText;

    /**
     * 阳光环形图
     */
    public ImageView sunImage;

    /**
     * 定时区view
     */
    public View timerArea;

    /**
     * 定时状态文本
     */
    public TextView timerStatusText;

    /**
     * 定时时间文本
     */
    public TextView timerTimeText;

    /**
     * 定时img
     */
    public ImageView timerImage;

    /**
     * 延时区view
     */
    public View delayArea;

    /**
     * 延时状态文本
     */
    public TextView delayStatusText;

    /**
     * 延时时间
     */
    public TextView delayTimeText;

    /**
     * 延时img
     */
    public ImageView delayImage;

    /**
     * These static accessors give the listener classes, which hold only the activity reference,
     * read access to the power flag, the offline status and the device entity. They also let those
     * listeners open the timer and delay editors.
     */
    public static boolean isClose(DeviceShiningMoonLightActivity activity) {
        return activity.isClose;
    }

    public static boolean isDeviceOffline(DeviceShiningMoonLightActivity activity) {
        // Returns true only when deviceStatus is exactly "offline"; a null status yields false.
        return TextUtils.equals(activity.deviceStatus, "offline");
    }

    public static AiLifeDeviceEntity getDeviceEntity(DeviceShiningMoonLightActivity activity) {
        return activity.deviceEntity;
    }

    public static void openTimerSetting(DeviceShiningMoonLightActivity activity) {
        activity.openTimerList();
    }

    public static void openDelaySetting(DeviceShiningMoonLightActivity activity) {
        activity.openDelayDialog();
    }

    /**
     * Maps adapter position 0 to the header row and positions 1..n to items 0..n-1. The count is
     * therefore items.size() + 1, which is 11 for the ten scenes.
     */
    public class PlayAdapter extends RecyclerView.Adapter {
        /**
         * 情景数据
         */
        public List<PlayItem> items;

        public PlayAdapter(List<PlayItem> list) {
            items = list;
        }

        @Override
        public int getItemCount() {
            // A null list still yields the header row, so the controls appear even with no scenes.
            if (items == null) {
                return 1;
            }
            return items.size() + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PlayViewHolder playViewHolder = (PlayViewHolder) holder;
            // Position 0 returns early because the header row is set up once in PlayViewHolder's
            // constructor, not on each bind. For example, position 4 binds item 3.
            int realPosition = position - 1;
            if (position <= 0 || realPosition < 0 || realPosition > items.size()) {
                return;
            }

            // A selected scene shows its check mark and a greyed, disabled button, so the current
            // scene cannot be chosen again from its row.
            if (items.get(realPosition).selected) {
                playViewHolder.selectedImage.setVisibility(View.VISIBLE);
                playViewHolder.playButton.setText(R.string.shining_moon_play_selected);
                playViewHolder.playButton.setEnabled(false);
                playViewHolder.playButton.setTextColor(Color.GRAY);
            } else {
                playViewHolder.selectedImage.setVisibility(View.GONE);
                playViewHolder.playButton.setText(R.string.shining_moon_play_select);
                playViewHolder.playButton.setEnabled(true);
                playViewHolder.playButton.setTextColor(Color.BLACK);
            }

            playViewHolder.image.setImageResource(items.get(realPosition).imageResId);
            playViewHolder.describeOneText.setText(items.get(realPosition).title);
            playViewHolder.describeTwoText.setText(items.get(realPosition).describe);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 comes only from position 0, as getItemViewType shows, so only one header
            // holder is created at a time.
            if (viewType == 0) {
                return new PlayViewHolder(
                        LayoutInflater.from(AppContextHelper.getAppContext()).inflate(R.layout.shining_moon_recycleview_item_head, parent, false), viewType);
            }
            return new PlayViewHolder(LayoutInflater.from(AppContextHelper.getAppContext())
                .inflate(R.layout.shining_moon_recommended_play, parent, false), viewType);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }
    }

    /**
     * 推荐情景资源初始化进集合中
     */
    public static class PlayItem {
        public boolean selected = false;

        public int imageResId;

        public String title;

        public String describe;

        public PlayItem(int resId, String text, String subText) {
            imageResId = resId;
            title = text;
            describe = subText;
        }
    }

    /**
     * The constructor branches on viewType. A type 0 holder wires the activity's header-row fields
     * and applies the current device state to them, and any other type wires a scene row.
     */
    public class PlayViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图标
         */
        public ImageView image;

        /**
         * 图标选中
         */
        public ImageView selectedImage;

        /**
         * 文本说明1
         */
        public TextView describeOneText;

        /**
         * 文本说明2
         */
        public TextView describeTwoText;

        /**
         * 选择按钮
         */
        public Button playButton;

        /**
         * The page that holds this row.
         */
        public final DeviceShiningMoonLightActivity target = DeviceShiningMoonLightActivity.this;

        /**
         * For the header row, this constructor is where the state already stored in deviceEntity
         * and currentPropertyMap first reaches the brightness, colour and timer widgets.
         * refreshServiceView handles later updates.
         */
        public PlayViewHolder(View view, int viewType) {
            super(view);
            if (viewType == 0) {
                // Writing to the outer activity's fields makes these widgets reachable from
                // setBrightness, applyRgbColor, showTimerOrDelay and the other methods; before
                // this point they are null.
                brightnessSeekBar = itemView.findViewById(R.id.light_light);

                colorCircleView = itemView.findViewById(R.id.shiningmoon_color);

                colorArea = itemView.findViewById(R.id.shiningmoon_colorarea);
                colorArea.setOnClickListener(new ColorLightClickListener(this));

                colorText = itemView.findViewById(R.id.shiningmoon_color_text);

                sunImage = itemView.findViewById(R.id.shiningmoon_sun);

                sunlightArea = itemView.findViewById(R.id.shiningmoon_sunlightarea);
                sunlightArea.setOnClickListener(new SunAreaClickListener(this));

                sunText = itemView.findViewById(R.id.shiningmoon_sun_text);

                brightnessValueText = itemView.findViewById(R.id.shiningmoon_brightness);
                brightnessLabelText = itemView.findViewById(R.id.shiningmoon_brightness_text);
                timerImage = itemView.findViewById(R.id.shiningmoon_timer_time_imagebutton);

                timerArea = itemView.findViewById(R.id.shiningmoon_timer_area);
                timerArea.setOnClickListener(new TimerAreaClickListener(this));

                timerTimeText = itemView.findViewById(R.id.shiningmoon_timer_time);
                timerStatusText = itemView.findViewById(R.id.shiningmoon_timer_time_statue);

                delayImage = itemView.findViewById(R.id.shiningmoon_delay_time_imagebutton);

                delayArea = itemView.findViewById(R.id.shiningmoon_delay_area);
                delayArea.setOnClickListener(new DelayAreaClickListener(this));

                delayTimeText = itemView.findViewById(R.id.shiningmoon_delay_time);
                delayStatusText = itemView.findViewById(R.id.shiningmoon_delay_time_statue);

                // A progress range of 0..255 matches the 255 upper clamp in setBrightness. The
                // lower clamp there means the bar is never set below 11 by device state.
                brightnessSeekBar.setMax(255);
                brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(target));

                // Only the first service entry is parsed. A null or empty service list skips the
                // power, colour and brightness setup and leaves those widgets at their layout
                // defaults.
                if (deviceEntity != null && deviceEntity.getServices() != null && !deviceEntity.getServices().isEmpty()) {
                    BaseServiceTypeEntity entity =
                        new CharacteristicsEntity().parseJsonData(deviceEntity.getServices().get(0).getData());
                    if (entity instanceof CharacteristicsEntity) {
                        // An on value of 1 sets isClose to true and shows the powered-on look, and
                        // 0 sets it to false. Any other value only logs, keeping the previous
                        // isClose and leaving the power UI untouched.
                        if (((CharacteristicsEntity) entity).getOn() == 1) {
                            isClose = true;
                            showPowerOnState();
                        }else if (((CharacteristicsEntity) entity).getOn() == 0) {
                            isClose = false;
                            showPowerOffState();
                        }else {
                            AppLogger.warn(true, TAG, "switch status error");
                        }
                        // Colour temperature is applied before RGB. A valid RGB value therefore
                        // overrides the temperature colouring of the header; a lamp that is off
                        // keeps the off colours.
                        if (isClose) {
                            applyColorTemperature((CharacteristicsEntity) entity);
                            applyRgbColor(((CharacteristicsEntity) entity).getRed(), ((CharacteristicsEntity) entity).getGreen(), ((CharacteristicsEntity) entity).getBlue());
                        }
                        // Brightness is applied whatever the power state, so the seek bar and
                        // header image alpha follow the device even while it is off.
                        setBrightness(((CharacteristicsEntity) entity).getBrightness());
                    }
                }

                // A null property map gives null here, and the instanceof check then skips the
                // timer refresh.
                BaseServiceTypeEntity entity = currentPropertyMap == null ? null : currentPropertyMap.get("timer01");
                if (entity instanceof TimerEntity) {
                    refreshDeviceTimerInfo((TimerEntity) entity);
                }
            } else {
                // Scene rows leave the header fields untouched and only fill this holder's own
                // views, which onBindViewHolder later updates.
                image = view.findViewById(R.id.recommended_play_image);
                selectedImage = view.findViewById(R.id.recommended_play_image_selected);
                describeOneText = view.findViewById(R.id.recommended_play_describe_one);
                describeTwoText = view.findViewById(R.id.recommended_play_describe_two);

                playButton = view.findViewById(R.id.recommended_play_button);
                // The listener receives both this holder and the activity, so a tap can read the
                // row and act on the page.
                playButton.setOnClickListener(new PlayButtonClickListener(this, DeviceShiningMoonLightActivity.this));
            }
        }
    }

    @Override
    public View createContentView() {
        // Shares the lazy inflation with initView, so calling both in either order creates the
        // tree once.
        if (rootView == null) {
            rootView =
                    LayoutInflater.from(AppContextHelper.getAppContext()).inflate(R.layout.activity_device_light_shining_moon, null);
        }
        return rootView;
    }

    @Override
    public boolean isMaterialDesignStyle() {
        return true;
    }

    @Override
    public boolean isCompactMode() {
        return true;
    }

    /**
     * Uses describeText, recyclerView, collapsingToolbar and appBarLayout, which initView assigns.
     * Those fields are null until initView has run.
     */
    @Override
    public void init() {
        if (deviceEntity != null && deviceEntity.getDeviceName() != null) {
            describeText.setText(deviceEntity.getDeviceName());
        }

        // List index i is scene mode i + 1 in setSelectedPlay, so img01 is mode 1 and img10 is
        // mode 10.
        playItems = new ArrayList<>(10);
        playItems.add(new PlayItem(R.drawable.img01, getString(R.string.shining_moon_play_1_1),
                getString(R.string.shining_moon_play_1_2)));

        playItems.add(new PlayItem(R.drawable.img02, getString(R.string.shining_moon_play_2_1),
                getString(R.string.shining_moon_play_2_2)));

        playItems.add(new PlayItem(R.drawable.img03, getString(R.string.shining_moon_play_3_1),
                getString(R.string.shining_moon_play_3_2)));

        playItems.add(new PlayItem(R.drawable.img04, getString(R.string.shining_moon_play_4_1),
                getString(R.string.shining_moon_play_4_2)));

        playItems.add(new PlayItem(R.drawable.img05, getString(R.string.shining_moon_play_5_1),
                getString(R.string.shining_moon_play_5_2)));

        playItems.add(new PlayItem(R.drawable.img06, getString(R.string.shining_moon_play_6_1),
                getString(R.string.shining_moon_play_6_2)));

        playItems.add(new PlayItem(R.drawable.img07, getString(R.string.shining_moon_play_7_1),
                getString(R.string.shining_moon_play_7_2)));

        playItems.add(new PlayItem(R.drawable.img08, getString(R.string.shining_moon_play_8_1),
                getString(R.string.shining_moon_play_8_2)));

        playItems.add(new PlayItem(R.drawable.img09, getString(R.string.shining_moon_play_9_1),
                getString(R.string.shining_moon_play_9_2)));

        playItems.add(new PlayItem(R.drawable.img10, getString(R.string.shining_moon_play_10_1),
                getString(R.string.shining_moon_play_10_2)));

        playAdapter = new PlayAdapter(playItems);
        recyclerView.setAdapter(playAdapter);
        // With no item animator, the notifyItemRangeChanged calls from setSelectedPlay redraw rows
        // without change animations.
        recyclerView.setItemAnimator(null);

        collapsingToolbar.setScrimsShown(false);
        collapsingToolbar.setScrimAnimationDuration(0);

        // The header counts as collapsed once the scroll offset reaches half the total scroll
        // range. For example, with a range of 400 px, an offset of -200 collapses it and an offset
        // of -199 keeps it expanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 表头设为黑色
                if (appBarLayout != null
                    && appBarLayout.getTotalScrollRange() * 0.5f <= Math.abs(verticalOffset)) {
                    // Dark icons and status bar are applied only on the expanded-to-collapsed
                    // transition, not on every offset callback.
                    if (appBarExpanded) {
                        titleView.setBackAndSettingIconSelect(false);
                        setStatusBarStyle(ContextCompat.getColor(DeviceShiningMoonLightActivity.this, R.color.shiningmoon_statusbar_black), true, false);
                    }
                    appBarExpanded = false;
                    // 表头恢复
                } else {
                    // When the header expands again, the stored currentColor is reapplied only
                    // when isClose is true. Otherwise the icons set on collapse stay until the
                    // next state update.
                    appBarExpanded = true;
                    if (isClose) {
                        updateThemeByColor(currentColor);
                    }
                }
            }
        });
    }

    /**
     * Runs the same lazy inflation as createContentView, then finds every page-level view that
     * init and the colour methods use without null checks.
     */
    @Override
    public void initView() {
        if (rootView == null) {
            rootView =
                    LayoutInflater.from(AppContextHelper.getAppContext()).inflate(R.layout.activity_device_light_shining_moon, null);
        }
        // 设置自定义表头
        setStatusBarStyle(ContextCompat.getColor(this, R.color.shiningmoon_statusbar_white), false, false);
        setDeviceNameVisibility(View.GONE);
        setTitleBackgroundColor(Color.TRANSPARENT);

        recyclerView = rootView.findViewById(R.id.shiningmoon_recyclerview);

        // 设置AppBarLayout在最上层
        appBarLayout = rootView.findViewById(R.id.shiningmoon_appbarlayout);
        // Brings the app bar above the RecyclerView in drawing order so the header is not covered
        // by the list.
        appBarLayout.bringToFront();

        topImage = rootView.findViewById(R.id.shiningmoon_top_view);
        topImage.setImageBitmap(decodeHeaderBitmap(R.drawable.shining_moon_img_on));

        powerButton = rootView.findViewById(R.id.shiningmoon_powerButton);
        powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of isClose as the "on" value: 0 when isClose is true and 1
                // otherwise. The UI is not changed here; isClose changes only when state arrives
                // through the header-row constructor or refreshServiceView.
                Map<String, Object> map = new HashMap<>(1);
                if (isClose) {
                    map.put("on", 0);
                } else {
                    map.put("on", 1);
                }
                sendSwitchCommand(map);
            }
        });

        timeText = rootView.findViewById(R.id.shiningmoon_time);
        timeStatusText = rootView.findViewById(R.id.shiningmoon_time_status);

        collapsingToolbar = rootView.findViewById(R.id.shiningmoon_up_area);
        statusCard = rootView.findViewById(R.id.shiningmoon_status_bar);

        logoImage = rootView.findViewById(R.id.shiningmoon_logo_image);

        statusText = rootView.findViewById(R.id.shiningmoon_status);

        describeText = rootView.findViewById(R.id.shiningmoon_describe);

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextHelper.getAppContext());
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // The header height is derived from screen width. For example, a 1080 px wide screen gives
        // (int) (1080 * 0.62916) = 679 px.
        int screenWidth = AppContextHelper.getAppContext().getResources().getDisplayMetrics().widthPixels;

        // 设置顶部区域比例
        if (collapsingToolbar.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams cTParams = (LinearLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            cTParams.height = (int) (screenWidth * 0.62916);
            collapsingToolbar.setLayoutParams(cTParams);
        }
        // The minimum height keeps the title bar area visible when the toolbar is fully collapsed.
        collapsingToolbar.setMinimumHeight(titleBarHeight);
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        NewCustomTitle title = builder.build();
        title.setBackAndSettingIconSelect(true);
        return title;
    }

    @Override
    public void releaseResources() {
        // 该设备无指定资源要释放
    }

    @Override
    public void onServiceUpdated() {
    }

    @Override
    public void onDeviceNameChanged(String newName) {
        if (describeText != null && newName != null) {
            describeText.setText(newName);
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))
            || TextUtils.equals(serviceId, CHARACTERISTIC_LIGHT_BRIGHTNESS)) {
            if (entity instanceof CharacteristicsEntity) {
                CharacteristicsEntity characteristicsEntity = (CharacteristicsEntity) entity;

                int on = characteristicsEntity.getOn();
                int mode = characteristicsEntity.getMode();
                int colorTemperature = characteristicsEntity.getColorTemperature();
                int colorTemperatureEntityRed = characteristicsEntity.getRed();
                int colorTemperatureEntityGreen = characteristicsEntity.getGreen();
                int colorTemperatureEntityBlue = characteristicsEntity.getBlue();
                int colorTemperatureEntityBright = characteristicsEntity.getBrightness();

                // 开关状态初始化
                if (characteristicsEntity.getOn() == 1) {
                    isClose = true;
                    showPowerOnState();
                } else if (characteristicsEntity.getOn() == 0) {
                    isClose = false;
                    showPowerOffState();
                } else {
                    AppLogger.warn(true, TAG, "switch status error");
                }

                // 模式初始化
                setSelectedPlay(characteristicsEntity.getMode());

                // Colour is applied only while isClose is true. When it is false,
                // showPowerOffState has already set the off colours and they are kept.
                if (isClose) {
                    // 色温初始化
                    applyColorTemperature(characteristicsEntity);

                    // rgb颜色初始化
                    applyRgbColor(((CharacteristicsEntity) entity).getRed(),
                        ((CharacteristicsEntity) entity).getGreen(),
                        ((CharacteristicsEntity) entity).getBlue());
                }

                // 亮度初始化
                setBrightness(characteristicsEntity.getBrightness());
            }
        }
    }

    /**
     * 根据色温计算颜色
     */
    public final int colorFromTemperature(int temperature) {
        float[] hsv = new float[3];
        Color.colorToHSV(0xFFFF8C00, hsv);
        hsv[1] = Math.abs(6500 - temperature) / 4500.0f;
        return Color.HSVToColor(hsv);
    }

    /**
     * 颜色区和阳光区控件是否已初始化
     */
    public final boolean isColorAreaReady() {
        // True only after the header row has been created, because these four views come from its
        // layout.
        return sunText != null && sunImage != null && colorCircleView != null && colorText != null;
    }

    /**
     * 根据rgb设置颜色
     */
    public final void applyRgbColor(int red, int green, int blue) {
        // Any component outside 0..255 makes the whole call a no-op, leaving the header as the
        // colour-temperature step or the power state set it.
        if (red < 0 || green < 0 || blue < 0 || red > 255 || green > 255 || blue > 255) {
            return;
        }

        // 实际区域和logo设置
        collapsingToolbar.setBackgroundColor(ensureVisibleColor(Color.rgb(red, green, blue)));
        statusCard.setCardBackgroundColor(ensureVisibleColor(Color.rgb(red, green, blue)));
        updateThemeByColor(Color.rgb(red, green, blue));

        // 阳光
        if (isColorAreaReady()) {
            colorCircleView.setFillColor(Color.rgb(red, green, blue));
            colorText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
            sunText.setTextColor(Color.BLACK);
            sunImage.setImageResource(R.drawable.ic_public_sun_off);
        }
    }

    /**
     * 色温显示
     */
    public final void applyColorTemperature(CharacteristicsEntity entity) {
        // Temperatures outside 2000..6500 return without touching any view.
        if (entity == null) {
            return;
        }

        if (entity.getColorTemperature() < 2000 || entity.getColorTemperature() > 6500) {
            return;
        }

        int colorTemperature = entity.getColorTemperature();

        if (isColorAreaReady()) {
            sunImage.setImageResource(R.drawable.ic_public_sun_on);
            sunText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
            colorText.setTextColor(Color.BLACK);
            colorCircleView.setFillColor(Color.WHITE);
        }

        // 实际区域和logo设置
        if (collapsingToolbar != null && statusCard != null) {
            // Backgrounds are capped at the 5500 colour, but the theme still uses the real
            // temperature. For example, 6000 paints saturation 0.222 while updateThemeByColor
            // checks 0.111 against its 0.3 threshold.
            if (colorTemperature > 5500) {
                collapsingToolbar.setBackgroundColor(colorFromTemperature(5500));
                statusCard.setCardBackgroundColor(colorFromTemperature(5500));
            } else {
                collapsingToolbar.setBackgroundColor(colorFromTemperature(colorTemperature));
                statusCard.setCardBackgroundColor(colorFromTemperature(colorTemperature));
            }
            updateThemeByColor(colorFromTemperature(colorTemperature));
        }
    }

    /**
     * 根据整体颜色变化表头颜色
     */
    public final void updateThemeByColor(int color) {
        // 记录颜色信息

        currentColor = color;

        // 收起时不设置
        if (!appBarExpanded) {
            return;
        }

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        // Saturation above 0.3 selects white foregrounds and anything else black. For example,
        // 3000 K (saturation about 0.778) gets white and 5500 K (about 0.222) gets black.
        if (hsv[1] > 0.3f) {
            logoImage.setImageResource(R.drawable.logo_white);
            powerButton.setImageResource(R.drawable.ic_public_power_white);

            titleView.setBackAndSettingIconSelect(true);
            setStatusBarStyle(ContextCompat.getColor(this, R.color.shiningmoon_statusbar_white), false, false);

            describeText.setTextColor(Color.WHITE);
            timeText.setTextColor(Color.WHITE);
            timeStatusText.setTextColor(Color.WHITE);
            statusText.setTextColor(Color.WHITE);
        } else {
            logoImage.setImageResource(R.drawable.logo_black);
            powerButton.setImageResource(R.drawable.ic_public_power_black);

            titleView.setBackAndSettingIconSelect(false);
            setStatusBarStyle(ContextCompat.getColor(this, R.color.shiningmoon_statusbar_black), true, false);

            describeText.setTextColor(Color.BLACK);
            timeText.setTextColor(Color.BLACK);
            timeStatusText.setTextColor(Color.BLACK);
            statusText.setTextColor(Color.BLACK);
        }
    }

    /**
     * 背景颜色调整
     */
    public final int ensureVisibleColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        // saturation too low -> use the default color temperature color
        return hsv[1] < 0.0588235f ? colorFromTemperature(5500) : color;
    }

    /**
     * 图片加载
     */
    public final Bitmap decodeHeaderBitmap(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置图片的宽度
        options.outWidth = getResources().getDisplayMetrics().widthPixels;
        // 设置图片的长度
        options.outHeight = DeviceLayoutUtils.dpToPx(198.0f);
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * 开关机UI变化
     */
    public final void showPowerOnState() {
        statusCard.setCardBackgroundColor(colorFromTemperature(5500));
        collapsingToolbar.setBackgroundColor(colorFromTemperature(5500));
        statusText.setText(R.string.shining_moon_statue_open);

        logoImage.setImageResource(R.drawable.logo_white);
        powerButton.setImageResource(R.drawable.ic_public_power_white);
        describeText.setTextColor(Color.WHITE);
        // The brightness widgets belong to the header row and are enabled only once that row
        // exists.
        if (brightnessValueText != null && brightnessLabelText != null && brightnessSeekBar!= null) {
            brightnessValueText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
            brightnessLabelText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
            brightnessSeekBar.setEnabled(true);
        }
        topImage.setImageBitmap(decodeHeaderBitmap((R.drawable.shining_moon_img_on)));
    }

    /**
     * Called when the reported on value is 0. ensureVisibleColor(WHITE) yields the 5500 K colour
     * because white has zero saturation.
     */
    public final void showPowerOffState() {
        titleView.setBackAndSettingIconSelect(false);
        setStatusBarStyle(ContextCompat.getColor(this, R.color.shiningmoon_statusbar_black), true, false);
        statusText.setText(R.string.shining_moon_statue_close);

        collapsingToolbar.setBackgroundColor(ensureVisibleColor(Color.WHITE));
        logoImage.setImageResource(R.drawable.logo_black);
        powerButton.setImageResource(R.drawable.ic_public_power_white);
        describeText.setTextColor(Color.WHITE);
        statusText.setTextColor(Color.WHITE);
        // The off header image and the closed status-card colour are applied only inside these
        // checks. Before the header row exists, the header keeps its previous image and the card
        // keeps its previous colour.
        if (brightnessValueText != null && brightnessSeekBar != null && colorCircleView != null && sunImage != null
                && brightnessLabelText != null) {
            if (colorText != null && sunText != null) {
                colorText.setTextColor(Color.BLACK);
                sunText.setTextColor(Color.BLACK);
                colorCircleView.setFillColor(Color.WHITE);
                sunImage.setImageResource(R.drawable.ic_public_sun_off);
                topImage.setImageBitmap(decodeHeaderBitmap((R.drawable.shining_moon_img_off)));
                statusCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.shiningmoon_status_close));
                brightnessValueText.setTextColor(Color.BLACK);
                brightnessLabelText.setTextColor(Color.BLACK);
                timeText.setTextColor(Color.WHITE);
                timeStatusText.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * 亮度设置
     */
    public final void setBrightness(int value) {
        int brightValue = value;
        if (brightValue < 11) {
            brightValue = 11;
        } else if (brightValue > 255) {
            brightValue = 255;
        }
        // The alpha is set only together with the seek bar, so before the header row exists
        // neither the bar nor the image alpha changes.
        if (brightnessSeekBar != null) {
            brightnessSeekBar.setProgress(brightValue);
            topImage.setAlpha(brightValue * 0.3f / 255.0f + 1.0f - 0.3f);
        }
    }

    /**
     * 模式显示（ui设置）
     */
    public final void setSelectedPlay(int mode) {
        int modePosition = mode;
        if (mode < 0 || mode > 10) {
            modePosition = 0;
        }

        // 0代表没有情景
        if (modePosition == 0) {
            for (PlayItem item : playItems) {
                item.selected = false;
            }
            playAdapter.items = playItems;
        }

        // 1~10代表有情景
        else {
            int newPosition = modePosition - 1;
            if (newPosition >= 0 && newPosition < playItems.size()) {
                // Reselecting the current scene returns before notifying, so no rows are redrawn.
                if (playItems.get(newPosition).selected) {
                    // 如果想要控制这一项已经选中，那不做改变
                    return;
                }

                for (PlayItem item : playItems) {
                    item.selected = false;
                }
                playItems.get(newPosition).selected = true;
                playAdapter.items = playItems;
            }
        }

        // 刷新ui
        playAdapter.notifyItemRangeChanged(1, playItems.size());
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        BaseServiceTypeEntity entity = null;
        if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
            entity = new CharacteristicsEntity();
        } else if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "timer"))) {
            entity = new TimerEntity();
        } else if (TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "delay"))) {
            entity = new DelayEntity();
        }
        return entity;
    }

    @Override
    public void updateDelayCountDown(long hour, long minute, long second) {
        StringBuilder builder = new StringBuilder(8);
        SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{hour}, builder, ":");
        SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{minute}, builder, ":");
        builder.append(String.format(Locale.ENGLISH, "%02d", second));
        String splitTime = builder.toString();

        if (isClose) {
            showTimerOrDelay(COUNTDOWN_DELAY_TYPE, getString(R.string.shining_moon_cutdown_close), splitTime);
        } else {
            showTimerOrDelay(COUNTDOWN_DELAY_TYPE, getString(R.string.shining_moon_cutdown_open), splitTime);
        }
    }

    @Override
    public void showTimerRange(int[] onTime, int[] offTime) {
        StringBuilder builder = new StringBuilder(11);

        if (isValidTimeRange(onTime) && isValidTimeRange(offTime)) {
            isTimerCloseOnly = false;
            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{onTime[0]}, builder, ":");
            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{onTime[1]}, builder, "~");
            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{offTime[0]}, builder, ":");
            builder.append(String.format(Locale.ENGLISH, "%02d", offTime[1]));
            timerDisplayText = String.format(Locale.ENGLISH, "%1$s", builder.toString());
            showTimerOrDelay(COUNTDOWN_TIMER_TYPE, getString(R.string.shining_moon_timer_open), timerDisplayText);
        } else if (isValidTimeRange(onTime)) {
            isTimerCloseOnly = false;
            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{onTime[0]}, builder, ":");
            builder.append(String.format(Locale.ENGLISH, "%02d", onTime[1]));
            timerDisplayText = String.format(Locale.ENGLISH, "%1$s", builder.toString());
            showTimerOrDelay(COUNTDOWN_TIMER_TYPE, getString(R.string.shining_moon_timer_open), timerDisplayText);
        } else if (isValidTimeRange(offTime)) {
            // Only the off-only branch sets isTimerCloseOnly to true and uses the closing label.
            isTimerCloseOnly = true;
            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{offTime[0]}, builder, ":");
            builder.append(String.format(Locale.ENGLISH, "%02d", offTime[1]));
            timerDisplayText = String.format(Locale.ENGLISH, "%1$s", builder.toString());
            showTimerOrDelay(COUNTDOWN_TIMER_TYPE, getString(R.string.shining_moon_timer_close), timerDisplayText);
        } else {
            showDetectionTextById(COUNTDOWN_TIMER_TYPE);
        }
    }

    public final boolean isValidTimeRange(int[] timeRange) {
        return timeRange != null && timeRange.length == 2;
    }

    @Override
    public void showDetectionTextById(int detectionType) {
        if (detectionType == COUNTDOWN_TIMER_TYPE) {
            if (timerStatusText != null && timerTimeText != null && timerImage != null) {
                timerStatusText.setText(R.string.shining_moon_timer);
                timerStatusText.setTextColor(Color.BLACK);
                timerTimeText.setVisibility(View.GONE);
                timerImage.setImageResource(R.drawable.ic_public_timer_off);
            }
        } else if (detectionType == COUNTDOWN_DELAY_TYPE) {
            if (delayStatusText != null && delayTimeText != null && delayImage != null) {
                delayStatusText.setText(R.string.shining_moon_cutdown);
                delayStatusText.setTextColor(Color.BLACK);
                delayTimeText.setVisibility(View.GONE);
                delayImage.setImageResource(R.drawable.ic_public_cutdown_off);
            }
            timeText.setText("");
            timeStatusText.setText("");
        } else {
            AppLogger.warn(true, TAG, "stopCustomDelayOrTimerShow other Type");
        }
    }

    /**
     * Header-row widgets are updated only when present. The delay branch always writes the header
     * time texts, which initView assigns, so the countdown shows even before the header row
     * exists.
     */
    public final void showTimerOrDelay(int delayType, String status, String time) {
        if (delayType == COUNTDOWN_TIMER_TYPE) {
            if (timerStatusText != null && timerTimeText != null && timerImage != null) {
                timerStatusText.setText(status);
                timerStatusText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
                timerTimeText.setVisibility(View.VISIBLE);
                timerTimeText.setText(time);
                timerTimeText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
                timerImage.setImageResource(R.drawable.ic_public_timer_on);
            }
        } else if (delayType == COUNTDOWN_DELAY_TYPE) {
            if (delayStatusText != null && delayTimeText != null && delayImage != null) {
                delayStatusText.setText(status);
                delayStatusText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
                delayTimeText.setVisibility(View.VISIBLE);
                delayTimeText.setText(time);
                delayTimeText.setTextColor(ContextCompat.getColor(this, R.color.shiningmoon_blue));
                delayImage.setImageResource(R.drawable.ic_public_cutdown_on);
            }
            timeText.setText(time);
            timeStatusText.setText(status);
        } else {
            AppLogger.warn(true, TAG, "showDelayOrTimer other Type");
        }
    }
}
