package cafebabe;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.homeservice.nps.beans.SurveyContentBean;

/**
 * "Take part now" of the survey bubble: closes the bubble and opens the survey page.
 */
public class NowClickListener implements View.OnClickListener {
    public final NpsCheckManager npsManager;
    public final SurveyContentBean contentBean;
    public final Context context;

    public NowClickListener(NpsCheckManager npsManager, SurveyContentBean contentBean, Context context) {
        this.npsManager = npsManager;
        this.contentBean = contentBean;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        npsManager.dismiss();
        NpsCheckManager.openNpsDetailActivity(npsManager, contentBean, context);
    }
}
