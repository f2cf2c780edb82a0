/*
 * Loads three home-page data sets (a banner, a small banner and a recommendation list) through the
 * inherited model and shows them in the view as one list. Model callbacks turn each result into a
 * handler Message: what picks the data set, arg1 gives success or fail and arg2 gives local
 * storage or network, and dispatchMessage decodes these fields. A network result always replaces
 * the stored bean and refreshes the view at once. A local result is kept only until network data
 * for that set exists. A one-time refresh fires once every tracked local flag is true.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Message;
import android.util.SparseBooleanArray;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.CommandContract;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.ISkillContract;
import com.huawei.smarthome.content.speaker.mvvm.enums.RequestType;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;

public class CommandPresenterImpl extends CommandContract.AbsCommandPresenter {
    public static final String TAG = CommandPresenterImpl.class.getSimpleName();
    public static final int MESSAGE_BANNER = 200;
    public static final int MESSAGE_BANNER_SMALL = 300;
    public static final int MESSAGE_GET_CONTENT_SUCCESS = 400;
    public static final int DATA_STATUS_SUCCESS = 10;
    public static final int DATA_STATUS_FAIL = 20;
    public static final int DATA_FROM_LOCAL = 1;
    public static final int DATA_FROM_NETWORK = 2;
    public static final int DATA_SIZE = 3;
    /**
     * Keyed by message code. Only the two banner codes are ever put, so recommendation data never
     * holds back the one-time local refresh. A key that is missing reads as false.
     */
    public SparseBooleanArray mLocalDataStatus = new SparseBooleanArray(DATA_SIZE);
    /**
     * Records which data sets have already arrived from the network, so that a later local copy of
     * that set does not overwrite the network data.
     */
    public SparseBooleanArray mNetworkDataStatus = new SparseBooleanArray(DATA_SIZE);
    /**
     * Guards the one-time local refresh in dispatchMessage; nothing in this class sets it back to
     * false.
     */
    public boolean mLocalHasUpdated = false;
    /**
     * The latest bean for each data set, null until its first successful message; updateData
     * leaves out any that are null.
     */
    public BannerBean mBannerBean;
    public BannerBean mBannerSmallBean;
    public RecommendBean mRecommendBean;

    public CommandPresenterImpl() {
        super();
        // Reload the data once the connection is re-established
        EventBus.register(event -> {
            mModel.requestBannerData(RequestType.BOTH, mBannerDataCallback);
            mModel.requestBannerSmallData(RequestType.BOTH,
                    mBannerSmallDataCallback);
            mModel.requestContentData(
                    ISkillContract.RequestDataType.RECOMMEND, RequestType.BOTH, mContentDataCallback);
        }, 1, new String[]{"reconnected"});
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg == null) {
            Log.warn(TAG, "dispatch message is null");
            return;
        }
        Log.info(TAG, "dispatch message: ", msg.what,
                ", from: ", msg.arg2, ", status: ", msg.arg1);
        // Unknown codes return here, so the readiness check below runs only after a message that
        // was handled.
        switch (msg.what) {
            case MESSAGE_BANNER:
                dealBannerData(msg);
                break;
            case MESSAGE_BANNER_SMALL:
                dealBannerSmallData(msg);
                break;
            case MESSAGE_GET_CONTENT_SUCCESS:
                dealRecommendData(msg);
                break;
            default:
                Log.warn(TAG, "not support msg: ", msg.what);
                return;
        }
        // Runs the refresh once when every local flag is true. Example: after requestData both
        // banner keys are false; a local banner success sets one true, which is not enough; the
        // local small-banner success sets the second and calls updateData. If requestData has not
        // put any keys yet, the array is empty, the loop finds nothing false, and the first
        // handled message triggers the refresh.
        if (!mLocalHasUpdated) {
            boolean allReady = true;
            for (int i = 0; i < mLocalDataStatus.size(); i++) {
                if (!mLocalDataStatus.valueAt(i)) {
                    allReady = false;
                    break;
                }
            }
            if (allReady) {
                Log.info(TAG, "update all local");
                updateData();
                mLocalHasUpdated = true;
            }
        }
    }

    @Override
    public void requestData() {
        Log.info(TAG, "requestData");
        mModel.requestBannerData(RequestType.BOTH, mBannerDataCallback);
        mModel.requestBannerSmallData(RequestType.BOTH, mBannerSmallDataCallback);
        mModel.requestContentData(ISkillContract.RequestDataType.RECOMMEND,
                RequestType.BOTH, mContentDataCallback);
        mNetworkDataStatus.put(MESSAGE_BANNER, false);
        mNetworkDataStatus.put(MESSAGE_BANNER_SMALL, false);
        mLocalDataStatus.put(MESSAGE_BANNER, false);
        mLocalDataStatus.put(MESSAGE_BANNER_SMALL, false);
    }

    private void dealBannerData(Message msg) {
        int status = msg.arg1;
        int from = msg.arg2;
        Object object = msg.obj;
        // On success the object must be a BannerBean; otherwise the message is dropped and no flag
        // changes.
        if (status == DATA_STATUS_SUCCESS) {
            if (!(object instanceof BannerBean)) {
                Log.warn(TAG, "banner data is not BannerBean");
                return;
            }
            // Local data fills the slot only while no network banner has arrived. The local flag
            // is set either way, so it still counts toward the one-time refresh. Example: the
            // network copy arrives first and sets its flag; a later local copy is not stored but
            // still marks local as ready.
            if (from == DATA_FROM_LOCAL) {
                if (!mNetworkDataStatus.get(MESSAGE_BANNER)) {
                    Log.info(TAG, "update banner data");
                    mBannerBean = (BannerBean) object;
                }
                mLocalDataStatus.put(MESSAGE_BANNER, true);
            } else if (from == DATA_FROM_NETWORK) {
                Log.info(TAG, "update banner data");
                mBannerBean = (BannerBean) object;
                mNetworkDataStatus.put(MESSAGE_BANNER, true);
                updateData();
            } else {
                Log.warn(TAG, "not support from type: ", from);
            }
        } else {
            if (from == DATA_FROM_LOCAL) {
                mLocalDataStatus.put(MESSAGE_BANNER, false);
            }
            if (from == DATA_FROM_NETWORK) {
                mNetworkDataStatus.put(MESSAGE_BANNER, false);
            }
        }
    }

    /**
     * Applies the same rules as dealBannerData to the small-banner slot and its
     * MESSAGE_BANNER_SMALL flags.
     */
    private void dealBannerSmallData(Message msg) {
        int status = msg.arg1;
        int from = msg.arg2;
        Object object = msg.obj;
        if (status == DATA_STATUS_SUCCESS) {
            if (!(object instanceof BannerBean)) {
                Log.warn(TAG, "banner data is not BannerBean");
                return;
            }
            if (from == DATA_FROM_LOCAL) {
                if (!mNetworkDataStatus.get(MESSAGE_BANNER_SMALL)) {
                    Log.info(TAG, "update banner data");
                    mBannerSmallBean = (BannerBean) object;
                }
                mLocalDataStatus.put(MESSAGE_BANNER_SMALL, true);
            } else if (from == DATA_FROM_NETWORK) {
                Log.info(TAG, "update banner data");
                mBannerSmallBean = (BannerBean) object;
                mNetworkDataStatus.put(MESSAGE_BANNER_SMALL, true);
                updateData();
            } else {
                Log.warn(TAG, "not support from type: ", from);
            }
        } else {
            if (from == DATA_FROM_LOCAL) {
                mLocalDataStatus.put(MESSAGE_BANNER_SMALL, false);
            }
            if (from == DATA_FROM_NETWORK) {
                mNetworkDataStatus.put(MESSAGE_BANNER_SMALL, false);
            }
        }
    }

    /**
     * Treats local and network recommendation results the same way and ignores status and source.
     * Each one replaces the bean and refreshes the view, so the one that arrives last is shown.
     */
    private void dealRecommendData(Message msg) {
        Object object = msg.obj;
        Log.warn(TAG, "wxdealRecommendData");
        if (!(object instanceof RecommendBean)) {
            Log.warn(TAG, "banner data is not BannerBean");
            return;
        }
        mRecommendBean = (RecommendBean) object;
        updateData();
    }

    /**
     * Builds the view list in a fixed order (banner, small banner, recommendation) and leaves out
     * null beans. With nothing loaded the view gets an empty list, and with no view nothing is
     * sent.
     */
    private void updateData() {
        Log.info(TAG, "updateData");
        ArrayList<IDataBean> dataBeans = new ArrayList<>();
        if (mBannerBean != null) {
            dataBeans.add(mBannerBean);
        }
        if (mBannerSmallBean != null) {
            dataBeans.add(mBannerSmallBean);
        }
        if (mRecommendBean != null) {
            dataBeans.add(mRecommendBean);
        }
        CommandContract.CommandView view = getView();
        if (view != null) {
            view.updateView(dataBeans);
        }
    }

    /**
     * Maps small-banner model results to MESSAGE_BANNER_SMALL messages; failure messages carry no
     * object. With a null mHandler the result is only logged and dropped.
     */
    public final CommandContract.Callback<BannerBean, Exception> mBannerSmallDataCallback =
            new CommandContract.Callback<BannerBean, Exception>() {

        @Override
        public void onLocalSuccess(BannerBean bean) {
            Log.info(TAG, "onLocalSuccess: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER_SMALL, DATA_STATUS_SUCCESS, DATA_FROM_LOCAL, bean)
                        .sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception e) {
            Log.warn(TAG, "onLocalFail: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER_SMALL, DATA_STATUS_FAIL, DATA_FROM_LOCAL).sendToTarget();
            }
        }

        @Override
        public void onRequestSuccess(BannerBean dataBean) {
            Log.info(TAG, "onRequestSuccess: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER_SMALL, DATA_STATUS_SUCCESS, DATA_FROM_NETWORK, dataBean)
                        .sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception e) {
            Log.warn(TAG, "onRequestFail: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER_SMALL, DATA_STATUS_FAIL, DATA_FROM_NETWORK).sendToTarget();
            }
        }
    };

    /**
     * Maps main-banner results the same way under MESSAGE_BANNER.
     */
    public final CommandContract.Callback<BannerBean, Exception> mBannerDataCallback =
            new CommandContract.Callback<BannerBean, Exception>() {

        @Override
        public void onLocalSuccess(BannerBean bean) {
            Log.info(TAG, "onLocalSuccess: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_SUCCESS, DATA_FROM_LOCAL, bean).sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception e) {
            Log.warn(TAG, "onLocalFail: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_FAIL, DATA_FROM_LOCAL).sendToTarget();
            }
        }

        @Override
        public void onRequestSuccess(BannerBean dataBean) {
            Log.info(TAG, "onRequestSuccess: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_SUCCESS, DATA_FROM_NETWORK, dataBean)
                        .sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception e) {
            Log.warn(TAG, "onRequestFail: banner data ", mHandler != null);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_BANNER, DATA_STATUS_FAIL, DATA_FROM_NETWORK).sendToTarget();
            }
        }
    };

    /**
     * Both success methods post MESSAGE_GET_CONTENT_SUCCESS, with arg2 naming the source. The two
     * failure methods only log, so a failed load posts nothing and the last recommendation stays
     * in place.
     */
    public final ISkillContract.Callback<IDataBean, Exception> mContentDataCallback =
            new ISkillContract.Callback<IDataBean, Exception>() {
        @Override
        public void onLocalSuccess(IDataBean bean) {
            Log.info(TAG, "onLocalSuccess");
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, DATA_STATUS_SUCCESS, DATA_FROM_LOCAL, bean)
                        .sendToTarget();
            }
        }

        @Override
        public void onLocalFail(Exception e) {
            Log.warn(TAG, "onLocalFail");
        }

        @Override
        public void onRequestSuccess(IDataBean dataBean) {
            Log.info(TAG, "onRequestSuccess");
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, DATA_STATUS_SUCCESS, DATA_FROM_NETWORK, dataBean)
                        .sendToTarget();
            }
        }

        @Override
        public void onRequestFail(Exception e) {
            Log.warn(TAG, "onRequestFail: content");
        }
    };
}
