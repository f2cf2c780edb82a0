/*
 * Shows a home-screen environment panel with air-quality, temperature and humidity readings per
 * room, laid out as three air-quality rows and two rows each for temperature and humidity.
 * refreshDeviceHomePageInfo is the entry point: it takes three room-to-value maps from the model
 * and fills rows first for rooms in the order of the room-name resource array, then for whatever
 * map entries are left. It then passes the filled counts to setHomeEnvFromDeviceView, which shows
 * or hides sections and rows. The per-room setters write a room name and a formatted value into
 * the row chosen by pos, and setStyle recolors text, separators and icons. Every constructor calls
 * initViews, which binds the view fields the setters rely on.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.RoomUtil;
import cafebabe.HomeGridUtils;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.ThemeManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceHomePageInfoModel;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 环境设备
 *
 */
public class HomeEnvFromDeviceView extends LinearLayout {
    public static final String TAG = HomeEnvFromDeviceView.class.getSimpleName();

    /**
     * Air-quality section: its container, icon and caption, then three room rows of unit, name and
     * status text.
     */
    public View airQualityLayout = null;
    public ImageView airQualityIcon = null;
    public TextView airQualityDesc = null;
    public TextView airQualityRoom1Unit = null;
    public TextView airQualityRoom1Name = null;
    public TextView airQualityRoom1Status = null;

    /**
     * Rows 2 and 3 each have a separator view that is shown or hidden along with the row.
     */
    public View airQualityRoom2Line = null;
    public TextView airQualityRoom2Unit = null;
    public TextView airQualityRoom2Name = null;
    public TextView airQualityRoom2Status = null;

    public View airQualityRoom3Line = null;
    public TextView airQualityRoom3Unit = null;
    public TextView airQualityRoom3Name = null;
    public TextView airQualityRoom3Status = null;

    /**
     * Temperature section has two room rows; the single separator belongs to row 2.
     */
    public View temperatureLayout = null;
    public ImageView temperatureIcon = null;
    public TextView temperatureDesc = null;
    public TextView temperatureRoom1Unit = null;
    public TextView temperatureRoom1Name = null;
    public TextView temperatureRoom1Value = null;

    public View temperatureLine = null;
    public TextView temperatureRoom2Unit = null;
    public TextView temperatureRoom2Name = null;
    public TextView temperatureRoom2Value = null;

    /**
     * Humidity section follows the same two-row layout as temperature, with its separator tied to
     * row 2.
     */
    public View humidityLayout = null;
    public ImageView humidityIcon = null;
    public TextView humidityDesc = null;
    public TextView humidityRoom1Unit = null;
    public TextView humidityRoom1Name = null;
    public TextView humidityRoom1Value = null;

    public View humidityLine = null;
    public TextView humidityRoom2Unit = null;
    public TextView humidityRoom2Name = null;
    public TextView humidityRoom2Value = null;

    /**
     * The context passed to the constructor, used by initViews to get a LayoutInflater.
     */
    public Context context = null;

    /**
     * Room names from the resource array; their order sets which rooms refreshDeviceHomePageInfo
     * fills first.
     */
    public String[] roomNames;

    /**
     * 是否显示
     */
    public boolean isShowing = false;

    /**
     * 空气质量Map<String, Integer>
     */
    public HashMap<String, Integer> airQualityMap;

    /**
     * 温度Map<String, Integer>
     */
    public HashMap<String, Integer> temperatureMap;

    /**
     * 相对湿度Map<String, Integer>
     */
    public HashMap<String, Integer> humidityMap;

