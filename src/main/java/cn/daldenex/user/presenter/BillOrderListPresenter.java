/*
 * Delivers the bill order list as OrderDetailInfo entries on success; failure passes no detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

import java.util.List;

public interface BillOrderListPresenter extends BasePresenter {
    void onBillOrderListRequestSuccess(List<OrderDetailInfo> orderDetailInfos);
    void onBillOrderListRequestFailure();
}
