/*
 * Generic response envelope: a success flag, a typed result and an exception code string, all
 * read-only.
 */
package cn.daldenex.user.entity;

public class QueryResult<T> {
    private boolean success;
    private T result;
    private String exceptionCode;

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }
}
