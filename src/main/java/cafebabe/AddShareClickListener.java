package cafebabe;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.family.fragment.FamilyFragment;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.util.List;

/**
 * "Share devices" of the family page's prompt after a member was added: closes the prompt and
 * opens the device sharing page of that member (its row in the shared members list).
 */
public class AddShareClickListener implements BaseCustomDialog.OnDialogClickListener {
    public final FamilyFragment fragment;

    public final AiLifeMemberEntity member;

    public AddShareClickListener(FamilyFragment fragment, AiLifeMemberEntity member) {
        this.fragment = fragment;
        this.member = member;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (fragment == null || member == null || fragment.mSharedAdapter == null) {
            return;
        }
        List<AiLifeMemberEntity> members = fragment.mSharedAdapter.items;
        if (members == null) {
            return;
        }
        for (int i = 0; i < members.size(); i++) {
            AiLifeMemberEntity item = members.get(i);
            if (item != null && TextUtils.equals(item.getMemberId(), member.getMemberId())) {
                FamilyFragment.openDeviceDetail(fragment, i);
                return;
            }
        }
        Logger2.warn(true, "AddShareClickListener", new Object[] {"member not in the shared list"});
    }
}
