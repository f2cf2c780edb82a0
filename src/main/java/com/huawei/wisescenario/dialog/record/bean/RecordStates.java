/*
 * Holds the recording dialog's shared UI state: observable flags, the elapsed recording time and
 * the currently selected recording. Flag setters write into the existing Observable objects rather
 * than replacing them, so views bound to those objects keep receiving updates. selectedBean is a
 * plain field that notifies through its CardViewType binding id.
 */
package com.huawei.wisescenario.dialog.record.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import com.huawei.hiscenario.CardViewType;

/**
 * RecordStates
 */
public class RecordStates extends BaseObservable {
    public ObservableBoolean isListPlaying = new ObservableBoolean(false);
    public ObservableBoolean isUploading = new ObservableBoolean(false);
    public ObservableBoolean isRecording = new ObservableBoolean(false);
    /**
     * Starts true while every other flag starts false.
     */
    public ObservableBoolean isRookie = new ObservableBoolean(true);
    // 判断录音是否为暂停状态
    public ObservableBoolean isPausing = new ObservableBoolean(false);

    /**
     * Starts at zero and changes only through setRecordTime or a direct set on the object.
     */
    public ObservableLong recordTime = new ObservableLong(0);

    public RecordBean selectedBean;

    public ObservableBoolean getIsListPlaying() {
        return isListPlaying;
    }

    /**
     * Updates the value inside the held ObservableBoolean; assigning a new object would leave
     * bound views watching the old one.
     */
    public void setIsListPlaying(boolean isListPlaying) {
        this.isListPlaying.set(isListPlaying);
    }

    public ObservableBoolean getIsUploading() {
        return isUploading;
    }

    public void setIsUploading(boolean isUploading) {
        this.isUploading.set(isUploading);
    }

    public ObservableBoolean getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording.set(isRecording);
    }

    public ObservableBoolean getIsRookie() {
        return isRookie;
    }

    public void setIsRookie(boolean isRookie) {
        this.isRookie.set(isRookie);
    }

    public ObservableLong getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime.set(recordTime);
    }

    @Bindable
    public RecordBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * Without this notification, views bound to getSelectedBean would keep showing the previous
     * selection.
     */
    public void setSelectedBean(RecordBean selectedBean) {
        this.selectedBean = selectedBean;
        notifyPropertyChanged(CardViewType.selectedBean);
    }

    public ObservableBoolean getIsPausing() {
        return isPausing;
    }

    /**
     * Like the other flag setters, this writes into the existing observable so bindings stay
     * attached.
     */
    public void setIsPausing(boolean isPausing) {
        this.isPausing.set(isPausing);
    }
}
