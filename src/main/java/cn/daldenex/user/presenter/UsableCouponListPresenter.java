/*
 * Callbacks for the usable coupon list; success hands over an ArrayList, failure gives nothing.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CouponInfo;

import java.util.ArrayList;

public interface UsableCouponListPresenter extends BasePresenter {
    void onUsableCouponRequestSuccess(ArrayList<CouponInfo> couponInfos);
    void onUsableCouponRequestFailure();
}
