package com.huawei.smarthome.content.speaker.mvvm.contract.main;

import com.huawei.smarthome.content.speaker.bean.DeviceAddBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.IBaseContract;
import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.ui.base.IBaseView;

import java.util.List;

/**
 * Device add contract
 */
public interface DeviceAddContract extends IBaseContract {
    /**
     * DeviceView
     */
    interface DeviceAddView extends IBaseView {
        /**
         * refresh view data
         *
         * @param dataBeans List<DeviceAddBean>
         */
        void updateView(List<DeviceAddBean> dataBeans);
    }

    /**
     * DeviceModel
     */
    interface DeviceAddModel extends IBaseModel {
    }

    /**
     * DeviceAddPresenter
     */
    abstract class DeviceAddPresenter extends AbsBasePresenter<DeviceAddView, DeviceAddModel> {
        /**
         * request data
         */
        public abstract void requestData();
    }
}
