/*
 * Supplies the provincial capital names from a string array resource to an AdapterView and
 * highlights the entry at selectedIndex. Callers change selectedIndex directly, and the highlight
 * moves only when the views are redrawn, because getView reads the index each time it runs.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.ResourceUtils;

/**
 * ===============================================
 * <p/>
 * 描    述：省会名字的adapter
 * ===============================================
 */
public final class ProvincialCapitalAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty and is replaced in the constructor, so getCount reports the array resource's
     * length.
     */
    private String[] capitals = new String[]{};//省会名字集合
    /**
     * Defaults to 0, so the first capital is highlighted until a caller changes it.
     */
    public int selectedIndex = 0;//当前被选中item条目的下标

    public ProvincialCapitalAdapter(Context context) {
        this.context = context;
        capitals = this.context.getResources().getStringArray(R.array.provincial_capital_simaple);
    }

    @Override
    public int getCount() {
        return capitals.length;
    }

    @Override
    public Object getItem(int position) {
        return capitals[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the array holds no separate ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is passed in and inflates a new one only for the first
        // rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_popup_car_name, parent, false);
        }
        // The cast requires the root view of item_popup_car_name to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setText(capitals[position]);
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // highlight of the entry it showed before.
        if (selectedIndex == position) {
            textView.setTextColor(ResourceUtils.getColor(R.color.layout_color_main));
            textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_car_name_select));
        } else {
            textView.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));
            textView.setBackground(ResourceUtils.getDrawable(R.drawable.shape_et_white_gray_1));
        }
        return convertView;
    }
}
