package com.huawei.smarthome.mine.thirdparty.manager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cafebabe.ThirdDeviceCategories;
import cafebabe.ThirdDeviceDetails;

import java.util.List;

/**
 * 用于存储管理第三方设备字段的model，用以实现在activity内销毁后，不丢失信息
 */
public class ThirdDeviceViewModel extends ViewModel {
    /**
     * 上报的设备列表
     */
    public MutableLiveData<List<ThirdDeviceCategories.Category>> deviceListLiveData = new MutableLiveData<>();

    /**
     * 上报的设备上报服务和传参
     */
    public MutableLiveData<List<ThirdDeviceDetails.Detail>> serviceListLiveData = new MutableLiveData<>();
}
