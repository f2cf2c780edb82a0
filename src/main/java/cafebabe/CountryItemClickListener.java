package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.language.adapter.SearchCountryItemAdapter;

/**
 * A tap on a country of the country search results: the row becomes the checked one.
 */
public class CountryItemClickListener implements View.OnClickListener {
    public final SearchCountryItemAdapter adapter;
    public final int position;
    public final String country;

    public CountryItemClickListener(SearchCountryItemAdapter adapter, int position, String country) {
        this.adapter = adapter;
        this.position = position;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        Logger2.info(true, "CountryItemClickListener", "select country position ", Integer.valueOf(position));
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
