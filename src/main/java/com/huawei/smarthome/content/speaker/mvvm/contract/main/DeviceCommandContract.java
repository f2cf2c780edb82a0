package com.huawei.smarthome.content.speaker.mvvm.contract.main;

import com.huawei.smarthome.content.speaker.bean.DeviceCommandBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.IBaseContract;
import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.ui.base.IBaseView;

import java.util.List;

/**
 * Device command contract
 */
public interface DeviceCommandContract extends IBaseContract {
    /**
     * DeviceCommandView
     */
    interface DeviceCommandView extends IBaseView {
        /**
         * refresh view data
         *
         * @param dataBeans List<DeviceCommandBean.DeviceCommandData>
         */
        void updateView(List<DeviceCommandBean.DeviceCommandData> dataBeans);
    }

    /**
     * DeviceCommandModel
     */
    interface DeviceCommandModel extends IBaseModel {
        /**
         * request Content info
         *
         * @param type RequestType
         * @param callback Callback
         */
        void requestContentData(RequestType type, Callback<DeviceCommandBean, Exception> callback);
    }

    /**
     * DeviceCommandPresenter
     */
    abstract class AbsDeviceCommandPresenter extends AbsBasePresenter<DeviceCommandView, DeviceCommandModel> {
        /**
         * request data
         */
        public abstract void requestData();
    }

    /**
     * RequestType
     */
    enum RequestType {
        /**
         * LOCAL
         */
        LOCAL,

        /**
         * NETWORK
         */
        NETWORK,

        /**
         * BOTH
         */
        BOTH
    }

    /**
     * Command Callback
     *
     * @param <T> T
     * @param <E> E
     */
    interface Callback<T, E> {
        /**
         * IO OTHER RETURN DATA
         *
         * @param data data
         */
        void onLocalSuccess(T data);

        /**
         * IO RETURN FAIL
         *
         * @param message message
         */
        void onLocalFail(E message);

        /**
         * NETWORK RETURN DATA
         *
         * @param data data
         */
        void onRequestSuccess(T data);

        /**
         * NETWORK RETURN FAIL
         *
         * @param message message
         */
        void onRequestFail(E message);
    }
}
