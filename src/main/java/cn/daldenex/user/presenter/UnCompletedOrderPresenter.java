/*
 * Callbacks for the list of unfinished orders; success hands over the list, failure gives no
 * reason.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

import java.util.List;

public interface UnCompletedOrderPresenter extends BasePresenter {
    void onUncompletedOrderRequestSuccess(List<OrderDetailInfo> orderDetailInfos);
    void onUncompletedOrderRequestFailure();
}
