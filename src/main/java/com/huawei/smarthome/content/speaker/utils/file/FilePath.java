package com.huawei.smarthome.content.speaker.utils.file;

import android.content.Context;
import android.os.Environment;

import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.io.File;
import java.io.IOException;

/**
 * FilePath
 *
 */
public class FilePath {
    /**
     * runtime tag
     */
    public static final String TAG = "FilePath";
    /**
     * the iot default config.json
     */
    public static final String PATH_ASSETS_IOT_DEFAULT_CONFIG_JSON = "IotDefaultConfig.json";
    /**
     * path of main: command banner
     */
    public static final String PATH_COMMAND_BANNER_JSON = "/appData/command_banner_data.json";
    /**
     * path of main: command banner small
     */
    public static final String PATH_COMMAND_BANNER_SMALL_JSON = "/appData/command_banner_small_data.json";
    /**
     * path of main: device command
     */
    public static final String PATH_DEVICE_COMMAND_JSON = "/appData/device_command_data.json";
    /**
     * path of main: main banner
     */
    public static final String PATH_MAIN_AUDIO_BANNER_JSON = "/appData/main_audio_banner_data.json";
    /**
     * path of main: main data
     */
    public static final String PATH_MAIN_AUDIO_DATA_JSON = "/appData/main_audio_data.json";
    /**
     * path of main: child banner
     */
    public static final String PATH_MAIN_CHILD_BANNER_JSON = "/appData/main_child_banner_data.json";
    /**
     * path of main: child data
     */
    public static final String PATH_MAIN_CHILD_DATA_JSON = "/appData/main_child_data.json";
    /**
     * path of main: main music banner
     */
    public static final String PATH_MAIN_MUSIC_BANNER_JSON = "/appData/main_music_banner_data.json";
    /**
     * path of main: music data
     */
    public static final String PATH_MAIN_MUSIC_DATA_JSON = "/appData/main_music_data.json";
    /**
     * path of main: music quick navigation
     */
    public static final String PATH_MAIN_MUSIC_QUICK_NAVIGATION_JSON =
            "/appData/main_music_quick_navigation_data.json";
    /**
     * path of main: skill banner
     */
    public static final String PATH_SKILL_BANNER_JSON = "/appData/skill_banner_data.json";
    /**
     * path of main: skill hot skills
     */
    public static final String PATH_SKILL_HOT_JSON = "/appData/skill_hot_data.json";
    /**
     * path of main: skill recent skill
     */
    public static final String PATH_SKILL_RECENT_JSON = "/appData/skill_recent_data.json";
    /**
     * path of main: recommend skill
     */
    public static final String PATH_SKILL_RECOMMEND_JSON = "/appData/skill_recommend_data.json";
    public static final Object LOCK = new Object();
    public static volatile FilePath sInstance;
    public String mCacheDirectory;
    public String mDownloadDirectory;
    public String mFileDirectory;
    public String mMusicDirectory;
    public String mPictureDirectory;

    public FilePath(Context context) {
        if (context == null) {
            Log.warn(TAG, "context is null");
            return;
        }
        try {
            mFileDirectory = context.getFilesDir().getCanonicalPath();
            mCacheDirectory = context.getCacheDir().getCanonicalPath();
            File picturePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (picturePath != null) {
                mPictureDirectory = picturePath.getCanonicalPath();
            } else {
                mPictureDirectory = mFileDirectory + File.separator + Environment.DIRECTORY_PICTURES;
            }
            File musicPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (musicPath != null) {
                mMusicDirectory = musicPath.getCanonicalPath();
            } else {
                mMusicDirectory = mFileDirectory + File.separator + Environment.DIRECTORY_MUSIC;
            }
            File downloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (downloadPath != null) {
                mDownloadDirectory = downloadPath.getCanonicalPath();
            } else {
                mDownloadDirectory = mFileDirectory + File.separator + Environment.DIRECTORY_DOWNLOADS;
            }
        } catch (IOException ioe) {
            Log.error(TAG, "init directory error");
        }
    }

    /**
     * get FilePath instance
     *
     * @return FilePath
     */
    public static FilePath getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    Context context = CommonLibUtil.getMatchedActivity();
                    if (context == null) {
                        return new FilePath(context);
                    }
                    sInstance = new FilePath(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Get cache directory file path.
     *
     * @return String path
     */
    public String getCacheDirectory() {
        return mCacheDirectory;
    }

    /**
     * Get cache file path.
     *
     * @param fileName cache file name
     * @return String cache file path
     */
    public String getCacheFilePath(String fileName) {
        return mCacheDirectory + fileName;
    }

    /**
     * Get download directory file path.
     *
     * @return String path
     */
    public String getDownloadDirectory() {
        return mDownloadDirectory;
    }

    /**
     * Get files directory.
     *
     * @return String path
     */
    public String getFileDirectory() {
        return mFileDirectory;
    }

    /**
     * Get music file directory.
     *
     * @return String path
     */
    public String getMusicDirectory() {
        return mMusicDirectory;
    }

    /**
     * Get picture file directory.
     *
     * @return String path
     */
    public String getPictureDirectory() {
        return mPictureDirectory;
    }
}
