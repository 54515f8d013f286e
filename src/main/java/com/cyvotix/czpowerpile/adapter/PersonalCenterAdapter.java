/*
 * Lists personal-center menu entries, each a PersonalCenterBean with an icon resource and a label,
 * from the items list held by BaseRecyclerAdapter.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.PersonalCenterBean;

import java.util.List;

public final class PersonalCenterAdapter extends BaseRecyclerAdapter {

    public PersonalCenterAdapter(Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_personal_center_layout,parent,false);
        // Passes row taps to this adapter's own onClick, inherited from BaseRecyclerAdapter since
        // none is declared here.
        view.setOnClickListener(this);
        return new PersonalCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PersonalCenterViewHolder viewHolder = (PersonalCenterViewHolder) holder;
        PersonalCenterBean bean = (PersonalCenterBean) items.get(position);
        // typeImg is used as a drawable resource id, and typeStr is set as the row label.
        viewHolder.icon.setImageResource(bean.typeImg);
        viewHolder.typeText.setText(bean.typeStr);
    }

    /**
     * Caches the icon and label views once per inflated row, so binding avoids repeated
     * findViewById lookups.
     */
    final class PersonalCenterViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView typeText;
        public PersonalCenterViewHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.personal_center_iv_type);
            typeText=itemView.findViewById(R.id.personal_center_tv_type);
        }
    }
}
