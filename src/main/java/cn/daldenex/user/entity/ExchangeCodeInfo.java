/*
 * Read-only pairing of an exchange code with the coupon money it gives.
 */
package cn.daldenex.user.entity;

public class ExchangeCodeInfo {
    private String exchangeCode;
    private double couponMoney;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public double getCouponMoney() {
        return couponMoney;
    }
}
