/*
 * Read-only wallet account: an id and its balance as a double.
 */
package cn.daldenex.user.entity;

public class WalletAccount {
    private String walletAccountId;
    private double balance;

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public double getBalance() {
        return balance;
    }
}
