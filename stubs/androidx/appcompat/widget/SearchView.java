// Stand-in for AndroidX SearchView (not served as a jar): a query field (SearchAutoComplete, id
// search_src_text) that reports text changes and submits to its OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final SearchAutoComplete mSearchSrcTextView;
    private OnQueryTextListener mOnQueryChangeListener;
    private View.OnClickListener mOnSearchClickListener;
    private View.OnFocusChangeListener mOnQueryTextFocusChangeListener;
    private boolean mIconified;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSearchSrcTextView = new SearchAutoComplete(context);
        int id = context.getResources().getIdentifier("search_src_text", "id", context.getPackageName());
        mSearchSrcTextView.setId(id != 0 ? id : View.generateViewId());
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mSearchSrcTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnQueryChangeListener != null) {
                    mOnQueryChangeListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchSrcTextView.setOnEditorActionListener((view, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                onSubmitQuery();
                return true;
            }
            return false;
        });
        mSearchSrcTextView.setOnFocusChangeListener((view, hasFocus) -> {
            if (mOnQueryTextFocusChangeListener != null) {
                mOnQueryTextFocusChangeListener.onFocusChange(this, hasFocus);
            }
        });
    }

    /**
     * The listener's return value is ignored, and nothing else happens on submit. In AndroidX,
     * when the listener returns false or is absent, the view also hides the soft keyboard and
     * dismisses suggestions.
     */
    private void onSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null && query.toString().trim().length() > 0 && mOnQueryChangeListener != null) {
            mOnQueryChangeListener.onQueryTextSubmit(query.toString());
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    /**
     * The listener is only stored: this stub has no search icon and never calls it. AndroidX calls
     * it when the collapsed view's search button is clicked.
     */
    public void setOnSearchClickListener(View.OnClickListener listener) {
        mOnSearchClickListener = listener;
    }

    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        mOnQueryTextFocusChangeListener = listener;
    }

    public CharSequence getQuery() {
        return mSearchSrcTextView.getText();
    }

    public void setQuery(CharSequence query, boolean submit) {
        mSearchSrcTextView.setText(query);
        if (query != null) {
            mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
        }
        if (submit) {
            onSubmitQuery();
        }
    }

    public void setQueryHint(CharSequence hint) {
        mSearchSrcTextView.setHint(hint);
    }

    public CharSequence getQueryHint() {
        return mSearchSrcTextView.getHint();
    }

    public void setInputType(int inputType) {
        mSearchSrcTextView.setInputType(inputType);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        mSearchSrcTextView.clearFocus();
    }
}
