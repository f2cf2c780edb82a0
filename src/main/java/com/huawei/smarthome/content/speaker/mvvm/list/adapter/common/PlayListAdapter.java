/*
 * Base adapter for song lists that keeps a per-item play status inside each ProgramInfo and
 * redraws only rows whose status changes. The constructor seeds statuses from the PlayManager
 * singleton and registers an event listener. Player events and current-music refreshes flow
 * through handleAudioPlayerEvent or refreshCurrentMusicStatus into updateProgramInfoListStatus,
 * which marks the item with the matching token and resets the others to IDLE. Clicks send an
 * analytics report, then start playback through PlayManager with a callback that feeds the same
 * update path. Subclasses supply the zone content, the join type and the analytics origin path.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.DrawableRes;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.PlayingMusicInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.bean.event.AudioPlayerEventBean;
import com.huawei.smarthome.content.speaker.bean.event.AudioPlayerValueBean;
import com.huawei.smarthome.content.speaker.callback.OnItemClickListener;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayStatus;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.common.PlayListViewHolder;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.ListUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * 歌曲列表适配
 *
 */
public abstract class PlayListAdapter extends BaseAdapter<PlayListViewHolder>
        implements OnItemClickListener<ProgramInfo> {
    public static final String TAG = "PlayListAdapter";

    /**
     * The caller's list is held directly, and statuses are written into these same ProgramInfo
     * objects; a null list yields zero items.
     */
    public List<ProgramInfo> mProgramInfoList;

    /**
     * Returned as the view type for every position, so all rows share one holder kind; it is also
     * passed to each holder and decides the COVER height adjustment.
     */
    public PlayListType mPlayListType;

    /**
     * This and the display options below are read only in onCreateItemViewHolder, so they must be
     * set before holders are created to affect them.
     */
    public int mPlayStatusDrawableResId = R.drawable.ic_play_song_black;

    public PlayListViewHolder.ColorType mColorType;

    public boolean mIsRoundCover = true;

    public boolean mIsShowVip = true;

    public boolean mIsShowQuality = true;

    /**
     * Registered in the constructor for the two action names it handles; it dispatches on the
     * event's name and checks the payload type before casting.
     */
    public EventBus.EventListener2 mPlayStatusEventCallback = event -> {
        if (event == null) {
            Log.warn(TAG, "event is null or action is not sid audio player");
            return;
        }

        String action = event.name;
        Object obj = event.data;
        // Events named 05 must carry a JSONObject, which is parsed as an audio player event.
        if (Objects.equals(action, "05")) {
            if (!(obj instanceof JSONObject)) {
                Log.warn(TAG, "event object is not json object");
                return;
            }
            handleAudioPlayerEvent((JSONObject) obj);
        } else if (Objects.equals(action, "refreshCurrentMusicStatus")) {
            if (!(obj instanceof PlayingMusicInfo)) {
                // A payload of the wrong type is treated as nothing playing: with an empty token
                // and IDLE, every item ends up IDLE whether or not its token matches.
                updateProgramInfoListStatus("", PlayStatus.IDLE);
                Log.warn(TAG, "event object is not PlayingMusicInfo, set play status to idle");
                return;
            }
            refreshCurrentMusicStatus((PlayingMusicInfo) obj);
        } else {
            Log.warn(TAG, "not support event action: ", action);
        }
    };

    /**
     * 构造函数
     *
     * @param context         上下文
     * @param programInfoList 歌曲列表
     */
    public PlayListAdapter(Context context, List<ProgramInfo> programInfoList) {
        // Delegates with NORMAL, so the view type is 10.
        this(context, programInfoList, PlayListType.NORMAL);
    }

    /**
     * 构造函数
     *
     * @param context         上下文
     * @param programInfoList 数据列表
     * @param playListType    列表类型
     */
    public PlayListAdapter(Context context, List<ProgramInfo> programInfoList, PlayListType playListType) {
        super(context);
        this.mProgramInfoList = programInfoList;
        this.mPlayListType = playListType;

        // Seeds each item's status before any binding: the item PlayManager reports as current
        // gets the manager's status, and every other item gets IDLE.
        if (programInfoList != null) {
            ListUtil.foreach(programInfoList, (item) -> {
                if (PlayManager.getInstance().isCurrent(item)) {
                    item.setPlayStatus(PlayManager.getInstance().getPlayStatus());
                } else {
                    item.setPlayStatus(PlayStatus.IDLE);
                }
            });
        }
        // 注册播放状态事件
        EventBus.register(mPlayStatusEventCallback, 2, "05", "refreshCurrentMusicStatus");
    }

    @Override
    public int getItemCount() {
        return this.mProgramInfoList != null ? this.mProgramInfoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The same value for every position; RecyclerView passes it back as viewType, and
        // getLayoutResId ignores it.
        return mPlayListType.getValue();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_play_list;
    }

    @Override
    public void onBindItemViewHolder(PlayListViewHolder holder, int position) {
        Log.info(TAG, "onBindItemViewHolder");
        // A null list or an out-of-range position binds nothing, leaving the holder with whatever
        // it showed before.
        if (this.mProgramInfoList == null || position < 0 || position >= this.mProgramInfoList.size()) {
            Log.warn(TAG, "list ref or list is null");
            return;
        }

        ProgramInfo programInfo = this.mProgramInfoList.get(position);
        holder.updateData(programInfo, position);
    }

    @Override
    public PlayListViewHolder onCreateItemViewHolder(View parent, int viewType) {
        // Here parent is the inflated row view handed over by BaseAdapter.onCreateViewHolder; its
        // layout params are resized below for COVER lists.
        if (parent == null) {
            Log.warn(TAG, "parent is null");
            return null;
        }

        PlayListViewHolder viewHolder = new PlayListViewHolder(this.mContext, parent, this.mPlayListType);

        // 调整高度
        if (mPlayListType == PlayListType.COVER) {
            // For COVER lists the row height is one third of Utils.getBigSizeSongItemHeight when
            // big font is on, otherwise a fixed dimension. This relies on the inflated view
            // already having layout params, which inflation against the parent provides.
            parent.getLayoutParams().height = AarApp.isBigFont()
                    ? Utils.getBigSizeSongItemHeight() / 3 : this.mContext.getResources().getDimensionPixelOffset(R.dimen.latest_song_and_album_item_height);
        }
        viewHolder.init(this.mPlayStatusDrawableResId, this.mIsRoundCover, this.mIsShowVip, this.mIsShowQuality);
        viewHolder.setAnimatedColorType(this.mColorType);
        // The adapter itself receives clicks, which routes them to onItemClick with the bound
        // ProgramInfo.
        viewHolder.setOnItemClickListener(this);

        return viewHolder;
    }

    /**
     * 处理播放状态的变更
     *
     * @param jsonObject 变更json数据
     */
    private void handleAudioPlayerEvent(JSONObject jsonObject) {
        // Events reported by other devices are ignored, so this list reflects only the current
        // device.
        if (!Utils.isCurrentDeviceReport(jsonObject)) {
            Log.warn(TAG, "handleAudioPlayerEvent is not current device");
            return;
        }

        AudioPlayerEventBean eventBean = null;
        try {
            eventBean = Utils.parseAudioPlayerEvent(jsonObject);
        } catch (com.alibaba.fastjson.JSONException | JSONException exception) {
            Log.warn(TAG, "parse audio player event json error");
        }

        if (eventBean == null) {
            Log.warn(TAG, "audio player event bean is null");
            return;
        }

        AudioPlayerValueBean audioPlayerValueBean = eventBean.getValue();
        if (audioPlayerValueBean == null) {
            Log.warn(TAG, "audio player value bean is null");
            return;
        }

        Log.info(TAG, "receive audio player event, update play status");
        // The event's token picks the item to update, and its numeric play state becomes a
        // PlayStatus, with unknown codes mapping to IDLE.
        updateProgramInfoListStatus(audioPlayerValueBean.getToken(),
            PlayStatus.getPlayStatusByValue(audioPlayerValueBean.getPlayState()));
    }

    /**
     * 设置使用的播放状态图标
     *
     * @param playStatusDrawableResId 绘制资源ID
     */
    public void setPlayStatusDrawableResId(@DrawableRes int playStatusDrawableResId) {
        this.mPlayStatusDrawableResId = playStatusDrawableResId;
    }

    /**
     * 设置动效颜色类型
     *
     * @param colorType 动效颜色类型
     */
    public void setAnimationColorType(PlayListViewHolder.ColorType colorType) {
        this.mColorType = colorType;
    }

    /**
     * 设置封面是否是圆角
     *
     * @param isRoundCover 封面是否是圆角
     */
    public void setRoundCover(boolean isRoundCover) {
        this.mIsRoundCover = isRoundCover;
    }

    /**
     * 设置是否展示vip图标
     *
     * @param isShowVip 是否展示vip图标
     */
    public void setShowVip(boolean isShowVip) {
        this.mIsShowVip = isShowVip;
    }

    /**
     * 设置是否展示音质图标
     *
     * @param isShowQuality 是否展示音质图标
     */
    public void setShowQuality(boolean isShowQuality) {
        this.mIsShowQuality = isShowQuality;
    }

    /**
     * 设置该布局方式
     *
     * @param playListType 布局子版本
     */
    public void setPlayListType(PlayListType playListType) {
        // Only holders created afterwards and getItemViewType see the new type; existing holders
        // keep the type passed to their constructor.
        this.mPlayListType = playListType;
    }

    /**
     * 刷新数据
     */
    public void notifyAllDataSetChanged() {
        // Rebinds everything first, then onUpdatePlayStatus re-syncs each item's status with
        // PlayManager and notifies rows individually.
        notifyDataSetChanged();
        onUpdatePlayStatus();
    }

    /**
     * 获取当前总数据内容
     *
     * @return 数据
     */
    public abstract MusicContentSimpleInfo getZoneContentInfo();

    /**
     * 获取传给Bi的join_stype来源
     *
     * @return join_stype来源值
     */
    public abstract String getJoinType();

    /**
     * 获取Bi的来源一级页面ID
     *
     * @return Bi的来源一级页面ID
     */
    public abstract String[] getBiFrom();

    @Override
    public void onItemClick(View view, ProgramInfo programInfo, int position) {
        Log.info(TAG, "onItemClick => position: ", position);
        // The analytics report is sent before playback, even when the zone content is null and
        // playback is skipped.
        biReportPlayMusic(programInfo);
        MusicContentSimpleInfo zoneContentInfo = getZoneContentInfo();
        if (zoneContentInfo != null) {
            // Plays the whole current list under the zone's column. The callback routes the
            // resulting token and status through updateProgramInfoListStatus, so the list also
            // updates from playback results, not only from bus events.
            PlayManager.playProgramInfo(programInfo, zoneContentInfo.getColumn(), this.mProgramInfoList,
                false,
                (token, playStatus) -> updateProgramInfoListStatus(token, playStatus));
        } else {
            Log.warn(TAG, "zone content info is null, play failed");
        }
    }

    /**
     * 更新播放状态
     */
    private void onUpdatePlayStatus() {
        if (this.mProgramInfoList == null) {
            Log.warn(TAG, "onUpdatePlayStatus: program info list is null");
            return;
        }
        Log.info(TAG, "onUpdatePlayStatus: list size: ", this.mProgramInfoList.size());

        // Read once before the loop, so every paused or stopped item receives the same manager
        // status.
        PlayStatus playManagerStatus = PlayManager.getInstance().getPlayStatus();
        ListUtil.foreach(this.mProgramInfoList, (programInfo, position) -> {
            // Checks run in priority order: playing, then paused or stopped, then merely current
            // (shown as LOADING), otherwise IDLE. The PLAYING, LOADING and IDLE branches notify a
            // row only when its status actually changes.
            if (PlayManager.getInstance().isPlaying(programInfo)) {
                // 播放
                if (programInfo.getPlayStatus() != PlayStatus.PLAYING) {
                    programInfo.setPlayStatus(PlayStatus.PLAYING);
                    notifyItemChanged(position);
                }
            } else if (PlayManager.getInstance().isPauseOrStop(programInfo)) {
                if (programInfo.getPlayStatus() != PlayStatus.STOP
                    || programInfo.getPlayStatus() != PlayStatus.PAUSE) {
                    programInfo.setPlayStatus(playManagerStatus);
                    notifyItemChanged(position);
                }
            } else if (PlayManager.getInstance().isCurrent(programInfo)) {
                if (programInfo.getPlayStatus() != PlayStatus.LOADING) {
                    programInfo.setPlayStatus(PlayStatus.LOADING);
                    notifyItemChanged(position);
                }
            } else {
                if (programInfo.getPlayStatus() != PlayStatus.IDLE) {
                    programInfo.setPlayStatus(PlayStatus.IDLE);
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * 更新数据完整列表中的播放状态
     */
    private void updateProgramInfoListStatus(String token, PlayStatus playStatus) {
        Log.info(TAG, "updateProgramInfoListStatus => playStatus: ", playStatus.name());
        // A SYNC_SUCCESS status leaves every item unchanged instead of marking the token's item
        // with it.
        if (playStatus == PlayStatus.SYNC_SUCCESS) {
            Log.info(TAG, "updateProgramInfoListStatus ignore sync success status");
            return;
        }
        // A single pass sets every item whose token equals the given one to the new status and all
        // others to IDLE, notifying only rows that changed. For example, with items A and B where
        // B is playing, token A with PAUSE gives A PAUSE and B IDLE, which means two row updates.
        // Items sharing a token all receive the status.
        ListUtil.foreach(this.mProgramInfoList, (programInfo, position) -> {
            String programToken = PlayManager.getProgramToken(programInfo);
            if (Objects.equals(programToken, token)) {
                if (playStatus != programInfo.getPlayStatus()) {
                    Log.info(TAG, "update ", programInfo.getProgramName(), " to ", playStatus.name());
                    programInfo.setPlayStatus(playStatus);
                    notifyItemChanged(position);
                }
            } else {
                if (programInfo.getPlayStatus() != PlayStatus.IDLE) {
                    Log.info(TAG, "update ", programInfo.getProgramName(), " to idle");
                    programInfo.setPlayStatus(PlayStatus.IDLE);
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Same update path as player events, driven by the token and play state of a PlayingMusicInfo
     * payload.
     */
    private void refreshCurrentMusicStatus(PlayingMusicInfo playingMusicInfo) {
        if (playingMusicInfo == null) {
            Log.warn(TAG, "refresh current music status data is null");
            return;
        }

        Log.info(TAG, "receive refresh current music status event, update play status");
        updateProgramInfoListStatus(playingMusicInfo.getToken(),
                PlayStatus.getPlayStatusByValue(playingMusicInfo.getPlayState()));
    }

    private void biReportPlayMusic(ProgramInfo programInfo) {
        // Table fields stay empty strings when there is no context or no resources.
        String contentTableId = "";
        String contentTableName = "";
        if (mContext != null) {
            Resources resources = mContext.getResources();
            if (resources != null) {
                contentTableId = resources.getString(R.string.tab_content_music_id);
                contentTableName = "音乐";
            }
        }

        String columnType = "";
        String columnId = "";
        // Null zone content leaves the column fields empty; the column name is still appended to
        // the origin path as an empty segment.
        MusicContentSimpleInfo musicContentSimpleInfo = getZoneContentInfo();
        if (musicContentSimpleInfo != null) {
            columnType = musicContentSimpleInfo.getColumn();
            columnId = musicContentSimpleInfo.getColumnName();
        }
        // The origin path is the subclass's page ids followed by the column name, joined with
        // hyphens, so {a, b} and column c give a-b-c. A null array counts as empty.
        String[] biFrom = getBiFrom();
        if (biFrom == null) {
            biFrom = new String[0];
        }
        List<String> bis = new ArrayList<>(Arrays.asList(biFrom));
        bis.add(columnId);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key_content_join_from", ListUtil.join(bis, "-"));
            jsonObject.put("key_content_table_id", contentTableId);
            jsonObject.put("key_content_table_name", contentTableName);
            jsonObject.put("key_content_column_id", columnType);
            jsonObject.put("key_content_column_type", columnId);
            jsonObject.put("key_content_join_style", getJoinType());
            jsonObject.put("key_content_album_id", programInfo.getAlbumId());
            jsonObject.put("key_content_album_name", programInfo.getAlbumName());
            jsonObject.put("key_content_music_id", programInfo.getProgramId());
            jsonObject.put("key_content_music_name", programInfo.getProgramName());
            jsonObject.put("key_content_music_authors", programInfo.getArtistName());
            // Sent only if every put succeeds; a JSONException skips the report and logs an error
            // instead.
            BiReportUtil.reportTypePlayMusic(jsonObject);
        } catch (JSONException e) {
            Log.error(TAG, "add bi info error");
        }
    }
}
