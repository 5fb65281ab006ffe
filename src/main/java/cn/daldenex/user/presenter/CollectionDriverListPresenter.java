/*
 * Delivers the collected-driver list, typed as OrderDetailInfo entries rather than a driver type,
 * or a failure with no detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OrderDetailInfo;

import java.util.List;

public interface CollectionDriverListPresenter  extends BasePresenter {
    void onCollectionDriverListSuccess(List<OrderDetailInfo> orderDetailInfos);
    void onCollectionDriverListFailure();
}
