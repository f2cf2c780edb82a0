/*
 * Keeps the search view in step with its input box. An empty query hides the result area and tells
 * the view's callback. Any other text is trimmed and handed to the view's search. After each
 * change, the close button shows only while the box holds text.
 */
package cafebabe;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.smarthome.hag.view.HandSearchAbilityView;

/**
 * 输入框监听器
 */
public class AbilitySearchTextWatcher implements TextWatcher {
    public final HandSearchAbilityView view;

    /**
     * 构造方法
     *
     * @param handSearchAbilityView 显示view
     */
    public AbilitySearchTextWatcher(HandSearchAbilityView handSearchAbilityView) {
        this.view = handSearchAbilityView;
    }

    @Override // 接口实现方法
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // 未使用实现
    }

    @Override // 接口实现方法
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null and zero-length text take the same path. Text made only of spaces is not empty
        // here, so it reaches searchFor and is trimmed to an empty string there.
        if ((charSequence == null) || charSequence.length() == 0) {
            if (this.view.searchResultLayout != null && this.view.searchResultLayout.getVisibility() != View.GONE) {
                this.view.searchResultLayout.setVisibility(View.GONE); // 隐藏搜索结果区
            }
            // The callback hears about the hidden results only while the view's search-active flag
            // is set.
            if (this.view.callback != null && this.view.isSearchActive) {
                this.view.callback.onSearchResultsVisibilityChanged(true);
            }
        } else {
            HandSearchAbilityView.searchFor(this.view, charSequence.toString().trim()); // 调用searchFor方法
        }
    }

    @Override // 接口实现方法
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) { // 是否为空值判断
            this.view.closeButton.setVisibility(View.GONE); // 设置closeButton不可见
        } else { // 有值
            this.view.closeButton.setVisibility(View.VISIBLE); // 设置closeButton可见
        }
    }
}
