/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.telrozo.hanwei.bean;

public class TestEventBusBean {
}
