/*
 * Plain success and failure callbacks for collecting a driver, carrying no data.
 */
package cn.daldenex.user.presenter;

public interface CollectionDriverPresenter extends BasePresenter {
    void onCollectionDriverSuccess();
    void onCollectionDriverFailure();
}
