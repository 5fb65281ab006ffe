/*
 * Three share outcomes, success, failure and cancel, on top of the request callbacks.
 */
package cn.daldenex.user.presenter;

public interface SharePresenter extends BasePresenter {
    void onShareSuccess();
    void onShareFailure();
    void onShareCancel();
}
