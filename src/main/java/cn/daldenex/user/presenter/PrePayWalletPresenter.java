/*
 * Plain success and failure callbacks for paying in advance from the wallet.
 */
package cn.daldenex.user.presenter;

public interface PrePayWalletPresenter extends BasePresenter {
    void onPrePayWalletSuccess();
    void onPrePayWalletFailure();

}
