/*
 * Callbacks for the pre-pay request; success gives the payment info holder.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.GetPreParIdInfo;

public interface WeChatPrePayPresenter extends BasePresenter {
    void onWeChatPrePaySuccess(GetPreParIdInfo getPreParIdInfo);
    void onWeChatPrePayFailure();
}
