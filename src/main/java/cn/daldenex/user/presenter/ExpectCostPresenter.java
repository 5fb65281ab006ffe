/*
 * Delivers the expected cost packed in an OrderDetailInfo on success, or a failure with no detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

public interface ExpectCostPresenter extends BasePresenter {
    void onExpectCostRequestSuccess(OrderDetailInfo orderDetailInfo);
    void onExpectCostRequestFailure();
}
