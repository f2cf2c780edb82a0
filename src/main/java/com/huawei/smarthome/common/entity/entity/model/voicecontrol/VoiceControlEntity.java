package com.huawei.smarthome.common.entity.entity.model.voicecontrol;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音控制：指导说话
 *
 */

public class VoiceControlEntity {
    public List<String> mDetails;
    public String mTitle;

    public List<String> getDetails() {
        return mDetails;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Replaces the stored details with a copy of the given list; a null list is ignored.
     *
     * @param details details
     */
    public void setDetails(List<String> details) {
        if (details == null) {
            return;
        }
        // The list is created once and then reused, so later calls keep the same list object
        // rather than swapping it out.
        if (mDetails == null) {
            mDetails = new ArrayList<>(details.size());
        }
        // Clearing before adding makes this a replacement, not an append. An empty input leaves an
        // empty list, not null.
        mDetails.clear();
        mDetails.addAll(details);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("VoiceControlEntity{").append("title=")
            .append(mTitle).append(", details=").append(mDetails).append("}")
            .toString();
    }
}
