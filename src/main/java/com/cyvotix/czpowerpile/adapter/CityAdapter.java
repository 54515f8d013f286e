/*
 * Lists cities in a RecyclerView, one row per CityBean, showing the city name and, on one row per
 * match, a letter header. onCreateViewHolder inflates the row and CityViewHolder caches its views.
 * onBindViewHolder fills those views from the list. A tap on the name is reported through the
 * public listener field, which the caller sets after construction.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.CityBean;
import com.cyvotix.czpowerpile.util.PinyinConverter;

import java.util.List;

public final class CityAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; bind indexes into it directly, so it must hold every position
     * the RecyclerView asks for.
     */
    private List<CityBean> cities;
    private Context context;
    /**
     * Optional; while it is null, taps on city names are ignored.
     */
    public CityClickListener listener;

    public CityAdapter(List<CityBean> list, Context context){
        this.cities=list;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_city_layout,parent,false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        final CityBean bean = cities.get(position);
        viewHolder.nameText.setText(bean.name);
        // c is what PinyinConverter.getGbCode returns for this row's upper-cased first letter
        // character; the loop below looks for the first row whose raw letter character equals it.
        int c = PinyinConverter.getGbCode(cities.get(position).letter.toUpperCase().charAt(0));
        int index = -1;
        // Linear scan from the top on every bind; index stays -1 when nothing matches, and then no
        // row shows the header, since positions start at 0.
        for (int i = 0, size = cities.size(); i < size; i++) {
            if (c == cities.get(i).letter.charAt(0)) {
                index = i;
                break;
            }
        }
        // Only the matching row shows the header, in upper case; every other row sets it to GONE,
        // so a recycled view never keeps an old header.
        if (position == index) {
            viewHolder.letterText.setVisibility(View.VISIBLE);
            viewHolder.letterText.setText(bean.letter.toUpperCase());
        } else {
            viewHolder.letterText.setVisibility(View.GONE);
        }
        // Only the name text is clickable, not the whole row; bean is final so the anonymous
        // listener reports this row's city.
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCitySelected(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return cities==null? 0: cities.size();
    }


    public final class CityViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout itemLayout;
        public TextView nameText;
        public TextView letterText;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout=itemView.findViewById(R.id.item_cl);
            nameText=itemView.findViewById(R.id.item_tv_city_name);
            letterText=itemView.findViewById(R.id.item_tv_letter);
        }
    }

    public interface CityClickListener{
        void onCitySelected(CityBean bean);
    }
}
