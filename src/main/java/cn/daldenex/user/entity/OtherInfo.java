/*
 * Wraps one order count as an int; the tests read it as orders in service.
 */
package cn.daldenex.user.entity;

public class OtherInfo {
    private int orderCount;

    public int getOrderCount() {
        return orderCount;
    }
}
