/*
 * Login outcome callbacks: CustomerInfo on success, a message on failure, plus a separate callback
 * for a cookie string.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CustomerInfo;

public interface LoginPresenter extends BasePresenter {
    void onLoginSuccess(CustomerInfo customerInfo);
    void onLoginFailure(String message);
    void onCookieCallback(String cookie);
}
