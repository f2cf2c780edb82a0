package cafebabe;

/**
 * Bind button of a router row of the found device list: hands the row's position to the adapter's
 * bind listener, as the mesh router rows do.
 */
public class BindClickListener extends MpsBindClickListener {
    public BindClickListener(DeviceListAdapter adapter, int position) {
        super(adapter, position);
    }
}
