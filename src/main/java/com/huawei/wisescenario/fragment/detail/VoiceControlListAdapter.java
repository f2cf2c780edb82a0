/*
 * Backs a RecyclerView list of editable voice command rows followed by an add-button row, keeping
 * per-item error bit flags in step with what is typed. Each text row's holder validates its text
 * through validateItem, which sets or clears flags via addError and removeError and redraws that
 * row's error line and background. Every flag change, bind, removal or insertion ends in
 * updateValidity, which reports the overall state through Callback2. The items list is shared
 * between the adapter and both holder types and is edited in place, so notify calls follow each
 * change to keep positions in step.
 */
package com.huawei.wisescenario.fragment.detail;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.InputValidator;
import com.huawei.hiscenario.LengthLimitFilter;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.VoiceItemActionListener;
import com.huawei.hiscenario.VoiceItemInputCallback;
import com.huawei.hiscenario.VoiceItemTextWatcher;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwedittext.widget.HwEditText;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.VoiceControlItem;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoiceControlListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOGGER = LoggerFactory.getLogger(VoiceControlListAdapter.class);

    /**
     * Upper bound used both by the input length filter and by the display-length check that raises
     * error flag 1.
     */
    private static final int MAX_LENGTH_LIMIT = 40;

    /**
     * Captured in onCreateViewHolder and read by getErrorText, onBindViewHolder and the button
     * holder's constructor, so it is null until the first holder is created.
     */
    public Context context;

    public final List<VoiceControlItem> items;

    public final Callback2 callback;

    public final boolean requireText;

    public String scenarioName;

    /**
     * Names that a command may not equal; a match sets error flag 8.
     */
    public String[] existingNames;

    public VoiceControlListAdapter(String scenarioName, List<VoiceControlItem> itemList,
                                   boolean requireText, Callback2 callback) {
        this.scenarioName = scenarioName;
        this.items = itemList;

        this.requireText = requireText;
        this.callback = callback;
    }

    /**
     * A null array leaves the previous names in place. Every item whose non-empty text equals one
     * of the names gets bit 8 ORed into its error codes and is redrawn, for example codes 1
     * becoming 9.
     */
    public void setExistingNames(String[] names) {
        if (names == null) {
            return;
        }
        existingNames = names.clone();
        for (int i = 0; i < items.size(); ++i) {
            for (String name : existingNames) {
                VoiceControlItem item = items.get(i);
                if (!TextUtils.isEmpty(item.getText()) && item.getText().equals(name)) {
                    item.setInputErrorCodes(item.getInputErrorCodes() | 8);
                    items.set(i, item);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Holder for one editable command row: it owns the text field, the error line and the clear
     * icon that deletes the row.
     */
    public class VoiceItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public HwEditText editText;

        public HwTextView errorText;

        public HwImageView imageView;

        public VoiceItemViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.et_edit_text);
            errorText = itemView.findViewById(R.id.tv_error_notice);
            imageView = itemView.findViewById(R.id.iv_clear);
            imageView.setOnClickListener(this);
            // A single filter caps input at MAX_LENGTH_LIMIT and hands this holder and the adapter
            // to its listener and callback; the text watcher gets the same pair.
            InputFilter[] inputFilter = new InputFilter[1];
            inputFilter[0] = new LengthLimitFilter(
                    MAX_LENGTH_LIMIT,
                    new VoiceItemActionListener(this, VoiceControlListAdapter.this),
                    new VoiceItemInputCallback(this, VoiceControlListAdapter.this)
            );
            editText.setFilters(inputFilter);
            editText.addTextChangedListener(new VoiceItemTextWatcher(this, VoiceControlListAdapter.this));
        }

        /**
         * INVISIBLE rather than GONE keeps the icon's space in the layout.
         */
        public void hideClearIcon() {
            imageView.setVisibility(View.INVISIBLE);
        }

        /**
         * Adds an error
         *
         * @param errorCode The error code
         */
        public final void addError(int errorCode) {
            // Only the single flags 1, 2, 4 and 8 are accepted; combined or other values are
            // ignored.
            switch (errorCode) {
                case 1:
                case 2:
                case 4:
                case 8:
                    break;

                default:
                    return;
            }
            // A holder no longer bound to a valid position does nothing, which avoids indexing
            // past the list after a removal.
            int position = getAdapterPosition();
            if (position < 0 || position >= items.size()) {
                return;
            }
            VoiceControlItem item = items.get(position);
            item.setInputErrorCodes(item.getInputErrorCodes() | errorCode);
            items.set(position, item);
            // The shown message is that of the flag just added, whatever other flags remain set.
            errorText.setText(getErrorText(errorCode));
            errorText.setVisibility(View.VISIBLE);
            RelativeLayout inner = itemView.findViewById(R.id.hiscenario_voice_control_item_inner);
            inner.setBackgroundResource(R.drawable.hiscenario_voice_control_item_error_bg);
            updateValidity();
        }

        /**
         * Removes an error
         *
         * @param errorCode The error code
         */
        public final void removeError(int errorCode) {
            switch (errorCode) {
                case 1:
                case 2:
                case 4:
                case 8:
                    break;

                default:
                    return;
            }
            int position = getAdapterPosition();
            if (position < 0 || position >= items.size()) {
                return;
            }
            VoiceControlItem item = items.get(position);
            int errors = item.getInputErrorCodes();
            // With no flags stored, the row is reset to its normal look before the early return
            // below.
            if (errors == 0) {
                RelativeLayout inner = itemView.findViewById(R.id.hiscenario_voice_control_item_inner);
                errorText.setVisibility(View.GONE);
                inner.setBackgroundResource(R.drawable.hiscenario_voice_control_item_bg);
            }
            if ((errors & errorCode) == 0) {
                return;
            }
            // XOR with the stored flags clears only errorCode's bit, since the check above proved
            // it is set, e.g. stored 5 with errorCode 4 gives 1.
            errorCode ^= errors;
            item.setInputErrorCodes(errorCode);
            items.set(position, item);
            String errorNotice = "";
            // When flags remain, the message follows the order 8, 4, 2, 1; with stored 1 left, the
            // length message is shown.
            if ((errorCode & 8) != 0) {
                errorNotice = getErrorText(8);
            } else if ((errorCode & 4) != 0) {
                errorNotice = getErrorText(4);
            } else if ((errorCode & 2) != 0) {
                errorNotice = getErrorText(2);
            } else if ((errorCode & 1) != 0) {
                errorNotice = getErrorText(1);
            }
            errorText.setText(errorNotice);
            RelativeLayout inner = itemView.findViewById(R.id.hiscenario_voice_control_item_inner);
            if (TextUtils.isEmpty(errorNotice)) {
                errorText.setVisibility(View.GONE);
                inner.setBackgroundResource(R.drawable.hiscenario_voice_control_item_bg);
            } else {
                errorText.setVisibility(View.VISIBLE);
                inner.setBackgroundResource(R.drawable.hiscenario_voice_control_item_error_bg);
            }
            updateValidity();
        }

        /**
         * Runs the checks in the order invalid characters (2), existing name (8), duplicate (4),
         * display length over 40 (1). Each check adds or removes its own flag, so the last flag
         * added decides the shown message, e.g. a text that is both duplicate and too long ends
         * showing the length message.
         */
        public void validateItem(int position, String text) {
            if (InputValidator.containsInvalidChars(text)) {
                addError(2);
            } else {
                removeError(2);
            }
            if (matchesFirstName(text)) {
                addError(8);
            } else {
                removeError(8);
            }
            if (isDuplicateFor(position, text)) {
                addError(4);
            } else {
                removeError(4);
            }
            if (ScenarioUtils.getDisplayLength(text) > MAX_LENGTH_LIMIT) {
                addError(1);
            } else {
                removeError(1);
            }
        }

        public void setHint(String text) {
            editText.setHint(text);
        }

        public void setText(String text) {
            editText.setText(text);
        }

        @Override
        public void onClick(View v) {
            // Deletes this row's item, then rebinds every remaining row so their numbered hints
            // and the first row's hidden clear icon match their new positions.
            int position = getAdapterPosition();
            if (position < 0 || position >= items.size()) {
                return;
            }
            items.remove(position);
            notifyItemRemoved(position);
            // size is the remaining count minus one, so the range refresh is skipped when only one
            // entry is left.
            int size = items.size() - 1;
            if (size != 0) {
                notifyItemRangeChanged(0, size + 1);
            }
            updateValidity();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type; onCreateViewHolder makes a text row for 0 and a
        // button row for anything else.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VoiceItemViewHolder) {
            VoiceControlItem item = items.get(position);
            // Hints are numbered from one, so position 0 shows number 1.
            String hint = context.getString(R.string.hiscenario_voice_command, position + 1);
            VoiceItemViewHolder itemHolder = (VoiceItemViewHolder) holder;
            itemHolder.setHint(hint);
            itemHolder.setText(item.getText());
            // The first row can't be deleted through its clear icon.
            if (position == 0) {
                itemHolder.hideClearIcon();
            } else {
                itemHolder.imageView.setVisibility(View.VISIBLE);
            }
            // Rebinding re-runs validation, so flags and the error line follow the text as it now
            // stands.
            itemHolder.validateItem(position, items.get(position).getText());
        } else if (holder instanceof VoiceItemButtonViewHolder) {
            VoiceItemButtonViewHolder buttonHolder = (VoiceItemButtonViewHolder) holder;
            // The add button hides once the list holds 11 entries, e.g. ten command rows plus the
            // trailing button entry.
            if (items.size() >= 11) {
                buttonHolder.setButtonVisibility(View.GONE);
            } else {
                buttonHolder.setButtonVisibility(View.VISIBLE);
            }
        } else {
            FindBugs.nop();
        }
        updateValidity();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View mView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_voice_control_item, parent, false);
            // context must be set before the button holder is built, since its constructor reads
            // it.
            context = mView.getContext();
            holder = new VoiceItemViewHolder(mView);
        } else {
            View mView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_voice_control_item_add, parent, false);
            context = mView.getContext();
            holder = new VoiceItemButtonViewHolder(mView);
        }
        return holder;
    }

    /**
     * Holder for the trailing row whose button inserts a new empty command row.
     */
    public class VoiceItemButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public VoiceItemButtonViewHolder(View itemView) {
            super(itemView);
            HwButton button = itemView.findViewById(R.id.bottom_button);
            button.setText(context.getString(R.string.hiscenario_add_more_voice_command));
            button.setOnClickListener(this);
        }

        public void setButtonVisibility(int visibility) {
            HwButton button = itemView.findViewById(R.id.bottom_button);
            button.setVisibility(visibility);
        }

        @Override
        public void onClick(View view) {
            // Inserts just before the last entry, so the button entry stays at the end; the button
            // row is then refreshed so its visibility is checked against the new size.
            int newInsert = items.size() - 1;
            items.add(newInsert, new VoiceControlItem.VoiceControlItemBuilder()
                    .itemType(0).build());
            notifyItemInserted(newInsert);
            notifyItemChanged(newInsert + 1);
            callback.onAddRequested();
        }
    }

    /**
     * When text is not required and no type-0 item has text, reports true at once without checking
     * flags. Otherwise reports true if any item carries a non-zero error code and false when none
     * does.
     */
    public final void updateValidity() {
        boolean hasError;
        if (!requireText) {
            List<String> textItem = new ArrayList<>();
            for (VoiceControlItem item : items) {
                if (item.getItemType() == 0
                        && !TextUtils.isEmpty(item.getText())) {
                    textItem.add(item.getText());
                }
            }
            if (textItem.isEmpty()) {
                callback.onValidityChanged(true);
                return;
            }
        }
        hasError = false;
        for (VoiceControlItem item : items) {
            if (item.getInputErrorCodes() != 0) {
                hasError = true;
                break;
            }
        }
        callback.onValidityChanged(hasError);
    }

    // True when the text equals any of the existing names
    private boolean matchesFirstName(String text) {
        // Empty text never matches, even if an existing name is empty.
        if (existingNames == null || existingNames.length <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String name : existingNames) {
            if (text.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags 8 and 4 share one message; flag 1 formats the allowed range 1 to 40; any other code
     * gives an empty string, which removeError treats as no error.
     */
    public final String getErrorText(int errorCode) {
        switch (errorCode) {
            case 2:
                return context.getString(R.string.hiscenario_can_input_nums_and_characters);

            case 8:
            case 4:
                return context.getString(R.string.hiscenario_has_same_voice_command);

            case 1:
                return context.getString(R.string.hiscenario_scene_name_input, 1, 40);
        }
        return "";
    }

    /**
     * Compares against the texts of every other non-button item plus, when a scenario name is set,
     * that name wrapped in fixed leading and trailing text. Empty text is never a duplicate, and
     * the row at currentPosition is skipped so a text doesn't match itself.
     */
    public final boolean isDuplicateFor(int currentPosition, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        List<String> textItem = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            if (i != currentPosition
                    && items.get(i).getItemType() != 1
                    && !TextUtils.isEmpty(items.get(i).getText())) {
                textItem.add(items.get(i).getText());
            }
        }
        if (!TextUtils.isEmpty(scenarioName)) {
            textItem.add(StringUtils2.builderOf("执行").append(scenarioName).append("场景").toString());
        }
        return textItem.contains(text);
    }

    /**
     * Receives notices from the adapter; onValidityChanged is called on every bind and every flag,
     * removal or insertion change.
     */
    public interface Callback2 {
        /**
         * Called after a new voice command item has been inserted
         */
        void onAddRequested();

        /**
         * Notifies the current error state
         *
         * @param state true if an item has an error or, when text is not required, no command was entered
         */
        void onValidityChanged(boolean state);

        void onItemRemoved(int position);
    }
}
