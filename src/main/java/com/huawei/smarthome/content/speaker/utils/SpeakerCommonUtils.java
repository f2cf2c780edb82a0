/*
 * Helpers that hex-encode bytes, check a file's SHA-256 against an expected hex digest, build a
 * list of music cards from string-array resources with a randomly chosen token to play, decide by
 * product id whether random music is supported, and build the voice request for it. The digest
 * check encodes with bytesToHexString and closes its stream with closeQuietly, so the expected
 * value must be lowercase hex with two digits per byte.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.FileStreamUtils;
import cafebabe.Logger2;

import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.smarthome.content.speaker.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SpeakerCommonUtils
 */
public class SpeakerCommonUtils {
    /**
     * DEFAULT_MAP_CAPACITY
     */
    public static final int DEFAULT_MAP_CAPACITY = 16;

    public static final String TAG = SpeakerCommonUtils.class.getSimpleName();

    //用于表示歌曲节目
    public static final int HUAWEI_MUSIC = 6;
    public static final String TYPE = "type";
    public static final String TOKEN = "token";
    public static final String CARDS = "cards";
    public static final String PLAYING_TOKEN = "playingToken";
    public static final String PLAYING_TYPE = "playingType";
    public static final int SECTION_DEFAULT = 0;
    public static final String PLAY_POPULAR_MUSIC = "播放流行音乐";
    public static final int BYTE_SIZE = 1024;
    public static final String SHA_256 = "SHA-256";
    public static final String INIT_VALUE = "";
    /**
     * Product ids for which isSupportRandomMusic returns false.
     */
    public static final List<String> SPEAKER_PRODID_LIST = Arrays.asList("001T", "003R", "003T", "0043", "004L",
            "004F", "0071", "005E");
    /**
     * Two hex digits per byte; a shorter string gets a leading zero.
     */
    public static final int MAX_LENGTH = 2;

    /**
     * bytesToHexString
     *
     * @param src byte[]
     * @return String
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder(INIT_VALUE);
        // Null or empty input gives an empty string.
        if (src == null || src.length <= 0) {
            return INIT_VALUE;
        }
        for (byte singleByte : src) {
            // Masking with 0xff maps a negative byte into 0-255 before conversion: byte -1 becomes
            // 255, giving "ff"; byte 10 gives "a", which is padded to "0a".
            String month = Integer.toHexString(singleByte & 0xff);
            if (month.length() < MAX_LENGTH) {
                stringBuilder.append(0);
            }
            stringBuilder.append(month);
        }
        return stringBuilder.toString();
    }

    /**
     * checkApkSecurity
     *
     * @param apkFile     File
     * @param secretValue String
     * @return boolean
     */
    public static boolean checkApkSecurity(File apkFile, String secretValue) {
        if (apkFile == null) {
            return false;
        }
        FileInputStream fileInputStream = null;
        try {
            // A missing file or a directory fails at once, before any stream is opened.
            if (!apkFile.exists() || apkFile.isDirectory()) {
                Logger2.warn(true, TAG, "checkApkSecurity file abnormal");
                return false;
            }
            long fileSize = apkFile.length();
            Logger2.info(true, TAG, "checkApkSecurity fileLength : ", fileSize);
            MessageDigest messageDigest = MessageDigest.getInstance(SHA_256);
            byte[] bytes = new byte[BYTE_SIZE];
            fileInputStream = FileStreamUtils.openInputStream(apkFile);
            boolean isUpdate = false;
            int readCount;
            // Reads in 1024-byte chunks and hashes only the readCount bytes actually filled, so a
            // short last chunk adds no stale data.
            while ((readCount = fileInputStream.read(bytes)) > 0) {
                isUpdate = true;
                messageDigest.update(bytes, 0, readCount);
            }
            // A file that yields no bytes counts as a failure rather than being compared against
            // the digest of empty input.
            if (!isUpdate) {
                Logger2.warn(true, TAG, "checkApkSecurity isUpdate false");
                return false;
            }
            String payloadValue = bytesToHexString(messageDigest.digest());
            boolean isEqual = false;
            if (payloadValue != null && secretValue != null) {
                Logger2.info(true, TAG, "checkApkSecurity Compared");
                // The comparison is exact and case-sensitive, and a null expected value gives
                // false.
                isEqual = TextUtils.equals(payloadValue, secretValue);
            }
            return isEqual;
        } catch (NoSuchAlgorithmException exception) {
            Logger2.error(true, TAG, "check NoSuchAlgorithmException");
        } catch (FileNotFoundException exception) {
            Logger2.error(true, TAG, "check not exists");
        } catch (IOException exception) {
            Logger2.error(true, TAG, "check IOException");
        } finally {
            closeQuietly(fileInputStream);
        }
        return false;
    }

