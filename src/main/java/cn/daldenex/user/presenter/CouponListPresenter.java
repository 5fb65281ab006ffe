/*
 * Delivers a list of CouponInfo on success; failure is reported without a message or code.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CouponInfo;

import java.util.List;

public interface CouponListPresenter extends BasePresenter {
    void onCouponListRequestSuccess(List<CouponInfo> couponInfos);
    void onCouponListRequestFailure();
}
