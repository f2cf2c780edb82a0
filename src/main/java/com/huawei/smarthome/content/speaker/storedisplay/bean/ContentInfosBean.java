/*
 * Describes one content item on the store page and is mapped to and from JSON by Gson. Annotated
 * fields take the server's key names, and the unannotated ones are still written and read by Gson
 * under their Java field names, which is how CarouselLocalImpl's cache keeps local state such as
 * play status. Identity rests only on the cp content id, which equals and hashCode both use.
 */
package com.huawei.smarthome.content.speaker.storedisplay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 商店页面数据实体类
 */
public class ContentInfosBean {
    /**
     * 演唱者
     */
    @SerializedName("performer")
    public String mAuthor;

    /**
     * 收费限制
     */
    @SerializedName("charter")
    public int mCharter;

    /**
     * 名字
     */
    @SerializedName("contentName")
    public String mContentName;

    /**
     * 当前播放进度
     */
    @SerializedName("currentPlayOffset")
    public int mCurrentPlayOffset;

    /**
     * cpContentId
     */
    @SerializedName("cpContentId")
    public String mCpContentId;

    /**
     * 歌曲时长
     */
    @SerializedName("duration")
    public String mDuration;

    /**
     * 相关专辑
     */
    @SerializedName("relatedAlbum")
    public String mRelatedAlbum;

    /**
     * 第一个只要免费播放到的数据ID
     */
    @SerializedName("startedBuyProgramId")
    public int mStartedBuyProgramId;

    /**
     * token
     */
    @SerializedName("token")
    public String mToken;

    /**
     * 类型
     */
    @SerializedName("type")
    public int mType;

    /**
     * url
     */
    @SerializedName("url")
    public String mUrl;

    /**
     * 下载的url
     */
    public String mDownLoadUrl;

    /**
     * 本地播放处理过程结果
     */
    public int mLocalPlayStatus = 2;

    /**
     * 总的秒数
     */
    public String mTotalSeconds = "0";

    /**
     *歌曲长度
     */
    public int mLength = 0;

    /**
     *图片标识
     */
    public int mImgLogo;

    /**
     *图片Url
     */
    public String mImgUrl;

    /**
     * equals
     *
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // The same instance returns true before any field is read.
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance is never equal to a plain
        // ContentInfosBean, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContentInfosBean that = (ContentInfosBean) obj;
        // Only the content id counts: two items with the same id but different names or urls are
        // equal, and two items whose ids are both null are equal too.
        return Objects.equals(mCpContentId, that.mCpContentId);
    }

    /**
     * 得到演唱者
     *
     * @return 演唱者
     */
    public String getAuthor() {
        return mAuthor;
    }

    /**
     * 收费限制
     *
     * @return 收费限制
     */
    public int getCharter() {
        return mCharter;
    }

    /**
     * 名字
     *
     * @return 名字
     */
    public String getContentName() {
        return mContentName;
    }

    /**
     * cp 内容ID
     *
     * @return cp 内容ID
     */
    public String getCpContentId() {
        return mCpContentId;
    }

    /**
     * 当前播放进度
     *
     * @return 当前播放进度
     */
    public int getCurrentPlayOffset() {
        return mCurrentPlayOffset;
    }

    /**
     * 获取下载地址
     *
     * @return 下载地址
     */
    public String getDownLoadUrl() {
        return mDownLoadUrl;
    }

    /**
     * 时长
     *
     * @return 时长
     */
    public String getDuration() {
        return mDuration;
    }

    /**
     * 获取图片标识
     *
     * @return 图片标识
     */
    public int getImgLogo() {
        return mImgLogo;
    }

    /**
     * 获取图片Url
     *
     * @return 图片Url
     */
    public String getImgUrl() {
        return mImgUrl;
    }

    /**
     * 获取歌曲长度
     *
     * @return 歌曲长度
     */
    public int getLength() {
        return mLength;
    }

    /**
     * 获取本地播放状态
     *
     * @return getLocalPlayStatus
     */
    public int getLocalPlayStatus() {
        // 2 unless set; CarouselLocalImpl's built-in entries use 4. Gson builds beans through the
        // no-argument constructor, so a cached item without this key keeps 2.
        return mLocalPlayStatus;
    }

    /**
     * 相关专辑
     *
     * @return 相关专辑
     */
    public String getRelatedAlbum() {
        return mRelatedAlbum;
    }

    /**
     * 第一个只要免费播放到的数据ID
     *
     * @return 第一个只要免费播放到的数据ID
     */
    public int getStartedBuyProgramId() {
        return mStartedBuyProgramId;
    }

    /**
     * token
     *
     * @return token
     */
    public String getToken() {
        return mToken;
    }

    /**
     * 总的秒数
     *
     * @return 总的秒数
     */
    public String getTotalSeconds() {
        // Starts as the string "0", not null, while mDuration starts null.
        return mTotalSeconds;
    }

    /**
     * 类型
     *
     * @return 类型
     */
    public int getType() {
        return mType;
    }

    /**
     * 地址
     *
     * @return 地址
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * hashCode
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so equal items share a hash; Objects.hash(id)
        // is 31 + id.hashCode(), which is 31 when the id is null.
        return Objects.hash(mCpContentId);
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setCharter(int charter) {
        mCharter = charter;
    }

    public void setContentName(String contentName) {
        mContentName = contentName;
    }

    /**
     * Changing the id changes equals and hashCode, so an item must not be re-keyed while it sits
     * in a hash-based set or map.
     */
    public void setCpContentId(String cpContentId) {
        mCpContentId = cpContentId;
    }

    public void setCurrentPlayOffset(int currentPlayOffset) {
        mCurrentPlayOffset = currentPlayOffset;
    }

    /**
     * mDownLoadUrl has no SerializedName, so Gson stores it under the key mDownLoadUrl.
     */
    public void setDownLoadUrl(String downLoadUrl) {
        mDownLoadUrl = downLoadUrl;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public void setImgLogo(int imgLogo) {
        mImgLogo = imgLogo;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public void setLength(int length) {
        mLength = length;
    }

    /**
     * The values set in the shown code are the default 2 and the 4 given to built-in entries.
     */
    public void setLocalPlayStatus(int localPlayStatus) {
        mLocalPlayStatus = localPlayStatus;
    }

    public void setRelatedAlbum(String relatedAlbum) {
        mRelatedAlbum = relatedAlbum;
    }

    public void setStartedBuyProgramId(int startedBuyProgramId) {
        mStartedBuyProgramId = startedBuyProgramId;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setTotalSeconds(String totalSeconds) {
        mTotalSeconds = totalSeconds;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
