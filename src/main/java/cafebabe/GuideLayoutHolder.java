package cafebabe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.homecommon.R;

/**
 * The content of a guide overlay (GuideViewController): a relative layout holding the pointing
 * arrow (guide_arrow), the hand arrow (guide_arrow1) and the description text (guide_description),
 * which the controller places next to the guided view.
 */
public class GuideLayoutHolder {
    public final Context context;

    public final RelativeLayout contentView;

    public GuideLayoutHolder(Context context) {
        this.context = context;
        contentView = new RelativeLayout(context);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView arrow = new ImageView(context);
        arrow.setId(R.id.guide_arrow);
        ImageView handArrow = new ImageView(context);
        handArrow.setId(R.id.guide_arrow1);
        TextView description = new TextView(context);
        description.setId(R.id.guide_description);
        description.setTextColor(Color.WHITE);
        contentView.addView(arrow);
        contentView.addView(handArrow);
        contentView.addView(description);
    }
}
