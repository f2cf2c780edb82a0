package cafebabe;

import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;

/**
 * Shows the membership dialog of a track that failed to play because it needs membership; runs on
 * the play handler's thread.
 */
public class VipDialogRunnable implements Runnable {
    public final ProgramInfo musicInfo;

    public VipDialogRunnable(ProgramInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    @Override
    public void run() {
        PlayManager.showVipDialog(musicInfo, false);
    }
}
