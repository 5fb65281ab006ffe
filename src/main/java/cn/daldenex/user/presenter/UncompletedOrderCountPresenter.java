/*
 * Callbacks for the unfinished-order count; success wraps the count in an OtherInfo.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OtherInfo;

public interface UncompletedOrderCountPresenter extends BasePresenter {
    void onUncompletedOrderCountRequestSuccess(OtherInfo otherInfo);
    void onUncompletedOrderCountRequestFailure();
}
