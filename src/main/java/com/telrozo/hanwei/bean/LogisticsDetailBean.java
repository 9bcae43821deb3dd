/*
 * Empty class: it declares no fields or methods, so instances carry no data.
 */
package com.telrozo.hanwei.bean;

public class LogisticsDetailBean {
}
