/*
 * Callbacks for paying an order from the wallet; only failure carries a message.
 */
package cn.daldenex.user.presenter;

public interface WalletPayOrderPresenter extends BasePresenter {
    void onWalletPayOrderSuccess();
    void onWalletPayOrderFailure(String message);
}
