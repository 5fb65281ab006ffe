/*
 * Delivers CustomerInfo on success; on failure it passes a string parameter named code.
 */
package cn.daldenex.user.presenter;

import cn.daldenex.user.entity.CustomerInfo;

public interface CustomerInfoPresenter extends BasePresenter {
    void onCustomerInfoRequestSuccess(CustomerInfo customerInfo);
    void onCustomerInfoRequestFailure(String code);
}
