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
    public void aTapWithinHalfASecondOfTheLastOneThatWentThroughIsDroppedWithoutRestartingTheWindow() {
        List<Integer> positions = new ArrayList<>();
        DebouncedItemClickListener listener = new DebouncedItemClickListener() {
            @Override
            public void onDebouncedItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                positions.add(position);
            }
        };

        listener.onItemClick(null, null, 1);
        // the first tap is made to look 400 ms old: a tap now is still inside the window and must
        // not restart it, so 200 ms more puts the next tap 600 ms after the one that went through
        listener.lastClickTime -= 400L;
        listener.onItemClick(null, null, 2);
        listener.lastClickTime -= 200L;
        listener.onItemClick(null, null, 3);

        assertEquals(List.of(1, 3), positions);
    }
}
