/*
 * Merges a successful data result into the loader's item list, re-sorts that list with
 * ListItemComparator, and releases one count of the latch. A failure releases the latch without
 * touching the list, so a thread waiting on it resumes in both cases.
 */
package cafebabe;

import com.huawei.ailife.service.kit.callback.DataCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SortedListCallback implements DataCallback {

    public final CountDownLatch latch;

    public final ListLoader loader;

    public SortedListCallback(ListLoader listLoader, CountDownLatch countDownLatch) {
        this.loader = listLoader;
        this.latch = countDownLatch;
    }

    @Override
    public void onFailure(int i, String str) {
        this.latch.countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        if (!(list == null || list.isEmpty())) {
            this.loader.items.addAll(list);
        }
        ListLoader listLoader = this.loader;
        Collections.sort(listLoader.items, new ListItemComparator(listLoader));
        this.latch.countDown();
    }
}
