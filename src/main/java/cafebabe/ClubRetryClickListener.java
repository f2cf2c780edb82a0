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
        // 0 is View.VISIBLE and 8 is View.GONE: the loading layout is shown and the error layout is
        // hidden before the reload.
        clubActivity.loadingLayout.setVisibility(0);
        clubActivity.errorLayout.setVisibility(8);

        // The reload waits 200 ms and runs through the loading layout's handler on the UI thread.
        clubActivity.loadingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClubActivity.requestClubData(ClubRetryClickListener.this.activity);
            }
        }, 200L);
    }
}
