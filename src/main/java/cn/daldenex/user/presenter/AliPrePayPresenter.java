/*
 * Prepayment callbacks: success hands over a payInfo string, and failure carries nothing.
 */
package cn.daldenex.user.presenter;

public interface AliPrePayPresenter extends BasePresenter {
    void onAliPrePaySuccess(String payInfo);

    void onAliPrePayFailure();
}
