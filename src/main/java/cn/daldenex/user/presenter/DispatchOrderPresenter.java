/*
 * Declares only a success callback carrying OrderDetailInfo; any other outcome has only the
 * inherited BasePresenter callbacks.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

public interface DispatchOrderPresenter extends BasePresenter {
    void onDispatchOrderSuccess(OrderDetailInfo orderDetailInfo);
}
