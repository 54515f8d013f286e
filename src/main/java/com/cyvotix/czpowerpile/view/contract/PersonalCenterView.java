/*
 * Declares the personal center's display callbacks: team points or team detail, or showNoTeam for
 * the no-team case, plus the balance and coupon count as long and the car-coupon count as int.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 个人中心页视图接口，负责展示余额、优惠券数、车辆优惠券数、积分等级及团队信息。
 */
public interface PersonalCenterView extends IBaseView {

    void showTeamIntegral(IntegralQueryInfoBean integralQuery);

    void showTeamDetail(TeamDetailInfoBean teamDetailInfo);

    void showCarCouponCount(int count);

    void showBalance(long balance);

    void showCouponCount(long count);

    void showNoTeam();

}
