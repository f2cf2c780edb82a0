/*
 * Builds a Bundle of extras for one React Native page and opens it through
 * ReactNativeActivityUtil.startReactScene with the app context and a scene name. Every method
 * stores JSON request text under "info" and lists the keys holding JSON in "JsonTransform", the
 * same name ReactNativeBridge registers as a constant, so the page knows which strings to parse.
 * "joinFrom" carries the entry path and "navTitle" the page title. Only jumpZonePage takes its
 * scene name from the caller; the others use a fixed one.
 */
package com.huawei.smarthome.content.speaker.rnbridge.rnjump;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

/**
 * rn 跳转工具类
 *
 */
public class ReactNativePageJumpUtil {
    public static final String TAG = ReactNativePageJumpUtil.class.getSimpleName();

    /**
     * 跳转分区列表页面
     *
     * @param sceneName 页面场景名称
     * @param column  接口请求参数
     * @param navTitle 页面标题
     * @param joinType 分区类型
     * @param joinFrom 入口来源
     */
    public static void jumpZonePage(
        String sceneName, String column, String navTitle, String joinType, String[] joinFrom) {
        // The caller picks the scene, and the column text becomes "info"; the order of the put
        // calls does not matter since each key is distinct.
        Bundle bundle = new Bundle();
        bundle.putStringArray("joinFrom", joinFrom);
        bundle.putString("info", column);
        bundle.putString("joinType", joinType);
        bundle.putString("navTitle", navTitle);
        bundle.putStringArray("JsonTransform", new String[]{"info"});
        ReactNativeActivityUtil.startReactScene(BaseUtil.getAppContext(), sceneName, bundle);
    }

    /**
     * 跳转到场景页面
     *
     * @param info    接口请求参数
     * @param navTitle     页面标题
     * @param entranceId 入口id
     * @param joinFrom 入口来源
     */
    public static void jumpScene(String info, String navTitle, String entranceId, String[] joinFrom) {
        // entranceId is stored as "joinType", and the page always opens in the "ScenePlaylist"
        // scene.
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        bundle.putString("joinType", entranceId);
        bundle.putStringArray("JsonTransform", new String[]{"info"});
        bundle.putString("navTitle", navTitle);
        bundle.putStringArray("joinFrom", joinFrom);
        ReactNativeActivityUtil.startReactScene(BaseUtil.getAppContext(), "ScenePlaylist", bundle);
    }

    /**
     * 跳转到排行榜页面
     *
     * @param info    接口请求参数
     * @param navTitle     页面标题
     * @param entranceId 入口id
     * @param joinFrom 入口来源
     */
    public static void jumpHuaWeiRank(String info, String navTitle, String entranceId, String[] joinFrom) {
        // Same extras as jumpScene, opened in the "MusicRankMore" scene.
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        bundle.putString("navTitle", navTitle);
        bundle.putString("joinType", entranceId);
        bundle.putStringArray("joinFrom", joinFrom);

        bundle.putStringArray("JsonTransform", new String[]{"info"});
        ReactNativeActivityUtil.startReactScene(BaseUtil.getAppContext(), "MusicRankMore", bundle);
    }

    /**
     * 跳转到高清专辑更多页面
     *
     * @param info    接口请求参数
     * @param navTitle     页面标题
     * @param entranceId 入口id
     * @param joinFrom 入口来源
     */
    public static void jumpHiRes(String info, String navTitle, String entranceId, String[] joinFrom) {
        // Same extras as jumpScene, opened in the "HiResScreen" scene.
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        bundle.putString("navTitle", navTitle);
        bundle.putString("joinType", entranceId);
        bundle.putStringArray("JsonTransform", new String[]{"info"});
        bundle.putStringArray("joinFrom", joinFrom);
        ReactNativeActivityUtil.startReactScene(BaseUtil.getAppContext(), "HiResScreen", bundle);
    }

