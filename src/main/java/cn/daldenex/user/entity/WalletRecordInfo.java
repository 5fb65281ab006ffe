/*
 * Read-only wallet record: an int chargeOut value, the money moved as a double and the related
 * order id.
 */
package cn.daldenex.user.entity;

public class WalletRecordInfo {
    private int chargeOut;
    private double dealMoney;
    private String orderId;

    public int getChargeOut() {
        return chargeOut;
    }

    public double getDealMoney() {
        return dealMoney;
    }

    public String getOrderId() {
        return orderId;
    }
}
