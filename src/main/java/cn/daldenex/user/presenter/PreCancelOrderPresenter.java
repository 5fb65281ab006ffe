/*
 * Delivers cancellation reasons ahead of cancelling: a CancelOrderReasonInfo wrapping a list of
 * its nested CancelOrderReason type, or a failure with no detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CancelOrderReasonInfo;

import java.util.List;

public interface PreCancelOrderPresenter extends BasePresenter {
    void onPreCancelOrderSuccess(CancelOrderReasonInfo<List<CancelOrderReasonInfo.CancelOrderReason>> cancelOrderReasonInfos);
    void onPreCancelOrderFailure();
}
