package cafebabe;

import com.huawei.smarthome.vmall.activity.PublicSurveyActivity;

/**
 * The public survey page's app bar: its back icon acts as the back key (see AppBarListener).
 */
public class PublicSurveyAppBarListener extends AppBarListener {
    public PublicSurveyAppBarListener(PublicSurveyActivity activity) {
        super(activity);
    }
}
