package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.smarthome.score.adapter.GiftListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Ticks the count-downs of the score gifts that start within the hour: message 0 updates every
 * watched gift card once and asks for the next tick a second later, while cards are watched.
 */
public class GiftController extends Observable implements GiftCallback {
    private static final long TICK_MILLIS = 1000L;

    public final Map<GiftListAdapter.GiftItemViewHolder, Object> holderMap = new HashMap<>();

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                tick();
            }
        }
    };

    private void tick() {
        // Several binds may each ask for a tick; only one next tick stays queued.
        handler.removeMessages(0);
        for (GiftListAdapter.GiftItemViewHolder holder : new ArrayList<>(holderMap.keySet())) {
            holder.update(this, holder);
        }
        if (!holderMap.isEmpty()) {
            handler.sendEmptyMessageDelayed(0, TICK_MILLIS);
        }
    }
}
