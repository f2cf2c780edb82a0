/*
 * On a tap, reads the adapter's page and this row's award, fills an intent for the award detail
 * page with the award name, first picture URL, type and three contact values, and starts it. The
 * contact values come from getFilling, which walks the award's exchange mail fillings for one key
 * per call.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.entity.lottery.entity.ExchangeEntity;
import com.huawei.smarthome.common.entity.lottery.entity.FillingsEntity;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.lottery.activity.MyAwardDetailActivity;
import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;

import java.util.List;

/**
 * A tap on a used award row: opens the award detail page with the award and the delivery contact
 * it was exchanged to (the mail fillings "name", "telephone", "address" the order page sent), as
 * the order page opens it after an exchange.
 */
public class UsedAwardClickListener implements View.OnClickListener {
    public final MyAwardAdapter adapter;

    public final MyAwardEntity award;

    public UsedAwardClickListener(MyAwardAdapter adapter, MyAwardEntity award) {
        this.adapter = adapter;
        this.award = award;
    }

    @Override
    public void onClick(View view) {
        Activity activity = adapter.mContext;
        // Nothing opens when the adapter has no page or the row has no award.
        if (activity == null || award == null) {
            return;
        }
        Intent intent = new Intent(activity, MyAwardDetailActivity.class);
        intent.putExtra("extra_key_award_name", award.getAwardName());
        List<MyAwardEntity.PictureInfoEntity> pictures = award.getPictures();
        // The picture URL is added only when the first picture exists; otherwise the extra is left
        // out entirely rather than set empty.
        if (pictures != null && !pictures.isEmpty() && pictures.get(0) != null) {
            intent.putExtra("extra_key_picture_url", pictures.get(0).getPictureUrl());
        }
        intent.putExtra("award_exchanged_user_name", getFilling("name"));
        intent.putExtra("award_exchanged_user_number", getFilling("telephone"));
        intent.putExtra("award_exchanged_user_address", getFilling("address"));
        intent.putExtra("award_exchanged_award_type", award.getAwardType());
        activity.startActivity(intent);
    }

    /**
     * Returns the value of the first filling whose key matches, as it stands (possibly null); ""
     * when any of exchange, mail or fillings is missing, or no key matches.
     */
    private String getFilling(String key) {
        ExchangeEntity exchange = award.getExchange();
        if (exchange == null || exchange.getMail() == null || exchange.getMail().getMailFillings() == null) {
            return "";
        }
        List<FillingsEntity.FillingAttrEntity> attrs = exchange.getMail().getMailFillings().getFillingAttrList();
        if (attrs != null) {
            for (FillingsEntity.FillingAttrEntity attr : attrs) {
                if (attr != null && TextUtils.equals(attr.getAttrKey(), key)) {
                    return attr.getAttrValue();
                }
            }
        }
        return "";
    }
}
