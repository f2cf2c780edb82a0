package com.huawei.smarthome.content.speaker.mvvm.contract.main;

import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.IotHomeMusicData;
import com.huawei.smarthome.content.speaker.mvvm.contract.IBaseContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.ui.base.IBaseView;

import java.util.List;

/**
 * Music contract
 */

public interface IMusicContract extends IBaseContract {
    /**
     * IMusicView
     */
    interface IMusicView extends IBaseView {
        /**
         * refresh view data
         *
         * @param dataBeans List<IDataBean>
         */
        void updateView(List<IDataBean> dataBeans);
    }

    /**
     * IMusicModel
     */
    interface IMusicModel extends IBaseModel {
        /**
         * request Content info
         *
         * @param type     RequestType
         * @param callback Callback<IotHomeMusicData, Exception>
         */
        void requestContentData(RequestType type, Callback<IotHomeMusicData, Exception> callback);

        /**
         * request QuickNavigation Content info
         *
         * @param type     RequestType
         * @param callback Callback<AudioAndChildBean, Exception>
         */
        void requestQuickNavigationData(RequestType type, Callback<AudioAndChildBean, Exception> callback);

        /**
         * request Banner info
         *
         * @param type     RequestType
         * @param callback Callback<BannerBean, Exception>
         */
        void requestBannerData(RequestType type, Callback<BannerBean, Exception> callback);
    }


    /**
     * IMusicPresenter
     */
    abstract class AbsMusicPresenter extends AbsBasePresenter<IMusicView, IMusicModel> {
        /**
         * request data
         */
        public abstract void requestData();

        /**
         * is Need Reload Data
         *
         * @return isNeedReloadData
         */
        public abstract boolean isNeedReloadData();

        /**
         * get Placeholder Data
         */
        public abstract void getPlaceholderData();
    }

    /**
     * music Callback
     *
     * @param <T> T
     * @param <E> E
     */
    interface Callback<T, E> {
        /**
         * IO RETURN DATA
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
         * REQUEST RETURN DATA
         *
         * @param data data
         */
        void onRequestSuccess(T data);

        /**
         * REQUEST RETURN FAIL
         *
         * @param message message
         */
        void onRequestFail(E message);
    }
}
