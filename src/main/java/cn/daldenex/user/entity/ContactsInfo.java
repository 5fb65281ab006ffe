/*
 * Read-only contact holding a name and a phone number as strings.
 */
package cn.daldenex.user.entity;

public class ContactsInfo {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
