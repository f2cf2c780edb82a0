/*
 * Serves as the common base for list view holders. It keeps a context for the item, falling back
 * to the activity that CommonLibUtil returns when none is passed. It declares updateData, which
 * subclasses use to fill a row from a data bean and its position. biReport builds a JSON object
 * for a program opened inside a music column, with the entry path, column and album fields, and
 * passes it to BiReportUtil.reportTypeInAlbum.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.ListUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView.ViewHolder基类,抽取部分通用方法
 */
public abstract class BaseViewHolder<T extends IDataBean> extends RecyclerView.ViewHolder {
    public static final String TAG = "BaseViewHolder";

    // 注意避免内存泄漏
    public Context mContext;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView itemView
     */
    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        // A null context is logged and replaced by whatever CommonLibUtil.getMatchedActivity
        // returns.
        if (mContext == null) {
            Log.warn(TAG, "context may not be null, use main context");
            mContext = CommonLibUtil.getMatchedActivity();
        }
    }

    /**
     * 更新数据
     *
     * @param data 需要展示的数据对象
     * @param position 当前数据的所在集合的位置下标
     */
    public abstract void updateData(T data, int position);

    /**
     * 节目相关上报
     *
     * @param songInfo 节目信息
     * @param columnInfo 当前歌单详情
     * @param path 进入路径
     */
    public void biReport(ProgramInfo songInfo, MusicContentSimpleInfo columnInfo, String[] path) {
        // Without both the program and the column there is nothing to report, so the method
        // returns and sends nothing.
        if (songInfo == null || columnInfo == null) {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            // 路径
            String from = ListUtil.join(Arrays.asList(path), "-");
            params.put("key_content_join_from", from);
            // 一级节点
            params.put("key_content_table_id",
                    ResUtil.getInstance().getString(R.string.tab_content_music_id));
            // 一级节点名称
            params.put("key_content_table_name", "音乐");
            // 二级节点
            params.put("key_content_column_id", columnInfo.getColumn());
            // 二级节点名称
            params.put("key_content_column_type", columnInfo.getColumnName());
            params.put("key_content_join_style", "1");
            // 专辑ID
            params.put("key_content_album_id", songInfo.getAlbumId());
            // 专辑名称
            params.put("key_content_album_name", songInfo.getAlbumName());
            BiReportUtil.reportTypeInAlbum(params);
        } catch (JSONException e) {
            Log.error(TAG, "biReport error");
        }
    }
}