    /**
     * Closes the stream if it is not null and only logs an IOException, so cleanup never throws.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException exception) {
                Log.error(true, TAG, "closeQuietly IOException");
            }
        }
    }

    /**
     * getMusicList
     * @param context Context
     * @return Map
     */
    public static Map<String, Object> getMusicList(Context context) {
        Map<String, Object> musicMapCards = new HashMap<>(DEFAULT_MAP_CAPACITY);
        if (context == null) {
            return musicMapCards;
        }
        try {
            // The arrays are parallel: index i in each one describes the same song.
            String[] artistNames = context.getResources().getStringArray(R.array.artist_names);
            String[] musicNames = context.getResources().getStringArray(R.array.music_names);
            String[] musicTokensUrls = context.getResources().getStringArray(R.array.music_tokens_urls);
            String[] musicAddresses = context.getResources().getStringArray(R.array.music_tokens_urls);
            String[] musicTypes = context.getResources().getStringArray(R.array.music_albumIds);
            // artistNames sets the card count, so every other array must be at least that long;
            // otherwise an empty map is returned.
            if (musicNames.length < artistNames.length || musicTokensUrls.length < artistNames.length
                    || musicAddresses.length < artistNames.length || musicTypes.length < artistNames.length) {
                Log.warn(TAG, "Incorrect song information.");
                return musicMapCards;
            }
            JSONArray musicCards = new JSONArray();
            // Example: three artists give a cards array of three objects, each with section 0 and
            // type HUAWEI_MUSIC.
            for (int i = 0; i < artistNames.length; i++) {
                JSONObject musicCardsSingle = new JSONObject();
                musicCardsSingle.put("artistName", artistNames[i]);
                musicCardsSingle.put("title", musicNames[i]);
                musicCardsSingle.put("section", SECTION_DEFAULT);
                musicCardsSingle.put("token", musicTokensUrls[i]);
                musicCardsSingle.put("url", musicAddresses[i]);
                musicCardsSingle.put(TYPE, HUAWEI_MUSIC);
                musicCardsSingle.put("albumId", musicTypes[i]);
                musicCards.put(musicCardsSingle);
            }
            // The index ranges over the whole token array, which the check above keeps at least as
            // long as the card count, so the chosen token may belong to a song that has no card.
            int randomCount = SecureRandomUtil.getSecureRandom().nextInt(musicTokensUrls.length);
            String currentToken = musicTokensUrls[randomCount];
            Log.info(TAG, "currentToken = ", currentToken);
            musicMapCards.put(PLAYING_TOKEN, currentToken);
            musicMapCards.put(PLAYING_TYPE, HUAWEI_MUSIC);
            // Map entries are written only after all cards are built, so a JSONException leaves
            // the map empty.
            musicMapCards.put(CARDS, musicCards);
        } catch (JSONException excetion) {
            Log.error(TAG, "getMusicList error");
        }
        return musicMapCards;
    }


    /**
     * isSupportRandomMusic
     * @param prodIdValue String
     * @return boolean
     */
    public static boolean isSupportRandomMusic(String prodIdValue) {
        boolean isSupport = false;
        if (TextUtils.isEmpty(prodIdValue)) {
            return isSupport;
        }
        // Non-empty ids outside SPEAKER_PRODID_LIST are supported: "001T" gives false, and any
        // unlisted id gives true.
        return !SPEAKER_PRODID_LIST.contains(prodIdValue);
    }

    /**
     * playRandomMusic
     * @return String
     */
    public static String playRandomMusic() {
        // Returns a fixed JSON request whose asr field carries the PLAY_POPULAR_MUSIC phrase, with
        // source smarthome and noVui 1.
        return "{\"asr\":\"" + PLAY_POPULAR_MUSIC + "\",\"source\":\"smarthome\",\"noVui\":1}";
    }

}
