/*
 * Lists AdvertInfoBean entries in a RecyclerView, using the item_found_layout row.
 * onCreateViewHolder inflates each row, routes its clicks to the adapter itself and binds its
 * views through ButterKnife. onBindViewHolder then loads the entry's image, shows the ending label
 * by status and sets the title text.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.ui.CornerTransform;
import com.cyvotix.czpowerpile.util.DensityUtils;

import java.util.List;

public final class FoundListAdapter extends BaseRecyclerAdapter<AdvertInfoBean, FoundListAdapter.ViewHolder> {

    public FoundListAdapter(Context context, List<AdvertInfoBean> items, RecyclerView recyclerView) {
        super(context, items, recyclerView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_found_layout, parent, false);
        // The adapter itself is the click listener, so row taps reach the click handling it
        // inherits from BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdvertInfoBean info = items.get(position);
        String url = info.imgUrl;
        ImageView imageView = holder.mItemFoundIv;
        // A null or empty imgUrl shows the default drawable directly, without starting a Glide
        // load.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.found_iv_default_f0f0f0);
        } else {
            // A new corner transform is created on each bind and configured through
            // setExceptCorner before the load starts.
            CornerTransform transform = new CornerTransform(context, DensityUtils.dpToPx(context, 8f));
            transform.setExceptCorner(false, false, true, true);
            // Glide caches the decoded and transformed image on disk, and shows the default
            // drawable until the image is ready.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new BitmapTransformation[]{transform})
                    .placeholder(context.getResources().getDrawable(R.drawable.found_iv_default_f0f0f0))
                    .into(imageView);
        }
        // Other statuses use INVISIBLE rather than GONE, so the label still takes up its space and
        // the row layout does not shift between statuses.
        if (info.status == 2) {//显示已结束标识
            holder.mItemFoundTvEnding.setVisibility(View.VISIBLE);
        } else {
            holder.mItemFoundTvEnding.setVisibility(View.INVISIBLE);
        }
        //设置标题
        holder.mItemFoundTvActivityContent.setText(info.title);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_found_iv)
        ImageView mItemFoundIv;
        @BindView(R.id.item_found_tv_ending)
        TextView mItemFoundTvEnding;
        @BindView(R.id.item_found_tv_activity_content)
        TextView mItemFoundTvActivityContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
