/*
 * Static helpers for the record dialog's sound files and their scenario parameters. Files live in
 * a Records folder under the app's files directory; the helpers create, list, delete and measure
 * them, and merge them with the results of an audio file query into RecordBean list items. Other
 * helpers read or write the record fields of playRecord actions in a dialog's scenario. The
 * remaining helpers start the cloud query and upload calls, whose outcomes reach the dialog's
 * handler as messages through CloudRecordCallback and UploadCallback.
 */
package com.huawei.hiscenario;

import android.media.MediaPlayer;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import cafebabe.FileStreamUtils;
import cafebabe.MusicLightServiceProvider;
import cafebabe.StringSlicer;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.upload.UpLoadReq;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.InquiryService;
import com.huawei.wisescenario.dialog.record.RecordDialog;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequiresApi(api = 26)
public class RecordUtils {
    public static final Logger LOG = LoggerFactory.getLogger(RecordUtils.class);

    /**
     * Value pair of a file name and a record id, compared field by field, where a null field
     * equals only null.
     */
    public static class RecordParams {
        public String fileName;
        public String recordId;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RecordParams)) {
                return false;
            }
            RecordParams other = (RecordParams) obj;
            // canEqual lets a subclass refuse equality, keeping equals symmetric when only one
            // side is a subclass.
            if (!other.canEqual(this)) {
                return false;
            }
            String ownFileName = this.fileName;
            String otherFileName = other.fileName;
            if (ownFileName != null ? !ownFileName.equals(otherFileName) : otherFileName != null) {
                return false;
            }
            String ownRecordId = this.recordId;
            String otherRecordId = other.recordId;
            if (ownRecordId != null) {
                return ownRecordId.equals(otherRecordId);
            }
            if (otherRecordId == null) {
                return true;
            }
            return false;
        }

        public boolean canEqual(Object obj) {
            return obj instanceof RecordParams;
        }

        /**
         * Each field is folded in with factor 59, and a null field counts as 43; with both fields
         * null the hash is (43 + 59) * 59 + 43 = 6061. Equal objects hash alike because both
         * methods read the same two fields.
         */
        public int hashCode() {
            String ownFileName = this.fileName;
            int recordIdHash = 43;
            int fileNameTerm = (ownFileName == null ? 43 : ownFileName.hashCode()) + 59;
            String ownRecordId = this.recordId;
            int scaledHash = fileNameTerm * 59;
            if (ownRecordId != null) {
                recordIdHash = ownRecordId.hashCode();
            }
            return scaledHash + recordIdHash;
        }

        @Override // java.lang.Object
        public String toString() {
            return "RecordRepository.RecordJsonParams(" + "fileName=" + this.fileName + ", recordId=" + this.recordId + ")";
        }

        public RecordParams() {
        }

        public RecordParams(String fileName, String recordId) {
            this.fileName = fileName;
            this.recordId = recordId;
        }
    }

    public static boolean hasEnoughSpace() {
        // getFreeSpace reports bytes, so more than 50,000,000 bytes must be free on the data
        // partition.
        return Environment.getDataDirectory().getFreeSpace() > 50000000;
    }

    public static String getFilePath() {
        String soundName = AppContext.getContext().getString(R.string.hiscenario_my_sound);
        // The directory already ends with a separator; with a string value of "My sound" the
        // result is <files dir>/Records/My sound.m4a.
        return getRecordDirectory() + (soundName + ".m4a");
    }

    public static boolean deleteRecords() {
        String recordsPath;
        try {
            recordsPath = Objects.requireNonNull(AppContext.getContext().getFilesDir()).getCanonicalPath() + File.separator + "Records";
        } catch (IOException unused) {
            LOG.error("Exception Occurred, Cannot find the directory of sound files");
            recordsPath = "";
        }
        // The folder holds the recordings, so it is deleted with everything in it.
        FileStreamUtils.deleteRecursive(new File(recordsPath));
        // True is returned in every case, without checking what the delete did.
        return true;
    }

    public static List<File> getRecordFiles() {
        ArrayList files = new ArrayList();
        String recordDirectory = getRecordDirectory();
        // The folder is created if absent; if that fails, the list comes back empty.
        if (!ensureDirectory(recordDirectory)) {
            return files;
        }
        File[] folderFiles = new File(recordDirectory).listFiles();
        if (folderFiles == null) {
            return files;
        }
        // Every entry is returned, whatever its type, unlike getRecords, which keeps only .m4a
        // files.
        for (File file : folderFiles) {
            files.add(file);
        }
        return files;
    }

    public static List<RecordBean> getRecords() {
        ArrayList records = new ArrayList();
        ArrayList<File> files = new ArrayList<>();
        HashSet paths = new HashSet();
        // Files from the audio query come first; entries without a path or whose file no longer
        // exists are dropped.
        for (AudioFileQuery.AudioItem audioItem : AudioFileQuery.queryAudioFiles(AppContext.getContext())) {
            if (!(audioItem.path == null || !FileUtils.isFileExists(audioItem.path))) {
                File file = new File(audioItem.path);
                files.add(file);
                paths.add(file.getPath());
            }
        }
        String recordDirectory = getRecordDirectory();
        if (ensureDirectory(recordDirectory)) {
            File[] folderFiles = new File(recordDirectory).listFiles();
            if (folderFiles != null) {
                for (File folderFile : folderFiles) {
                    // Folder entries already found by the query are skipped, matched by exact path
                    // string, so each file appears once.
                    if (!paths.contains(folderFile.getPath())) {
                        paths.add(folderFile.getPath());
                        files.add(folderFile);
                    }
                }
            }
        }
        if (files.isEmpty()) {
            return records;
        }
        MediaPlayer mediaPlayer = null;
        for (File file : files) {
            // Only .m4a files are read; the name is the file name up to the first ".m4a", so
            // "walk.m4a" becomes "walk".
            if (file.getPath().endsWith(".m4a")) {
                String name = StringSlicer.slice(file.getName(), 0, file.getName().indexOf(".m4a"));
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(file.getPath());
                    mediaPlayer.prepare();
                    String durationText = ScenarioUtils.formatDuration(mediaPlayer);
                    // getDuration is in milliseconds, so only files up to 60,999 ms are listed; a
                    // 61,000 ms file is read but skipped.
                    if (mediaPlayer.getDuration() <= 60999) {
                        String dateText = ScenarioUtils.formatFileDate(file);
                        String path = file.getPath();
                        records.add(RecordBean.builder().name(name).duration(durationText).time(mediaPlayer.getDuration()).itemType(1).isPlaying(false).lastModified(file.lastModified()).lastModifiedDate(dateText).path(path).file(file).build());
                    }
                } catch (IOException unused) {
                    // A file that can't be read is logged and left out, and the loop continues
                    // after the player is released below.
                    LOG.error("Failed to get records.");
                } catch (Throwable th) {
                    // Any other throwable releases the player before it propagates.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    throw th;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                // The player is released after every file and set to null, so the next .m4a file
                // gets a new player.
                mediaPlayer = null;
            }
        }
        return records;
    }

    public static RecordParams getRecordParams(DialogParams dialogParams) {
        String recordIdKey = "";
        RecordParams recordParams = new RecordParams("", recordIdKey);
        // The last key in the bubble's comma-separated list that contains "recordId" decides the
        // lookup path; if there is none, the key stays empty.
        for (String key : dialogParams.getBubbleBean().getParamsKey().split(",")) {
            if (key.contains("recordId")) {
                recordIdKey = key;
            }
        }
        // Splitting "commandParams.recordId" gives ["commandParams", "recordId"]. An empty key
        // gives one empty segment, so no descent happens and the fields are read from each input
        // object itself.
        String[] pathSegments = recordIdKey.split("\\.");
        try {
            for (ScenarioAction scenarioAction : dialogParams.getActions()) {
                if (scenarioAction.getActionType().equals("actions.huawei.device.playRecord")) {
                    for (JsonObject jsonObject : scenarioAction.getInput()) {
                        // Descend along the path segments before the final key
                        for (int i = 0; i < pathSegments.length - 1; i++) {
                            // A missing segment is skipped rather than ending the walk, so lookup
                            // continues from the current object.
                            if (jsonObject.has(pathSegments[i])) {
                                jsonObject = GsonUtils.getJsonObject(jsonObject, pathSegments[i]);
                            }
                        }
                        // Later inputs and actions overwrite earlier values, so the last match
                        // wins, but an empty file name never replaces an earlier one.
                        if (jsonObject.has("recordId")) {
                            recordParams.recordId = GsonUtils.getString(jsonObject, "recordId");
                        }
                        if (jsonObject.has("fileName")) {
                            String fileName = GsonUtils.getString(jsonObject, "fileName");
                            if (!fileName.isEmpty()) {
                                recordParams.fileName = fileName;
                            }
                        }
                    }
                }
            }
        } catch (ScenarioException unused) {
            // A ScenarioException stops the whole walk, returning whatever was found before it.
            LOG.error("get json failed");
        }
        return recordParams;
    }

    public static void queryCloudRecord(String resourceId, RecordDialog.MessageHandler messageHandler, String scenarioId) {
        // The call is asynchronous: the outcome reaches the handler later through
        // CloudRecordCallback as code 8, 7 or 3. The service takes the scenario id before the
        // resource id.
        MusicLightServiceProvider.createMusicLightService().queryCloudRecord(scenarioId, resourceId).enqueue(new CloudRecordCallback(messageHandler));
    }

    public static boolean ensureDirectory(String path) {
        if (!FileUtils.isFolderExists(path)) {
            // The path is sanitized before the folder is made, and the mkdirs result is returned,
            // so false means the folder could not be created.
            return new File(FileUtils.sanitizeFilePath(path)).mkdirs();
        }
        return true;
    }

    public static void uploadRecord(String resourceId, File file, RecordDialog.MessageHandler messageHandler, DialogParams dialogParams) {
        UpLoadReq request = UploadStarter.buildRequest(resourceId, file);
        // The scenario id comes from the dialog's upload bundle, and the outcome reaches the
        // handler through UploadCallback.
        InquiryService.NETWORK_MANAGER_NOT_INIT.upload(dialogParams.getUploadBundle().getScenarioId(), request).enqueue(new UploadCallback(file, messageHandler));
    }

    public static String getRecordDirectory() {
        try {
            // The path ends with a separator so a file name can be appended directly; on
            // IOException an empty string comes back.
            return Objects.requireNonNull(AppContext.getContext().getFilesDir()).getCanonicalPath() + File.separator + "Records" + File.separator;
        } catch (IOException unused) {
            LOG.error("Exception Occurred, Cannot find the directory of sound files");
            return "";
        }
    }

    public static void fillRecordParams(String recordId, RecordBean recordBean, DialogParams dialogParams) {
        String name = recordBean.getName();
        for (ScenarioAction scenarioAction : dialogParams.getActions()) {
            if (scenarioAction.getActionType().equals("actions.huawei.device.playRecord")) {
                // Each playRecord input holding a commandParams object gets the record's id, name,
                // date and time written into it; inputs without one are left alone.
                for (int i = 0; i < scenarioAction.getInput().size(); i++) {
                    JsonObject jsonObject = scenarioAction.getInput().get(i);
                    if (jsonObject.has("commandParams")) {
                        try {
                            JsonObject commandParams = GsonUtils.getJsonObject(jsonObject, "commandParams");
                            GsonUtils.put(commandParams, "recordId", recordId);
                            GsonUtils.put(commandParams, "fileName", name);
                            GsonUtils.put(commandParams, "recordDate", recordBean.getLastModifiedDate());
                            // The time is stored as a string, so a record time of 4500 is written
                            // as "4500".
                            GsonUtils.put(commandParams, "delayTime", String.valueOf(recordBean.getTime()));
                        } catch (ScenarioException unused) {
                            // A failure on one input is logged, and the loop moves on to the next
                            // input.
                            LOG.error("get commandParams failed");
                        }
                    }
                }
            }
        }
    }
}
