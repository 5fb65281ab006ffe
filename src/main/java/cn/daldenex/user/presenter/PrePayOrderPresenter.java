/*
 * Delivers a GetPreParIdInfo when the prepay order request succeeds, otherwise a failure with no
 * detail.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.GetPreParIdInfo;

public interface PrePayOrderPresenter extends BasePresenter {
    void onPrePayOrderSuccess(GetPreParIdInfo getPreParIdInfo);
    void onPrePayOrderFailure();
}
