/*
 * Delivers the ExchangeCodeInfo history list on success; a no-result callback takes the place of a
 * failure callback.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.ExchangeCodeInfo;

import java.util.List;

public interface ExchangeHistoryListPresenter extends BasePresenter {
    void onExchangeHistoryRequestSuccess(List<ExchangeCodeInfo> exchangeCodeInfos);
    void onExchangeHistoryRequestNoResult();
}
