package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.search.LinkAdapter;

/**
 * A click on one suggested search word: tells the adapter's listener the word's position.
 */
public class LinkClickListener implements View.OnClickListener {
    public final LinkAdapter adapter;

    public final int position;

    public LinkClickListener(LinkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
