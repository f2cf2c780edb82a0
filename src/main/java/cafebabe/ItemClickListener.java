package cafebabe;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final TagPhotoLayout owner;
    public final String targetId;

    public ItemClickListener(TagPhotoLayout owner, String targetId) {
        this.owner = owner;
        this.targetId = targetId;
    }

    @Override
    public void onClick(View v) {
        // 获取回调源对象
        TagPhotoLayout owner = this.owner;
        // Opens the target stored for this item, using the layout's context.
        CategoryNavigator.navigateTo(owner.context, targetId);
    }
}
