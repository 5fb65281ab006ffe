/*
 * Callbacks for one unfinished order's detail: success hands over the order, failure carries
 * nothing.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

public interface UnCompleteOrderDetailPresenter extends BasePresenter {
    void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo orderDetailInfo);
    void onUnCompleteOrderDetailRequestFailure();
}
