package cafebabe;

import android.view.View;
import android.widget.TextView;

import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.HotWordResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search page's hot words answered: the words are kept in the page's hotWordList (one map per
 * word, key "word") and shown as tappable words in its hot word layout; a tap searches the word.
 * Without words, or on a failure, the hot word section is hidden.
 */
public class HotWordResponseCallback implements CommonCallback<HotWordResponse> {
    private final SearchActivity activity;

    public HotWordResponseCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseSucceed(HotWordResponse response) {
        activity.hideLoading();
        List<Map<String, String>> words = new ArrayList<>();
        if (response != null && response.getIsSuccess() && response.getHotWordList() != null) {
            for (HotWordResponse.HotWord hotWord : response.getHotWordList()) {
                if (hotWord != null && !PriceFormatter.isEmpty(hotWord.getWord())) {
                    Map<String, String> item = new HashMap<>();
                    item.put("word", hotWord.getWord());
                    words.add(item);
                }
            }
        }
        if (words.isEmpty()) {
            activity.hotLayout.setVisibility(View.GONE);
            return;
        }
        activity.hotWordList = words;
        activity.hotWordLayout.removeAllViews();
        for (Map<String, String> item : words) {
            final String word = item.get("word");
            TextView wordView = new TextView(activity);
            wordView.setText(word);
            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startSearch(word, false);
                }
            });
            activity.hotWordLayout.addView(wordView);
        }
        activity.hotLayout.setVisibility(View.VISIBLE);
        activity.updateState(0);
    }

    @Override
    public void onResponseError(String errorCode, String errorMsg) {
        activity.hideLoading();
        activity.hotLayout.setVisibility(View.GONE);
    }
}
