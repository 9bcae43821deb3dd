/*
 * Binds each sub-order of a customized order to one RecyclerView row, showing its sequence number,
 * a status label and its planned delivery day, and showing or hiding the row's action buttons from
 * the sub-order's fields. Codes below 40 allow changing the address and the delivery day, code 40
 * allows confirming receipt, a non-empty package number allows tracking, and the nickname flag
 * allows naming. The address action goes out through AddressListener and receipt through a confirm
 * dialog. The day and name actions open dialogs on the host activity's fragment manager, and
 * tracking opens a routed screen.
 */
package app.shop.main.business.order.customize.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderListBean;
import com.telrozo.hanwei.business.order.customizeorderlist.ui.ConfirmDeliveryTimeDialog;
import com.telrozo.hanwei.business.order.customizeorderlist.ui.SonOrderConfirmTakeDialogListener;
import com.telrozo.hanwei.business.order.customizeorderlist.ui.ModifyNutritionNameDialog;

import java.util.List;

import app.util.ServiceFactory;

/**
 * 定制订单的子订单 (one delivery of the package each): number, status, planned delivery day, and the
 * actions its state allows: change the address or the delivery day before it ships, name the
 * nutrition package, follow the parcel, confirm receipt once shipped.
 */
public class CustomizeSonOrderListAdapter extends RecyclerView.Adapter<CustomizeSonOrderListAdapter.SonViewHolder> {

    /** Confirms receipt of a sub-order. */
    public interface ConfirmTakeListener {
        void confirmTake(String orderNo);
    }

    /** Lets the user pick another address for a sub-order. */
    public interface AddressListener {
        void chooseAddress(String orderNo);
    }

    /**
     * Used both to inflate rows and to show every dialog through getSupportFragmentManager, so it
     * must be an activity that is still attached while rows can be tapped.
     */
    public BaseActivity context;
    public List<CustomizeOrderListBean.ListBean.SonBean.SubListBean> subOrders;
    public ConfirmTakeListener confirmTakeListener;
    public AddressListener addressListener;
    /**
     * The parent order number. The tracking screen gets it as logistics_ono, and each row adds its
     * own sequence and package number.
     */
    public String orderNo;
    /**
     * Passed unchanged to the naming dialog of every row.
     */
    public String userName;

    public CustomizeSonOrderListAdapter(BaseActivity context, List<CustomizeOrderListBean.ListBean.SonBean.SubListBean> subOrders,
                                        ConfirmTakeListener confirmTakeListener, AddressListener addressListener,
                                        String orderNo, String userName) {
        this.context = context;
        this.subOrders = subOrders;
        this.confirmTakeListener = confirmTakeListener;
        this.addressListener = addressListener;
        this.orderNo = orderNo;
        this.userName = userName;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives and
        // onBindViewHolder is never reached with a null list.
        return subOrders == null ? 0 : subOrders.size();
    }

