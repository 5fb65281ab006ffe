/*
 * Delivers notices as NoticeModel entries, with a no-result callback instead of a failure
 * callback.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.NoticeModel;

import java.util.List;

public interface MessageCenterPresenter extends BasePresenter {
    void onMessageCenterRequestSuccess(List<NoticeModel> messageCenterInfos);
    void onMessageCenterRequestNoResult();
}
