/*
 * Request lifecycle callbacks that most presenter interfaces here extend: start, finish, error,
 * and re-login with a code.
 */
package cn.daldenex.user.presenter;

public interface BasePresenter {

    void onRequestStart();

    void onRequestFinish();

    void onRequestError();

    void onReLogin(String code);
}
