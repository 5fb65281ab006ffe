/*
 * Result of removing a collected driver: success carries an int position, and failure carries
 * nothing.
 */
package cn.daldenex.user.presenter;

public interface CancelCollectionDriverPresenter extends BasePresenter {
    void onCancelCollectionDriverSuccess(int position);
    void onCancelCollectionDriverFailure();
}
