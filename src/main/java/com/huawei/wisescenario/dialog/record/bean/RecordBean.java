/*
 * Holds one row of a recordings list, either a sub-header or a recording entry, as chosen by
 * itemType. Lombok supplies getters, a builder and both constructors, and the builder defaults
 * leave isPlaying, isSelected and showDivider false and progress at zero. Setters for displayed
 * fields notify data binding so bound views redraw. compareTo orders rows newest first.
 */
package com.huawei.wisescenario.dialog.record.bean;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cafebabe.ListItem;

import com.huawei.hiscenario.CardViewType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.io.File;

/**
 * RecordBean
 */

@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RecordBean extends BaseObservable implements ListItem, Comparable<RecordBean> {
    /**
     * Values for itemType and the value getItemType returns, one for header rows and one for
     * recording rows.
     */
    public static final int ITEM_SUB_HEADER = 0;
    public static final int ITEM_SUB_ITEM = 1;
    public int itemType;
    @Bindable
    public String name;
    @Bindable
    @Builder.Default
    public boolean isPlaying = false;
    @Bindable
    @Builder.Default
    public boolean isSelected = false;
    public long lastModified;
    @Bindable
    public String lastModifiedDate;
    public String path;
    @Bindable
    public long time;
    @Bindable
    public String duration;
    @Bindable
    @Builder.Default
    public long progress = 0L;
    @Builder.Default
    public boolean showDivider = false;
    public File file;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Override
    public int compareTo(RecordBean other) {
        // A larger lastModified sorts first, so for 2000 against 1000 this returns -1 and the
        // newer entry comes ahead. Equal times fall back to name order, which throws if either
        // name is null.
        if (lastModified < other.lastModified) {
            return 1;
        } else if (lastModified > other.lastModified) {
            return -1;
        } else {
            return name.compareTo(other.name);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Object identity, so two beans with identical fields are still unequal in list lookups;
        // hashCode below matches this.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
        // Each notifying setter fires its CardViewType binding id. itemType, lastModified, path,
        // showDivider and file change silently, and writing a public field directly also skips
        // notification.
        notifyPropertyChanged(CardViewType.name);
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(CardViewType.playing);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(CardViewType.selected);
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        notifyPropertyChanged(CardViewType.lastModifiedDate);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(long time) {
        this.time = time;
        notifyPropertyChanged(CardViewType.time);
    }

    public void setDuration(String duration) {
        this.duration = duration;
        notifyPropertyChanged(CardViewType.duration);
    }

    /**
     * Accepts an int and widens it into the long field, so larger values can only come in through
     * the builder or a direct field write.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(CardViewType.progress);
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
