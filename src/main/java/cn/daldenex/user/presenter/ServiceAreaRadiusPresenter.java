/*
 * A single success callback delivering an OtherInfo; it declares no failure callback of its own.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.OtherInfo;

public interface ServiceAreaRadiusPresenter extends BasePresenter {
    void onServiceAreaRadiusRequestSuccess(OtherInfo otherInfo);
}
