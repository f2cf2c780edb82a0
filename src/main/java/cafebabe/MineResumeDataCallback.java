package cafebabe;

import com.huawei.smarthome.mine.MineFragment;

/**
 * Answer of the message list query the "mine" page runs on each resume: as on opening, the
 * message red dot follows the stored message count.
 */
public class MineResumeDataCallback extends MineServiceDataCallback {
    public MineResumeDataCallback(MineFragment fragment) {
        super(fragment);
    }
}
