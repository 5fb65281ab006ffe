/*
 * Callbacks for one wallet's balance: success gives the account, failure a message.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.WalletAccount;

public interface WalletBalancePresenter extends BasePresenter {
    void onWalletBalanceRequestSuccess(WalletAccount walletAccount);
    void onWalletBalanceRequestFailure(String message);
}
