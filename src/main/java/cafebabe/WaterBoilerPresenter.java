/*
 * Drives the water boiler page. It builds eleven temperature modes, fetches seven days of outWater
 * history and 89 days of daily statistics from the cloud, and plays frame animations on the page's
 * product icon. Fetches and animations share one main-looper WaterHandler: each animation frame
 * posts its own next message 100 ms later, and results with code -3 or -10 repost the fetch after
 * 500 ms. Results are written into fields of DeviceWaterActivity, and its update methods are then
 * called. Each animation has a running flag and a frame index, and the begin animation hands off
 * to the looping pouring animation when it ends.
 */
package cafebabe;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.entity.servicetype.StatisticsDataEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterDataWaterEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterStatisticsEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterTemperatureSettingEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 饮水机业务类
 */
public class WaterBoilerPresenter {
    /**
     * 动画更新频率
     */
    private static final int SEND_MESSAGE_DELAY = 100;

    /**
     * 播放开机动画
     */
    private static final int PLAY_START_ANIMATION = 103;

    /**
     * 播放待机动画
     */
    private static final int PLAY_IDLE_ANIMATION = 104;

    /**
     * 播放关机动画
     */
    private static final int PLAY_END_ANIMATION = 105;

    /**
     * 发送获取出水量历史数据
     */
    private static final int SEND_GET_OUTWATER_HISTORY = 102;

    /**
     * 发送获取饮水机统计数据
     */
    private static final int SEND_GET_WATER_STATISTICS = 101;

    /**
     * 上下文，用于获取资源
     */
    public Context context;

    /**
     * 页面对象
     */
    public DeviceWaterActivity activity;

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * 饮水机温度设置模块
     */
    public ArrayList<DeviceWaterTemperatureSettingEntity> temperatureSettings;

    /**
     * 界面消息Handler
     */
    public WaterHandler waterHandler;

    /**
     * 饮水机统计类
     */
    public ArrayList<DeviceWaterStatisticsEntity> statistics;

    public HashMap<Integer, String> faultInfoMap;

    public HashMap<Integer, String> faultReasonMap;

    public HashMap<Integer, String> faultSolutionMap;

    public HashMap<Integer, String> temperatureTeaMap;

    /**
     * 开机动画数组
     */
    public int[] beginFrames;

    /**
     * 待机动画数组
     */
    public int[] pouringFrames;

    /**
     * 关机动画数组
     */
    public int[] finishFrames;

    /**
     * 开机动画当前播放到第几帧
     */
    public int beginFrame = 0;

    /**
     * 待机动画当前播放到第几帧
     */
    public int pouringFrame = 0;

    /**
     * 关机动画当前播放到第几帧
     */
    public int finishFrame = 0;

    /**
     * 是否正在播放开机动画
     */
    public boolean beginRunning;

    /**
     * 是否正在播放待机动画
     */
    public boolean pouringRunning;

    /**
     * 是否正在播放关机动画
     */
    public boolean finishRunning;

    /**
     * 构造函数
     *
     * @param context    上下文
     * @param activity   页面对象,用于刷新UI
     * @param devieceId  当前设备Id
     */
    public WaterBoilerPresenter(Context context, DeviceWaterActivity activity, String devieceId) {
        this.context = context;
        this.activity = activity;
        deviceId = devieceId;
        // Created here, so every later post and removal goes through this one handler.
        waterHandler = new WaterHandler(this);
    }

