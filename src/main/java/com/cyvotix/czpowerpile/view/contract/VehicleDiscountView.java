/*
 * Declares discount list callbacks with show and append methods, plus two methods that take only a
 * discount id as a primitive long rather than the discount object.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.VehicleDiscountInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 车型优惠页视图接口，负责展示优惠列表。
 */
public interface VehicleDiscountView extends IBaseView {

    void showDiscounts(List<VehicleDiscountInfo> discounts);

    void appendDiscounts(List<VehicleDiscountInfo> discounts);

    void showDiscountDetail(long id);

    void removeDiscount(long id);

}
