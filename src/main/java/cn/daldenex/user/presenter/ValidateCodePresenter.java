/*
 * Callbacks for a validation-code request; only failure carries a message.
 */
package cn.daldenex.user.presenter;

public interface ValidateCodePresenter extends BasePresenter {
    void onValidateCodeRequestSuccess();
    void onValidateCodeRequestFailure(String message);
}
