// Stand-in for AndroidX DividerItemDecoration (not served as a jar): this app only reads its orientation constants.
package androidx.recyclerview.widget;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
}
