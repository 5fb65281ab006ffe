/*
 * Holds the single payment-info string a pre-pay request returns.
 */
package cn.daldenex.user.entity;

public class GetPreParIdInfo {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
