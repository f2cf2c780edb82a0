package cafebabe;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The voice message list of the security gateway voice page. A row shows the clip name and its
 * length; a tap plays or stops the clip, a long press renames it, and a clip that did not reach
 * the device shows a retry mark. In edit mode each row has a check box whose clips are collected in
 * selectedRecorders for the delete button. No row layout is in the tree, so the row is built here.
 */
public class RecorderListAdapter extends BaseAdapter {
    private static final String TAG = "RecorderListAdapter";

    public final Context context;
    public final List<Recorder> recorders = new ArrayList<>(5);
    public final RecorderItemListener listener;
    public final List<Recorder> selectedRecorders = new ArrayList<>(5);
    public boolean isEditMode;
    public Recorder playingRecorder;

    /**
     * The page's answers to a row's rename and re-upload taps.
     */
    public interface RecorderItemListener {
        void onRenameClick(int position);

        void onReUploadClick(int position);
    }

    public RecorderListAdapter(Context context, List<Recorder> recorders, RecorderItemListener listener) {
        this.context = context;
        this.listener = listener;
        setData(recorders);
    }

    /**
     * Shows the given clips; selections of clips that are gone are dropped, and leaving edit mode
     * clears them.
     */
    public void setData(List<Recorder> list) {
        recorders.clear();
        if (list != null) {
            recorders.addAll(list);
        }
        selectedRecorders.retainAll(recorders);
        if (!isEditMode) {
            selectedRecorders.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Stops the clip being played; with refresh the list shows the idle state again.
     */
    public void stopPlaying(boolean refresh) {
        VoicePlayer.getInstance().playListener = null;
        VoicePlayer.getInstance().stop();
        playingRecorder = null;
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return recorders.size();
    }

    @Override
    public Recorder getItem(int position) {
        return recorders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder(context);
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        final Recorder recorder = recorders.get(position);
        holder.name.setText(recorder.getName());
        holder.time.setText(String.format(Locale.ENGLISH, "%d\"", Math.round(recorder.getTime())));
        holder.checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedRecorders.contains(recorder));
        holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                selectedRecorders.add(recorder);
            } else {
                selectedRecorders.remove(recorder);
            }
        });
        holder.retry.setVisibility(recorder.isUploadState() ? View.GONE : View.VISIBLE);
        holder.retry.setOnClickListener(view -> listener.onReUploadClick(position));
        holder.play.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        holder.play.setImageDrawable(ContextCompat.getDrawable(context,
            recorder == playingRecorder ? R.drawable.ic_public_stopping : R.drawable.ic_public_playing));
        holder.row.setOnClickListener(view -> {
            if (isEditMode) {
                holder.checkBox.toggle();
            } else {
                togglePlay(recorder);
            }
        });
        holder.row.setOnLongClickListener(view -> {
            listener.onRenameClick(position);
            return true;
        });
        return convertView;
    }

    private void togglePlay(Recorder recorder) {
        if (recorder == playingRecorder) {
            stopPlaying(true);
            return;
        }
        stopPlaying(false);
        playingRecorder = recorder;
        VoicePlayer.getInstance().playListener = () -> {
            // The player reports the end from its own thread.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).runOnUiThread(() -> stopPlaying(true));
            }
        };
        AppLogger.info(true, TAG, "play recorder");
        VoicePlayer.getInstance().play(FileStreamUtils.readFile(recorder.getFilePath()), true);
        notifyDataSetChanged();
    }

    /**
     * One row: check box, play mark, name, length, retry mark.
     */
    private static final class RowHolder {
        final LinearLayout row;
        final CheckBox checkBox;
        final ImageView play;
        final TextView name;
        final TextView time;
        final TextView retry;

        RowHolder(Context context) {
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            checkBox = new CheckBox(context);
            checkBox.setFocusable(false);
            play = new ImageView(context);
            name = new TextView(context);
            name.setPadding(padding / 2, 0, padding / 2, 0);
            time = new TextView(context);
            retry = new TextView(context);
            retry.setText("!");
            retry.setTextColor(Color.RED);
            retry.setPadding(padding / 2, 0, 0, 0);
            row.addView(checkBox);
            row.addView(play);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(time);
            row.addView(retry);
        }
    }
}
