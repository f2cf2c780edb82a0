// Stand-in for the crash-protection library's API 24 activity-thread patch (see ActivityProtector).
package cafebabe;

public class Api24Impl implements ActivityProtector.Impl {
}
