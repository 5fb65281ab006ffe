/*
 * Callbacks reporting whether saving invoice information succeeded, with a message on failure.
 */
package cn.daldenex.user.presenter;

public interface AddInvoiceInfoPresenter extends BasePresenter {
    void onAddInvoiceInfoSuccess();
    void onAddInvoiceInfoFailure(String message);
}
