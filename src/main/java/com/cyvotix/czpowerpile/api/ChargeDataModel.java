/*
 * Wraps the net SDK managers for trade orders, devices, users, vehicles, integral, activities and
 * activity groups behind methods that each take a PresenterCallback. Each method fires an SDK
 * request and returns at once; the result arrives later through the SDK callback, is converted
 * into an app bean where needed, and is delivered through callback.onSuccess. The load* methods
 * and startCharge pass error code and message straight to onError. The inline callbacks of the
 * query* methods and the nested callback classes go through handleError, which routes
 * token-invalid and data-resolve failures to their own handlers.
 */
package com.cyvotix.czpowerpile.api;

import android.text.TextUtils;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.AccountBalanceInfo;
import com.gartevex.net.sdk.bean.AccountIntegralInfo;
import com.gartevex.net.sdk.bean.ActivityGroupDetail;
import com.gartevex.net.sdk.bean.BonusDetailInfo;
import com.gartevex.net.sdk.bean.ChargingGunInfo;
import com.gartevex.net.sdk.bean.ChargingStationFeeListInfo;
import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.bean.ChargingStatisticsInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.NoPlugChargeCarInfo;
import com.gartevex.net.sdk.bean.OrderChargingInfo;
import com.gartevex.net.sdk.bean.OrderDetailInfo;
import com.gartevex.net.sdk.bean.OrderTradeServiceHistroy;
import com.gartevex.net.sdk.bean.RealTimeDataInfo;
import com.gartevex.net.sdk.bean.RechargeStatisticsInfo;
import com.gartevex.net.sdk.bean.VehicleDiscountList;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.common.CommonError;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.api2.RequestBase;
import com.cyvotix.czpowerpile.bean.AccountBalanceInfoBean;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.bean.BonusDetailListBean;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStatisListBean;
import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.bean.IntegralGradeInfoBean;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.bean.OrderServiceDetailBean;
import com.cyvotix.czpowerpile.bean.StationDistanceInfoBean;
import com.cyvotix.czpowerpile.bean.StationGroupInfoBean;
import com.cyvotix.czpowerpile.bean.StatisticsBeanInfo;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.bean.TeamPageInfoBean;
import com.cyvotix.czpowerpile.bean.WithDrawalRecordBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public final class ChargeDataModel extends RequestBase {

    private IBaseView view;

    public ChargeDataModel(IBaseView view){
        this.view = view;
    }

    public ChargeDataModel(){}

    /**
     * 查询交易中的订单信息
     * @param callback 回调接口
     */
    public void loadChargingOrder(final PresenterCallback<OrderChargingInfoBean> callback) {
        // The anonymous callback wraps the SDK order in an OrderChargingInfoBean and reports
        // errors with their raw code and message. queryChargingOrder makes the same SDK call but
        // routes errors through handleError.
        GarteVexNetSDK.getTradeOrderManager().queryChargingOrder(new com.gartevex.net.sdk.callback.ICallback<OrderChargingInfo>() {

            @Override
            public void onSuccess(OrderChargingInfo result) {
                OrderChargingInfoBean resultBean = new OrderChargingInfoBean(result);
                callback.onSuccess(resultBean);

            }

            @Override
            public void onError(ErrorMessage err) {
                // getCode and getMessage are called directly, so the SDK must hand over a non-null
                // ErrorMessage.
                callback.onError(err.getCode(),err.getMessage());
            }
        });
    }

    /**
     * 查询交易账单详情
     */
    public void loadOrderDetail(String order_id, final PresenterCallback<OrderDetailInfoBean> callback){
        // Passes order_id to the SDK unchanged and wraps the returned detail in an
        // OrderDetailInfoBean.
        GarteVexNetSDK.getTradeOrderManager().queryOrderDetail(order_id, new com.gartevex.net.sdk.callback.ICallback<OrderDetailInfo>() {
            @Override
            public void onSuccess(OrderDetailInfo result) {

                OrderDetailInfoBean resultBean = new OrderDetailInfoBean(result);
                callback.onSuccess(resultBean);

            }

            @Override
            public void onError(ErrorMessage error) {
               callback.onError(error.getCode(),error.getMessage());
            }
        });
    }

    /**
     * 年度充电统计
     */
    public void loadChargingStatistics(final PresenterCallback<ChargingStatisListBean> callback) {
        GarteVexNetSDK.getTradeOrderManager().queryChargingStatistics(new ICallback<ChargingStatisticsInfo>() {
            @Override
            public void onSuccess(ChargingStatisticsInfo result) {
                // The bean list is created here so the presenter gets a list even when the SDK
                // reports zero years.
                ChargingStatisListBean resultBean = new ChargingStatisListBean();
                resultBean.list = new ArrayList<>();
                // Copies each year's year and total into a new entry in the SDK's order.
                // result.list is iterated directly, so the SDK must deliver a non-null list.
                for (ChargingStatisticsInfo.YearInfo info : result.list) {
                    ChargingStatisListBean.ChargingStatisBean bean = new ChargingStatisListBean.ChargingStatisBean();
                    bean.year = info.year;
                    bean.total = info.total;
                    resultBean.list.add(bean);
                }
                // maxValue is copied from the SDK as is, not computed from the per-year totals.
                resultBean.maxValue = result.maxValue;
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(), error.getMessage());
            }
        });
    }

    /**
     * 年度充值统计
     */
    public void loadRechargeStatistics(final PresenterCallback<StatisticsBeanInfo> callback) {
        GarteVexNetSDK.getUserManager().queryRechargeStatistics(new ICallback<RechargeStatisticsInfo>() {
            @Override
            public void onSuccess(RechargeStatisticsInfo result) {
                StatisticsBeanInfo resultBean = new StatisticsBeanInfo();
                resultBean.list = new ArrayList<>();
                // Each year keeps alipayTotalAmount and wxTotalAmount as separate fields rather
                // than one sum. As above, result.list must be non-null for this loop.
                for (RechargeStatisticsInfo.YearInfo info : result.list) {
                    StatisticsBeanInfo.StatisticsInfoBean bean = new StatisticsBeanInfo.StatisticsInfoBean();
                    bean.year = info.year;
                    bean.alipayTotalAmount = info.alipayTotalAmount;
                    bean.wxTotalAmount = info.wxTotalAmount;
                    resultBean.list.add(bean);
                }
                resultBean.maxValue = result.maxValue;
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(), error.getMessage());
            }
        });
    }

    /**
     * 查询交易账单服务费
     */
    public void loadServiceDetail(String order_id, final PresenterCallback<OrderServiceDetailBean> callback){
        // Follows the same pattern as loadOrderDetail, wrapping the service-fee history in an
        // OrderServiceDetailBean.
        GarteVexNetSDK.getTradeOrderManager().queryServiceDetail(order_id, new com.gartevex.net.sdk.callback.ICallback<OrderTradeServiceHistroy>() {

            @Override
            public void onSuccess(OrderTradeServiceHistroy result) {
                OrderServiceDetailBean resultBean=new OrderServiceDetailBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        });
    }


    /**
     * 查询充电经营计费
     * @param stationId 设备或枪号
     * @param gunNo 枪号，多枪充电设备必传
     */
    public void loadFeeConfigs(String stationId, String gunNo, final PresenterCallback<List<FeeConfigInfoBean>> callback){
        // Built once so that both SDK overloads chosen below share the same conversion and error
        // handling.
        ICallback<ChargingStationFeeListInfo> feeCallback = new ICallback<ChargingStationFeeListInfo>() {
            @Override
            public void onSuccess(ChargingStationFeeListInfo result) {
                // Starts empty, so a null result or a null feeConfigList still reports success
                // with zero entries instead of null.
                List<FeeConfigInfoBean> for_res = new ArrayList<>();
                if (result != null && result.feeConfigList != null) {
                    // The index loop keeps the SDK's order: fee entry i becomes bean i.
                    for (int i = 0, size = result.feeConfigList.size(); i < size; i++) {
                        ChargingStationFeeListInfo.FeeConfigInfo infoBean = result.feeConfigList.get(i);
                        FeeConfigInfoBean resultBean = new FeeConfigInfoBean(infoBean);
                        for_res.add(resultBean);
                    }
                }
                callback.onSuccess(for_res);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        };
        // An empty or null gunNo selects the station-only overload. Any other value, such as "2",
        // selects the overload that also takes the gun number.
        if (TextUtils.isEmpty(gunNo)){
            GarteVexNetSDK.getDeviceManager().queryStationFeeInfo(stationId, feeCallback);
        } else {
            GarteVexNetSDK.getDeviceManager().queryStationFeeInfo(stationId, gunNo, feeCallback);
        }
    }

    /**
     * 查询充电桩信息
     * @param stationId 设备或枪号
     */
    public void loadStationInfo(String stationId, final PresenterCallback<ChargingStationInfoBean> callback){
        // Wraps the station result directly. queryStationInfoById calls the same SDK method but
        // sends errors through handleError.
        GarteVexNetSDK.getDeviceManager().queryStationInfo(stationId, new com.gartevex.net.sdk.callback.ICallback<ChargingStationInfo>() {
            @Override
            public void onSuccess(ChargingStationInfo result) {
                ChargingStationInfoBean resultBean = new ChargingStationInfoBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        });
    }

    /**
     * 查询单枪信息
     * @param stationId 设备号或枪号
     * @param gunId 枪号
     */
    public void loadGunInfo(String stationId, String gunId, final PresenterCallback<ChargingGunInfoBean> callback){
        // Passes stationId and gunId to queryGunInfo in that order. queryChargingGunInfo calls the
        // same SDK method with gunUnique and operatorId in those positions.
        GarteVexNetSDK.getDeviceManager().queryGunInfo(stationId, gunId, new com.gartevex.net.sdk.callback.ICallback<ChargingGunInfo>() {
            @Override
            public void onSuccess(ChargingGunInfo result) {
                ChargingGunInfoBean resultBean = new ChargingGunInfoBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        });
    }

    /**
     * 查询充电的实时状态
     * @param stationId 设备或枪号
     * @param order_id 订单号
     * @param gunNo 枪号，多枪充电设备必传
     */
    public void loadRealTimeData(String stationId,String order_id,String gunNo, final PresenterCallback<ChargingRealTimeInfoBean> callback){
        // The SDK receives order_id first, then stationId and gunNo, which is a different order
        // from this method's parameters.
        GarteVexNetSDK.getDeviceManager().queryRealTimeData(order_id, stationId, gunNo, new com.gartevex.net.sdk.callback.ICallback<RealTimeDataInfo>() {
            @Override
            public void onSuccess(RealTimeDataInfo result) {
                ChargingRealTimeInfoBean resultBean = new ChargingRealTimeInfoBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        });
    }

    /**
     * 查询账户余额
     */
    public void loadAccountBalance(final PresenterCallback<AccountBalanceInfoBean> callback){
        GarteVexNetSDK.getUserManager().queryAccountBalance(new com.gartevex.net.sdk.callback.ICallback<AccountBalanceInfo>() {

            @Override
            public void onSuccess(AccountBalanceInfo result) {
                // A null balance is delivered as a null bean instead of being wrapped, so
                // onSuccess may receive null here.
                AccountBalanceInfoBean resultBean=result==null?null: new AccountBalanceInfoBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(), error.getMessage());
            }

        });
    }

    /**
     * 开始充电
     */
    public void startCharge(String gunNo, String timeType, String timeTypeNum,
                            String money, String kwh, final PresenterCallback<Object> callback){
        // The SDK success carries no data, so the presenter receives the string "success" as its
        // result.
        ISDKCallback sdkCallback = new ISDKCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess("success");
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        };
        // The arguments are reordered for the SDK call: timeTypeNum, money, timeType, gunNo, then
        // kwh.
        GarteVexNetSDK.getDeviceManager().setStartCharge(timeTypeNum, money, timeType, gunNo, kwh, sdkCallback);
    }



    /**
     * 我的-奖励需求-1领取优惠券，2体验券，3预约充电额度
     */
    public void loadBonus(int type, int pageSize, int pageNum, final PresenterCallback<BonusDetailListBean> callback){
        // Passes type, then pageSize, then pageNum to queryBonus. queryBonusDetailList passes
        // type, page and size to the same call in those positions.
        GarteVexNetSDK.getUserManager().queryBonus(type, pageSize, pageNum, new com.gartevex.net.sdk.callback.ICallback<BonusDetailInfo>() {
            @Override
            public void onSuccess(BonusDetailInfo result) {
                BonusDetailListBean resultBean = new BonusDetailListBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage err) {
                callback.onError(err.getCode(),err.getMessage());
            }
        });
    }



    /**
     * 查询用户当前充电设备可以领取的折扣
     */
    public void loadVehicleDiscount(int status, int page, int pageSize, final PresenterCallback<VehicleDiscountList> callback) {
        // The SDK takes page and pageSize before status, which is the reverse of this method's
        // parameter order.
        GarteVexNetSDK.getVehicleManager().queryVehicleDiscount(page, pageSize, status, new com.gartevex.net.sdk.callback.ICallback<VehicleDiscountList>() {
            @Override
            public void onSuccess(VehicleDiscountList result) {
                // Normalises the response so the presenter never gets a null activities list. A
                // null result becomes an empty list with total 0. A null activities list is
                // replaced while the returned total is kept.
                if (result == null) {
                    result = new VehicleDiscountList();
                    result.total = 0;
                    result.activities = new ArrayList<>();
                } else if (result.activities == null) {
                    result.activities = new ArrayList<>();
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(ErrorMessage err) {
                callback.onError(err.getCode(), err.getMessage());
            }
        });
    }







    /**
     * 查询组队详情
     */
    public void loadTeamDetail(final PresenterCallback<TeamDetailInfoBean> callback){
        // Wraps the group detail in a TeamDetailInfoBean. queryTeamDetail and queryTeamDetailInfo
        // call the same SDK method but route errors through handleError.
        GarteVexNetSDK.getActivityGroupManager().getGroupDetail(new com.gartevex.net.sdk.callback.ICallback<ActivityGroupDetail>() {
            @Override
            public void onSuccess(ActivityGroupDetail result) {
                TeamDetailInfoBean resultBean = new TeamDetailInfoBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        });
    }
    /**
     * Issues the same SDK integral query as queryIntegralInfo, but uses an inline callback that
     * passes errors straight to onError.
     */
    public void loadIntegralInfo( final PresenterCallback<IntegralQueryInfoBean> callback){
        GarteVexNetSDK.getIntegralManager().queryIntegralInfo(new com.gartevex.net.sdk.callback.ICallback<AccountIntegralInfo>() {
            @Override
            public void onSuccess(AccountIntegralInfo result) {
                IntegralQueryInfoBean resultBean = new IntegralQueryInfoBean(result);
                callback.onSuccess(resultBean);
            }

            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error.getCode(),error.getMessage());
            }
        });
    }

    /**
     * 统一处理SDK返回的错误：令牌失效交给 userTokenFailed，数据解析失败交给 onDataResolveError，
     * 其余错误把错误码和描述交给 onError
     */
    public static void handleError(ErrorMessage error, PresenterCallback callback) {
        // Checked in order: an invalid-token code calls userTokenFailed and a data-resolve code
        // calls onDataResolveError, neither carrying the message. Any other code reaches onError
        // with the original code and message. error must be non-null, because getCode is called at
        // once.
        if (error.getCode() == CommonError.USER_TOKEN_INVALID_FAIL_CODE) {
            callback.userTokenFailed();
        } else if (error.getCode() == CommonError.DATA_RESOLVE_ERROR) {
            callback.onDataResolveError();
        } else {
            callback.onError(error.getCode(), error.getMessage());
        }
    }

    /**
     * 每日签到
     */
    public void checkinDaily(final PresenterCallback<Boolean> callback) {
        GarteVexNetSDK.getIntegralManager().checkinDaily(new CheckinCallback(this, callback));
    }

    /**
     * 首页弹窗广告
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void queryPopupAdvert(String latitude, String longitude, final PresenterCallback<AdvertInfoBean> callback) {
        GarteVexNetSDK.getActivityManager().queryPopupAdvert(latitude, longitude, new QueryPopupCallback(this, callback));
    }

    /**
     * 发现-活动列表
     */
    public void queryAdvertInfo(final PresenterCallback<List<AdvertInfoBean>> callback) {
        GarteVexNetSDK.getActivityManager().queryAdvertInfo(new AdvertListCallback(this, callback));
    }

    /**
     * 查询积分信息（会员等级）
     */
    public void queryIntegralInfo(final PresenterCallback<IntegralQueryInfoBean> callback) {
        GarteVexNetSDK.getIntegralManager().queryIntegralInfo(new IntegralInfoCallback(this, callback));
    }

    /**
     * 查询账户积分
     */
    public void queryAccountIntegral(final PresenterCallback<IntegralQueryInfoBean> callback) {
        // Issues the identical request with the same callback class as queryIntegralInfo, so both
        // methods deliver the same bean type for the same data.
        GarteVexNetSDK.getIntegralManager().queryIntegralInfo(new IntegralInfoCallback(this, callback));
    }

    /**
     * 查询积分等级列表
     */
    public void queryIntegralGrade(final PresenterCallback<List<IntegralGradeInfoBean>> callback) {
        GarteVexNetSDK.getIntegralManager().queryIntegralGrade(new IntegralGradeCallback(this, callback));
    }

    /**
     * 关键字模糊搜索充电站
     * @param keyword 关键字
     * @param page 页数
     * @param size 条目数量
     */
    public void queryFuzzyStation(String keyword, int page, int size, final PresenterCallback<List<ChargingStationInfoBean>> callback) {
        GarteVexNetSDK.getDeviceManager().queryFuzzyStation(keyword, page, size, new FuzzyStationRequest(this, callback));
    }

    /**
     * 地图上的充电站距离列表
     */
    public void queryDistanceStationList(final PresenterCallback<List<StationDistanceInfoBean>> callback) {
        GarteVexNetSDK.getUserManager().queryDistanceStation(new DistanceStationCallback(this, callback));
    }

    /**
     * 查询充电站信息
     * @param stationId 充电站id
     */
    public void queryStationInfoById(String stationId, final PresenterCallback<ChargingStationInfoBean> callback) {
        // Same SDK call as loadStationInfo, but errors go through handleError so that an invalid
        // token reaches userTokenFailed instead of onError.
        GarteVexNetSDK.getDeviceManager().queryStationInfo(stationId, new ICallback<ChargingStationInfo>() {
            @Override
            public void onSuccess(ChargingStationInfo result) {
                callback.onSuccess(new ChargingStationInfoBean(result));
            }

            @Override
            public void onError(ErrorMessage error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 查询单枪信息
     * @param gunUnique 枪唯一编号（扫码或手动输入的枪号）
     * @param operatorId 运营商id，可为空
     */
    public void queryChargingGunInfo(String gunUnique, String operatorId, final PresenterCallback<ChargingGunInfoBean> callback) {
        // operatorId is forwarded as given, even when it is empty. No overload choice is made
        // here, unlike loadFeeConfigs.
        GarteVexNetSDK.getDeviceManager().queryGunInfo(gunUnique, operatorId, new ICallback<ChargingGunInfo>() {
            @Override
            public void onSuccess(ChargingGunInfo result) {
                callback.onSuccess(new ChargingGunInfoBean(result));
            }

            @Override
            public void onError(ErrorMessage error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 查询未完成的充电订单
     */
    public void queryChargingOrder(final PresenterCallback<OrderChargingInfoBean> callback) {
        GarteVexNetSDK.getTradeOrderManager().queryChargingOrder(new ICallback<OrderChargingInfo>() {
            @Override
            public void onSuccess(OrderChargingInfo result) {
                callback.onSuccess(new OrderChargingInfoBean(result));
            }

            @Override
            public void onError(ErrorMessage error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 查询充电实时数据
     * @param pileSn 桩编号
     * @param gunSn 枪编号
     * @param operatorId 运营商id
     */
    public void queryChargingRealTime(String pileSn, String gunSn, String operatorId, final PresenterCallback<ChargingRealTimeInfoBean> callback) {
        // The SDK receives gunSn first, then pileSn and operatorId, so the argument order differs
        // from this method's parameters.
        GarteVexNetSDK.getDeviceManager().queryRealTimeData(gunSn, pileSn, operatorId, new ICallback<RealTimeDataInfo>() {
            @Override
            public void onSuccess(RealTimeDataInfo result) {
                callback.onSuccess(new ChargingRealTimeInfoBean(result));
            }

            @Override
            public void onError(ErrorMessage error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 我的-优惠券列表
     * @param type 类型
     * @param page 页数
     * @param size 条目数量
     */
    public void queryBonusDetailList(int type, int page, int size, final PresenterCallback<BonusDetailListBean> callback) {
        // Same SDK query as loadBonus, with the result wrapped in a BonusDetailListBean and errors
        // routed through handleError.
        GarteVexNetSDK.getUserManager().queryBonus(type, page, size, new ICallback<BonusDetailInfo>() {
            @Override
            public void onSuccess(BonusDetailInfo result) {
                callback.onSuccess(new BonusDetailListBean(result));
            }

            @Override
            public void onError(ErrorMessage error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 查询提现记录
     * @param page 页数
     * @param size 条目数量
     */
    public void queryWithDrawalRecod(int page, int size, final PresenterCallback<List<WithDrawalRecordBean>> callback) {
        GarteVexNetSDK.getUserManager().queryWithDrawalRecod(page, size, new WithdrawalRecordCallback(this, callback));
    }

    /**
     * 查询我的组队详情
     */
    public void queryTeamDetail(final PresenterCallback<TeamDetailInfoBean> callback) {
        // Same request and conversion as loadTeamDetail; only the error routing differs.
        GarteVexNetSDK.getActivityGroupManager().getGroupDetail(new ICallback<ActivityGroupDetail>() {
            @Override
            public void onSuccess(ActivityGroupDetail result) {
                callback.onSuccess(new TeamDetailInfoBean(result));
            }

            @Override
            public void onError(ErrorMessage error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 查询我的组队详情（组队页）
     */
    public void queryTeamDetailInfo(final PresenterCallback<TeamDetailInfoBean> callback) {
        // Identical to queryTeamDetail in request, conversion and error routing.
        GarteVexNetSDK.getActivityGroupManager().getGroupDetail(new ICallback<ActivityGroupDetail>() {
            @Override
            public void onSuccess(ActivityGroupDetail result) {
                callback.onSuccess(new TeamDetailInfoBean(result));
            }

            @Override
            public void onError(ErrorMessage error) {
                handleError(error, callback);
            }
        });
    }

    /**
     * 组队列表
     * @param page 页数
     * @param size 条目数量
     */
    public void teamPageList(int page, int size, final PresenterCallback<List<TeamPageInfoBean>> callback) {
        GarteVexNetSDK.getActivityGroupManager().getGroupList(page, size, new TeamPageCallback(this, callback));
    }

    /**
     * 搜索组队
     * @param keyword 组队名称或编号
     */
    public void searchTeamPage(String keyword, final PresenterCallback<List<TeamPageInfoBean>> callback) {
        GarteVexNetSDK.getActivityGroupManager().searchGroup(keyword, new TeamListCallback(this, callback));
    }

    /**
     * 加入组队
     * @param groupId 组队id
     * @param password 组队口令
     */
    public void joinTeam(String groupId, String password, final PresenterCallback<Boolean> callback) {
        // groupId and password go to joinToGroup unchanged; this method does no validation.
        GarteVexNetSDK.getActivityGroupManager().joinToGroup(groupId, password, new FlagCallback(this, callback));
    }

    /**
     * 在充电站创建组队
     * @param groupName 组队名称
     * @param password 组队口令
     * @param stationId 充电站id
     */
    public void createGroup(String groupName, String password, String stationId, final PresenterCallback<Boolean> callback) {
        GarteVexNetSDK.getActivityGroupManager().createGroup(groupName, password, stationId, new CreateGroupRequest(this, callback));
    }

    /**
     * 查询充电站的组队活动信息
     * @param stationId 充电站id
     */
    public void getStationGroupInfo(String stationId, final PresenterCallback<StationGroupInfoBean> callback) {
        GarteVexNetSDK.getActivityGroupManager().getStationGroupInfo(stationId, new StationGroupRequest(this, callback));
    }

    /**
     * 添加车辆
     */
    public static final class AddUserCarCallback implements ICallback<Boolean> {
        final ChargeDataModel presenter;
        final PresenterCallback callback;

        /**
         * Keeps the owning model and the presenter callback. The raw-typed callback lets onSuccess
         * accept the Boolean without a generic check.
         */
        public AddUserCarCallback(ChargeDataModel presenter, PresenterCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Boolean result) {
            // The SDK Boolean is forwarded as is, null included.
            callback.onSuccess(result);
        }

        @Override
        public void onError(ErrorMessage error) {
            handleError(error, callback);
        }
    }

    /**
     * 添加即插即充车辆
     */
    public static final class AddPlugChargeCarCallback implements ICallback<Boolean> {
        final ChargeDataModel presenter;
        final PresenterCallback callback;

        /**
         * Same shape as AddUserCarCallback: the result passes through unchanged and errors go
         * through handleError.
         */
        public AddPlugChargeCarCallback(ChargeDataModel presenter, PresenterCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Boolean result) {
            callback.onSuccess(result);
        }

        @Override
        public void onError(ErrorMessage error) {
            handleError(error, callback);
        }
    }

    /**
     * 未开通即插即充的车辆列表
     */
    public static final class NoPlugChargeCarListCallback implements ICallback<List<NoPlugChargeCarInfo>> {
        final ChargeDataModel presenter;
        final PresenterCallback callback;

        /**
         * Keeps the owning model and the raw-typed presenter callback, which receives the car list
         * as its result.
         */
        public NoPlugChargeCarListCallback(ChargeDataModel presenter, PresenterCallback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<NoPlugChargeCarInfo> result) {
            // A null car list becomes an empty list, so the presenter can iterate without a null
            // check.
            if (result == null) {
                result = new ArrayList<>();
            }
            callback.onSuccess(result);
        }

        @Override
        public void onError(ErrorMessage error) {
            handleError(error, callback);
        }
    }

}
