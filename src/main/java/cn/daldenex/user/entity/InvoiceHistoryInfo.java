/*
 * Read-only issued bill, an id and its amount as a double.
 */
package cn.daldenex.user.entity;

public class InvoiceHistoryInfo {
    private String billId;
    private double billAmount;

    public String getBillId() {
        return billId;
    }

    public double getBillAmount() {
        return billAmount;
    }
}
