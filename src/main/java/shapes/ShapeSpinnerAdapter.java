package shapes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.crosshair.view.DotTypeItem;

/** The dot-shape spinner's adapter: each row is the layout's TextView with the shape's icon before its label. */
public final class ShapeSpinnerAdapter extends ArrayAdapter<DotTypeItem> {
    private final int layoutRes;

    public ShapeSpinnerAdapter(Context context, int layoutRes, ArrayList<DotTypeItem> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false));
        DotTypeItem item = getItem(position);
        row.setText(item.label);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        return row;
    }
}
