/*
 * Callbacks for coupons usable on one order; success hands over an ArrayList, failure gives no
 * reason.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CouponInfo;

import java.util.ArrayList;

public interface UsableCouponListByOrderIdPresenter extends BasePresenter {
    void onUsableCouponByOrderIdRequestSuccess(ArrayList<CouponInfo> couponInfos);
    void onUsableCouponByOrderIdRequestFailure();
}
