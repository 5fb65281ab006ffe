/*
 * Delivers the finished-order list as OrderDetailInfo entries on success, or a message string on
 * failure.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

import java.util.List;

public interface HistoryOrderPresenter extends BasePresenter {
    void onHistoryOrderRequestSuccess(List<OrderDetailInfo> orderDetailInfos);
    void onHistoryOrderRequestFailure(String message);
}
