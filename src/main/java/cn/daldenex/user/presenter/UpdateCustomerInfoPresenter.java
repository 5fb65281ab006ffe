/*
 * Callbacks for a profile update: success returns a customer, failure a message string.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CustomerInfo;

public interface UpdateCustomerInfoPresenter extends BasePresenter {
    void onUpdateCustomerInfoSuccess(CustomerInfo customerInfo);
    void onUpdateCustomerInfoFailure(String message);
}
