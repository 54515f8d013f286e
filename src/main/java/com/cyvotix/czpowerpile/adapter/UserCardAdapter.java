/*
 * Shows membership level cards from the levels list and highlights the card for currentLevel. When
 * currentLevel is 1, the cards are shifted by one: position p shows levels[p + 1] and the last
 * position is an invisible card. For any other level, every entry shows at its own position and
 * one extra invisible card is added at the end. getItemViewType returns the position, so
 * RecyclerView never reuses a holder across positions.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.IntegralGradeInfoBean;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.UserLevelResources;

import java.util.ArrayList;
import java.util.List;

public final class UserCardAdapter extends RecyclerView.Adapter {
  public List<IntegralGradeInfoBean> levels = new ArrayList<>();
  /**
   * Read on every count and bind. After changing it, callers have to notify the adapter so the
   * item count and highlight are recomputed.
   */
  public int currentLevel = 1;

  private Context context;

  public UserCardAdapter(Context context, List<IntegralGradeInfoBean> levels) {
    this.context = context;
    this.levels = levels;
  }

  @Override
  public int getItemCount() {
    // With n levels, level 1 gives n rows and any other level gives n + 1 rows, so both layouts
    // end with one invisible placeholder card.
    return currentLevel == 1 ? levels.size() : levels.size() + 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_user_card, parent, false);
    return new UserLevelViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    UserLevelViewHolder viewHolder = (UserLevelViewHolder) holder;

    // The extra position n exists only when currentLevel is not 1. For level 1, the placeholder is
    // instead position n - 1, because of the shift below.
    if (position == levels.size()) {
      viewHolder.cardView.setVisibility(View.INVISIBLE);
    } else if (currentLevel == 1 && position == levels.size() - 1) {
      viewHolder.cardView.setVisibility(View.INVISIBLE);
      //如果是普通用户 则把最后一张卡片透明
    } else {
      viewHolder.cardView.setVisibility(View.VISIBLE);
      IntegralGradeInfoBean bean = levels.get(position);
      // For level 1 the first entry is skipped, so position 0 shows levels[1]. This index stays in
      // range because position n - 1 was handled above.
      if (currentLevel == 1) {
        bean = levels.get(position + 1);
      }
      //判断该卡片是否高亮显示
      boolean isHighlight = currentLevel == bean.getLevel() ||
        currentLevel > levels.size() && position == levels.size() - 1;
      // A card is highlighted when its level equals currentLevel. When currentLevel is beyond the
      // list size, the last real card is highlighted instead; for example, with 7 levels and
      // currentLevel 8, position 6 is highlighted.
      int type = isHighlight ? 2 : 0;
      viewHolder.levelName.setText(bean.getName());
      // The discount goes through formatTenths and is wrapped as a service fee rate followed by
      // the "折" suffix.
      viewHolder.levelRebate.setText("服务费" + NumberFormats.formatTenths(bean.getDiscount()) + "折");
      if (type == 2) { //当前高亮显示的
        // A highlighted card takes its background and icon from currentLevel. Its text uses the
        // primary color, except at level 8, which uses that level's own text color.
        viewHolder.levelBackground.setBackgroundColor(context.getResources().getColor(UserLevelResources.getIntegralBgColor(currentLevel)));
        viewHolder.levelIcon.setImageResource(UserLevelResources.getUserLevelIcon(currentLevel));

        int color = context.getResources().getColor(R.color.text_primary_color);
        if (currentLevel == 8) {
          color = context.getResources().getColor(UserLevelResources.getIntegralTextColor(currentLevel));
        }
        viewHolder.levelName.setTextColor(color);
        viewHolder.levelRebate.setTextColor(color);

      } else {//未高亮显示的
        // Every card that is not highlighted uses the level 1 background, text colors and icon,
        // whatever level it shows.
        viewHolder.levelBackground.setBackgroundColor(context.getResources().getColor(UserLevelResources.getIntegralBgColor(1)));
        viewHolder.levelName.setTextColor(context.getResources().getColor(UserLevelResources.getIntegralTextColor(1)));
        viewHolder.levelRebate.setTextColor(context.getResources().getColor(UserLevelResources.getIntegralTextColor(1)));
        viewHolder.levelIcon.setImageResource(UserLevelResources.getUserLevelIcon(1));
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  final class UserLevelViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    LinearLayout levelBackground;
    TextView levelName;
    ImageView levelIcon;
    TextView levelRebate;

    public UserLevelViewHolder(@NonNull View itemView) {
      super(itemView);
      cardView = itemView.findViewById(R.id.item_user_level_cd);
      levelBackground = itemView.findViewById(R.id.item_user_level_bg);
      levelName = itemView.findViewById(R.id.item_user_level_name);
      levelIcon = itemView.findViewById(R.id.item_user_level_ic);
      levelRebate = itemView.findViewById(R.id.item_user_level_rebate);
    }
  }
}
