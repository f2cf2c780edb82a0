package cafebabe;

import android.widget.RatingBar;

import com.huawei.smarthome.homeservice.nps.activity.NpsDetailActivity;

/**
 * Star question of the NPS page: the chosen number of stars is the answer; no star leaves the
 * answer empty, so a required star question still blocks.
 */
public class NpsRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final NpsDetailActivity activity;

    public NpsRatingChangeListener(NpsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        int stars = Math.round(rating);
        activity.mStarAnswer = stars > 0 ? String.valueOf(stars) : "";
    }
}