    @Override
    public SonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself. The parent is still
        // passed so the row's layout params are resolved.
        return new SonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customize_son_order, parent, false));
    }

    @Override
    public void onBindViewHolder(SonViewHolder holder, int position) {
        CustomizeOrderListBean.ListBean.SonBean.SubListBean sub = subOrders.get(position);
        holder.noText.setText(sub.getOslSeq());
        holder.statusText.setText(statusName(sub.getApiStatusCode()));
        // The delivery time is held in seconds and scaled to milliseconds for formatDate. The
        // 1000L literal makes Java compute the product as long, so 1,700,000,000 s becomes
        // 1,700,000,000,000 ms without int overflow. A value of zero or less sets an empty text,
        // which also clears what a recycled row showed before.
        holder.timeText.setText(sub.getPreDeliveryTime() > 0
                ? ServiceFactory.formatDate(sub.getPreDeliveryTime() * 1000L, "yyyy-MM-dd") : "");
        // Every visibility and listener below is set on each bind because holders are recycled.
        // Skipping a branch would leave a previous sub-order's button or click target on the row.
        // For example, code 30 gives waiting = true and code 40 gives false.
        boolean waiting = sub.getApiStatusCode() < 40;
        holder.addressButton.setVisibility(waiting ? View.VISIBLE : View.GONE);
        holder.addressButton.setOnClickListener(v -> {
            if (addressListener != null) {
                addressListener.chooseAddress(sub.getOslSeq());
            }
        });
        // The day button needs both a code below 40 and fillStatus equal to 1. A waiting sub-order
        // with fillStatus 0 shows only the address button.
        holder.timeButton.setVisibility(waiting && sub.getFillStatus() == 1 ? View.VISIBLE : View.GONE);
        // The dialog always receives seconds. When no day is stored, the current time in
        // milliseconds is divided by 1000 to match the stored unit.
        holder.timeButton.setOnClickListener(v -> ConfirmDeliveryTimeDialog.newInstance(sub.getOslSeq(), sub.getPreDeliveryTime() > 0 ? sub.getPreDeliveryTime() : System.currentTimeMillis() / 1000)
                .show(context.getSupportFragmentManager(), "delivery_time"));
        holder.nameButton.setVisibility(sub.getNicknameStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.nameButton.setOnClickListener(v -> ModifyNutritionNameDialog.newInstance(sub.getOslSeq(), userName)
                .show(context.getSupportFragmentManager(), "nutrition_name"));
        // A null or empty package number hides tracking, so only parcels that already have a
        // number can be followed.
        holder.logisticsButton.setVisibility(TextUtils.isEmpty(sub.getPackageNo()) ? View.GONE : View.VISIBLE);
        holder.logisticsButton.setOnClickListener(v -> ARouter.getInstance().build("/view/logisticsDetail")
                .withString("logistics_ono", orderNo)
                .withString("logistics_osl_seq", sub.getOslSeq())
                .withString("logistics_package_no", sub.getPackageNo())
                .navigation());
        // Only exactly 40 shows the receipt button. Codes 50, 10, 30 and any unlisted code hide
        // it.
        holder.confirmButton.setVisibility(sub.getApiStatusCode() == 40 ? View.VISIBLE : View.GONE);
        holder.confirmButton.setOnClickListener(v -> {
            ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
            builder.title = context.getString(R.string.order_list_btn_confirm_take);
            // The dialog listener is given this adapter and the row's sequence, which it needs to
            // act on that one sub-order once the user confirms.
            builder.listener = new SonOrderConfirmTakeDialogListener(this, sub.getOslSeq());
            builder.show(context.getSupportFragmentManager());
        });
    }

    /**
     * Maps the status code to its label: 10 → 待付款, 30 → 待发货, 40 → 已发货, 50 → 已签收. Any other code,
     * such as 20, returns an empty string, so the status text shows blank rather than failing.
     */
    public static String statusName(int apiStatusCode) {
        switch (apiStatusCode) {
            case 10:
                return "待付款";
            case 30:
                return "待发货";
            case 40:
                return "已发货";
            case 50:
                return "已签收";
            default:
                return "";
        }
    }

    /**
     * Looks up the row's views once when the row is created, so each later bind only sets text,
     * visibility and listeners.
     */
    public class SonViewHolder extends RecyclerView.ViewHolder {
        public TextView noText;
        public TextView statusText;
        public TextView timeText;
        public TextView addressButton;
        public TextView timeButton;
        public TextView nameButton;
        public TextView logisticsButton;
        public TextView confirmButton;

        public SonViewHolder(View itemView) {
            super(itemView);
            noText = itemView.findViewById(R.id.tv_son_order_no);
            statusText = itemView.findViewById(R.id.tv_son_order_status);
            timeText = itemView.findViewById(R.id.tv_son_order_time);
            addressButton = itemView.findViewById(R.id.tv_son_order_address);
            timeButton = itemView.findViewById(R.id.tv_son_order_delivery_time);
            nameButton = itemView.findViewById(R.id.tv_son_order_name);
            logisticsButton = itemView.findViewById(R.id.tv_son_order_logistics);
            confirmButton = itemView.findViewById(R.id.tv_son_order_confirm);
        }
    }
}
