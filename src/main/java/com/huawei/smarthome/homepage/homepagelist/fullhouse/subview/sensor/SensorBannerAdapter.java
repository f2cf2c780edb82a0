/*
 * Binds room sensor readings to grid cards, one card per room, showing room name, an offline hint,
 * an air quality level derived from PM2.5, temperature and humidity. The owning group view assigns
 * the public sensorItems list and then calls notifyDataSetChanged. onCreateViewHolder inflates the
 * card layout into a SensorBannerCardView, and onBindViewHolder casts each holder back to that
 * type. Rooms reported offline show "--" placeholders instead of readings.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.sensor;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContext2;
import cafebabe.RoomSenseInfo;
import cafebabe.StringUtils2;

import com.huawei.smarthome.R;

import java.util.List;

/**
 * 传感器group适配器
 */
public class SensorBannerAdapter extends RecyclerView.Adapter
{
    // 传感器卡片的列表数据
    public List<RoomSenseInfo> sensorItems;

    @Override
    public int getItemCount()
    {
        // A null list counts as zero items, so the grid can lay out before any data has been
        // assigned.
        return (sensorItems == null || sensorItems.isEmpty()) ? 0 : sensorItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // A holder of another type makes this cast throw; a null holder passes the cast and is
        // caught below.
        SensorBannerCardView sensorBannerCardView = (SensorBannerCardView) holder;
        if (sensorBannerCardView == null)
        {
            return;
        }
        if (sensorItems == null)
        {
            return;
        }
        // Keeps get() from throwing when the position falls outside the current list.
        if (position < 0 || position >= sensorItems.size())
        {
            return;
        }

        RoomSenseInfo senseInfo = sensorItems.get(position);
        if (senseInfo == null)
        {
            return;
        }

        // 更新房间组命名
        sensorBannerCardView.groupName = senseInfo.roomName;
        // groupName keeps the raw room name, even when empty, because the card's tap handler maps
        // it to a room; only the shown text falls back to the default group label.
        if (!TextUtils.isEmpty(senseInfo.roomName))
        {
            sensorBannerCardView.roomNameText.setText(senseInfo.roomName);
        }
        else
        {
            // 使用默认的房间组命名：已添加的设备
            sensorBannerCardView.roomNameText
                    .setText(AppContext2.getString(R.string.smarthome_device_default_groupname));
        }

        // 处理传感器的在线离线显示
        if (senseInfo.isOffline())
        {
            sensorBannerCardView.offlineHintText
                    .setText(AppContext2.getString(R.string.house_device_offline));
        }
        else
        {
            // Holders are recycled, so the hint must be cleared, or a card last bound to an
            // offline room would keep showing it.
            sensorBannerCardView.offlineHintText.setText("");
        }

        // 处理空气质量显示
        int airLevel = -1;
        // Hidden by default on every bind and shown again only when a level can be derived.
        sensorBannerCardView.airLevelArea.setVisibility(View.GONE);
        // 如果有空气质量数值
        String pm25Value = senseInfo.pm25;
        if (!TextUtils.isEmpty(pm25Value))
        {
            // 根据PM2.5数值获取空气级别
            int pm25Num = -1;
            try
            {
                // Non-integer text such as "12.5" throws here and leaves the value at -1, so no
                // level is shown.
                pm25Num = Integer.parseInt(pm25Value);
            }
            catch (NumberFormatException e)
            {
                pm25Num = -1;
            }
            // Zero and negative readings derive no level, so the air area stays hidden.
            if (pm25Num > 0)
            {
                // Bands are ≤35 → 0, 36–75 → 1, 76–115 → 2, 116–150 → 3, 151–250 → 4 and above 250
                // → 5; for example 80 gives level 2, the third description string and
                // ic_house_air_mild.
                if (pm25Num <= 35)
                {
                    airLevel = 0;
                }
                else if (35 < pm25Num && pm25Num <= 75)
                {
                    airLevel = 1;
                }
                else if (75 < pm25Num && pm25Num <= 115)
                {
                    airLevel = 2;
                }
                else if (115 < pm25Num && pm25Num <= 150)
                {
                    airLevel = 3;
                }
                else if (150 < pm25Num && pm25Num <= 250)
                {
                    airLevel = 4;
                }
                else
                {
                    airLevel = 5;
                }
            }
        }
        // 更新空气质量UI
        if (airLevel >= 0 && airLevel <= 5)
        {
            sensorBannerCardView.airLevelArea.setVisibility(View.VISIBLE);
            // An offline room still shows the air area, but with "--" and the default icon instead
            // of its level.
            if (senseInfo.isOffline())
            {
                sensorBannerCardView.airLevelText.setText("--");
                sensorBannerCardView.airLevelImage.setImageResource(R.drawable.ic_house_air_default);
            }
            else
            {
                String airLevelDes = "";
                // The level indexes this description array; if the array has fewer entries, the
                // text is left empty.
                String[] airLevelArray = AppContext2
                        .getStringArray(R.array.smarthome_air_status_description);
                if (airLevelArray != null && airLevel >= 0 && airLevel < airLevelArray.length)
                {
                    airLevelDes = airLevelArray[airLevel];
                }
                // 显示空气质量状态描述
                sensorBannerCardView.airLevelText.setText(airLevelDes);
                // 使用图片资源填充
                int iconResId = -1;
                // The six icons cover levels 0 to 5 in the same order as the bands above.
                if (airLevel >= 0 && airLevel < SensorBannerCardView.airLevelIcons.length)
                {
                    iconResId = SensorBannerCardView.airLevelIcons[airLevel];
                }
                sensorBannerCardView.airLevelImage.setImageResource(iconResId);
            }
        }
        else
        {
            // Reached when no level was derived; the area is already hidden, and resetting its
            // text and icon keeps stale values off a recycled card.
            sensorBannerCardView.airLevelText.setText("--");
            sensorBannerCardView.airLevelImage.setImageResource(R.drawable.ic_house_air_default);
        }

        // 更新当前房间温度
        if (!TextUtils.isEmpty(senseInfo.temperature) && !senseInfo.isOffline())
        {
            // The reading is put into the temperature template; a missing reading or an offline
            // room puts "--" into the same template.
            sensorBannerCardView.temperatureText.setText(
                    AppContext2.formatString(R.string.house_room_temperature,
                            new Object[] {senseInfo.temperature}));
        }
        else
        {
            sensorBannerCardView.temperatureText.setText(
                    AppContext2.formatString(R.string.house_room_temperature, new Object[] {"--"}));
        }

        // 更新湿度
        if (!TextUtils.isEmpty(senseInfo.humidity) && !senseInfo.isOffline())
        {
            // Same rule as temperature, using the humidity template.
            sensorBannerCardView.humidityText
                    .setText(AppContext2.formatString(R.string.house_room_humidit,
                            new Object[] {senseInfo.humidity}));
        }
        else
        {
            sensorBannerCardView.humidityText
                    .setText(AppContext2.formatString(R.string.house_room_humidit, new Object[] {"--"}));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            return null;
        }
        View itemView = StringUtils2
                .inflateView(parent, R.layout.house_sensor_banner_card_item, parent, false);

        return new SensorBannerCardView(itemView);
    }
}
