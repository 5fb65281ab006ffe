/*
 * Delivers nearby cars as a list of AroundCarInfo, with a no-result callback in place of a failure
 * callback.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.AroundCarInfo;

import java.util.List;

public interface FindDriversComparedPresenter extends BasePresenter {
    void onFindDriversComparedRequestSuccess(List<AroundCarInfo> carInfos);
    void onFindDriversComparedRequestNoResult();
}
