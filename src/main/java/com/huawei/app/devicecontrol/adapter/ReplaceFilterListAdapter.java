/*
 * Lists the steps for replacing an air-cleaner filter in a ListView. The constructor builds every
 * entry once from two string-array resources plus a fixed table of five step drawables, pairing
 * them by index. getView inflates a row or reuses a recycled one, keeping its StepViewHolder in
 * the view's tag so child lookups happen only when a row is first inflated.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.ImageViewUtils;

import com.huawei.smarthome.common.entity.device.ReplaceFilterItemEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Replace filter steps list adapter
 *
 */
public class ReplaceFilterListAdapter extends BaseAdapter {
    public static final String logTag = ReplaceFilterListAdapter.class.getSimpleName();

    public ArrayList<ReplaceFilterItemEntity> steps = new ArrayList<ReplaceFilterItemEntity>(10);

    public Context context = null;

    /**
     * constructed function
     *
     * @param context context
     */
    public ReplaceFilterListAdapter(Context context) {
        // The context must be non-null because it is dereferenced right away to read the
        // resources.
        this.context = context;

        String[] stepStringArray = this.context.getResources().getStringArray(R.array.aircleaner_steps_array);
        String[] stepDescriptionStringArray =
                this.context.getResources().getStringArray(R.array.aircleaner_stepDescriptions_array);
        int[] stepImgIdArry = new int[] {
            R.drawable.step_one, R.drawable.step_two, R.drawable.step_three, R.drawable.step_four,
            R.drawable.step_five,
        };

        // The title array sets the number of steps; descriptions and images are added only where
        // their arrays have that index, e.g. seven titles and five descriptions give seven steps
        // whose last two have no description or image.
        int stepCount = stepStringArray.length;
        int stepDescriptionCount = stepDescriptionStringArray.length;
        ReplaceFilterItemEntity item;
        for (int i = 0; i < stepCount; i++) {
            item = new ReplaceFilterItemEntity();
            item.setStep(stepStringArray[i]);
            if (i < stepDescriptionCount) {
                item.setStepDescription(stepDescriptionStringArray[i]);
            }
            if (i < stepImgIdArry.length) {
                item.setStepImgUrl(stepImgIdArry[i]);
            }
            this.steps.add(item);
        }
    }

    @Override
    public int getCount() {
        return this.steps.size();
    }

    @Override
    public ReplaceFilterItemEntity getItem(int position) {
        // Out-of-range positions return null, and getView then leaves the row unbound.
        if (position >= this.steps.size() || position < 0) {
            return null;
        }
        return this.steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        StepViewHolder holder;

        // Only fresh rows inflate and search for child views; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            view = View.inflate(this.context, R.layout.item_replace_filter_step, null);
            holder = new StepViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = ObjectConvertUtil.convertToGenerics(view.getTag(), StepViewHolder.class);
        }

        ReplaceFilterItemEntity item = this.getItem(position);
        // A null item leaves whatever text and image the recycled row already showed.
        if (item != null) {
            holder.stepTitle.setText(item.getStep());
            holder.stepDescription.setText(item.getStepDescription());
            // The step image is a drawable resource id, not a URL.
            ImageViewUtils.loadImage(holder.stepImage, item.getStepImgUrl(), 16);
        }

        return view;
    }

    public class StepViewHolder {
        public TextView stepTitle;

        public TextView stepDescription;

        public ImageView stepImage;

        /**
         * constructed function
         *
         * @param view child view
         */
        public StepViewHolder(View view) {
            this.stepTitle = (TextView)view.findViewById(R.id.tv_replace_filter_step);
            this.stepDescription = (TextView)view.findViewById(R.id.tv_replace_filter_step_description);
            this.stepImage = (ImageView)view.findViewById(R.id.iv_replace_filter_step_img1);
        }
    }

}
