package com.telrozo.hanwei.bean;

/**
 * 收入
 */
public class IncomeBean {
}
