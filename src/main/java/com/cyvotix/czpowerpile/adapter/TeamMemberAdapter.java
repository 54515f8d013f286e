/*
 * Lists team members with a round avatar, a phone or account text and the amount each member has
 * spent. When the avatar URL is empty the default image is set directly; otherwise Glide loads the
 * image, falling back to that same default. Phone numbers that pass InputValidator are masked
 * before display, and anything else is shown unchanged. Row taps go to the adapter itself through
 * BaseRecyclerAdapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.base.BaseRecyclerAdapter;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.ui.GlideCircleTransform;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.NumberFormats;

import java.util.List;

/**
 * ===============================================
 * <p/>
 * 描    述：团队成员列表的adapter
 * ===============================================
 */
public final class TeamMemberAdapter extends BaseRecyclerAdapter {
    public TeamMemberAdapter(Context context, List items, RecyclerView recyclerView) {
        super(context, items, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_detail_layout, parent, false);
        // The adapter instance is the listener for every row, so taps are handled in
        // BaseRecyclerAdapter.
        view.setOnClickListener(this);
        return new TeamMemberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamMemberHolder teamHolder = (TeamMemberHolder) holder;
        // The list must hold TeamDetailInfoBean.Member objects, since each one is cast without a
        // check.
        TeamDetailInfoBean.Member bean = (TeamDetailInfoBean.Member) items.get(position);
        String headImgUrl = bean.getHeadImgUrl();
        ImageView avatarView = teamHolder.avatarView;
        //头像地址为空时显示默认头像，否则加载圆形头像
        if (TextUtils.isEmpty(headImgUrl)) {
            // An empty or null URL skips Glide and shows the default avatar right away.
            avatarView.setImageResource(R.mipmap.ic_default_avatar);
        } else {
            // Caches the transformed result on disk, shows the default avatar while loading and
            // again if loading fails, and crops the image to a circle through
            // GlideCircleTransform.
            Glide.with(context).load(headImgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(avatarView);
        }
        // Only values that InputValidator accepts as phone numbers go through maskPhone; any other
        // account text is shown as it is.
        if (InputValidator.isValidPhone(bean.getTel())) {
            teamHolder.accountText.setText(EditTextUtils.maskPhone(bean.getTel()));
        } else {
            teamHolder.accountText.setText(bean.getTel());
        }
        // spendMoney is formatted through NumberFormats.formatCentsFourDecimals, and the yuan sign
        // is put in front of the result.
        teamHolder.amountText.setText("¥" + NumberFormats.formatCentsFourDecimals(bean.getSpendMoney()));
        // The caption is set on every bind, so it does not depend on any text in the layout.
        teamHolder.amountTipText.setText("消费金额");
    }

    /**
     * Declared static, so unlike the other holders it keeps no reference to its adapter.
     */
    public final static class TeamMemberHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView accountText;
        TextView amountText;
        TextView amountTipText;

        public TeamMemberHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            accountText = itemView.findViewById(R.id.tv_account);
            amountText = itemView.findViewById(R.id.tv_amount);
            amountTipText = itemView.findViewById(R.id.tv_amount_tip);
        }
    }
}
