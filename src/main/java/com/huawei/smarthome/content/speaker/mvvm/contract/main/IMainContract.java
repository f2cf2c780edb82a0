package com.huawei.smarthome.content.speaker.mvvm.contract.main;

import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.IBaseContract;
import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.ui.base.IBaseView;

import java.util.List;

/**
 * Main contract
 */

public interface IMainContract extends IBaseContract {
    /**
     * IMainView
     */
    interface IMainView extends IBaseView {
        /**
         * refresh view data
         *
         * @param dataBeans List<IDataBean>
         */
        void updateView(List<IDataBean> dataBeans);
    }

    /**
     * IMainPresenter
     */
    abstract class AbsMainPresenter extends AbsBasePresenter<IMainView, IMainModel> {
        /**
         * request data
         */
        public abstract void requestData();
    }

    /**
     * IMainModel
     */
    interface IMainModel extends IBaseModel {
        /**
         * request init config
         */
        void requestInitConfig();
    }
}
