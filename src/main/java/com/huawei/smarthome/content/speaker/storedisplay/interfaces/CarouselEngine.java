package com.huawei.smarthome.content.speaker.storedisplay.interfaces;

import com.huawei.smarthome.content.speaker.storedisplay.bean.ContentInfosBean;
import com.huawei.smarthome.content.speaker.storedisplay.bean.UpdatePlayStatus;

import java.util.List;

/**
 * store show
 *
 */
public interface CarouselEngine {
    /**
     * get device status callback
     * @param devId device id
     * @param devStatus dev status
     * @return void
     */
    void getDeviceStatusCallBack(String devId, boolean devStatus);

    /**
     * load url failed
     * @param isPlay when load url,need play status
     */
    void getDeviceStatusFailerCallBack(boolean isPlay);

    /**
     * get mute status callback
     *
     * @param styleCode music style
     * @param contentList content list
     * @param type mute status
     * @return void
     */
    void getMuteStatusCallBack(int styleCode, List<ContentInfosBean> contentList, int type);

    /**
     * get all play id and name success
     *
     * @param infosList info list
     * @return void
     */
    void getImgUrlSuccess(List<ContentInfosBean> infosList);

    /**
     * sync device play status
     * @param contentList songs
     * @return void
     */
    void syncSuccess(List<ContentInfosBean> contentList);

    /**
     * get single play url success
     * @param contentList songs
     * @return void
     */
    void getSongAllUrlSuccess(List<ContentInfosBean> contentList);

    /**
     * get song total time success
     * @param songDetail info
     * @return void
     */
    void getTotalSecondSuccess(ContentInfosBean songDetail);

    /**
     * get play cache success
     * @return void
     */
    void getCacheSuccess();

    /**
     * update current play progress and control play status
     * @param devId device id
     * @param progressStatus play progress
     * @param playStatus play status
     */
    void updateProgressReport(String devId, int progressStatus, int playStatus);

    /**
     * sync single device play status
     *
     * @param contentList songs
     * @param clickPosition click position
     * @return void
     */
    void singleSyncSuccess(List<ContentInfosBean> contentList, int clickPosition);

    /**
     * report device play status
     * @param albumId album id
     * @param progressStatus progress
     * @param playStatus play progress
     */
    void endSideDataReport(String albumId, int progressStatus, int playStatus);

    /**
     * report current play status of all devices
     * @param updatePlayStatuses play status
     */
    void endSideDataReport(List<UpdatePlayStatus> updatePlayStatuses);

    /**
     * get album list id success
     *
     * @param contentList songs
     * @return void
     */
    void getAlbumIdSuccess(List<ContentInfosBean> contentList);

    /**
     * get album list failed
     *
     * @return void
     */
    void getAlbumListFailer();
}
