package cafebabe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.zhixuan.sapplibrary.adapter.search.SearchResultAdapter;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.vmalldata.network.response.ProductModelInfo;
import com.huawei.zhixuan.vmalldata.network.response.TagPhotoResponse;

import java.util.List;
import java.util.Map;

/**
 * Grid of the products the search page recommends when a query finds nothing: each cell is the
 * search result list's grid poster (SearchResultAdapter view type 0, bound the same way, tag
 * photos read from the page's map when the cell is drawn). Taps are the grid's item click
 * listener's.
 */
public class RecommendGridAdapter extends BaseAdapter {
    public final List<ProductModelInfo> products;

    public final Map<String, TagPhotoResponse.TagPhoto> photos;

    public final SearchResultAdapter cellFactory;

    public AutoScreenColumn autoScreenColumn;

    public RecommendGridAdapter(Context context, List<ProductModelInfo> products,
        Map<String, TagPhotoResponse.TagPhoto> photos) {
        this.products = products;
        this.photos = photos;
        this.cellFactory = new SearchResultAdapter(context, 0);
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return ListUtils.getItem(products, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultAdapter.GoodsViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof SearchResultAdapter.GoodsViewHolder) {
            holder = (SearchResultAdapter.GoodsViewHolder) convertView.getTag();
        } else {
            holder = (SearchResultAdapter.GoodsViewHolder) cellFactory.onCreateViewHolder(parent, 0);
            holder.itemView.setTag(holder);
        }
        if (autoScreenColumn != null) {
            autoScreenColumn.resizeImage(holder.picture, autoScreenColumn.getColumnWidth(holder.picFrame));
        }
        holder.bindProduct(products.get(position), photos);
        return holder.itemView;
    }
}
