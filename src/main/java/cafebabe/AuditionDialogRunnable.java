package cafebabe;

import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;

/**
 * Shows the membership dialog with the audition title for a track the speaker only plays as an
 * audition; runs on the play handler's thread.
 */
public class AuditionDialogRunnable implements Runnable {
    public final ProgramInfo musicInfo;

    public AuditionDialogRunnable(ProgramInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    @Override
    public void run() {
        PlayManager.showVipDialog(musicInfo, true);
    }
}
