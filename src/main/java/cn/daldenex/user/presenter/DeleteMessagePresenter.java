/*
 * Result of deleting a message: success carries an int position, and failure carries nothing.
 */
package cn.daldenex.user.presenter;

public interface DeleteMessagePresenter extends BasePresenter {
    void onDeleteMessageSuccess(int position);
    void onDeleteMessageFailure();
}
