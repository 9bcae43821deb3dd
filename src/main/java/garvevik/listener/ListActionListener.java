/*
 * Serves as the product adapter's action listener and carries the list activity. The share,
 * promote, preview and pin listeners reach that activity by casting the adapter's listener to this
 * type.
 */
package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

import common.rx.RxHelper;

/**
 *@function  商品list点击监听
 */
public class ListActionListener implements GarveVikProductListAdapter.ActionListener{
    //activity 引用

    public final GarveVikListActivity activity;
    public  ListActionListener(GarveVikListActivity activity){
        this.activity = activity;
    }

    public void  openPreview(){
        RxHelper.navigate("/view/previewGarveVik");
    }


}
