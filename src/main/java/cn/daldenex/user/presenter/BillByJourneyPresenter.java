/*
 * Delivers the OrderDetailInfo list for invoicing by journey on success, or signals failure
 * without detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

import java.util.List;

public interface BillByJourneyPresenter extends BasePresenter {
    void onBillByJourneyRequestSuccess(List<OrderDetailInfo> orderDetailInfos);
    void onBillByJourneyRequestFailure();
}
