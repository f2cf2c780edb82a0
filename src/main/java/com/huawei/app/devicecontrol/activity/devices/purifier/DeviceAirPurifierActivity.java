/*
 * Drives an air purifier control screen: it inflates one content view, builds power, mode and wind
 * buttons, and mirrors a CharacteristicsEntity status onto a PM2.5 ring, humidity, temperature,
 * air-quality and filter texts. Device data arrives through refreshServiceView, which always
 * copies each field into the shared deviceStatus but redraws only while isClose is true, the flag
 * this class sets whenever it shows the device as on. User actions in onClick and onValueSelected
 * update the view first and then send a command map through sendSwitchCommand. Sending disables
 * mode and wind until onServiceUpdated or a new status enables them again. In experience mode
 * (userExperienceFlag) demo data fills the screen and no command is sent; initView must run after
 * createContentView, since it looks up every view in contentView.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceTimerUtil;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.device.CirclePercentView;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 智能空气净化器主界面
 */
public class DeviceAirPurifierActivity extends BaseDeviceActivity implements View.OnClickListener, DeviceControlButton.MultiClickListener {
    public static final String LOG_TAG = DeviceAirPurifierActivity.class.getSimpleName();

    /**
     * Values for the four wind button items, paired by index with the airPurifier_wind strings and
     * icons in initView; 4 is not among them, and setWindSpeed skips that value.
     */
    public static final Integer[] windLevels = {1, 2, 3, 5};
    /**
     * Mode values paired by index with the airPurifier_mode strings and the two mode icons;
     * updateOperationMode clamps incoming values into this 1..2 range.
     */
    public static final Integer[] modeValues = {1, 2};
    // 空气质量
    public TextView airQualityView;
    // 模式
    public int operationMode;
	public TextView pmText;
    // 根节点视图
    public View contentView;
    public LinearLayout ionLayout;
    // PM信息区域
    public View pmInfoView;
    // 湿度
    public TextView humidityText;
    // pm2.5圆环
    public CirclePercentView circlePercentView;
    // 运行状态
    public CharacteristicsEntity deviceStatus = new CharacteristicsEntity();
    // 风级
    public int windSpeed;
    public TextView temperatureText;
    public CustomViewGroup buttonContainer;
    public DeviceControlButton powerButton;
    public DeviceControlButton modeButton;
    public DeviceControlButton windButton;
    public TextView troubleInfoText;

    /**
     * Clamps the level into 1..5 before storing it and selecting it on the wind button: 0 becomes
     * 1 and 7 becomes 5, while 4 returns early and leaves both windSpeed and the button unchanged.
     * Requires initView to have created windButton.
     */
    public final void setWindSpeed(int location) {
        int speed = location;
        // 边界处理
        if (speed < 1) {
            speed = 1;
        } else if (speed > 5) {
            speed = 5;
        } else if (speed == 4) {
            // 该状态下，无需更新UI
            return;
        }
        windSpeed = speed;
        windButton.setValue(speed);
    }

    @Override
    public View createContentView() {
        // The layout is inflated only on the first call; later calls return the same view, so
        // initView and every lookup work on one tree.
        if (contentView == null) {
            contentView = getLayoutInflater().inflate(R.layout.activity_purifier, null);
        }
        return contentView;
    }

	//更新空气质量
    public final void updateAirQualityLevel(int level) {
		//根据pm25等级更新文字和圆弧颜色
		switch (level){
			// Level 1 and any value outside 1..4 set a single solid color without animating, while
			// 2, 3 and 4 set a gradient from the shared start color and restart the ring
			// animation; a level of 0, for example, shows the placeholder text.
			case 1:
				updateAirQualityText(R.string.better);
				circlePercentView.setActivePercentColor(ContextCompat.getColor(this, R.color.air_quality_better_color));
				break;
			case 2:
				updateAirQualityText(R.string.good);
				circlePercentView.setGradientColors(ContextCompat.getColor(this, R.color.air_quality_start_color), ContextCompat.getColor(this, R.color.air_quality_good_end_color));
				circlePercentView.startAnimation();
				break;
			case 3:
				updateAirQualityText(R.string.middle);
				circlePercentView.setGradientColors(ContextCompat.getColor(this, R.color.air_quality_start_color), ContextCompat.getColor(this, R.color.air_quality_medium_end_color));
				circlePercentView.startAnimation();
				break;
			case 4:
				updateAirQualityText(R.string.poor);
				circlePercentView.setGradientColors(ContextCompat.getColor(this, R.color.air_quality_start_color), ContextCompat.getColor(this, R.color.air_quality_poor_end_color));
				circlePercentView.startAnimation();
				break;
			default:
				updateAirQualityText(R.string.defaultvalue);
				circlePercentView.setActivePercentColor(ContextCompat.getColor(this, R.color.air_quality_better_color));
				break;
		}
    }

