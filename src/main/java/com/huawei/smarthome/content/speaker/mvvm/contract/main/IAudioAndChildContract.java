package com.huawei.smarthome.content.speaker.mvvm.contract.main;

import com.huawei.smarthome.content.speaker.bean.AudioAndChildBean;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.IBaseContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.ui.base.IBaseView;

import java.util.List;

/**
 * contract for ui and business
 */
public interface IAudioAndChildContract extends IBaseContract {
    /**
     * RequestDataType
     */
    enum RequestDataType {
        /**
         * AUDIO
         */
        AUDIO,

        /**
         * CHILD
         */
        CHILD
    }

    /**
     * interface view
     */
    interface IAudioAndChildView extends IBaseView {
        /**
         * refresh view data
         *
         * @param dataBeans List<IDataBean>
         */
        void updateView(List<IDataBean> dataBeans);
    }

    /**
     * presenter
     */
    abstract class AbsAudioAndChildPresenter
            extends AbsBasePresenter<IAudioAndChildView, IAudioAndChildModel> {
        /**
         * request data
         *
         * @param dataType dataType
         */
        public abstract void requestData(RequestDataType dataType);

        /**
         * get placeholder data
         */
        public abstract void getPlaceholderData();

        /**
         * set active
         *
         * @param isActive isActive
         */
        public abstract void setIsActive(boolean isActive);

        /**
         * is Need Reload Data
         *
         * @return is Need Reload Data
         */
        public abstract boolean isNeedReloadData();
    }

    /**
     * model
     */
    interface IAudioAndChildModel extends IBaseModel {
        /**
         * request list  Content info
         *
         * @param enCode   enCode
         * @param type     RequestType
         * @param callback Callback
         */
        void requestContentData(String enCode, RequestType type, Callback<AudioAndChildBean, Exception> callback);

        /**
         * request Banner info
         *
         * @param enCode   enCode
         * @param type     RequestType
         * @param callback Callback
         */
        void requestBannerData(String enCode, RequestType type, Callback<BannerBean, Exception> callback);
    }

    /**
     * Audio and child Callback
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
