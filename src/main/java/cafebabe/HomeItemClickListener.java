/*
 * The listener changes state it shares with the dialog. The adapter's selectedPosition drives
 * which row is checked, and selectedHome is the AtomicReference that holds the current pick. Each
 * valid click replaces the previous pick.
 */
package cafebabe;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Picks an owner home in the merge dialog: the row is checked, the subtitle names it and it
 * becomes the home the confirm button merges into. Disabled rows are ignored.
 */
public class HomeItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeRepository repository;
    public final List<HomeInfoTable> ownerHomes;
    public final HomeRepository.MergeHomeAdapter adapter;
    public final TextView subTitleView;
    public final Activity activity;
    public final String memberHomeName;
    public final AtomicReference<HomeInfoTable> selectedHome;

    public HomeItemClickListener(HomeRepository repository, List<HomeInfoTable> ownerHomes,
        HomeRepository.MergeHomeAdapter adapter, TextView subTitleView, Activity activity, String memberHomeName,
        AtomicReference<HomeInfoTable> selectedHome) {
        this.repository = repository;
        this.ownerHomes = ownerHomes;
        this.adapter = adapter;
        this.subTitleView = subTitleView;
        this.activity = activity;
        this.memberHomeName = memberHomeName;
        this.selectedHome = selectedHome;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both ends of ownerHomes are checked before get(position). The disabled flag comes from
        // the adapter, so the adapter's items must line up with ownerHomes index for index. For
        // example, with 3 homes, position 3 is ignored.
        if (position < 0 || position >= ownerHomes.size() || adapter.getItem(position).isDisabled) {
            return;
        }
        HomeInfoTable home = ownerHomes.get(position);
        // The position is stored before notifyDataSetChanged, so the redraw moves the check mark
        // to this row.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        selectedHome.set(home);
        // The subtitle format takes two arguments: first the picked home's display name from the
        // repository, then the member home's name.
        subTitleView.setText(activity.getString(R.string.smarthome_home_try_merge_dialog_sub_title,
            repository.getHomeDisplayName(home), memberHomeName));
    }
}
