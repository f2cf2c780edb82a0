package cafebabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.smarthome.feedback.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The network operators the router feedback offers, one grid cell each: a tap selects the
 * operator (the selected cell is shown selected) and hands its name to the select listener.
 */
public class NetworkOperatorAdapter extends BaseAdapter {
    /**
     * Told the name of the operator the user selected.
     */
    public interface OnOperatorSelectListener {
        void setNetworkOperator(String operator);
    }

    public OnOperatorSelectListener selectListener;

    private final Context context;

    /**
     * The operator names: the list is not in the sources, so none is offered.
     */
    private final List<String> operators = new ArrayList<>(0);

    private int selectedPosition = -1;

    public NetworkOperatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return operators.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < operators.size() ? operators.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.feed_adapter_network_operator, parent, false);
        }
        TextView nameView = view.findViewById(R.id.tv_network_operator);
        String operator = operators.get(position);
        if (nameView != null) {
            nameView.setText(operator);
            nameView.setSelected(position == selectedPosition);
        }
        view.setOnClickListener(clickedView -> {
            selectedPosition = position;
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.setNetworkOperator(operator);
            }
        });
        return view;
    }
}
