// Stand-in for the Udesk SDK (here under com.aldetec.udesk) INavigationItemClickCallBack: a tap on a
// business-menu entry of the chat screen.
package com.aldetec.udesk.callback;

import android.content.Context;

import com.aldetec.udesk.aac.UdeskViewMode;
import com.aldetec.udesk.model.NavigationMode;

public interface INavigationItemClickCallBack {

    void callBack(Context context, UdeskViewMode udeskViewMode, NavigationMode navigationMode, String menuPath);
}
