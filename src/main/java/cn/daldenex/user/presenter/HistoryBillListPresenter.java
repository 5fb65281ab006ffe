/*
 * Delivers past invoices as InvoiceHistoryInfo entries on success; failure is signalled with no
 * message or code.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.InvoiceHistoryInfo;

import java.util.List;

public interface HistoryBillListPresenter extends BasePresenter {
    void onHistoryBillListRequestSuccess(List<InvoiceHistoryInfo> invoiceHistoryInfos);
    void onHistoryBillListRequestFailure();
}
