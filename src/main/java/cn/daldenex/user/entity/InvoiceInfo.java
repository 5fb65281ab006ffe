/*
 * Invoice settings that travel both ways: the settings list returns them, the caller edits them
 * through setters, and the billing calls take them back. Only the open bill amount lacks a setter,
 * so it changes only when a fresh instance is read.
 */
package cn.daldenex.user.entity;

public class InvoiceInfo {
    private float avaliableBillAmount;
    /**
     * Requested amount kept as text such as "70"; in the tests a money bill of "80" against an
     * open 70 fails.
     */
    private String invoicePerMoney;
    /**
     * Type code as a string; the tests set "1" before each bill.
     */
    private String invoiceType;
    private String invoiceHead;
    private String invoiceContent;
    private String invoiceContactName;
    private String invoiceContactPhone;
    private String invoiceContactAddress;
    private String invoiceNumber;
    /**
     * Comma-joined order ids with no spaces, so ids a and b become "a,b".
     */
    private String orderIdStr;

    public float getAvaliableBillAmount() {
        return avaliableBillAmount;
    }

    public String getInvoicePerMoney() {
        return invoicePerMoney;
    }

    /**
     * Setters return nothing and do no checks, so any string, empty or null included, is stored as
     * given.
     */
    public void setInvoicePerMoney(String invoicePerMoney) {
        this.invoicePerMoney = invoicePerMoney;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceContactName() {
        return invoiceContactName;
    }

    public void setInvoiceContactName(String invoiceContactName) {
        this.invoiceContactName = invoiceContactName;
    }

    public String getInvoiceContactPhone() {
        return invoiceContactPhone;
    }

    public void setInvoiceContactPhone(String invoiceContactPhone) {
        this.invoiceContactPhone = invoiceContactPhone;
    }

    public String getInvoiceContactAddress() {
        return invoiceContactAddress;
    }

    public void setInvoiceContactAddress(String invoiceContactAddress) {
        this.invoiceContactAddress = invoiceContactAddress;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    public void setOrderIdStr(String orderIdStr) {
        this.orderIdStr = orderIdStr;
    }
}
