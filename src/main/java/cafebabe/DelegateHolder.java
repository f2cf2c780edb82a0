/*
 * Holder that keeps one DeviceStreamManager reference in a public mutable field.
 */
package cafebabe;

public class DelegateHolder implements MarkerInterface
{
    public DeviceStreamManager delegate;

    public DelegateHolder(DeviceStreamManager delegate)
    {
        this.delegate = delegate;
    }
}