    /**
     * Negative readings are shown as 0, so -3 displays as "0"; other values pass through with no
     * upper bound, and the 65dp text size is applied on every call.
     */
    public final void updatePm25Value(int pm25Value) {
        int pm25;
        if (pm25Value < 0) {
            pm25 = 0;
        } else {
            pm25 = pm25Value;
        }
        // 刷新中央PM2.5 UI
        pmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 65F);
        pmText.setText(String.valueOf(pm25));
    }
	
	//UI 关闭状态
	public final void applyOffState() {
		// Marks the view as off, so refreshServiceView stops redrawing fields and onServiceUpdated
		// keeps mode and wind disabled; the power button then offers the open action.
		isClose = false;
		//更新“开关”按钮显示标题
		powerButton.setTitle(R.string.device_control_open);
		powerButton.setSelected(true);
		//外环圆环置为离线状态
		circlePercentView.setOffline();

		ionLayout.setAlpha(0.2F);

		pmInfoView.setAlpha(0.2F);
		//更新内环外层透明度，让内环外层圈于底部背景融合
		circlePercentView.setCircleAlpha(0.2f);
		//禁用底部按钮
		setControlsEnabled(false);
	}
	
	/**
	 * Builds a fixed status with the device on and passes it through the normal updateDeviceStatus
	 * path, so the demo is drawn like live data: temperature 24 shows as 2 after division by 10,
	 * and wind level 4 leaves the wind button unchanged. The filter alarm is not set here, so it
	 * keeps the entity's default.
	 */
	public final void fillDemoData() {
		CharacteristicsEntity demoEntity = new CharacteristicsEntity();
		demoEntity.setOn(1);
		demoEntity.setPm25Value(50);
		demoEntity.setCurrentHumidity(20);
		demoEntity.setCurrentTemperature(24);
		demoEntity.setWindSpeed(4);
		demoEntity.setOperationMode(2);
		demoEntity.setPm25Level(1);
		updateDeviceStatus(demoEntity);
	}
	
	/**
     * 显示默认状态
     */
    public final void showDefaultState() {
        // Shows the device as on with every reading replaced by the placeholder and with mode and
        // wind enabled; updateDeviceStatus uses it when there is neither a new nor a stored
        // status, and onClick uses it when deviceStatus is null.
        isClose = true;
        // 更新上方"开关"按钮显示标题
        powerButton.setTitle(R.string.device_control_close);
        powerButton.setSelected(false);
        setControlsEnabled(true);
        // 恢复透明度
        ionLayout.setAlpha(1.0F);

        //恢复透明度
        pmInfoView.setAlpha(1.0F);
        // 更新中间外层圆透明度
        circlePercentView.setCircleAlpha(1);
		// 圆环恢复默认绘制状态: the ring view keeps no angles or loading state of its own; its
		// default drawing starts the gradient again from the top.
		circlePercentView.rotation = 0;
		circlePercentView.postInvalidate();
		
        // The PM text is formatted through IDS_devicecontrol_pm around the placeholder, unlike
        // updatePm25Value, which writes the bare number.
        String defaultValue = getString(R.string.defaultvalue);
		pmText.setText(getString(R.string.IDS_devicecontrol_pm,defaultValue));
        // 湿度
        humidityText.setText(R.string.defaultvalue);
        // 温度
        temperatureText.setText(R.string.defaultvalue);
        //空气质量置空
		updateAirQualityText(R.string.defaultvalue);
		//滤芯状态置空
		troubleInfoText.setText(R.string.defaultvalue);
        //风级、模式恢复默认值
        setWindSpeed(4);
        // The setWindSpeed(4) call above changes nothing, so only the mode is reset here, to value
        // 2.
        updateOperationMode(2);
        
    }
	
	/**
	 * A non-null argument replaces the stored status; with null, the stored deviceStatus is
	 * redrawn instead, and only when both are null does the placeholder state appear. When the
	 * stored status has on equal to 1, every reading, mode, wind, filter alarm and air quality is
	 * redrawn and the controls are enabled; any other on value draws the off state.
	 */
	public final void updateDeviceStatus(CharacteristicsEntity status) {
        // 服务实体和要更新的实体均为空，恢复成初始默认状态
        if (status == null && deviceStatus == null) {
            showDefaultState();
            return;
        }

        // 传入的实体非空时，更新保存的运行状态
        if (status != null) {
            deviceStatus = status;
        }

        // 已加载到运行状态,展示响应的数据
		if (deviceStatus.getOn() == 1) {
        	ionLayout.setAlpha(1.0F);

        	pmInfoView.setAlpha(1.0F);
			//更新内环外层透明度，让内环外层圈于底部背景融合
			circlePercentView.setCircleAlpha(1);
			isClose = true;
			// 更新上方"开关"按钮显示标题
			powerButton.setTitle(R.string.device_control_close);
			powerButton.setSelected(false);
			setControlsEnabled(true);
			// PM2.5
			updatePm25Value(deviceStatus.getPm25Value());
			//湿度
			updateHumidity(deviceStatus.getCurrentHumidity());
			//温度
			int temp = deviceStatus.getCurrentTemperature() / 10;
    		// The raw temperature is divided by 10 with integer division, so 235 displays as 23
    		// and -5 as 0.
    		temperatureText.setText(String.valueOf(temp));
			//风级
    		setWindSpeed(deviceStatus.getWindSpeed());
			//模式
    		updateOperationMode(deviceStatus.getOperationMode());
			//滤芯
    		updateFilterAlarm(deviceStatus.getFilterReplaceAlarm());
			//空气质量
    		updateAirQualityLevel(deviceStatus.getPm25Level());
		}else{
			isClose = false;
			applyOffState();
		}

    }
	
	@Override
    public void onServiceUpdated() {
		// Restores controls that reportPowerState or onValueSelected disabled, but only while the
		// device is shown as on.
		setControlsEnabled(isClose);
    }
	
	@Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceName) {
        // Only the service whose id DeviceTimerUtil resolves for "current" gets a
        // CharacteristicsEntity; any other service name yields null, and refreshServiceView
        // filters on the same id.
        if (TextUtils.equals(DeviceTimerUtil.getServiceId(deviceEntity, "current"), serviceName)) {
            return new CharacteristicsEntity();
        }
        return null;
    }
	
	@Override
    public void releaseResources() {
    }

    @Override
    public void init() {
        if (userExperienceFlag) {
            // 体验中心模式
			fillDemoData();
        }
    }
	
	/**
	 * Only mode and wind are toggled; the power button stays usable in every state. The null
	 * checks let this run before initView has created the buttons.
	 */
	public final void setControlsEnabled(boolean enabled){
		if (modeButton != null) {
            modeButton.setEnabled(enabled);
        }
        if (windButton != null) {
            windButton.setEnabled(enabled);
        }
	}

    @Override
    public void initView() {
		// Views come from the activity_purifier tree, while the three buttons are created in code
		// and added to buttonContainer in the order power, mode, wind.
		circlePercentView = contentView.findViewById(R.id.air_purfier_circlepercent);
		buttonContainer = contentView.findViewById(R.id.device_control_air_purifier_button_container);
		//开关按钮
		powerButton = new DeviceControlButton(this);
        powerButton.setType(DeviceControlButton.Type.NORMAL);
        powerButton.setTitle(R.string.device_control_close);
        powerButton.setIcon(R.drawable.on_off_selecter);
        powerButton.setOnClickListener(this);
		//模式按钮
		modeButton = new DeviceControlButton(this);
        modeButton.setType(DeviceControlButton.Type.MULTI);
        // The three lists given to setItems are matched by index, so the string array, modeValues
        // and the icon array must each have two entries in the same order.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.airPurifier_mode));
        List<Integer> valueList = Arrays.asList(modeValues);
        Integer iconList[] = {R.drawable.emui_icon_hand_mode_selector, R.drawable.emui_icon_auto_mode_selector};
        modeButton.setItems(stringList, valueList, Arrays.asList(iconList));
        modeButton.setOnMultiClickListener(this);
		//风级按钮
		windButton = new DeviceControlButton(this);
        windButton.setType(DeviceControlButton.Type.MULTI);
        // Same pairing for wind: four strings, the four windLevels and four icons, so the third
        // item carries value 3 and the fourth value 5.
        List<String> stringList2 = Arrays.asList(getResources().getStringArray(R.array.airPurifier_wind));
        List<Integer> vluaeList2 = Arrays.asList(windLevels);
        Integer iconList2[] = {R.drawable.emui_icon_breeze_selector, R.drawable.emui_icon_apoplexy_selector, 
		R.drawable.emui_icon_noble_character_selector, R.drawable.emui_icon_mute_mode_selector};
        windButton.setItems(stringList2, vluaeList2, Arrays.asList(iconList2));
        windButton.setOnMultiClickListener(this);

		buttonContainer.addView(powerButton);
		buttonContainer.addView(modeButton);
		buttonContainer.addView(windButton);
		//PM2.5 text
		pmText = contentView.findViewById(R.id.air_purifier_pm);
		pmText.setText(getString(R.string.defaultvalue));
        // 离子
        ionLayout = contentView.findViewById(R.id.radiobtn_ion);
       
		pmInfoView = contentView.findViewById(R.id.device_control_air_purifier_pm_info);
		
		// 空气质量
        airQualityView = contentView.findViewById(R.id.tv_pur_air_quality);
        updateAirQualityText(R.string.defaultvalue);
		
		// 滤芯
        troubleInfoText = contentView.findViewById(R.id.trouble_info);
        troubleInfoText.setText("--");
		
		// 温度
        temperatureText = contentView.findViewById(R.id.air_purifier_temprature);
        temperatureText = contentView.findViewById(R.id.air_purifier_temprature);
        temperatureText.setText("--");
        //湿度
        humidityText = contentView.findViewById(R.id.air_purifier_humity);
        humidityText.setText("--");

		// Controls start disabled on a real device until data or onServiceUpdated enables them,
		// while experience mode leaves them enabled.
		if(!userExperienceFlag)
		{
			setControlsEnabled(false);
		}
    }
	
	@Override
    public void onClick(View view) {
		//开关
        if (view == powerButton) {
			// If the device is currently off, this turns it on. The local view is updated before
			// the "on":1 command is sent; if sending fails, the control helper rolls the view back.
			if(!isClose)
			{
				powerButton.setTitle(R.string.device_control_close);
				powerButton.setSelected(false);
				// In experience mode, powering on only redraws the demo data and sends nothing.
				if(userExperienceFlag) {
					fillDemoData();
				}
				else
				{
					if(deviceStatus == null)
					{
						showDefaultState();
					}
					else
					{
						// The stored on flag is set to 1 before the redraw so that
						// updateDeviceStatus takes its on branch; reportPowerState then disables
						// mode and wind again right after that redraw enabled them.
						deviceStatus.setOn(1);
						updateDeviceStatus(deviceStatus);
					}
					reportPowerState(1);
				}
			}else{
				// Powering off draws the off state at once and, outside experience mode, sends
				// "on":0.
				powerButton.setTitle(R.string.device_control_open);
				powerButton.setSelected(true);
				applyOffState();
				if(!userExperienceFlag) {
					reportPowerState(0);
				}
			}
        }

    }
	
	/**
     * 上报空气净化器开关状态。
     *
     * @param powerState 开关的控制状态。
     */
	public final void reportPowerState(int powerState) {
        // This disables mode and wind until a later status update or onServiceUpdated enables them
        // again.
        Map<String, Object> jsonMap = new HashMap<>(1);
        // The map carries the single key "on" with 1 or 0 and reaches sendSwitchCommand only after
        // the controls are disabled.
        jsonMap.put("on", powerState);
        // 下发期间禁用按钮，避免重复操作
        setControlsEnabled(false);
		sendSwitchCommand(jsonMap);
    }
	
	public final void updateAirQualityText(int key) {
        // The formatted text is expected to begin with the air_quality_fore string, so the span
        // from that prefix's length to the end colors only the quality word red; with a
        // 5-character prefix in a 9-character text, characters 5 to 8 are colored. If the prefix
        // were longer than the text, setSpan would throw.
        String airQuality = getString(R.string.air_quality_fore);
		String format = String.format(Locale.ROOT, getString(R.string.smarthome_air_quality_1),getString(key));
        SpannableString ss = new SpannableString(format);
		int color = 0xFFFF0000;
        ss.setSpan(new ForegroundColorSpan(color), airQuality.length(), format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        airQualityView.setText(ss);
    }
	
	public final void updateFilterAlarm(int alarm) {
		// Alarm 0 shows the "no" text and 1 the "yes" text; any other value keeps whatever the
		// view already shows.
		switch (alarm) {
			case 0:
				troubleInfoText.setText(R.string.no);
				break;
			case 1:
				troubleInfoText.setText(R.string.yes);
				break;
			default:
				break;
		}
    }
	
	/**
	 * Clamps to 0..100 before display, so 120 shows as 100 and -4 as 0.
	 */
	public final void updateHumidity(int hum) {
		int humi;
        if (hum < 0) {
            humi = 0;
        } else if (hum > 100) {
            humi = 100;
        } else{
            humi = hum;
		}
        humidityText.setText(String.valueOf(humi));
	}
	
	/**
	 * Clamps into 1..2 so the mode button always receives one of modeValues: 0 becomes 1 and 5
	 * becomes 2.
	 */
	public final void updateOperationMode(int location) {
        // 模式值
        int value = location;
        // 取值范围在1-2
        if (value < 1) {
            value = 1;
        } else if (value > 2) {
            value = 2;
        }
        // 记录模式值
        operationMode = value;
        // 设置模式值到控件
        modeButton.setValue(value);
    }
	
	@Override
	public void onValueSelected(DeviceControlButton button, Object value) {
		// 控件非空判断
        if (!(value instanceof Integer) || button == null) {
            return;
        }
        // 按钮发生变化时回调
        if (button == modeButton) // 模式按钮
        {
			
            // The chosen mode is stored before the experience and presenter checks, so it changes
            // locally even when no command is sent; a presenter status of -1 returns before the
            // controls are disabled.
            Map<String, Object> params = new HashMap<String, Object>(1);
			operationMode = (Integer) value;
			params.put("operationMode", operationMode);
			if(userExperienceFlag) {
				return;
			}
            if (getPresenterStatus() == -1) {
                return;
            }
			setControlsEnabled(false);
            sendSwitchCommand(params);
			
        } else if (button == windButton) // 风速按钮
        {
            Map<String, Object> params = new HashMap<>(1);
			// Choosing any wind level while operationMode is 2 also switches the mode to 1, both
			// on the button and in the same command, so the map then carries two keys.
			windSpeed = (Integer) value;
    		params.put("windSpeed", windSpeed);
			
			if (operationMode == 2) 
			{
				params.put("operationMode", 1);
				updateOperationMode(1);
			}
			if(userExperienceFlag) {
				return;
			}
            setControlsEnabled(false);
			sendSwitchCommand(params);
        }
    }
	
	@Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceEntity) {
        // Updates for other services are dropped, as are entities that are not
        // CharacteristicsEntity.
        if (!TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(deviceEntity, "current"))) {
    		return;
    	}
		
		if (!(serviceEntity instanceof CharacteristicsEntity)) {
            return;
        }

        // modelEntity实体类
        CharacteristicsEntity responseEntity = (CharacteristicsEntity) serviceEntity;
		
        // 空气质量
        int pm25Level = responseEntity.getPm25Level();
        // Each field follows the same pattern: it is drawn only while isClose is true but is
        // always copied into deviceStatus, so a later power-on draws current values.
        if (isClose) {
            updateAirQualityLevel(pm25Level);
        }
        deviceStatus.setPm25Level(pm25Level);
		
		// 模式
        int operationMode = responseEntity.getOperationMode();
        if (isClose) {
            updateOperationMode(operationMode);
        }
        deviceStatus.setOperationMode(operationMode);

        //PM值
        int pm25value = responseEntity.getPm25Value();
        if (isClose) {
           updatePm25Value(pm25value);
        }
		deviceStatus.setPm25Value(pm25value);
		
		
        // ->风速
        int windSpeed= responseEntity.getWindSpeed();
		if (isClose) 
		{
			setWindSpeed(windSpeed);
		}
		deviceStatus.setWindSpeed(windSpeed);
		

		// 湿度
		int humidity = responseEntity.getCurrentHumidity();
		if (isClose) {
			updateHumidity(humidity);
		}
		deviceStatus.setCurrentHumidity(humidity);


		// 温度
		int temperature = responseEntity.getCurrentTemperature();
		if (isClose) {
			int temp = temperature / 10;	
    		temperatureText.setText(String.valueOf(temp));
		}
		deviceStatus.setCurrentTemperature(temperature);

		// 滤芯
		int filterAlarm = responseEntity.getFilterReplaceAlarm();
		if (isClose) {
        	updateFilterAlarm(filterAlarm);
    	}
		deviceStatus.setFilterReplaceAlarm(filterAlarm);

		// 开关
        int powerOnOff = responseEntity.getOn();
		// The power flag is handled last so that updateDeviceStatus redraws from the fields stored
		// just above. Only a change triggers work: on while shown off redraws everything, off
		// while shown on applies the off state, and a repeated value does nothing more.
		deviceStatus.setOn(powerOnOff);
        if (powerOnOff == 1 && !isClose) {
            isClose = true;
			deviceStatus.setOn(1);
            updateDeviceStatus(deviceStatus);
        }else if(powerOnOff == 0 && isClose)
		{
            isClose = false;
			deviceStatus.setOn(0);
            applyOffState();
        }
    }
}
