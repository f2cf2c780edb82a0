// Stand-in for the crash-protection library's API 26 activity-thread patch (see ActivityProtector).
package cafebabe;

public class Api26Impl implements ActivityProtector.Impl {
}
