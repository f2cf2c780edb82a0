/*
 * Checks that AuthorAdapter's onClick ignores a view that belongs to no row of its RecyclerView.
 * The item click listener must never be called with a position.
 */
package com.huawei.wisescenario.author.adapter;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ui.bean.CardDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorAdapterTest {
    @Test
    public void aClickOnACardWithoutAnAdapterPositionIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        List<CardDetailBean> cards = new ArrayList<>();
        cards.add(new CardDetailBean());
        AuthorAdapter adapter = new AuthorAdapter(context, new RecyclerView(context), cards, 1);
        List<Integer> clicked = new ArrayList<>();
        // The listener records each position it receives, so an empty list afterwards shows that
        // no click got through.
        adapter.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));

        // A freshly made View is not part of any row, so it has no adapter position to report.
        adapter.onClick(new View(context));
        assertTrue(clicked.isEmpty());
    }
}