    /**
     * Each constructor stores the context before calling initViews, because initViews inflates
     * through that field.
     */
    public HomeEnvFromDeviceView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HomeEnvFromDeviceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HomeEnvFromDeviceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeEnvFromDeviceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * Inflates the layout into this view, then looks up every child; the setters and visibility
     * methods dereference these fields, so this must run before them.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.home_env_from_device_view, this);
        // Loaded once here; refreshDeviceHomePageInfo iterates it on every refresh.
        roomNames = getResources().getStringArray(R.array.hilink_device_room_array);

        /* 空气质量 */
        airQualityLayout = findViewById(R.id.home_airquality);
        airQualityIcon = findViewById(R.id.airquality_icon);
        airQualityDesc = findViewById(R.id.home_env_airquality_desc);

        airQualityRoom1Unit = findViewById(R.id.home_env_airquality_room1_unit);
        airQualityRoom1Name = findViewById(R.id.home_env_airquality_room1_name);
        airQualityRoom1Status = findViewById(R.id.home_env_airquality_room1_status);

        airQualityRoom2Line = findViewById(R.id.home_split_airquality_room2_line);
        airQualityRoom2Unit = findViewById(R.id.home_env_airquality_room2_unit);
        airQualityRoom2Name = findViewById(R.id.home_env_airquality_room2_name);
        airQualityRoom2Status = findViewById(R.id.home_env_airquality_room2_status);

        airQualityRoom3Line = findViewById(R.id.home_split_airquality_room3_line);
        airQualityRoom3Unit = findViewById(R.id.home_env_airquality_room3_unit);
        airQualityRoom3Name = findViewById(R.id.home_env_airquality_room3_name);
        airQualityRoom3Status = findViewById(R.id.home_env_airquality_room3_status);

        /* 温度    */
        temperatureLayout = findViewById(R.id.home_temperature);
        temperatureIcon = findViewById(R.id.home_temperature_icon);
        temperatureDesc = findViewById(R.id.home_env_temperature_desc);

        temperatureRoom1Unit = findViewById(R.id.home_env_temperature_room1_unit);
        temperatureRoom1Name = findViewById(R.id.home_env_temperature_room1_name);
        temperatureRoom1Value = findViewById(R.id.home_env_temperature_room1_value);

        temperatureLine = findViewById(R.id.home_split_temperature_line);
        temperatureRoom2Unit = findViewById(R.id.home_env_temperature_room2_unit);
        temperatureRoom2Name = findViewById(R.id.home_env_temperature_room2_name);
        temperatureRoom2Value = findViewById(R.id.home_env_temperature_room2_value);

        /* 相对湿度   */
        humidityLayout = findViewById(R.id.home_humidity);
        humidityIcon = findViewById(R.id.home_humidity_icon);
        humidityDesc = findViewById(R.id.home_env_humidity_desc);

        humidityRoom1Unit = findViewById(R.id.home_env_humidity_room1_unit);
        humidityRoom1Name = findViewById(R.id.home_env_humidity_room1_name);
        humidityRoom1Value = findViewById(R.id.home_humidity_room1_value);

        humidityLine = findViewById(R.id.home_split_humidity_line);
        humidityRoom2Unit = findViewById(R.id.home_env_humidity_room2_unit);
        humidityRoom2Name = findViewById(R.id.home_env_humidity_room2_name);
        humidityRoom2Value = findViewById(R.id.home_humidity_room2_value);
    }

    /**
     * Turns a numeric air-quality value into a description from a string array and writes it, with
     * the room name, into row pos (1 to 3); any other pos writes nothing.
     */
    public final void setAirQualityRoomInfo(String roomName, int airQuality, int pos) {
        String airQualityStr = null;
        // -1 means no reading: no description is looked up, so the later check skips writing the
        // row.
        if (airQuality != -1) {
            int airQualityIndex;
            // Values map to a 1-based band: 0–50 is 1, 51–100 is 2, 101–150 is 3, 151–200 is 4,
            // 201–300 is 5, above 300 is 6. For example 120 gives band 3 and reads element 2. Any
            // value below 0 other than -1 falls in band 1.
            if (airQuality <= 50) {
                airQualityIndex = 1;
            } else if (airQuality <= 100) {
                airQualityIndex = 2;
            } else if (airQuality <= 150) {
                airQualityIndex = 3;
            } else if (airQuality <= 200) {
                airQualityIndex = 4;
            } else if (airQuality <= 300) {
                airQualityIndex = 5;
            } else {
                airQualityIndex = 6;
            }

            String[] airQuailityArray = getResources().getStringArray(R.array.smarthome_air_status_description);
            // Guards against a short resource array: if it has fewer entries than the band number,
            // the description stays null and nothing is written.
            if (airQualityIndex <= airQuailityArray.length) {
                airQualityStr = airQuailityArray[airQualityIndex - 1];
            }
        }
        // An empty room name stops the call after logging, even when a valid description was
        // found.
        if (TextUtils.isEmpty(roomName)) {
            AppLogger.info(true, TAG, new Object[] {"setAirQuality the roomName is empty"});
            return;
        }
        // The literal room key "Default" is shown with the name from RoomUtil.getDefaultRoomName
        // instead.
        if (TextUtils.equals(roomName, "Default")) {
            roomName = RoomUtil.getDefaultRoomName();
        }
        // Name and status are written together so a row never mixes the room of one reading with
        // the value of another.
        if (!TextUtils.isEmpty(airQualityStr)) {
            if (pos == 1) {
                airQualityRoom1Name.setText(roomName);
                airQualityRoom1Status.setText(airQualityStr);
            }
            if (pos == 2) {
                airQualityRoom2Name.setText(roomName);
                airQualityRoom2Status.setText(airQualityStr);
            }
            if (pos == 3) {
                airQualityRoom3Name.setText(roomName);
                airQualityRoom3Status.setText(airQualityStr);
            }
        }
    }

    /**
     * Writes a humidity reading into row pos, which must be 1 or 2; other positions change
     * nothing. Empty names are logged and skipped, and "Default" is swapped for the default room
     * name as in the air-quality setter.
     */
    public final void setHumidityRoomInfo(String roomName, int humidity, int pos) {
        String humidityStr = SharedHelpers.concatWithInt("", humidity);
        if (TextUtils.isEmpty(roomName)) {
            AppLogger.info(true, TAG, new Object[] {"setHumidity the roomName is empty"});
            return;
        }
        if (TextUtils.equals(roomName, "Default")) {
            roomName = RoomUtil.getDefaultRoomName();
        }
        // A string built from an int is expected to be non-empty, so in practice the row is
        // written whenever pos is 1 or 2.
        if (!humidityStr.isEmpty()) {
            if (pos == 1) {
                humidityRoom1Name.setText(roomName);
                humidityRoom1Value.setText(humidityStr);
            }
            if (pos == 2) {
                humidityRoom2Name.setText(roomName);
                humidityRoom2Value.setText(humidityStr);
            }
        }
    }

    /**
     * Same flow as the humidity setter, but for the two temperature rows; the value is written as
     * built from the int, with no sentinel check here.
     */
    public final void setTemperatureRoomInfo(String roomName, int temperature, int pos) {
        String temperatureStr = SharedHelpers.concatWithInt("", temperature);
        if (TextUtils.isEmpty(roomName)) {
            AppLogger.info(true, TAG, new Object[] {"setTemperature the roomName is empty"});
            return;
        }
        if (TextUtils.equals(roomName, "Default")) {
            roomName = RoomUtil.getDefaultRoomName();
        }

        if (!TextUtils.isEmpty(temperatureStr)) {
            if (pos == 1) {
                temperatureRoom1Name.setText(roomName);
                temperatureRoom1Value.setText(temperatureStr);
            }
            if (pos == 2) {
                temperatureRoom2Name.setText(roomName);
                temperatureRoom2Value.setText(temperatureStr);
            }
        }
    }

    /**
     * Shows rows 1..count and hides the rest, separators included; a count outside 1 to 3 leaves
     * every row as it was.
     */
    private void setAirQualityView(int count) {
        if (count == 1) {
            airQualityRoom1Name.setVisibility(View.VISIBLE);
            airQualityRoom1Unit.setVisibility(View.VISIBLE);
            airQualityRoom1Status.setVisibility(View.VISIBLE);

            airQualityRoom2Line.setVisibility(View.GONE);
            airQualityRoom2Unit.setVisibility(View.GONE);
            airQualityRoom2Name.setVisibility(View.GONE);
            airQualityRoom2Status.setVisibility(View.GONE);

            airQualityRoom3Line.setVisibility(View.GONE);
            airQualityRoom3Unit.setVisibility(View.GONE);
            airQualityRoom3Name.setVisibility(View.GONE);
            airQualityRoom3Status.setVisibility(View.GONE);
        }
        if (count == 2) {
            airQualityRoom1Name.setVisibility(View.VISIBLE);
            airQualityRoom1Unit.setVisibility(View.VISIBLE);
            airQualityRoom1Status.setVisibility(View.VISIBLE);

            airQualityRoom2Line.setVisibility(View.VISIBLE);
            airQualityRoom2Name.setVisibility(View.VISIBLE);
            airQualityRoom2Unit.setVisibility(View.VISIBLE);
            airQualityRoom2Status.setVisibility(View.VISIBLE);

            airQualityRoom3Line.setVisibility(View.GONE);
            airQualityRoom3Name.setVisibility(View.GONE);
            airQualityRoom3Unit.setVisibility(View.GONE);
            airQualityRoom3Status.setVisibility(View.GONE);
        }
        if (count == 3) {
            airQualityRoom1Name.setVisibility(View.VISIBLE);
            airQualityRoom1Unit.setVisibility(View.VISIBLE);
            airQualityRoom1Status.setVisibility(View.VISIBLE);

            airQualityRoom2Line.setVisibility(View.VISIBLE);
            airQualityRoom2Name.setVisibility(View.VISIBLE);
            airQualityRoom2Unit.setVisibility(View.VISIBLE);
            airQualityRoom2Status.setVisibility(View.VISIBLE);

            airQualityRoom3Line.setVisibility(View.VISIBLE);
            airQualityRoom3Name.setVisibility(View.VISIBLE);
            airQualityRoom3Unit.setVisibility(View.VISIBLE);
            airQualityRoom3Status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles only counts 1 and 2; any other value leaves the rows as they were.
     */
    private void setTemperatureView(int count) {
        if (count == 1) {
            temperatureRoom1Name.setVisibility(View.VISIBLE);
            temperatureRoom1Unit.setVisibility(View.VISIBLE);
            temperatureRoom1Value.setVisibility(View.VISIBLE);

            temperatureLine.setVisibility(View.GONE);
            temperatureRoom2Name.setVisibility(View.GONE);
            temperatureRoom2Unit.setVisibility(View.GONE);
            temperatureRoom2Value.setVisibility(View.GONE);
        }
        if (count == 2) {
            temperatureRoom1Name.setVisibility(View.VISIBLE);
            temperatureRoom1Unit.setVisibility(View.VISIBLE);
            temperatureRoom1Value.setVisibility(View.VISIBLE);

            temperatureLine.setVisibility(View.VISIBLE);
            temperatureRoom2Name.setVisibility(View.VISIBLE);
            temperatureRoom2Unit.setVisibility(View.VISIBLE);
            temperatureRoom2Value.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts 1 and 2 toggle row 2 and its separator; any other value changes nothing.
     */
    private void setHumidityView(int count) {
        if (count == 1) {
            humidityRoom1Name.setVisibility(View.VISIBLE);
            humidityRoom1Unit.setVisibility(View.VISIBLE);
            humidityRoom1Value.setVisibility(View.VISIBLE);

            humidityLine.setVisibility(View.GONE);

            humidityRoom2Name.setVisibility(View.GONE);
            humidityRoom2Unit.setVisibility(View.GONE);
            humidityRoom2Value.setVisibility(View.GONE);
        }
        if (count == 2) {
            humidityRoom1Name.setVisibility(View.VISIBLE);
            humidityRoom1Unit.setVisibility(View.VISIBLE);
            humidityRoom1Value.setVisibility(View.VISIBLE);

            humidityLine.setVisibility(View.VISIBLE);

            humidityRoom2Name.setVisibility(View.VISIBLE);
            humidityRoom2Unit.setVisibility(View.VISIBLE);
            humidityRoom2Value.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Separator lines take the same color as their background so they match the text.
     */
    private void setTextColor(int textColor) {
        airQualityDesc.setTextColor(textColor);
        airQualityRoom1Name.setTextColor(textColor);
        airQualityRoom1Unit.setTextColor(textColor);
        airQualityRoom1Status.setTextColor(textColor);
        airQualityRoom2Line.setBackgroundColor(textColor);
        airQualityRoom2Name.setTextColor(textColor);
        airQualityRoom2Unit.setTextColor(textColor);
        airQualityRoom2Status.setTextColor(textColor);
        airQualityRoom3Line.setBackgroundColor(textColor);
        airQualityRoom3Name.setTextColor(textColor);
        airQualityRoom3Unit.setTextColor(textColor);
        airQualityRoom3Status.setTextColor(textColor);

        temperatureDesc.setTextColor(textColor);
        temperatureRoom1Name.setTextColor(textColor);
        temperatureRoom1Unit.setTextColor(textColor);
        temperatureRoom1Value.setTextColor(textColor);
        temperatureLine.setBackgroundColor(textColor);
        temperatureRoom2Name.setTextColor(textColor);
        temperatureRoom2Unit.setTextColor(textColor);
        temperatureRoom2Value.setTextColor(textColor);

        humidityDesc.setTextColor(textColor);
        humidityRoom1Name.setTextColor(textColor);
        humidityRoom1Unit.setTextColor(textColor);
        humidityRoom1Value.setTextColor(textColor);
        humidityLine.setBackgroundColor(textColor);
        humidityRoom2Name.setTextColor(textColor);
        humidityRoom2Unit.setTextColor(textColor);
        humidityRoom2Value.setTextColor(textColor);
    }

    private void setAirQualityShape(int count) {
        /* 测量第一个房间状态文本的宽度 */
        airQualityRoom1Status.measure(0, 0);
        // measure(0, 0) passes an unspecified size spec, so the measured width is the text's
        // natural width, not one limited by the parent.
        int test1Width = airQualityRoom1Status.getMeasuredWidth();

        if (count > 1
                && SecurityHelper.dpToPx(getContext(), test1Width) > 60) {
            HomeGridUtils.getScreenWidth();
        }
    }

    private void setTemperatureShape(int count) {
        /* 测量第一个房间状态文本的宽度 */
        airQualityRoom1Status.measure(0, 0);
        int test1Width = airQualityRoom1Status.getMeasuredWidth();

        if (count > 1
                && SecurityHelper.dpToPx(getContext(), test1Width) > 24) {
            HomeGridUtils.getScreenWidth();
        }
    }

    private void setHumidityShape(int count) {
        /* 测量第一个房间状态文本的宽度 */
        airQualityRoom1Status.measure(0, 0);
        int test1Width = airQualityRoom1Status.getMeasuredWidth();

        if (count > 1
                && SecurityHelper.dpToPx(getContext(), test1Width) > 24) {
            HomeGridUtils.getScreenWidth();
        }
    }

    /**
     * Returns quietly if the icon is missing; otherwise sets the drawable and tints it with
     * textColor.
     */
    private void setHomeAirQualityIconRes(int textColor) {
        if (airQualityIcon == null) {
            return;
        }
        airQualityIcon.setImageResource(R.drawable.ic_home_airquality_deep);
        airQualityIcon.setColorFilter(textColor);

        return;
    }

    private void setHomeTemperatureIconRes(int textColor) {
        if (temperatureIcon == null) {
            return;
        }
        temperatureIcon.setImageResource(R.drawable.ic_home_temperature_deep);
        temperatureIcon.setColorFilter(textColor);

        return;
    }

    private void setHomeHumidityIconRes(int textColor) {
        if (humidityIcon == null) {
            return;
        }
        humidityIcon.setImageResource(R.drawable.ic_home_humidity_deep);
        humidityIcon.setColorFilter(textColor);

        return;
    }

    /**
     * 设置首页环境面板，包括空气质量、温度、相对湿度
     *
     * @param airQualityCount 设置空气质量显示个数
     * @param temperatureCount 设置温度显示个数
     * @param humidityCount 设置相对湿度显示个数
     */
    public void setHomeEnvFromDeviceView(int airQualityCount, int temperatureCount, int humidityCount) {
        // Counts are logged before any check, so calls that hide the panel are also recorded.
        AppLogger.info(true, TAG, new Object[] {"airQualityCount %d, temperatureCount %d, humidityCount %d", airQualityCount,
                temperatureCount, humidityCount});
        // With no network the whole panel is hidden even when readings exist; with network it is
        // hidden only when all three counts are 0.
        boolean showNone = (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext()))
                || (airQualityCount == 0
                && temperatureCount == 0
                && humidityCount == 0);
        // Only visibility of this view and isShowing change on this path; section rows keep their
        // previous state. This method never sets the view itself back to VISIBLE;
        // refreshDeviceHomePageInfo does that before calling it.
        if (showNone) {
            this.setVisibility(View.GONE);
            isShowing = false;
            return;
        } else {
            isShowing = true;
        }

        // Each section is handled on its own: for example counts (2, 0, 1) show two air-quality
        // rows, hide temperature and show one humidity row.
        if (airQualityCount > 0) {
            airQualityLayout.setVisibility(View.VISIBLE);
            setAirQualityView(airQualityCount);
        } else {
            airQualityLayout.setVisibility(View.GONE);
        }

        if (temperatureCount > 0) {
            temperatureLayout.setVisibility(View.VISIBLE);
            setTemperatureView(temperatureCount);
        } else {
            temperatureLayout.setVisibility(View.GONE);
        }

        if (humidityCount > 0) {
            humidityLayout.setVisibility(View.VISIBLE);
            setHumidityView(humidityCount);
        } else {
            humidityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置风格
     *
     * @param textColor textColor
     */
    public void setStyle(int textColor) {
        // Text and separators take the theme's text color, not the argument; the argument only
        // tints the three icons.
        setTextColor(ThemeManager.getInstance().getTextColor());
        setHomeAirQualityIconRes(textColor);
        setHomeTemperatureIconRes(textColor);
        setHomeHumidityIconRes(textColor);
    }

    /**
     * 刷新首页环境设备的数据
     * refreshDeviceHomePageInfoArea
     *
     * @param deviceHomePageInfoModel 设备数据model
     */
    public void refreshDeviceHomePageInfo(final DeviceHomePageInfoModel deviceHomePageInfoModel) {
        // A null model leaves the panel and its rows unchanged.
        if (deviceHomePageInfoModel == null) {
            AppLogger.info(true, TAG, new Object[] {"refreshDeviceHomePageInfoArea of reference deviceHomePageInfoModelList is null"});
            return;
        }

        // Made visible before counting; setHomeEnvFromDeviceView at the end hides it again if
        // nothing was filled or there is no network.
        this.setVisibility(View.VISIBLE);
        // These maps are edited below, so the model's map objects must allow remove calls.
        this.airQualityMap = deviceHomePageInfoModel.getAirQualityMap();
        this.temperatureMap = deviceHomePageInfoModel.getTemperatureMap();
        this.humidityMap = deviceHomePageInfoModel.getHumidityMap();

        // 已显示的房间个数
        int numAirQuality = 0;
        int numTemperature = 0;
        int numHumidity = 0;
        Integer airQuality;
        Integer temperature;
        Integer humidity;

        // First pass: rooms are tried in resource-array order, and each metric stops taking rooms
        // once it has 2.
        for (String tempRoomName : roomNames) {
            // 按房间顺序显示设备数据
            if (TextUtils.isEmpty(tempRoomName)) {
                continue;
            }

            // A room missing from the map is read as -1 and skipped, so it does not use up a row.
            if (numAirQuality < 2) {
                if (airQualityMap.get(tempRoomName) != null) {
                    airQuality = airQualityMap.get(tempRoomName);
                } else {
                    airQuality = -1;
                }
                if (airQuality != -1) {
                    numAirQuality++;
                    // The matched room is removed so the fallback loop below cannot write it into
                    // a second row.
                    airQualityMap.remove(tempRoomName);
                    setAirQualityRoomInfo(tempRoomName, airQuality, numAirQuality);
                }
            }
            if (numTemperature < 2) {
                if (temperatureMap.get(tempRoomName) != null) {
                    temperature = temperatureMap.get(tempRoomName);
                } else {
                    temperature = -400;
                }
                // For temperature, only -400 counts as no reading, as in the fallback loop below.
                if (temperature != -400) {
                    // The row number is the running count, so the first matching room goes to row
                    // 1 and the next to row 2.
                    numTemperature++;
                    temperatureMap.remove(tempRoomName);
                    setTemperatureRoomInfo(tempRoomName, temperature, numTemperature);
                }
            }
            if (numHumidity < 2) {
                if (humidityMap.get(tempRoomName) != null) {
                    humidity = humidityMap.get(tempRoomName);
                } else {
                    humidity = -1;
                }
                if (humidityMap.get(tempRoomName) != null) {
                    humidity = humidityMap.get(tempRoomName);
                }
                if (humidity != -1) {
                    numHumidity++;
                    humidityMap.remove(tempRoomName);
                    setHumidityRoomInfo(tempRoomName, humidity, numHumidity);
                }
            }
        }

        // 按房间顺序匹配到的个数，用于调整显示形状
        int matchedAirQuality = numAirQuality;
        // Counts from the first pass only; the shape methods receive these, while
        // setHomeEnvFromDeviceView gets the totals including fallback rows.
        int matchedTemperature = numTemperature;
        int matchedHumidity = numHumidity;

        // 房间名称与deviceHomePageInfoRooms房间名称不一致时按照列表顺序显示
        for (Map.Entry<String, Integer> entry : airQualityMap.entrySet()) {
            if (entry == null) {
                break;
            }
            if (numAirQuality >= 2) {
                break;
            }
            airQuality = entry.getValue();
            if (airQuality != -1) {
                numAirQuality++;
                setAirQualityRoomInfo(entry.getKey(), airQuality, numAirQuality);
            }
        }

        // Fallback pass: entries whose keys were not in the room array fill any rows still free.
        // HashMap order is unspecified, so which leftover room appears first is not fixed.
        for (Map.Entry<String, Integer> entry : temperatureMap.entrySet()) {
            if (entry == null) {
                break;
            }
            // Stops once two rows are filled, the same cap as the first pass; for example one
            // matched room plus three leftovers fills just row 2.
            if (numTemperature >= 2) {
                break;
            }
            temperature = entry.getValue();

            if (temperature != -400) {
                numTemperature++;
                setTemperatureRoomInfo(entry.getKey(), temperature, numTemperature);
            }
        }

        for (Map.Entry<String, Integer> entry : humidityMap.entrySet()) {
            if (entry == null) {
                break;
            }
            if (numHumidity >= 2) {
                break;
            }
            humidity = entry.getValue();
            if (humidity != -1) {
                numHumidity++;
                setHumidityRoomInfo(entry.getKey(), humidity, numHumidity);
            }
        }
        // Example: room array [A, B], airQualityMap {B: 80, X: 30}. B fills row 1 with band 2, X
        // fills row 2 in the fallback pass, and 2 is passed here.
        setHomeEnvFromDeviceView(numAirQuality, numTemperature, numHumidity);
        // Each shape method is passed only the first-pass count.
        setAirQualityShape(matchedAirQuality);
        setTemperatureShape(matchedTemperature);
        setHumidityShape(matchedHumidity);
    }
}
