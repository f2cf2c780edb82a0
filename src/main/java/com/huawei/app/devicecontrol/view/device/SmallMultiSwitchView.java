/*
 * Card for one switch channel. It inflates its layout into itself, sets a fixed drawable on the
 * icon and forwards clicks on the icon or the name to an OnItemClickListener2 together with the
 * stored serviceId. Selection is shown on the inner container and by full or half icon alpha. Name
 * clicks are forwarded only after setChangeNameEnable(true), and all clicks are dropped while no
 * listener is set.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.AppLogger;
import cafebabe.ImageViewUtils;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 一路开关小卡片
 *
 */
public class SmallMultiSwitchView extends RelativeLayout implements android.view.View.OnClickListener {
    public static final String TAG = SmallMultiSwitchView.class.getSimpleName();
    public Context context;
    public ViewGroup container;
    public ImageView icon;
    public TextView nameView;
    public ProgressBar progressBar;
    public boolean changeNameEnable = false;
    public String serviceId;
    public OnItemClickListener2 onItemClickListener;

    /**
     * 一路开关小卡片构造函数
     *
     * @param context 上下文
     */
    public SmallMultiSwitchView(Context context) {
        super(context);
        this.context = context;
        // With this view as the attached root, the call returns this view, so the lookups below
        // search its children.
        View view = View.inflate(context,R.layout.view_small_multi_switch_view,this);

        container = view.findViewById(R.id.multi_switch_layout);
        icon = view.findViewById(R.id.iv);
        nameView = view.findViewById(R.id.tv);
        progressBar = view.findViewById(R.id.multi_switch_control_progress_bar);

        ImageViewUtils.setImageResource(icon, com.huawei.smarthome.devicecontrol.R.drawable.icon_socket_24);
        // Both children share this view as their click listener; onClick tells them apart by id.
        icon.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    /**
     * super is not called, so this view's own selected flag stays unchanged; only the container's
     * state and the icon alpha (1.0 selected, 0.5 not) change.
     */
    @Override
    public void setSelected(boolean select) {
        if (select) {
            container.setSelected(true);
            icon.setAlpha(1.0f);
        } else {
            container.setSelected(false);
            icon.setAlpha(0.5f);
        }
    }

    /**
     * 设置name的属性
     *
     * @param name 名称
     */
    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * 返回name 数据
     *
     * @return 返回name
     */
    public String getName() {
        if(!TextUtils.isEmpty(nameView.getText().toString())){
           return  nameView.getText().toString();
        }
        return "";
    }

    /**
     * 设置name属性的颜色
     *
     * @param color 颜色
     */
    public void setTextColor(int color){
        nameView.setTextColor(color);
    }

    /**
     * 设置ServiceId
     *
     * @param serviceId serviceId
     */
    public void setServiceId(String serviceId){
        this.serviceId = serviceId;
    }

    /**
     * 获取serviceId
     *
     * @return serviceId
     */
    public String getServiceId(){
        // Never returns null: an unset or empty id comes back as an empty string.
        if(TextUtils.isEmpty(serviceId)){
            return "";
        }
        return serviceId;
    }

    /**
     * 设置是否可以更改name
     *
     * @param enable 是否可以更改name
     */
    public void setChangeNameEnable(boolean enable){
        changeNameEnable = enable;
    }

    /**
     * 设置点击事件监听
     *
     * @param listener 点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener2 listener){
        onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(onItemClickListener == null || v == null){
            return;
        }
        if(v.getId() == R.id.iv){
            // The raw field is passed, so the listener can receive null here where getServiceId
            // would give an empty string.
            onItemClickListener.onIconClick(serviceId);

        }else if(v.getId() == R.id.tv){
            // With renaming disabled a tap on the name does nothing; when enabled, the text
            // currently shown is sent.
            if(changeNameEnable){
                String name = nameView.getText().toString();
                onItemClickListener.onNameChanged(serviceId,name);
            }
        }else{
            // Reached only if another view is wired to this listener.
            AppLogger.warn(true, TAG, new Object[]{"unexpected id"});
        }
    }

    /**
     * 点击事件监听
     */
    public interface OnItemClickListener2{
        /**
         * 当icon被点击后的回调
         *
         * @param serviceId 服务ID
         */
        void onIconClick(String serviceId);
        /**
         * name被点击回调
         *
         * @param serviceId 服务ID
         * @param name 名称
         */
        void onNameChanged(String serviceId,String name);
    }
}