    /**
     * 跳转到歌单广场页面
     *
     * @param info    接口请求参数
     * @param navTitle     页面标题
     * @param entranceId 入口id
     * @param joinFrom 入口来源
     */
    public static void jumpSquareScreen(String info, String navTitle, String entranceId, String[] joinFrom) {
        // Same extras as jumpScene, opened in the "PlayListSquareScreen" scene.
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        bundle.putString("joinType", entranceId);
        bundle.putStringArray("JsonTransform", new String[]{"info"});
        bundle.putString("navTitle", navTitle);
        bundle.putStringArray("joinFrom", joinFrom);
        ReactNativeActivityUtil.startReactScene(BaseUtil.getAppContext(), "PlayListSquareScreen", bundle);
    }

    /**
     * 酷狗乐库跳转
     *
     * @param musicContentSimpleInfo 联网内容
     * @param joinFrom 入口来源
     */
    public static void jumpKuGouMusicPage(MusicContentSimpleInfo musicContentSimpleInfo, String[] joinFrom) {
        Context context = BaseUtil.getAppContext();
        // Returns without opening anything when the info or the app context is null.
        if (musicContentSimpleInfo == null || context == null) {
            Log.warn(TAG, "jumpKuGouMusicPage data is error");
            return;
        }
        // Only the four column fields are copied, so "info" becomes text such as
        // {"column":...,"columnName":...,"columnId":...,"columnType":...} once fastjson serialises
        // it.
        JSONObject object = new JSONObject();
        object.put("column", musicContentSimpleInfo.getColumn());
        object.put("columnName", musicContentSimpleInfo.getColumnName());
        object.put("columnId", musicContentSimpleInfo.getColumnId());
        object.put("columnType", musicContentSimpleInfo.getColumnType());
        Bundle bundle = new Bundle();
        bundle.putStringArray("joinFrom", joinFrom);
        bundle.putString("info", JSON.toJSONString(object));
        // The title comes from a string resource rather than from a parameter.
        bundle.putString("navTitle", ResUtil.getInstance().getString(R.string.kugou_music));
        bundle.putStringArray("JsonTransform", new String[]{"info"});
        ReactNativeActivityUtil.startReactScene(context, "NewAlbum", bundle);
    }

    /**
     * 跳转到德沃玲分区页
     *
     * @param columnInfo  接口请求参数
     * @param navTitle    页面标题
     * @param momreMusicInfo 更多音乐信息
     * @param joinType    分区类型
     * @param joinFrom 入口来源
     */
    public static void jumpDevialetZonePage(
        String columnInfo, String navTitle, String momreMusicInfo, String joinType, String[] joinFrom) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("joinFrom", joinFrom);
        bundle.putString("navTitle", navTitle);
        bundle.putString("joinType", joinType);
        bundle.putString("moreMusic", momreMusicInfo);
        bundle.putString("info", columnInfo);

        // Both "info" and "moreMusic" hold JSON text, so both are listed; the "moreMusic" value is
        // the momreMusicInfo parameter.
        bundle.putStringArray("JsonTransform", new String[]{"info", "moreMusic"});
        ReactNativeActivityUtil.startReactScene(BaseUtil.getAppContext(), "MusicDevialetZonePage", bundle);
    }

    /**
     * 跳转到最新音乐更多tab页面
     *
     * @param columnInfo 分区信息
     * @param navTitle 页面标题
     * @param titles tab名字列表
     * @param joinType          入口来源
     * @param initialPage 默认跳转到那个tab
     */
    public static void jumpLatestMusicScreen(
        String columnInfo, String navTitle, String[] titles, String[] joinType, int initialPage) {
        Bundle bundle = new Bundle();
        // initialPage picks the starting tab and titleList supplies the tab titles; the joinType
        // array is stored under "joinFrom", not under "joinType".
        bundle.putInt("initialPage", initialPage);
        bundle.putString("info", columnInfo);
        bundle.putStringArray("joinFrom", joinType);
        bundle.putString("navTitle", navTitle);
        bundle.putStringArray("titleList", titles);

        // json转换
        bundle.putStringArray("JsonTransform", new String[]{"info"});

        ReactNativeActivityUtil.startReactScene(BaseUtil.getAppContext(), "LatestMusicScreen", bundle);
    }
}
