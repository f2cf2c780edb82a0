/*
 * Holds the state carried in an audio player event: numeric codes for type, buffer state, play
 * state, rate switch and stop timer, a progress value, a token and a nested metadata object. It
 * has no logic. Each getter and setter only reads or writes its public field, and the bean reaches
 * callers through AudioPlayerEventBean.getValue().
 */
package com.huawei.smarthome.content.speaker.bean.event;

public class AudioPlayerValueBean {
    public static final String TAG = AudioPlayerValueBean.class.getSimpleName();

    /**
     * The int and long fields default to 0 when the source data did not set them, so 0 cannot be
     * told apart from an absent value.
     */
    public int type;

    /**
     * Progress is the only long among the numeric fields; the other codes are ints.
     */
    public long progress;

    public int bufferState;

    public String token;

    public int playState;

    /**
     * This stays null until it is set, so readers must check it before reading title or artist.
     */
    public AudioPlayerMetaDataBean metadata;

    public int rateSwitch;

    public int playerStopTimer;

    public int playerStopDuration;

    public int getBufferState() {
        return bufferState;
    }

    public AudioPlayerMetaDataBean getMetadata() {
        return metadata;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayerStopDuration() {
        return playerStopDuration;
    }

    public int getPlayerStopTimer() {
        return playerStopTimer;
    }

    public long getProgress() {
        return progress;
    }

    public int getRateSwitch() {
        return rateSwitch;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public void setBufferState(int bufferState) {
        this.bufferState = bufferState;
    }

    public void setMetadata(AudioPlayerMetaDataBean metadata) {
        this.metadata = metadata;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setPlayerStopDuration(int playerStopDuration) {
        this.playerStopDuration = playerStopDuration;
    }

    public void setPlayerStopTimer(int playerStopTimer) {
        this.playerStopTimer = playerStopTimer;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setRateSwitch(int rateSwitch) {
        this.rateSwitch = rateSwitch;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }
}
