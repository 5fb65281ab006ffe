/*
 * Read-only car type pairing an id string with its name.
 */
package cn.daldenex.user.entity;

public class CarTypeInfo {
    private String carTypeId;
    private String carTypeName;

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }
}
