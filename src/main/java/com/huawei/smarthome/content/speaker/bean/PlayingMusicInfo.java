package com.huawei.smarthome.content.speaker.bean;

/**
 * 关于请求正在播放的音乐信息
 *
 */
public class PlayingMusicInfo {

    /**
     *  专辑id
     */
    public String mAlbumId;

    /**
     * 歌手名
     */
    public String mArtistName;

    /**
     * 图片链接
     */
    public String mImageUrl;

    /**
     * 总时长
     */
    public int mLength;

    /**
     * 播放状态
     */
    public int mPlayState;

    /**
     * 正在播放的设备id
     */
    public String mPlayingDevId;

    /**
     * 进度
     *
     */
    public int mProgress;

    /**
     * 歌曲名
     */
    public String mTitle;

    /**
     * 歌曲id
     */
    public String mToken;

    /**
     * 声音类型
     */
    public int mType;

    /**
     * 获取专辑id
     *
     * @return 专辑id
     */
    public String getAlbumId() {
        // The fields of this class have no JSON name mapping, unlike the card beans. Any
        // serialization uses the field or accessor names as they stand.
        return mAlbumId;
    }

    /**
     * 获取歌手名
     *
     * @return 歌手名
     */
    public String getArtistName() {
        return mArtistName;
    }

    /**
     * 获取图片链接
     *
     * @return 图片链接
     */
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * 获取总时长
     *
     * @return 总时长
     */
    public int getLength() {
        // Zero means either unset or a zero length. The int default cannot tell the two apart.
        return mLength;
    }

    /**
     * 获取播放状态
     *
     * @return 播放状态
     */
    public int getPlayState() {
        // The state is a raw int with no constants defined here. Zero is also the value when the
        // state was never set.
        return mPlayState;
    }

    /**
     * 获取正在播放的设备id
     *
     * @return 正在播放的设备id
     */
    public String getPlayingDevId() {
        return mPlayingDevId;
    }

    /**
     * 获取播放进度
     *
     * @return 播放进度
     */
    public int getProgress() {
        // No range check ties the progress to mLength, so a value greater than the length is
        // stored unchanged.
        return mProgress;
    }

    /**
     * 获取歌曲名
     *
     * @return 歌曲名
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 获取歌曲id
     *
     * @return 歌曲id
     */
    public String getToken() {
        // Per the existing comment the token identifies the song. It is stored as an opaque
        // string.
        return mToken;
    }

    /**
     * 获取声音类型
     *
     * @return 声音类型
     */
    public int getType() {
        return mType;
    }

    /**
     * 设置专辑id
     *
     * @param albumId 专辑id
     */
    public void setAlbumId(String albumId) {
        this.mAlbumId = albumId;
    }

    /**
     * 设置歌手名
     *
     * @param artistName 歌手名
     */
    public void setArtistName(String artistName) {
        this.mArtistName = artistName;
    }

    /**
     * 设置图片链接
     *
     * @param imageUrl 图片链接
     */
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    /**
     * 设置总时长
     *
     * @param length 总时长
     */
    public void setLength(int length) {
        this.mLength = length;
    }

    /**
     * 设置播放状态
     *
     * @param playState 播放状态
     */
    public void setPlayState(int playState) {
        this.mPlayState = playState;
    }

    /**
     * 设置正在播放的设备id
     *
     * @param playingDevId 正在播放的设备id
     */
    public void setPlayingDevId(String playingDevId) {
        this.mPlayingDevId = playingDevId;
    }

    /**
     * 设置播放进度
     *
     * @param progress 设置播放进度
     */
    public void setProgress(int progress) {
        // Accepted as given, with no bounds check, including negative values.
        this.mProgress = progress;
    }

    /**
     * 设置歌曲名
     *
     * @param title 歌曲名
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * 设置歌曲id
     *
     * @param token 歌曲id
     */
    public void setToken(String token) {
        this.mToken = token;
    }

    /**
     * 设置声音类型
     *
     * @param type 类型
     */
    public void setType(int type) {
        this.mType = type;
    }
}
