package cafebabe;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * Shows the cared-for user's photo on the family care page whenever its address changes; an empty
 * address leaves the picture of the layout.
 */
public class FamilyCareAvatarObserver implements Observer<String> {
    public final FamilyCareMainActivity activity;

    public FamilyCareAvatarObserver(FamilyCareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String photoUrl) {
        if (activity.personImg != null && !TextUtils.isEmpty(photoUrl)) {
            ImageLoader.loadImage(activity.personImg, photoUrl);
        }
    }
}
