/*
 * Submitting an order yields an order id plus OrderDetailInfo on success, or a message on failure.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

public interface SubmitOrderPresenter extends BasePresenter {
    void onSubmitOrderSuccess(String orderId,OrderDetailInfo orderDetailInfo);
    void onSubmitOrderFailure(String message);
}
