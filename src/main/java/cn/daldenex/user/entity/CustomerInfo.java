/*
 * Read-only customer profile in which every field is a string, sex and birthday included. The
 * account tests send sex as "1" and birthday as year-month-day text and read the same strings
 * back, so this class converts nothing.
 */
package cn.daldenex.user.entity;

public class CustomerInfo {
    private String customerId;
    private String customerPhone;
    private String customerName;
    private String customerSex;
    private String customerBirthday;
    private String customerEmail;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }
}
