/*
 * Read-only coupon: an id, the money it is worth and a threshold amount, both amounts as doubles.
 */
package cn.daldenex.user.entity;

public class CouponInfo {
    private String couponId;
    private double couponMoney;
    private double couponThreshold;

    public String getCouponId() {
        return couponId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public double getCouponThreshold() {
        return couponThreshold;
    }
}
