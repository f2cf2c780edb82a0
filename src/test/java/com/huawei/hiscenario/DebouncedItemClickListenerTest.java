package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DebouncedItemClickListenerTest {
    @Test
    public void aSecondTapWithinHalfASecondIsDroppedAndALaterOneGoesThrough() {
        List<Integer> positions = new ArrayList<>();
        DebouncedItemClickListener listener = new DebouncedItemClickListener() {
            @Override
            public void onDebouncedItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                positions.add(position);
            }
        };

        listener.onItemClick(null, null, 1);
        listener.onItemClick(null, null, 2);
        listener.lastClickTime -= 501L;
        listener.onItemClick(null, null, 3);

        assertEquals(List.of(1, 3), positions);
    }
}
