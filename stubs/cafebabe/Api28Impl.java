// Stand-in for the crash-protection library's API 28 activity-thread patch (see ActivityProtector).
package cafebabe;

public class Api28Impl implements ActivityProtector.Impl {
}
