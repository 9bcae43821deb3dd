// Stand-in for the Umeng push SDK (com.umeng.message) IUmengCallback: result of enabling/disabling push.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
