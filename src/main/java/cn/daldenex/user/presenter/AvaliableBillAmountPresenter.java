/*
 * Reports the invoiceable amount as a float on success, or a failure with no detail.
 */
package cn.daldenex.user.presenter;

public interface AvaliableBillAmountPresenter extends BasePresenter {
    void onAvaliableBillSuccess(float availableBillAmount);
    void onAvaliableBillRequestFailure();
}
