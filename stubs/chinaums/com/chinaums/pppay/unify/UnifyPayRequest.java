// Stand-in for the ChinaUMS unified pay SDK (com.chinaums.pppay.unify) UnifyPayRequest: one payment
// request, its channel code and the channel's pay data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public String payChannel;
    public String payData;
}
