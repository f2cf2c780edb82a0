package cafebabe;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.family.activity.ShowMyQrActivity;

/**
 * The user's member UUID for the "my QR code" page: the code holds the member as the group QR
 * scanner reads it ("memberUUID", "name"), stamped with the network time; without a UUID the page
 * shows its error view.
 */
public class GroupMemberCallback implements BaseResultCallback<Object> {
    private final ShowMyQrActivity activity;

    private final String networkTime;

    private final String nickname;

    private final ImageView imageView;

    public GroupMemberCallback(ShowMyQrActivity activity, String networkTime, String nickname, ImageView imageView) {
        this.activity = activity;
        this.networkTime = networkTime;
        this.nickname = nickname;
        this.imageView = imageView;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || !(data instanceof String)) {
            LogUtil.warn(true, ShowMyQrActivity.TAG, "get member uuid failed");
            activity.setErrorState(false);
            activity.setQrLoadingState(false);
            return;
        }
        AiLifeMemberEntity member = new AiLifeMemberEntity();
        member.setMemberUuid((String) data);
        member.setName(nickname);
        JSONObject content = JSON.parseObject(JSON.toJSONString(member));
        content.put("networkTime", networkTime);
        activity.qrContent = content.toJSONString();
        ShowMyQrActivity.loadQrCode(activity, imageView, activity.qrContent);
    }
}
