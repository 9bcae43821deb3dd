/*
 * Forwards an item click to the static b_2.a overload that takes the page and the item's position.
 * The parent, view and row id are not passed on, so only the position decides the pick.
 */
package app.ui.click;

import android.view.View;
import android.widget.AdapterView;

import com.unionpay.mobile.android.views.order.b_2;

public final class OrderItemClickListener implements AdapterView.OnItemClickListener {

    public final b_2 orderPage;

    public OrderItemClickListener(b_2 page) {
        orderPage = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        b_2.a(orderPage, position);
    }
}
