package com.telrozo.hanwei.bean;

/**
 * 收入及手续费里面的明细
 */
public class IncomeDetailBean {
}
