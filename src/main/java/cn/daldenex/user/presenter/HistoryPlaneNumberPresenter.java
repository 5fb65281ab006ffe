/*
 * Delivers past flight numbers, carried inside OrderDetailInfo entries, on success; failure
 * carries no detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

import java.util.List;

public interface HistoryPlaneNumberPresenter extends BasePresenter {
    void onHistoryPlaneNumberRequestSuccess(List<OrderDetailInfo> orderDetailInfos);
    void onHistoryPlaneNumberRequestFailure();
}
