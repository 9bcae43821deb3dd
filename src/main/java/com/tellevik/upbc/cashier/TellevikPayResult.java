/*
 * Three outcomes handed to listeners; status equals the constant's name, and msg is the default
 * text that notifySuccess and notifyFailure send.
 */
package com.tellevik.upbc.cashier;

public enum TellevikPayResult {
    SUCCESS("SUCCESS", "下单成功，等待完成支付"),
    CANCEL("CANCEL", "用户取消支付"),
    FAILURE("FAILURE", "支付失败");
    public String status;
    public String msg;
    TellevikPayResult(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
    public String getStatus() {
        return status;
    }
}
