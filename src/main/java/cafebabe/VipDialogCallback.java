package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.singleton.PlayManager;

/**
 * The buy button of the membership dialog of a track: the dialog closes and the membership
 * purchase page of the track's music source opens.
 */
public class VipDialogCallback implements DialogInterface.OnClickListener {
    public final ProgramInfo musicInfo;

    public VipDialogCallback(ProgramInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        PlayManager.onGotoMemberPurchase(musicInfo);
    }
}
