// Stand-in for the Udesk SDK (here under com.aldetec.udesk) IProductMessageWebonCliclk: taps on product and
// text messages in the chat.
package com.aldetec.udesk.callback;

import android.content.Context;

import udesk.core.model.Product;

public interface IProductMessageWebonCliclk {

    void productMsgOnclick(Context context, Product product);

    void txtMsgOnclick(String message);
}
