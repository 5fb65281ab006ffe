/*
 * Callbacks for orders waiting for payment; success hands over the list, failure gives no reason.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

import java.util.List;

public interface WaitPayOrderListPresenter extends BasePresenter {
    void onWaitPayOrderListRequestSuccess(List<OrderDetailInfo> orderDetailInfos);
    void onWaitPayOrderListRequestFailure();
}
