/*
 * Callbacks for the wallet accounts; success hands over an ArrayList, failure gives no reason.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.WalletAccount;

import java.util.ArrayList;

public interface WalletAccountPresenter extends BasePresenter {
    void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccounts);
    void onWalletAccountRequestFailure();
}
