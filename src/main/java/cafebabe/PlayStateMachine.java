package cafebabe;

/**
 * Play state of a DevicePlayerManager: 0 idle, 1 connecting, 2 prepared, 3 starting, 4 playing,
 * 5 stopped, -1 timed out. A state moves forward one step at a time; stopping needs a started play.
 */
public class PlayStateMachine {
    public int state;

    public boolean canMoveTo(int next) {
        if (next == 5) {
            return state == 3 || state == 4;
        }
        return next == state + 1;
    }
}
