/*
 * RecyclerView adapter that shows lyric lines with checkboxes and tracks which ones the user
 * picks. The constructor parses a JSON array of {txt, lyricTime} entries, splits each text on line
 * separators and wraps lines wider than 60% of the screen (or of the share dialog on a pad) into
 * more rows. It also pre-selects a row near the current playback time. Each row has a pending flag
 * (selectTemp), toggled by taps and shown by the checkbox, and a committed flag (select).
 * getSelectInfolist commits pending to committed, syncTempSelect restores pending from committed,
 * and clearTempSelect resets pending. mLyricSelectCount must stay equal to the number of pending
 * rows, and taps cap it at MAX_SELECT_LYRIC.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.share.LyricInfo;
import com.huawei.smarthome.content.speaker.callback.RecyclerViewItemClickListener;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumnFull;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *  选择歌词列表适配
 */
public class SelectLyricAdapter extends RecyclerView.Adapter<SelectLyricAdapter.ViewHolder> {
    public static final String TAG = SelectLyricAdapter.class.getSimpleName();

    public static final int DEFAULT_SELECT_COUNT = 1;

    public static final int DEFAULT_SELECT_INDEX = 0;

    public static final int UNSELECT_COUNT = 0;

    public static final String LYRIC_TXT = "txt";

    public static final String LYRIC_TIME = "lyricTime";

    public static final int MAX_SELECT_LYRIC = 30;

    public static final int SELECT_INDEX_OFFSET = 4;

    public static final int SIZE_OFFSET = 1;

    public static final double MAX_WIDTH_PERCENTAGE = 0.6;

    public List<LyricInfo> mLyricInfos;

    public Context mContext;

    public int mLayoutRes = R.layout.select_lyric_item;

    public String mSpace = " ";

    /**
     * Number of rows whose pending flag is set. The click listener relies on it to enforce the
     * 30-row limit.
     */
    public int mLyricSelectCount = UNSELECT_COUNT;

    /**
     * Row index of the default or first committed selection. clearTempSelect re-selects it and
     * getmSelectIndex derives a position from it.
     */
    public int mSelectIndex = DEFAULT_SELECT_INDEX;

    /**
     * Width in px that wrapped rows are measured against. On a pad it is replaced by the
     * share-dialog width.
     */
    public int mSceenWidth;

    public AutoScreenColumnFull mAutoScreenColumnFull;

    /**
     * Compared against each entry's lyricTime to choose the default row. Zero or negative disables
     * the default selection.
     */
    public int mCurrentTime;

    public LayoutInflater mLayoutInflater;

