package com.huawei.smarthome.content.speaker.mvvm.contract.main;

import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.IBaseContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.ui.base.IBaseView;

import java.util.List;

/**
 * Skill contract
 */

public interface ISkillContract extends IBaseContract {
    /**
     * ISkillView
     */
    interface ISkillView extends IBaseView {
        /**
         * update Recommend View
         *
         * @param entityList entityList
         */
        void updateRecommendView(List<RecommendBean.SkillsEntity> entityList);

        /**
         * update Recent View
         *
         * @param entityList entityList
         */
        void updateRecentView(List<RecentBean.SkillsEntity> entityList);

        /**
         * update Hot View
         *
         * @param entityList entityList
         */
        void updateHotView(List<HotBean.SkillsEntity> entityList);

        /**
         * update Banner View
         *
         * @param entityList entityList
         */
        void updateBannerView(List<IDataBean> entityList);
    }

    /**
     * ISkillModel
     */
    interface ISkillModel extends IBaseModel {
        /**
         * request Content info
         *
         * @param dataType DataType
         * @param type     RequestType
         * @param callback Callback
         */
        void requestContentData(RequestDataType dataType, RequestType type,
                                Callback<IDataBean, Exception> callback);

        /**
         * request Banner info
         *
         * @param type     RequestType
         * @param callback Callback
         */
        void requestBannerData(RequestType type, Callback<BannerBean, Exception> callback);
    }

    /**
     * SkillPresenter
     */
    abstract class AbsSkillPresenter extends AbsBasePresenter<ISkillView, ISkillModel> {
        /**
         * request data
         *
         * @param dataType RequestDataType
         */
        public abstract void requestData(RequestDataType dataType);

        /**
         * request banner data
         */
        public abstract void requestBannerData();
    }

    /**
     * skill Callback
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
