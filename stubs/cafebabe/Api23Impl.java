// Stand-in for the crash-protection library's API 23 activity-thread patch (see ActivityProtector).
package cafebabe;

public class Api23Impl implements ActivityProtector.Impl {
}
