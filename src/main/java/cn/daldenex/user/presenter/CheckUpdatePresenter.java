/*
 * Update check outcome: a message when no update exists, or the AppVersionInfo when one does.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.AppVersionInfo;

public interface CheckUpdatePresenter extends BasePresenter {
    void noAppUpdate(String message);
    void hasAppUpdate(AppVersionInfo appVersionInfo);
}
