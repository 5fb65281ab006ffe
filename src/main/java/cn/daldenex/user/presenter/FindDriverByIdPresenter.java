/*
 * Delivers one DriverPositionInfo when the driver lookup succeeds, or a failure without detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.DriverPositionInfo;

public interface FindDriverByIdPresenter extends BasePresenter {
    void onFindDriverSuccess(DriverPositionInfo driverPositionInfo);
    void onFindDriverFailure();
}
