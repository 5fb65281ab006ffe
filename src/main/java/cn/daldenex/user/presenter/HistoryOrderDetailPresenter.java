/*
 * Delivers one finished order's OrderDetailInfo on success, or a message string on failure.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

public interface HistoryOrderDetailPresenter extends BasePresenter {
    void onHistoryOrderDetailRequestSuccess(OrderDetailInfo orderDetailInfo);
    void onHistoryOrderDetailRequestFailure(String message);
}
