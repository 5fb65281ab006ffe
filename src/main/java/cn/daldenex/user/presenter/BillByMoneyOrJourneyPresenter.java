/*
 * Success or failure, with a message on failure, of an invoice request by money or journey.
 */
package cn.daldenex.user.presenter;

public interface BillByMoneyOrJourneyPresenter extends BasePresenter {
    void onBillByMoneyOrJourneyRequestSuccess();
    void onBillByMoneyOrJourneyRequestFailure(String message);
}
