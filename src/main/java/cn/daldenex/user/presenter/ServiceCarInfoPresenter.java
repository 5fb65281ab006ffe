/*
 * Delivers available car types as CarTypeInfo entries on success, or a message string when the
 * request fails.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CarTypeInfo;

import java.util.List;

public interface ServiceCarInfoPresenter extends BasePresenter {
    void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carTypeInfos);
    void onServiceCarInfoRequestFailure(String message);

}
