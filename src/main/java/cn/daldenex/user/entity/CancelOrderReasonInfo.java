/*
 * Generic holder for cancel reasons; the order tests bind T to a list of the nested
 * CancelOrderReason, each wrapping one text.
 */
package cn.daldenex.user.entity;

public class CancelOrderReasonInfo<T> {
    private T reasonList;

    public T getReasonList() {
        return reasonList;
    }

    public static class CancelOrderReason {
        private String reasonContent;

        public String getReasonContent() {
            return reasonContent;
        }
    }
}
