package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.mine.club.ClubAdapter;

/**
 * Tap on a picture card of the club page: opens the club forum home in the mall web page.
 */
public class ClubItemClickListener implements View.OnClickListener {
    private static final String TAG = "ClubItemClickListener";

    public final ClubAdapter adapter;

    public final ClubItem item;

    public ClubItemClickListener(ClubAdapter adapter, ClubItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter == null || adapter.context == null || item == null) {
            Logger.error(true, TAG, "onClick param invalid");
            return;
        }
        String url = MessageConverter.getForumHost() + "/forum-3396-1.html";
        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(adapter.context, url);
    }
}