    public SelectLyricAdapter(Context context, JSONArray lyric, int currentTime) {
        // With a null context nothing is initialised and mLyricInfos stays null.
        if (context == null) {
            Log.warn(TAG, "SelectLyricAdapter context is null");
            return;
        }
        this.mContext = context;
        this.mLyricInfos = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mSceenWidth = DensityUtils.getScreenWidthByPx(mContext);
        mAutoScreenColumnFull = new AutoScreenColumnFull(mContext);
        if (mAutoScreenColumnFull.isPad()) {
            mSceenWidth = mAutoScreenColumnFull.getShareDialogWidth();
        }
        this.mCurrentTime = currentTime;
        initData(lyric);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (parent == null || parent.getContext() == null || mLayoutRes < 0) {
            return null;
        }
        View view = LayoutInflater.from(parent.getContext())
            .inflate(mLayoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position >= getItemCount() || holder == null) {
            return;
        }
        if (position < 0) {
            return;
        }
        LyricInfo lyricInfo = mLyricInfos.get(position);
        holder.lyricTv.setText(lyricInfo.getInfo());
        if (lyricInfo.isSelectTemp()) {
            holder.checkbox.setBackgroundResource(R.drawable.checkbox_select);
        } else {
            holder.checkbox.setBackgroundResource(R.drawable.checkbox_unselect);
        }
        // The listener captures the position this row was bound at, and the shared click listener
        // toggles that row.
        holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view, position));
    }

    @Override
    public int getItemCount() {
        return mLyricInfos.size();
    }

    public List<LyricInfo> getSelectInfolist() {
        List<LyricInfo> selectInfolist = new ArrayList<>();
        if (mLyricInfos == null) {
            Log.warn(TAG, "getSelectInfolist list is null");
            return selectInfolist;
        }
        for (LyricInfo lyricInfo : mLyricInfos) {
            if (lyricInfo == null) {
                continue;
            }
            if (lyricInfo.isSelectTemp()) {
                lyricInfo.setIsSelect(true);
                selectInfolist.add(lyricInfo);
            } else {
                lyricInfo.setIsSelect(false);
            }
        }
        return selectInfolist;
    }

    public int getmSelectIndex() {
        if (mLyricInfos == null) {
            return 0;
        }
        // Returns a position SELECT_INDEX_OFFSET rows after the selected row, clamped to the last
        // row. With 10 rows, index 3 gives 7 and index 8 gives 9. An empty list gives -1.
        int selectIndex = mSelectIndex + SELECT_INDEX_OFFSET;
        if (selectIndex >= mLyricInfos.size()) {
            selectIndex = mLyricInfos.size() - SIZE_OFFSET;
        }
        return selectIndex;
    }

    /**
     * 清空临时选择
     *
     * @param isRefresh true：不恢复默认选中项
     */
    public void clearTempSelect(boolean isRefresh) {
        if (mLyricInfos == null) {
            Log.warn(TAG, "clearSelect list is null");
            return;
        }

        for (LyricInfo lyricInfo : mLyricInfos) {
            if (lyricInfo == null) {
                continue;
            }
            // Only pending flags change. Committed flags stay, so syncTempSelect can still restore
            // them.
            if (lyricInfo.isSelectTemp()) {
                lyricInfo.setIsSelectTemp(false);
            }
        }
        mLyricSelectCount = UNSELECT_COUNT;
        // Unless refreshing, the default row is re-marked, so one pending row remains and the
        // count is 1.
        if (!isRefresh && mSelectIndex < mLyricInfos.size()) {
            mLyricInfos.get(mSelectIndex).setIsSelectTemp(true);
            mLyricSelectCount = DEFAULT_SELECT_COUNT;
        }
    }

    /**
     * 同步之前的选项
     */
    public void syncTempSelect() {
        if (mLyricInfos == null) {
            Log.warn(TAG, "syncTempSelect list is null");
            return;
        }
        int index = 0;
        mSelectIndex = DEFAULT_SELECT_INDEX;
        mLyricSelectCount = UNSELECT_COUNT;
        boolean isFindIndex = false;
        for (LyricInfo lyricInfo : mLyricInfos) {
            if (lyricInfo == null) {
                // The index still advances past null entries so mSelectIndex stays aligned with
                // adapter positions.
                index++;
                continue;
            }
            // mSelectIndex becomes the first committed row, or 0 if none is committed. The count
            // is rebuilt from scratch.
            if (!isFindIndex && lyricInfo.isSelect()) {
                isFindIndex = true;
                mSelectIndex = index;
            }
            if (lyricInfo.isSelect()) {
                lyricInfo.setIsSelectTemp(true);
                mLyricSelectCount++;
            } else {
                lyricInfo.setIsSelectTemp(false);
            }
            index++;
        }
    }

    private void initData(JSONArray lyric) {
        Log.info(TAG, "get initData mCurrentTime: ", mCurrentTime);
        if (lyric == null) {
            Log.warn(TAG, "get initData is null");
            return;
        }
        // The item layout is inflated without a parent only to borrow its TextView paint. Wrap
        // widths then use the same font as the displayed rows.
        View inflate = mLayoutInflater.inflate(mLayoutRes, null);
        TextView lyricTv = inflate.findViewById(R.id.lyric_tv);
        boolean hasGetDefaultIndex = findCurrentIndex(lyric, lyricTv);
        // If no entry reached mCurrentTime (playback past the last timestamp), the very last row
        // is selected instead.
        if ((!hasGetDefaultIndex) && (mCurrentTime > 0)) {
            setDefaultSelect();
        }
        Log.info(TAG, "get lyric: ", mLyricInfos.size());
    }

    private boolean findCurrentIndex(JSONArray lyric, TextView lyricTv) {
        boolean isGetSelectIndex = false;
        try {
            for (int i = 0; i < lyric.length(); i++) {
                String lyricTxt = lyric.getJSONObject(i).getString(LYRIC_TXT);
                int lyricTime = lyric.getJSONObject(i).getInt(LYRIC_TIME);
                dealLyric(lyricTxt, lyricTv);
                // Rows for an entry are added before this check, so the default is the last row of
                // the first entry whose lyricTime is at or after mCurrentTime. With times 1000 and
                // 5000 and current time 4000, where the first entry gives 1 row and the second
                // gives 2, row 2 is selected. An entry with empty text adds no rows, so the
                // previous entry's last row is marked instead.
                if ((mCurrentTime > 0) && (!isGetSelectIndex) && (lyricTime >= mCurrentTime)) {
                    setDefaultSelect();
                    isGetSelectIndex = true;
                }
            }
        } catch (JSONException e) {
            // A malformed entry ends parsing there. Rows added before it are kept.
            Log.error(TAG, "get lyric exception");
        }
        return isGetSelectIndex;
    }

    private void setDefaultSelect() {
        if ((mLyricInfos != null) && (mLyricInfos.size() > 0)) {
            // Always the last row added so far, which is the row just produced by the entry that
            // met the time condition.
            mSelectIndex = mLyricInfos.size() - 1;
            if (mSelectIndex < mLyricInfos.size()) {
                mLyricInfos.get(mSelectIndex).setIsSelectTemp(true);
                mLyricSelectCount = DEFAULT_SELECT_COUNT;
            }
        }
    }

    private void dealLyric(String lyric, TextView textView) {
        if (TextUtils.isEmpty(lyric)) {
            return;
        }
        if (lyric.contains(System.lineSeparator())) {
            String[] lyrics = lyric.split(System.lineSeparator());
            for (String lyric1 : lyrics) {
                addLyrics(lyric1, textView);
            }
        } else {
            addLyrics(lyric, textView);
        }
    }

    private void addLyrics(String lyric, TextView textView) {
        // Pieces that are blank after trimming are dropped, but stored rows keep their own spaces.
        if (TextUtils.isEmpty(lyric.trim())) {
            Log.warn(TAG, "lyric is empty");
            return;
        }
        int maxWith = (int) (mSceenWidth * MAX_WIDTH_PERCENTAGE);
        float textViewWith = textView.getPaint().measureText(lyric);
        if (textViewWith > maxWith) {
            // Estimates how many characters fit by proportion. For example, 40 characters
            // measuring 800 px with a 600 px limit cut at 30 characters. The remainder is wrapped
            // again recursively.
            int item2 = (int) ((lyric.length() * maxWith) / textViewWith);
            String item = lyric.substring(0, item2);
            // When the cut contains a space, breaking happens at a word boundary instead of
            // mid-word.
            if (item.contains(mSpace)) {
                dealSpaceString(lyric, textView, item);
            } else {
                mLyricInfos.add(new LyricInfo(item));
                addLyrics(lyric.substring(item2), textView);
            }
        } else {
            mLyricInfos.add(new LyricInfo(lyric));
        }
    }

    private void dealSpaceString(String lyric, TextView textView, String item) {
        int startIndex = item.lastIndexOf(mSpace);
        // The only space is at index 0, so the leading character is dropped and the rest is
        // wrapped again.
        if (startIndex <= 0) {
            addLyrics(lyric.substring(startIndex + SIZE_OFFSET), textView);
        } else {
            int from = 0;
            if (lyric.startsWith(mSpace)) {
                from = SIZE_OFFSET;
            }
            // The row runs up to the last space, skipping one leading space. For "hello world
            // again" cut at "hello world ag", the row is "hello world" and " again" is wrapped
            // next, keeping its leading space if it fits.
            item = lyric.substring(from, startIndex);
            mLyricInfos.add(new LyricInfo(item));
            addLyrics(lyric.substring(startIndex), textView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lyricTv;

        public ImageView checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            lyricTv = itemView.findViewById(R.id.lyric_tv);
        }
    }

    public RecyclerViewItemClickListener mItemClickListener = new RecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (mContext == null || mLyricInfos == null || mLyricInfos.size() <= position
                || position < 0) {
                Log.warn(TAG, "mLyricInfos cant get position");
                return;
            }
            LyricInfo lyricInfo = mLyricInfos.get(position);
            if (lyricInfo == null) {
                Log.warn(TAG, "item click lyricInfo is null");
                return;
            }
            if (lyricInfo.isSelectTemp()) {
                lyricInfo.setIsSelectTemp(false);
                mLyricSelectCount--;
            } else {
                // Selecting more than MAX_SELECT_LYRIC rows is refused with a toast, and nothing
                // changes.
                if (mLyricSelectCount >= MAX_SELECT_LYRIC) {
                    ToastUtil.showLongToast(mContext, R.string.select_lyric_max_hint);
                    return;
                }
                lyricInfo.setIsSelectTemp(true);
                mLyricSelectCount++;
            }
            // Rebinds every row so the checkbox drawables match the new pending flags.
            notifyDataSetChanged();
        }
    };
}
