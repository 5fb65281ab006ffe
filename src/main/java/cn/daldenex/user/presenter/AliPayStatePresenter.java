/*
 * Three payment-state callbacks: success, failure and in progress; unlike its neighbours it does
 * not extend BasePresenter.
 */
package cn.daldenex.user.presenter;

public interface AliPayStatePresenter {
    void onAliPaySuccess();
    void onAliPayFailure();
    void onAliPaying();
}
