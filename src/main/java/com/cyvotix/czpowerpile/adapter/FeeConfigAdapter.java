/*
 * A ListView adapter that shows time-of-day fee periods (FeeConfigInfoBean), one row each, with a
 * time range, an electricity price and a service price. Each row's CirCleLineView shows or hides
 * its upper and lower connecting lines by position, so that consecutive rows join into one
 * vertical line.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.ui.CirCleLineView;
import com.cyvotix.czpowerpile.util.NumberFormats;

import java.util.List;

public final class FeeConfigAdapter extends BaseAdapter{
    private List<FeeConfigInfoBean> feeConfigs;
    private Context context;
    /**
     * Set to 3 in the constructor, which makes the fee-display condition in getView true.
     */
    private int style;

    public FeeConfigAdapter(List<FeeConfigInfoBean> feeConfigs, Context context) {
        this.feeConfigs = feeConfigs;
        this.context = context;
        this.style = 3;
    }

    @Override
    public int getCount() {
        return feeConfigs.size();
    }

    @Override
    public Object getItem(int i) {
        return feeConfigs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FeeConfigInfoBean info = feeConfigs.get(i);
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_pile_gun_detailed_layout, viewGroup, false);
        TextView time = v.findViewById(R.id.time);
        TextView tvServiceFee = v.findViewById(R.id.tv_service_fee);
        TextView tvElecFee = v.findViewById(R.id.tv_ele_fee);
        CirCleLineView clv = v.findViewById(R.id.circlelineview);
        // The first row hides its upper line, the last row hides its lower line, and middle rows
        // show both.
        if(i == 0){
            clv.setUpLineShow(false);
            clv.setDownLineShow(true);
        } else if(i == this.feeConfigs.size() - 1) {
            clv.setUpLineShow(true);
            clv.setDownLineShow(false);
        } else{
            if(this.feeConfigs.size() == 1){
                clv.setUpLineShow(false);
                clv.setDownLineShow(false);
            } else{
                clv.setUpLineShow(true);
                clv.setDownLineShow(true);
            }
        }
        // With one row, i is 0, so the first branch has just shown the lower line; this check
        // turns both lines off.
        if(this.feeConfigs.size() == 1){
            clv.setUpLineShow(false);
            clv.setDownLineShow(false);
        }
        // The time range is displayed as "start -- end".
        time.setText(info.startTime + " -- " + info.endTime);

        if(this.style == 1 || this.style == 3){
            tvElecFee.setVisibility(View.VISIBLE);
            // Both prices are parsed from strings, formatted by formatFourDecimals, and given a
            // per-kWh unit suffix; the service price is read from the sevicePrice field.
            tvElecFee.setText(NumberFormats.formatFourDecimals(NumberFormats.parseDouble(info.elecPrice)) + "元/度");

            tvServiceFee.setText(NumberFormats.formatFourDecimals(NumberFormats.parseDouble(info.sevicePrice)) + "元/度");
        }
        return v;
    }
}
