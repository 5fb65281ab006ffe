/*
 * Plain success and failure callbacks for cancelling an order, with no payload.
 */
package cn.daldenex.user.presenter;

public interface CancelOrderPresenter extends BasePresenter {
    void onCancelOrderSuccess();
    void onCancelOrderFailure();
}
