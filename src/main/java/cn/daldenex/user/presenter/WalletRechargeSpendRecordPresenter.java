/*
 * Callbacks for wallet recharge and spend records; success hands over the list, failure gives no
 * reason.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.WalletRecordInfo;

import java.util.List;

public interface WalletRechargeSpendRecordPresenter extends BasePresenter {
    void onWalletRechargeSpendRecordRequestSuccess(List<WalletRecordInfo> walletRecordInfos);
    void onWalletRechargeSpendRecordRequestFailure();
}
