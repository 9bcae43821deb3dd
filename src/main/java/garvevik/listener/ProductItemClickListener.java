/*
 * Binds one product row's bean and adapter position, so a click asks the adapter to show the
 * delete dialog for that item. The position is fixed when the listener is built and does not
 * follow later row moves.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean.ListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

public class ProductItemClickListener implements View.OnClickListener{
    public final ListBean bean;
    public final int position;
    public final GarveVikProductListAdapter adapter;
    public  ProductItemClickListener(GarveVikProductListAdapter adapter, ListBean bean, int  position){
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.showDeleteProductDialog(bean, position);
    }
}
