/*
 * Delivers past passengers as ContactsInfo entries, with a no-result callback in place of a
 * failure callback.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.ContactsInfo;

import java.util.List;

public interface HistoryPassengerPresenter extends BasePresenter {
    void onHistoryPassengerRequestSuccess(List<ContactsInfo> contactsInfos);
    void onHistoryPassengerRequestNoResult();
}
