/*
 * Checks that the exchange award tab, first shown empty, switches from its empty layout to its
 * award list when awards are set and refreshed later.
 */
package com.huawei.smarthome.score.fragment;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ExchangeAwardFragmentTest {
    @Test
    public void awardsThatArriveAfterAnEmptyTabAreShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExchangeAwardFragment tab = new ExchangeAwardFragment();
        // commitNow attaches the fragment synchronously, so its views exist for the assertion on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(View.VISIBLE, tab.emptyLayout.getVisibility());

        List<ScoreAwardTable> awards = new ArrayList<>();
        awards.add(new ScoreAwardTable());
        // The list is set before refreshAwards, the call the test relies on to redraw the tab.
        tab.setAwardList(awards);
        tab.refreshAwards();

        assertEquals(View.VISIBLE, tab.awardRecyclerView.getVisibility());
        assertEquals(View.GONE, tab.emptyLayout.getVisibility());
    }
}
