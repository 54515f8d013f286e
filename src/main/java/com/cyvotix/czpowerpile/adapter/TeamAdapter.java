/*
 * Binds a list of team entries into a RecyclerView, one inflated item_team_layout row per entry,
 * and reports taps on a row's join button to an externally assigned listener with that row's
 * position. The Context and list come from the constructor and are read on every bind, so changes
 * to the caller's list appear only after the caller notifies the adapter. Each bind resets per-row
 * state such as the show-more label and click handlers, because RecyclerView reuses holders across
 * positions. Tapping the station frame flips the checkbox, and its change handler expands or
 * collapses the team detail group.
 */
package com.cyvotix.czpowerpile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.TeamPageInfoBean;
import com.cyvotix.czpowerpile.util.TimeFormatter;

import java.util.List;

public final class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caller-owned list held by reference, so getItemCount and every bind follow its current
     * contents.
     */
    private List<TeamPageInfoBean> teamPages;
    private Context context;

    /**
     * Must be set by the owner before a join button can be tapped, since the click handler calls
     * it directly.
     */
    public OnTeamApplyListener itemClickListener;

    public interface OnTeamApplyListener{
        void onApply(int position);
    }

    /**
     * Looks up each row view once, when the holder is created, so later binds reuse the references
     * instead of searching the hierarchy again.
     */
    final class TeamViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvEndTime;
        TextView tvMember;
        TextView tvMemberTotal;
        TextView tvApplyIn;
        TextView tvMoreName;
        TextView tvRuleName;
        ConstraintLayout layoutNoTeam;
        CheckBox cbStationName;
        TextView tvShowMore;
        Group groupTeam;
        FrameLayout flStation;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
            tvName = itemView.findViewById(R.id.team_name);
            tvEndTime = itemView.findViewById(R.id.team_end_time);
            tvMember = itemView.findViewById(R.id.team_member);
            tvMemberTotal = itemView.findViewById(R.id.team_member_total);
            tvApplyIn = itemView.findViewById(R.id.team_apply_in);
            tvMoreName = itemView.findViewById(R.id.team_more_name);
            tvRuleName = itemView.findViewById(R.id.team_rule_name);
            layoutNoTeam = itemView.findViewById(R.id.team_no_cl);
            cbStationName = itemView.findViewById(R.id.team_station_name);
            tvShowMore = itemView.findViewById(R.id.team_show_more_tv);
            groupTeam = itemView.findViewById(R.id.team_group);
            flStation = itemView.findViewById(R.id.team_fl_station);
        }
    }



    public TeamAdapter(Context context,List<TeamPageInfoBean> teamPages){
        this.context = context;
        this.teamPages = teamPages;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        final TeamViewHolder teamHolder = (TeamViewHolder) holder;
        // Hidden first because a recycled holder may still be VISIBLE from the last row it showed.
        teamHolder.tvShowMore.setVisibility(View.GONE);
        // Only the last row shows the label; with 3 teams, only position 2 shows it.
        if(teamPages.isEmpty() || position == teamPages.size()-1){
            teamHolder.tvShowMore.setVisibility(View.VISIBLE);
        }
        TeamPageInfoBean bean = teamPages.get(position);
        teamHolder.tvName.setText(bean.name);
        // The member count is split across two views; 4 members of 10 renders as "4/" and "10人".
        teamHolder.tvMember.setText(bean.peopleNumber+"/");
        teamHolder.tvMemberTotal.setText(bean.maxPeopleNumber+"人");
        // The button label depends only on whether the team has a password.
        if(!bean.hasPassword){
            teamHolder.tvApplyIn.setText("立即加入");
        }else{
            teamHolder.tvApplyIn.setText("申请加入");
        }
        // A new listener is created on each bind, capturing this bind's position, so a tap reports
        // the index the row had when it was last bound.
        teamHolder.tvApplyIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onApply(position);
            }
        });

        // A recycled holder may have been collapsed for the last row it showed, so start as the
        // layout does.
        teamHolder.cbStationName.setOnCheckedChangeListener(null);
        teamHolder.cbStationName.setChecked(false);
        teamHolder.cbStationName.getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        teamHolder.groupTeam.setVisibility(View.VISIBLE);
        // Decides from the group's current visibility rather than from isChecked. A visible group
        // collapses and the checkbox shrinks to wrap its content; a hidden group expands and the
        // checkbox fills the width.
        teamHolder.cbStationName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(teamHolder.groupTeam.getVisibility() == View.VISIBLE){
                    teamHolder.cbStationName.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    teamHolder.groupTeam.setVisibility(View.GONE);
                }else{
                    teamHolder.cbStationName.getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    teamHolder.groupTeam.setVisibility(View.VISIBLE);
                }
            }
        });
        // Makes the whole station frame a tap target; flipping the checkbox here fires the change
        // handler above.
        teamHolder.flStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = teamHolder.cbStationName.isChecked();
                teamHolder.cbStationName.setChecked(!isChecked);
            }
        });
        // The station name is inserted into a format string resource.
        teamHolder.tvMoreName.setText(String.format(context.getResources().getString(R.string.layout_string_team_limit_stations),bean.stationName));
        teamHolder.tvRuleName.setText(bean.ruleDescribe);
        // expireTime is formatted by TimeFormatter before being placed into the end-time string
        // resource.
        teamHolder.tvEndTime.setText(context.getResources().getString(R.string.layout_string_team_endtime, TimeFormatter.formatDateTime(bean.expireTime)));

    }
    @Override
    public int getItemCount() {
        return teamPages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent's
        // layout params are still applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_layout, parent,false);
        return new TeamViewHolder(view);
    }
}
