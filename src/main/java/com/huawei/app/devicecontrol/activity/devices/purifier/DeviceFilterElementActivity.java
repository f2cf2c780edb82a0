/*
 * Shows how much of an air purifier's filter remains and lets the user reset it. onCreate reads
 * the device entity from the launching intent, then initView parses the first "filterElement"
 * service's JSON data into a remainder text and an arc progress value. The reset button is enabled
 * only while the checkbox is checked. A confirmed dialog sends {"reset":1} to the same service
 * through BackgroundWorker, and PropertyModifyCallback receives the result.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cafebabe.ActivityCallbackBase;
import cafebabe.BackgroundWorker;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.BaseResultCallback;
import cafebabe.StatusBarHelper;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.color.ColorArcProgressBar;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空气净化器---滤芯剩余显示界面
 *
 */
public class DeviceFilterElementActivity extends BaseActivity implements View.OnClickListener
{
    public static final String LOG_TAG = DeviceFilterElementActivity.class.getSimpleName();

    // 空气净化器设备实体类
    public AiLifeDeviceEntity deviceEntity;

    public BaseResultCallback propertyCallback;

    // 显示剩余提醒
    public TextView remainderText;

    // 进度条
    public ColorArcProgressBar progressBar;

    // 复选框
    public CheckBox remindCheckBox;

    // 重置按钮
    public Button resetButton;

    // 提示弹框
    public CustomDialog dialog;

    // 设置当前页面状态栏
    public StatusBarHelper activityHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The status bar helper runs before super.onCreate, and initData must come before initView
        // because initView reads deviceEntity.
        activityHelper = new StatusBarHelper();
        activityHelper.setupStatusBar(this, true);
        super.onCreate(savedInstanceState);
        Logger2.info(true, LOG_TAG, new Object[]{"onCreate"});
        setContentView(R.layout.activity_filter_element);

        // 初始化数据
        initData();

        // 初始化视图
        initView();
    }

    private void initData()
    {
        Logger2.info(true, LOG_TAG, new Object[]{"initData"});
        Intent intent = getIntent();
        if (intent != null)
        {
            // The extra is kept only when it is an AiLifeDeviceEntity; otherwise deviceEntity
            // stays null, so initView shows no filter data and a confirmed reset sends nothing.
            Serializable serializableExtra = StringUtils2.getSafeSerializableExtra(intent, "air_cleaner_device");
            if(serializableExtra instanceof AiLifeDeviceEntity) {
				deviceEntity = (AiLifeDeviceEntity) serializableExtra;
			} 
            else
            {
            	Logger2.info(true, LOG_TAG, new Object[]{"is not HiLinkDeviceEntity"});	
            }
        }
        // The callback is created whether or not a device was found, so the reset path always has
        // one to pass.
        propertyCallback = new PropertyModifyCallback(this);
    }

    /**
     * Result handler for the reset command: it only logs the returned code and whether the
     * activity reference was null, and it does not update the screen.
     */
    public static class PropertyModifyCallback extends ActivityCallbackBase {


        public PropertyModifyCallback(DeviceFilterElementActivity activity) {
			super(activity);
        }

        @Override
        public void handleResult(Object activity, int code, String msg, Object value) {
            DeviceFilterElementActivity threeElementActivity = (DeviceFilterElementActivity) activity;
            Logger2.info(true, LOG_TAG, new Object[]{"Modify the device properties returned errcode = ", Integer.valueOf(code)});
            if (threeElementActivity == null) {
                Logger2.info(true, LOG_TAG, new Object[]{"Modify device properties,activity was recycled"});
            }
        }
    }
    
    private void initView()
    {
        Logger2.info(true, LOG_TAG, new Object[]{"initView"});

        remainderText = findViewById(R.id.filter_element_remiander);
        progressBar = findViewById(R.id.colorArcProgressBar);
        remindCheckBox = findViewById(R.id.remind_cb);
        resetButton = findViewById(R.id.reset);

        // 依据filterElement服务的数据更新剩余提醒，使用JSON解析；
        if (deviceEntity != null)
        {
            List<ServiceEntity> serviceList = deviceEntity.getServices();
            if ((serviceList != null) && (!serviceList.isEmpty()))
            {
                // The loop stops at the first service with id "filterElement" even if its data is
                // null or fails to parse, which leaves the default texts in place.
                for (ServiceEntity serviceEntity : serviceList)
                {
                    // 只处理第一个匹配的服务，其数据是JSON串
                    if (TextUtils.equals(serviceEntity.getServiceId(), "filterElement"))
                    {
                        String strValue = serviceEntity.getData();
                        if (strValue != null)
                        {
                        	JSONObject jsonEntity = JsonUtils.parseObject(strValue);
                        	// jsonEntity不为空，继续解析需要的数据
                        	if (jsonEntity != null)
                        	{
                        	    // 获取leftTime对应的值并除以8
                        	    int remainedValue = jsonEntity.getIntValue("leftTime") / 8;
                        	    // remainedValue is leftTime divided by 8 with integer truncation,
                        	    // so 100 gives 12 and 7 gives 0; it fills the
                        	    // filter_element_remiander format, while leftPer goes straight to
                        	    // the progress bar.
                        	    remainderText.setText(getString(R.string.filter_element_remiander, String.valueOf(remainedValue)));
                        	    // 获取leftPer对应的值，同时更新进度条的当前值
                        	    progressBar.setCurrentValue(jsonEntity.getIntValue("leftPer"));
                        	}
                        }
                        break;
                    }
                }
            }

        }

        // 初始状态，checkbox，为未选中状态；即 remindCheckBox.setChecked(false)
        remindCheckBox.setChecked(false);
        // checkbox为未选中状态，restButton不可点击，不可触发；即：resetButton.setEnabled(false)
        resetButton.setEnabled(remindCheckBox.isChecked());

        //添加复选框，重置按钮监听事件
        remindCheckBox.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if (view != null)
        {
            if (view.getId() == R.id.remind_cb)
            {
                Logger2.info(true, LOG_TAG, new Object[]{"onClick isChecked = ", Boolean.valueOf(remindCheckBox.isChecked())});
                // After each click the button follows the checkbox, so reset can be pressed only
                // while the box is checked.
                resetButton.setEnabled(remindCheckBox.isChecked());
            }
            else if (view.getId() == R.id.reset)
            {
                // Each click on reset builds and shows a new dialog and stores it in the dialog
                // field.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.message = getString(R.string.meg_air_cleaner_filter_element_remainder);
                builder.setPositiveButton(getString(R.string.IDS_common_ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Logger2.info(true, LOG_TAG, new Object[]{"onClick dialog ok"});
                        // Confirming sends {"reset":1} to the filterElement service. The dialog
                        // parameter here shadows the dialog field, and it is dismissed whether or
                        // not a device was loaded.
                        Map<String, Object> serviceData = new HashMap<>(1);
						serviceData.put("reset", 1);
                        if (deviceEntity != null)
                        {
                            BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity, "filterElement", serviceData,
                                propertyCallback);
                        }
                        if(dialog != null)
						{
							dialog.dismiss();
						}
						
                    }
                });
                builder.setNegativeButton(getString(R.string.IDS_common_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Logger2.info(true, LOG_TAG, new Object[]{"onClick dialog cancel"});
						if(dialog != null)
						{
							dialog.dismiss();
						}
                    }
					
                });
                dialog = builder.create();
                dialog.show();

            }
            else
            {
                Logger2.info(true, LOG_TAG, new Object[]{"other view"});
            }
        }

    }

    public void onAirCleanerBack(View view)
    {
        // Closes this screen without sending anything.
        finish();
    }
}
