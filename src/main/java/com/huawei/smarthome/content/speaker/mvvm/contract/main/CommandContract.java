package com.huawei.smarthome.content.speaker.mvvm.contract.main;

import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.IBaseContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.ui.base.IBaseView;

import java.util.List;

/**
 * Command contract
 */
public interface CommandContract extends IBaseContract {
    /**
     * CommandView
     */
    interface CommandView extends IBaseView {
        /**
         * refresh view data
         *
         * @param dataBeans List<IDataBean>
         */
        void updateView(List<IDataBean> dataBeans);
    }

    /**
     * CommandModel
     */
    interface CommandModel extends IBaseModel {
        /**
         * request Content info
         *
         * @param dataType DataType
         * @param type     RequestType
         * @param callback Callback
         */
        void requestContentData(ISkillContract.RequestDataType dataType, RequestType type,
                                ISkillContract.Callback<IDataBean, Exception> callback);

        /**
         * request Banner info
         *
         * @param type     RequestType
         * @param callback Callback
         */
        void requestBannerData(RequestType type, Callback<BannerBean, Exception> callback);

        /**
         * request Banner Small info
         *
         * @param type     RequestType
         * @param callback Callback
         */
        void requestBannerSmallData(RequestType type, Callback<BannerBean, Exception> callback);
    }

    /**
     * CommandPresenter
     */
    abstract class AbsCommandPresenter extends AbsBasePresenter<CommandView, CommandModel> {
        /**
         * request data
         */
        public abstract void requestData();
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

    /**
     * RequestDataType
     */
    enum RequestDataType {
        /**
         * recent
         */
        RECENT,

        /**
         * hot
         */
        HOT,

        /**
         * recommend
         */
        RECOMMEND
    }
}
