/*
 * Checks LocalAppDialog.AppListAdapter in two cases: drawing a row while a search text is set, and
 * filtering as the query grows and then shrinks. The helper builds one row per name plus a
 * matching AppInfo, then hands both to the adapter.
 */
package com.huawei.wisescenario.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocalAppDialogTest {
    /**
     * Each row holds the name under the key "packageName", and the AppInfo map is keyed by that
     * same name, so each row finds its app. LinkedHashMap keeps the map in the same order as the
     * rows.
     */
    private LocalAppDialog.AppListAdapter adapter(Context context, String... names) {
        List<Map<String, String>> rows = new ArrayList<>();
        Map<String, AppInfo> apps = new LinkedHashMap<>();
        for (String name : names) {
            rows.add(Collections.singletonMap("packageName", name));
            apps.put(name, AppInfo.builder().appName(name).packageName("pkg." + name).build());
        }
        return new LocalAppDialog.AppListAdapter(context, R.layout.item_dialog_app_add_local, R.id.textview, rows,
            "packageName", false, apps);
    }

    @Test
    public void aRowIsDrawnWhenTheQueryEndsWithALetterThatAlsoComesEarlierInTheName() {
        Context context = RuntimeEnvironment.getApplication();
        LocalAppDialog.AppListAdapter adapter = adapter(context, "Photo Map");
        // "map" ends in p, a letter that also occurs earlier in "Photo Map", in "Photo".
        adapter.setSearchText("map");

        // The test passes if getView returns without throwing; the drawn text is not checked.
        adapter.getView(0, null, new FrameLayout(context));
    }

    @Test
    public void deletingACharacterBringsBackTheRowsThatMatchTheShorterQuery() {
        LocalAppDialog.AppListAdapter adapter = adapter(RuntimeEnvironment.getApplication(), "Photo Map", "Photo Edit");
        LocalAppDialog.AppListAdapter.AppFilter filter = adapter.new AppFilter();
        // "photo m" first narrows the list to "Photo Map". The shorter "photo" must then be
        // matched against the full list, not the narrowed one, to bring both rows back.
        filter.publishResults("photo m", filter.performFiltering("photo m"));
        filter.publishResults("photo", filter.performFiltering("photo"));

        assertEquals(2, adapter.getCount());
    }
}
