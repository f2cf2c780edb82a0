/*
 * Checks two early exits of the record view model. Playing a used record that has no local file
 * leaves it stopped with no current used record. Uploading with no selected record leaves the
 * uploading flag false.
 */
package com.huawei.wisescenario.dialog.record.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordViewModelTest {
    @Test
    public void aUsedRecordWithNoLocalFileIsNotLeftPlaying() throws Exception {
        // Sets the static application context before the model is built.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        RecordViewModel model = new RecordViewModel();
        RecordBean used = RecordBean.builder().name("Morning").build();
        // The used list gets a bean named Morning, with no file behind it.
        model.sUsedList.add(used);
        DialogParams request = GsonUtils.fromJson(
            "{\"actions\":[{\"input\":[{\"commandParams\":{\"recordId\":\"r1\"}}]}]}", DialogParams.class);

        // The first argument is null, and the record id r1 matches the recordId in the request's
        // command params.
        model.playUsedRecord(null, request, "r1", "local");

        assertFalse(used.isPlaying());
        assertNull(model.currentUsedRecordBean);
    }

    @Test
    public void uploadWithNoSelectedRecordLeavesTheUploadFlagOff() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        RecordViewModel model = new RecordViewModel();

        // Passes null as the record, so nothing is selected for upload.
        model.uploadRecord(new DialogParams(), null);

        assertFalse(model.getStates().getIsUploading().get());
    }
}
