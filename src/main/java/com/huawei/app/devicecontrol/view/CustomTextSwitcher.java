/*
 * Rotates detection messages in a text switcher. entities holds one entity per type, and each
 * entity turns a value into text. typeValues holds the active type-value pairs that setActiveText
 * records. updateText shows the pair nextText picks in round-robin order, then queues a handler
 * message that calls updateText again, so text changes every 3 seconds while more than one type is
 * active. When an error code is set, setActiveText instead writes that type's text with a warning
 * icon, stops rotation and hides the switcher.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrolh5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播显示检测信息的文本切换器
 */
public class CustomTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final int TEXT_SWITCHER_TYPE = 1000;
    private static final int TEXT_SWITCHER_DELAY = 3000;
    public static final String TAG = CustomTextSwitcher.class.getSimpleName();
    public Handler handler;
    public List<DeviceDetectionTextSwitcherEntity> entities;
    /**
     * Filled by setActiveText, which adds a type only when entities holds an entity of that type.
     */
    public ArrayMap<Integer, Integer> typeValues = new ArrayMap<>(10);
    /**
     * Type currently on screen, or -1 when none is. Compared with nextType to decide whether to
     * animate a switch.
     */
    public int currentType = -1;
    public int nextType = -1;
    public String errorCode = "";
    public String activeText = "";
    /**
     * Grows by one on each nextText call and is taken modulo the map size, so rotation keeps
     * cycling as types are added.
     */
    public int rotateIndex;
    public boolean shouldShow = true;
    public Context context;

    public CustomTextSwitcher(Context context) {
        this(context, null);
    }

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before setFactory, because setFactory calls makeView at once to build the
        // switcher's views, and makeView reads this field.
        this.context = context;
        handler = new SwitcherHandler(this);
        setFactory(this);
    }

    /**
     * 设置图片
     *
     * @param textView 文字对象
     */
    private void setLeftDrawable(TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_warn1);
        // setCompoundDrawables draws nothing without bounds, so the icon gets its intrinsic size
        // here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setVisibility(GONE);
    }

    /**
     * 添加条目
     *
     * @param newEntity 新条目
     */
    public void addEntity(DeviceDetectionTextSwitcherEntity newEntity) {
        if (newEntity == null) {
            return;
        }
        boolean isReplace = false;
        // A null or empty list is replaced by a fresh list holding just the new entity.
        if (entities == null || entities.isEmpty()) {
            entities = new ArrayList<>(10);
            entities.add(newEntity);
        } else {
            int entitySize = entities.size();
            for (int i = 0; i < entitySize; i++) {
                DeviceDetectionTextSwitcherEntity oldEntity = entities.get(i);
                // 旧条目为空或者旧条目已保存条目类型不一致时
                if (oldEntity == null || oldEntity.getType() != newEntity.getType()) {
                    continue;
                }
                SimpleArrayMap<Integer, String> detectionMap = oldEntity.getDetectionMap();
                ArrayMap<Integer, String> detectionMap2 = newEntity.getDetectionMap();
                if (detectionMap == null || detectionMap2 == null) {
                    continue;
                }
                boolean containKey = false;
                // Each pass overwrites containKey, so the decision rests on the last key iterated
                // from the new entity's map.
                for (Integer key : detectionMap2.keySet()) {
                    // 是否包含key
                    containKey = detectionMap.containsKey(key);
                }
                // The first same-type entity that passes this check is replaced in place. With no
                // such entity, the new one is appended.
                if (containKey) {
                    entities.set(i, newEntity);
                    isReplace = true;
                    break;
                }
            }
            if (!isReplace) {
                entities.add(newEntity);
            }
        }
        JSON.toJSONString(entities);
    }

    /**
     * 更新文本
     */
    public void updateText() {
        if (!shouldShow) {
            return;
        }
        // Nothing is active: cancel any queued rotation, clear and hide the switcher, and reset
        // currentType so the next text is switched in.
        if (typeValues.isEmpty()) {
            // 无更新项
            handler.removeMessages(TEXT_SWITCHER_TYPE);
            this.setText("");
            this.setVisibility(View.GONE);
            currentType = -1;
            return;
        }
        this.setVisibility(View.VISIBLE);
        // Besides building the text, this advances the rotation and sets nextType.
        SpannableString nextText = nextText();
        if (nextText == null) {
            // 生成文本串失败
        } else if (currentType == nextType) {
            // Same type as shown: the text is written into the visible child, so no switch
            // animation plays.
            View nextView = getCurrentView();
            if (nextView instanceof TextView) {
                ((TextView) nextView).setText(nextText);
            }
        } else {
            currentType = nextType;
            this.setText(nextText);
        }
        // With one type or none there is nothing to rotate. Otherwise at most one message is
        // queued. Each handler run calls back here and queues the next one.
        if (typeValues.size() <= 1) {
            handler.removeMessages(TEXT_SWITCHER_TYPE);
        } else if (!handler.hasMessages(TEXT_SWITCHER_TYPE)) {
            handler.sendEmptyMessageDelayed(TEXT_SWITCHER_TYPE, TEXT_SWITCHER_DELAY);
        }
    }

    public int getCurrentType() {
        return currentType;
    }

    /**
     * 创建切换器使用的单行文本视图
     */
    @Override
    public View makeView() {
        TextView newTextView = new TextView(context);
        newTextView.setSingleLine();
        newTextView.setEllipsize(TextUtils.TruncateAt.END);
        newTextView.setTextColor(Color.BLACK);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        newTextView.setLayoutParams(layoutParams);
        return newTextView;
    }

    /**
     * 设置设备项目的详细情况
     *
     * @param type  设备的功能项
     * @param value 功能项的详细情况
     */
    public void setActiveText(int type, int value) {
        // Any error code other than empty or "0" takes the error path.
        boolean haveDetail = !TextUtils.isEmpty(errorCode) && !"0".equals(errorCode);
        if (haveDetail) {
            // The first entity of this type that has text for the value supplies activeText.
            // Otherwise activeText keeps its earlier content.
            if (entities != null && !entities.isEmpty()) {
                for (DeviceDetectionTextSwitcherEntity entity : entities) {
                    if (entity != null && entity.getType() == type) {
                        SpannableString spannableString = entity.getText(value);
                        if (spannableString != null) {
                            activeText = spannableString.toString();
                            break;
                        }
                    }
                }
            }
            View nextView = getCurrentView();
            if (nextView instanceof TextView) {
                CharSequence next = nextText();
                TextView textView = (TextView) nextView;
                // Falls back to the next rotated text when activeText is empty. That call also
                // advances the rotation.
                textView.setText(!TextUtils.isEmpty(activeText) ? activeText.trim() : next);
                setLeftDrawable(textView);
            }
            handler.removeMessages(TEXT_SWITCHER_TYPE);
            this.setVisibility(View.GONE);
        } else {
            // 条目不为空，添加条目
            boolean reSchedule = false;
            if (entities != null && !entities.isEmpty()) {
                for (DeviceDetectionTextSwitcherEntity entity : entities) {
                    if (entity != null && entity.getType() == type) {
                        // With at most one type recorded before this put, no rotation is running,
                        // so updateText must run to show text and start one.
                        if (typeValues.size() <= 1) {
                            reSchedule = true;
                        }
                        typeValues.put(type, value);
                        // When this type is on screen, its text is refreshed in place at once.
                        if (currentType == type) {
                            View currentView = getCurrentView();
                            if (currentView instanceof TextView) {
                                ((TextView) currentView).setText(entity.getText(value));
                            }
                        }
                    }
                }
            }
            // updateText runs to start rotation, to handle a missing entity list, or to restart
            // rotation when several types are active but no message is queued.
            if (reSchedule || (entities == null || entities.isEmpty())
                    || (typeValues.size() > 1 && !handler.hasMessages(TEXT_SWITCHER_TYPE))) {
                updateText();
            }
        }
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 设置当前TextView点击事件
     *
     * @param onClickListener 事件
     */
    public void setOnCustomClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            this.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置资源文件
     *
     * @param detectionResources 资源文件
     */
    public void setResource(List<DeviceDetectionTextSwitcherEntity> detectionResources) {
        this.entities = detectionResources;
    }

    /**
     * 设置是否支持检测
     *
     * @param shouldShow 是否支持检测
     */
    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    /**
     * 匹配翻转的文字
     *
     * @return 字符串
     */
    public final SpannableString nextText() {
        if (typeValues.isEmpty()) {
            return null;
        }
        // Example: with two types and rotateIndex 5, index 1 is read and rotateIndex becomes 6.
        int index = rotateIndex % typeValues.size();
        rotateIndex = rotateIndex + 1;
        int keyAt = typeValues.keyAt(index);
        int valueAt = typeValues.valueAt(index);
        this.nextType = keyAt;
        // Returns null when no entity has the chosen type. nextType and rotateIndex have still
        // moved on.
        if (entities != null && !entities.isEmpty()) {
            for (DeviceDetectionTextSwitcherEntity entity : entities) {
                if (entity != null && entity.getType() == keyAt) {
                    return entity.getText(valueAt);
                }
            }
        }
        return null;
    }

    public static class SwitcherHandler extends WeakHandler {
        public SwitcherHandler(CustomTextSwitcher detectionView) {
            super(detectionView);
        }

        @Override
        public void handleMessage(Object obj, Message msg) {
            // obj is cast to the switcher. Only the rotation message triggers updateText; other
            // codes are ignored.
            CustomTextSwitcher detectionView = (CustomTextSwitcher) obj;
            if (detectionView != null) {
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    case TEXT_SWITCHER_TYPE:
                        detectionView.updateText();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
