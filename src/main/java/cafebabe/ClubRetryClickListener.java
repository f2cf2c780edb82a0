package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.club.ClubActivity;

public class ClubRetryClickListener implements View.OnClickListener {
    public final ClubActivity activity;

    public ClubRetryClickListener(ClubActivity clubActivity) {
        this.activity = clubActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClubActivity clubActivity = this.activity;
        // 0 is View.VISIBLE and 8 is View.GONE: the loading view is shown and the error view is
        // hidden before the reload.
        clubActivity.loadingView.setVisibility(0);
        clubActivity.errorView.setVisibility(8);

        // The reload waits 200 ms and runs through the content view's handler on the UI thread.
        clubActivity.contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClubActivity.reloadContent(ClubRetryClickListener.this.activity);
            }
        }, 200L);
    }
}
