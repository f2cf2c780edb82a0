/*
 * Recommendation detail screen that reads a template id and a card position from its launch
 * extras, using -1 when either is absent. In setResultAndExit it returns both to the caller under
 * the same extra keys, with result code 5004.
 */
package com.huawei.hiscenario.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.hiscenario.ui.fragment.discovery.DiscoverySceneDetailActivity;
import com.huawei.hms.ui.SafeIntent;

/**
 * 场景详情页，返回时回传模板 ID 与卡片位置
 *
 */
public class SceneRecommendationDetailActivity extends DiscoverySceneDetailActivity {

    public long templateId;

    public int cardPosition;

    @Override
    public void setResultAndExit() {
        Intent intent = new Intent();
        intent.putExtra("SCENE_TEMPLATE_ID", templateId);
        intent.putExtra("SCENE_CARD_POSITION", cardPosition);
        setResult(5004, intent);
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        SafeIntent intent = new SafeIntent(getIntent());
        templateId = intent.getLongExtra("SCENE_TEMPLATE_ID", -1);
        cardPosition = intent.getIntExtra("SCENE_CARD_POSITION", -1);
    }
}
