/*
 * Backs a grid of six fixed top-up amounts and highlights the one whose index is in
 * selectedPosition. getView reuses or inflates a TextView per cell and styles it as selected or
 * normal.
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

public final class PayAmountGridAdapter extends BaseAdapter {
    /**
     * Display labels in yuan; getItem returns these strings and getItemId returns the position.
     */
    private String[] amounts = {"50元", "100元", "200元", "500元", "1000元", "2000元"};
    /**
     * -1 highlights no cell; the caller writes this field directly, and the change appears once
     * cells are redrawn through getView.
     */
    public int selectedPosition = -1;
    private Context context;

    public PayAmountGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return amounts.length;
    }

    @Override
    public Object getItem(int position) {
        return amounts[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_order_grid, parent, false);
        }
        // The cell layout's root must be a TextView, since the inflated or recycled view is cast
        // to one.
        TextView amountText = (TextView) convertView;
        amountText.setText(amounts[position]);
        // Both branches set color and background, so a recycled cell never keeps the previous
        // highlight.
        if (selectedPosition == position) {
            amountText.setTextColor(ResourceUtils.getColor(R.color.layout_color_main));
            amountText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_et_main));
        } else {
            amountText.setTextColor(ResourceUtils.getColor(R.color.text_primary_color));
            amountText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_et_white_1));
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
