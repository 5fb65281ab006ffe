/*
 * Delivers saved invoice settings as InvoiceInfo entries on success; failure is reported with no
 * detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.InvoiceInfo;

import java.util.List;

public interface InvoiceInfoListPresenter extends BasePresenter {
    void onInvoiceInfoListRequestSuccess(List<InvoiceInfo> invoiceInfos);
    void onInvoiceInfoListRequestFailure();
}