    /**
     * 饮水机UIhandler
     */
    public static class WaterHandler extends WeakHandler<WaterBoilerPresenter> {
        /**
         * WaterHandler
         *
         * @param es 饮水机业务对象
         */
        private WaterHandler(WaterBoilerPresenter es) {
            // Bound to the main looper, so every message, including retries posted from network
            // callbacks, runs on the UI thread.
            super(es, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(WaterBoilerPresenter service, Message msg) {
            if (service == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case SEND_GET_OUTWATER_HISTORY:
                    // 延时重新请求获取历史数据
                    service.fetchOutWaterHistory();
                    break;
                case PLAY_START_ANIMATION:
                    // 播放开机动画
                    service.runBeginAnimation();
                    break;
                case PLAY_IDLE_ANIMATION:
                    // 播放待机动画
                    service.runPouringAnimation();
                    break;
                case PLAY_END_ANIMATION:
                    // 播放关机动画
                    service.runFinishAnimation();
                    break;
                case SEND_GET_WATER_STATISTICS:
                    // 获取饮水机统计数据
                    service.fetchWaterStatistics();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据工作模式查找温度设置
     *
     * @param type 工作模式
     * @return 工作模式和对应温度设置对象
     */
    public DeviceWaterTemperatureSettingEntity findByMode(int type) {
        // 如果列表为空则直接返回空
        if (temperatureSettings == null || temperatureSettings.isEmpty()) {
            return null;
        }
        // 遍历查询对应type的温度设置模型
        for (final DeviceWaterTemperatureSettingEntity settingEntity : temperatureSettings) {
            // Modes run 0 to 10 as set by initTemperatureSettings; the first entry whose mode
            // equals type wins, and an unknown type gives null.
            if (settingEntity.getMode() == type) {
                return settingEntity;
            }
        }
        return null;
    }

    /**
     * 停止关机动画
     */
    public void stopFinishAnimator() {
        // Clearing the flag makes any frame message still delivered return early, and
        // removeMessages drops the queued ones; the frame index is not reset.
        if (finishRunning) {
            finishRunning = false;
            waterHandler.removeMessages(PLAY_END_ANIMATION);
        }
    }

    /**
     * 停止待机动画
     */
    public void stopPouringAnimator() {
        // The frame index is kept, so restarting without resetting pouringFrame resumes mid-loop.
        if (pouringRunning) {
            pouringRunning = false;
            waterHandler.removeMessages(PLAY_IDLE_ANIMATION);
        }
    }

    /**
     * 初始化温度设置模块
     */
    public final void initTemperatureSettings() {
        // 创建饮水机状态工作模式对象
        final int workModeCount = 11;
        // The two drawable arrays below hold exactly eleven entries and are indexed by i without a
        // bounds check, so workModeCount must match them.
        temperatureSettings = new ArrayList<>(workModeCount);
        int[] tempereturesSelectorRes = {
            R.drawable.water_boiler_selector_tempereture_room, R.drawable.water_boiler_selector_tempereture_paoteng,
            R.drawable.water_boiler_selector_tempereture_milk, R.drawable.water_boiler_selector_tempereture_honey,
            R.drawable.water_boiler_selector_tempereture_gingertea,
            R.drawable.water_boiler_selector_tempereture_juice,
            R.drawable.water_boiler_selector_tempereture_greentea,
            R.drawable.water_boiler_selector_tempereture_scentedtea,
            R.drawable.water_boiler_selector_tempereture_cafe, R.drawable.water_boiler_selector_tempereture_blackteea,
            R.drawable.water_boiler_selector_tempereture_boiling
        };
        int[] tempereturesOffRes = {
            R.drawable.water_boiler_temperature_room_off, R.drawable.water_boiler_temperature_paoteng_off,
            R.drawable.water_boiler_temperature_milk_off, R.drawable.water_boiler_temperature_honey_off,
            R.drawable.water_boiler_temperature_gingertea_off, R.drawable.water_boiler_temperature_juice_off,
            R.drawable.water_boiler_temperature_greentea_off, R.drawable.water_boiler_temperature_scentedtea_off,
            R.drawable.water_boiler_temperature_cafe_off, R.drawable.water_boiler_temperature_blackteea_off,
            R.drawable.water_boiler_temperature_boiling_off
        };
        int[] tempereturesArr =
            context.getResources().getIntArray(R.array.water_boiler_work_mode_temperature);
        String[] modeNameArr = context.getResources().getStringArray(R.array.water_boiler_work_mode_name);
        for (int i = 0; i < workModeCount; i++) {
            DeviceWaterTemperatureSettingEntity entity = new DeviceWaterTemperatureSettingEntity();
            entity.setIconId(tempereturesSelectorRes[i]);
            entity.setOffIconId(tempereturesOffRes[i]);
            // Resource arrays shorter than eleven leave the temperature or name unset for the
            // extra modes instead of failing.
            if (i < tempereturesArr.length) {
                entity.setTemperature(tempereturesArr[i]);
            }
            if (i < modeNameArr.length) {
                entity.setModeName(modeNameArr[i]);
            }
            // The mode equals the list position, so findByMode(3) returns the fourth entry.
            entity.setMode(i);
            entity.setSelected(false);
            entity.setCommonUsed(false);
            temperatureSettings.add(entity);
        }
    }

    /**
     * 获取最后一次出水量数据
     */
    public void fetchOutWaterHistory() {
        // The window ends now and starts seven days earlier; both ends are formatted by
        // DateFormatter.formatDate.
        Calendar calendar = Calendar.getInstance();
        String endTime = DateFormatter.formatDate(calendar.getTime());
        calendar.add(Calendar.DATE, -7);
        String startTime = DateFormatter.formatDate(calendar.getTime());
        GetDeviceHistoryDataEntity data = new GetDeviceHistoryDataEntity();
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setServiceId("dataWater");
        data.setCharacter("outWater");
        DeviceController.getInstance().getDeviceHistory(deviceId, data, new BaseResultCallback() {

            @Override
            public void onResult(int resultCode, String resultDesc, @Nullable Object data) {
                // Success needs code 0 and non-null data; codes other than -3 and -10 are dropped
                // without a retry or any UI change.
                if (resultCode == 0 && data != null) {
                    queryOutWaterHistoryDetailSuccess(data);
                } else if (resultCode == -3 || resultCode == -10) {
                    // 超时或者错误码-10，请求后台未成功，需要重新拉取
                    Message message = waterHandler.obtainMessage();
                    message.what = SEND_GET_OUTWATER_HISTORY;
                    // Retries after 5 × 100 = 500 ms, with no limit on attempts while the result
                    // stays -3 or -10.
                    waterHandler.sendMessageDelayed(message, SEND_MESSAGE_DELAY * 5);
                }
            }
        });
    }

    /**
     * 查询最后一次水量成功
     *
     * @param result 请求返回结果
     */
    private void queryOutWaterHistoryDetailSuccess(Object result) {
        // 数据异常，不处理
        if (!(result instanceof DeviceHistoryEntity)) {
            return;
        }
        DeviceHistoryEntity deviceHistoryEntity = (DeviceHistoryEntity) result;
        // 获取设备历史数据列表
        List<DeviceHistoryListEntity> deviceHistoryEntities = deviceHistoryEntity.getDeviceHistoryEntities();
        // 如果列表为空，则不处理
        if (deviceHistoryEntities == null || deviceHistoryEntities.isEmpty()) {
            return;
        }
        // The first usable entry in list order is the one shown; every later entry is ignored.
        for (DeviceHistoryListEntity entity : deviceHistoryEntities) {
            // 跳过空数据
            if (entity == null) {
                continue;
            }
            String data = entity.getData();
            // 跳过空数据
            if (TextUtils.isEmpty(data)) {
                continue;
            }

            // 解析数据
            DeviceWaterDataWaterEntity dataWaterEntity =
                JsonHelper.parseObject(data, DeviceWaterDataWaterEntity.class);
            // 如果出水量为0，则跳过该条数据
            if (dataWaterEntity == null || dataWaterEntity.getOutWater() == 0.0f) {
                continue;
            }
            // 缓存最新一条数据的饮水量
            activity.lastOutWater = dataWaterEntity.getOutWater();
            // 工作状态不为0时刷新上次出水量显示
            if (activity.workMode != 0) {
                activity.updateVolumeDisplay(activity.getString(R.string.water_bioler_volume_last),
                    activity.lastOutWater);
            }
            // Returns after the first non-zero reading even when workMode is 0 and nothing is
            // displayed, so lastOutWater is still cached.
            return;
        }
    }

    /**
     * 获取饮水机统计数据
     */
    public void fetchWaterStatistics() {
        // Times are in seconds: endTime is now in ms divided by 1000, and startTime is endTime
        // minus 89 × 86400 = 7,689,600 seconds, an 89-day window.
        long time = new Date().getTime();
        long endTime = time / 1000L;
        long startTime = endTime - 86400L * 89L;
        final GetDeviceStatisticsDataEntity queryData = new GetDeviceStatisticsDataEntity();
        queryData.setServiceId("dataWater");
        queryData.setCharacter("outWater");
        queryData.setStartTime(startTime);
        queryData.setEndTime(endTime);
        queryData.setAccuracy("DAILY");
        AiLifeDeviceApi.getDeviceStatisticsData(deviceId, queryData, new BaseResultCallback() {

            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object data) {
                if (errorCode == 0 && data != null) {
                    List<StatisticsDataEntity> dataList = JsonHelper.parseArray(data.toString(),
                            StatisticsDataEntity.class);
                    // A null or empty parsed list is treated in queryWaterStatisticsSuccess as no
                    // data.
                    queryWaterStatisticsSuccess(dataList);
                } else if (errorCode == -10 || errorCode == -3) {
                    // 超时或者错误码-10，延时重新请求
                    Message message = waterHandler.obtainMessage();
                    message.what = SEND_GET_WATER_STATISTICS;
                    waterHandler.sendMessageDelayed(message, SEND_MESSAGE_DELAY * 5);
                } else {
                    // Failures that are not retried show the first-use tip with 0, the same as an
                    // empty result.
                    queryWaterStatisticsFailed();
                }
            }
        });
    }

    /**
     * 查询统计数据失败
     */
    private void queryWaterStatisticsFailed() {
        activity.updateFirstUseTip(0.0f);
    }

    /**
     * 查询底部统计数据
     *
     * @param data 统计数据
     */
    private void queryWaterStatisticsSuccess(final List<StatisticsDataEntity> data) {

        // 如果統計是空，不显示统计数据
        if (data == null || data.isEmpty()) {
            activity.updateFirstUseTip(0.0f);
            return;
        }
        // The total sums every returned entry, including ones that match no chart slot, in the raw
        // unit, while chart values are divided by 1000. Example: sums 1500 and 500 give a total of
        // 2000 and chart values 1.5 and 0.5.
        float totalValue = 0;
        // 赋值统计数据
        for (final StatisticsDataEntity entity : data) {
            totalValue += entity.getSum();
        }
        // statistics must be set before this runs, or it throws. Each chart slot takes the
        // first day whose time string equals its horizontal date, and matched days are removed so
        // a day fills at most one slot. Removing also mutates the caller's list, which happens
        // after the total is computed.
        for (int i = statistics.size() - 1; i >= 0; i--) {
            for (int j = data.size() - 1; j >= 0; j--) {
                final StatisticsDataEntity entity = data.get(j);
                if (entity.getTime().equals(statistics.get(i).getHorizontalDate())) {
                    statistics.get(i).setVerticalValue(entity.getSum() / 1000.0f);
                    data.remove(entity);
                    break;
                }
            }
        }
        activity.totalWater = totalValue;
        // 刷新统计表
        activity.updateChart(7 - 1);
        // 更新首次使用提示
        activity.updateFirstUseTip(totalValue);
    }

    /**
     * Play start animation frame
     */
    public final void runBeginAnimation() {
        // Stale messages that arrive after stop or after the last frame are ignored.
        // beginFrames must be set before starting.
        if (!beginRunning || beginFrame < 0 || beginFrame >= beginFrames.length) {
            return;
        }
        // The current frame is shown before the index advances. With 10 frames, calls show indices
        // 0 to 9, and after the tenth beginFrame is 10 and the handoff runs.
        activity.productIcon.setImageResource(beginFrames[beginFrame]);
        beginFrame++;
        // 首次启动动画播放完后，播放待机动画。
        if (beginFrame >= beginFrames.length) {
            // Stopping first clears beginRunning, so any begin message still delivered does
            // nothing.
            stopBeginAnimator();
            // If pouring is already running, its loop continues from its current frame rather than
            // restarting.
            if (!pouringRunning) {
                pouringFrame = 0;
                pouringRunning = true;
                // Called directly, so the first pouring frame appears without the 100 ms delay.
                runPouringAnimation();
            }
        }
        else {
            Message message = waterHandler.obtainMessage();
            message.what = PLAY_START_ANIMATION;
            waterHandler.sendMessageDelayed(message, SEND_MESSAGE_DELAY);
        }
    }

    /**
     * Play end animation frame
     */
    public final void runFinishAnimation() {
        // Same guard as the begin animation; finishFrames must be non-null before finishRunning is
        // turned on.
        if (!finishRunning || finishFrame < 0 || finishFrame >= finishFrames.length) {
            return;
        }
        activity.productIcon.setImageResource(finishFrames[finishFrame]);
        finishFrame++;
        // 关机动画播放完之后。
        if (finishFrame >= finishFrames.length) {
            // Unlike the begin animation, nothing follows the end animation, and its last frame
            // stays on the icon.
            stopFinishAnimator();
        }
        else {
            Message message = waterHandler.obtainMessage();
            message.what = PLAY_END_ANIMATION;
            waterHandler.sendMessageDelayed(message, SEND_MESSAGE_DELAY);
        }
    }

    /**
     * 播放闲时Gif
     */
    public final void runPouringAnimation() {
        // The bounds check matters only on entry, because after the modulo below the index always
        // stays in range.
        if (!pouringRunning || pouringFrame < 0 || pouringFrame >= pouringFrames.length) {
            return;
        }
        activity.productIcon.setImageResource(pouringFrames[pouringFrame]);
        pouringFrame++;
        // Wraps to loop forever, for example with 12 frames, index 11 goes to 0. It stops only
        // through stopPouringAnimator.
        pouringFrame = pouringFrame % pouringFrames.length;
        // Each frame reschedules itself 100 ms later, so the loop keeps posting until
        // stopPouringAnimator removes the message.
        Message message = waterHandler.obtainMessage();
        message.what = PLAY_IDLE_ANIMATION;
        waterHandler.sendMessageDelayed(message, SEND_MESSAGE_DELAY);
    }

    /**
     * Stop start animation.
     */
    public void stopBeginAnimator() {
        if (beginRunning) {
            beginRunning = false;
            waterHandler.removeMessages(PLAY_START_ANIMATION);
        }
    }

    /**
     * 格式化日期函数
     *
     * @param calendarTime calendarTime
     * @param format       format
     * @return string
     */
    public String formatDate(Date calendarTime, String format) {
        // A new formatter is built per call, so no SimpleDateFormat instance is shared across
        // threads; Locale.ENGLISH makes month and day names English whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        return simpleDateFormat.format(calendarTime);
    }
}
