/*
 * Empty model class with no fields or methods of its own.
 */
package cn.daldenex.user.entity;

public class NoticeModel {
}
