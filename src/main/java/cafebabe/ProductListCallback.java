package cafebabe;

/**
 * The click callback of the category product list: the page opens the detail of the tapped product.
 */
public interface ProductListCallback {
    void openProductDetail(int position);
}
