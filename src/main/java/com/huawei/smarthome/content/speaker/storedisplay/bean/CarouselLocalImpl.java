/*
 * Keeps the store page's content list both in a static in-memory list and in SharedPreferences as
 * Gson JSON, keyed by the current device id from SpeakerDatabaseApi. saveOrUpdateStoreMusicList
 * updates both copies; queryCacheBySharedPreferences reads storage and returns an empty list on
 * any miss, while queryCacheAll falls back to five built-in entries. queryCacheAll always replaces
 * the in-memory list, queryCacheBySharedPreferences only when it found entries, and
 * getContentInfos returns that list. With no current device id nothing is read from or written to
 * storage.
 */
package com.huawei.smarthome.content.speaker.storedisplay.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.storedisplay.utils.UtilCollection;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店页面数据实体类--缓存处理
 */
public class CarouselLocalImpl {
    /**
     * tag
     */
    public static final String TAG = CarouselLocalImpl.class.getSimpleName();

    /**
     * list集合初始化容量
     */
    public static final int INITIAL_CAPACITY = 5;

    /**
     * contentInfos
     */
    public static List<ContentInfosBean> sContentInfos = new ArrayList<>(INITIAL_CAPACITY);

    /**
     * Gson
     */
    public static Gson sGson = new Gson();

    /**
     * 保存或更新商店页面展示数据
     *
     * @param context context
     * @param data data
     */
    public static void saveOrUpdateStoreMusicList(
            @NonNull Context context, List<ContentInfosBean> data) {
        // An empty or missing list is ignored, so neither the in-memory list nor the stored JSON
        // can be cleared through this method.
        if (UtilCollection.isEmpty(data)) {
            Log.warn(TAG, "save data is empty");
            return;
        }
        // Keeps the caller's list object itself, so later changes the caller makes to it show
        // through getContentInfos.
        sContentInfos = data;
        String devId = getDeviceId();
        // Each device id is its own preferences key, so switching devices reads a separate cache;
        // with no id only the in-memory copy is updated.
        if (!TextUtils.isEmpty(devId)) {
            SharedPreferencesUtil.setStringCache(context, devId, sGson.toJson(data));
        }
    }

    /**
     * 查询缓存数据，能查询到返回数据，否则返回空集合
     *
     * @param context 上下文
     * @return List<ContentInfosBean>
     */
    public static List<ContentInfosBean> queryCacheBySharedPreferences(Context context) {
        List<ContentInfosBean> data = new ArrayList<>(INITIAL_CAPACITY);
        String devId = getDeviceId();
        if (TextUtils.isEmpty(devId)) {
            Log.warn(TAG, "cache devices id is empty");
            return data;
        }
        String beanString = SharedPreferencesUtil.getStringCache(context, devId);
        // An absent or empty stored string leaves data as the new empty list.
        if (!TextUtils.isEmpty(beanString)) {
            try {
                data = sGson.fromJson(
                        beanString,
                        new TypeToken<List<ContentInfosBean>>() {}.getType());
            } catch (JsonSyntaxException e) {
                // On malformed JSON the empty list is returned and the in-memory list keeps its
                // earlier content.
                Log.error(TAG, "cache data illegal");
                return data;
            }
        }
        // Only a non-empty result replaces the in-memory list; a stored "[]" returns empty and
        // leaves the previous list in place.
        if (UtilCollection.isEmpty(data)) {
            return data;
        }
        sContentInfos = data;
        return data;
    }

    /**
     * 查询缓存数据，查询不到或数据非法时生成默认数据
     *
     * @param context 上下文
     * @return List<ContentInfosBean>
     */
    public static List<ContentInfosBean> queryCacheAll(@NonNull Context context) {
        List<ContentInfosBean> data = new ArrayList<>(INITIAL_CAPACITY);
        String devId = getDeviceId();
        if (TextUtils.isEmpty(devId)) {
            generateDefaultCacheData(context, data);
            sContentInfos = data;
            return data;
        }
        String beanString = SharedPreferencesUtil.getStringCache(context, devId);
        // A stored "[]" parses to an empty list and is returned as is, because the defaults are
        // only added when the string is empty or cannot be parsed.
        if (!TextUtils.isEmpty(beanString)) {
            try {
                data = sGson.fromJson(
                        beanString,
                        new TypeToken<List<ContentInfosBean>>() {}.getType());
            } catch (JsonSyntaxException e) {
                Log.error(TAG, "cache data illegal");
                // fromJson threw before assigning, so data is still the new empty list and the
                // defaults fill it.
                generateDefaultCacheData(context, data);
            }
        } else {
            generateDefaultCacheData(context, data);
        }
        // Unlike queryCacheBySharedPreferences, this always replaces the in-memory list, even with
        // an empty result.
        sContentInfos = data;
        return data;
    }

    /**
     * 生成默认缓存数据
     *
     * @param context 上下文
     * @param data 数据
     */
    public static void generateDefaultCacheData(
            @NonNull Context context, List<ContentInfosBean> data) {
        // Appends five entries without clearing data; both callers pass a new empty list, so the
        // result is exactly these five.
        ContentInfosBean paint = new ContentInfosBean();
        paint.setContentName(context.getString(R.string.painting_string));
        paint.setCpContentId("csj|FwavFCLOUDSERVICE000002000001");
        ContentInfosBean they = new ContentInfosBean();
        they.setContentName(context.getString(R.string.they_string));
        they.setCpContentId("csj|FwavFCLOUDSERVICE000002000002");
        ContentInfosBean song = new ContentInfosBean();
        song.setContentName(context.getString(R.string.song_string));
        song.setCpContentId("csj|FwavFCLOUDSERVICE000002000003");
        ContentInfosBean winter = new ContentInfosBean();
        winter.setContentName(context.getString(R.string.winter_string));
        winter.setCpContentId("csj|FwavFCLOUDSERVICE000002000004");
        ContentInfosBean mother = new ContentInfosBean();
        mother.setContentName(context.getString(R.string.mother_string));
        mother.setCpContentId("csj|FwavFCLOUDSERVICE000002000005");
        data.add(paint);
        data.add(they);
        data.add(song);
        data.add(winter);
        data.add(mother);
        // Sets local play status 4 on every entry in data, overriding the bean default of 2; any
        // entries already in data would be changed too.
        for (int i = 0; i < data.size(); i++) {
            ContentInfosBean contentInfosBean = data.get(i);
            contentInfosBean.setLocalPlayStatus(4);
            data.set(i, contentInfosBean);
        }
    }

    /**
     * Read on every call, so a device switch takes effect on the next save or query without
     * resetting anything here.
     */
    public static String getDeviceId() {
        return SpeakerDatabaseApi.getCurrentDevId();
    }

    /**
     * get list
     *
     * @return List<ContentInfosBean>
     */
    public static List<ContentInfosBean> getContentInfos() {
        // Returns the shared list itself, not a copy; it starts empty and holds whatever the last
        // save or successful query stored.
        return sContentInfos;
    }
}
