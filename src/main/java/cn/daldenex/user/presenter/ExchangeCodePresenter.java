/*
 * Result of redeeming an exchange code: failure carries a message string, and success carries
 * nothing.
 */
package cn.daldenex.user.presenter;

public interface ExchangeCodePresenter extends BasePresenter {
    void onExchangeCodeRequestSuccess();
    void onExchangeCodeRequestFailure(String message);
}
