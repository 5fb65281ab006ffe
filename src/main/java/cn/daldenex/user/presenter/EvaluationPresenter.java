/*
 * Plain success and failure callbacks for saving an order evaluation, with no payload.
 */
package cn.daldenex.user.presenter;

public interface EvaluationPresenter extends BasePresenter {
    void onEvaluationSuccess();
    void onEvaluationFailure();
}
