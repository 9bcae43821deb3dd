/*
 * RecyclerView adapter that shows one row per delivery address from the list given at
 * construction. Each bind fills the default tag, name, phone and joined address text, and wires
 * the edit icon to open the edit screen. In select mode it also makes the whole row return that
 * address to the caller. The click listeners created here read the activity field to navigate or
 * finish.
 */
package myaddress.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import java.util.ArrayList;

/**
 * 我的收货地址列表的Adapter
 */
public class MyAddressAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public boolean selectMode;

    // 地址列表数据源
    public ArrayList<MyAddressBean.AddressListBean> addressList;

    public MyAddressAdapter(BaseActivity activity, ArrayList<MyAddressBean.AddressListBean> addressList, boolean selectMode) {
        this.activity = activity;
        this.addressList = addressList;
        this.selectMode = selectMode;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return addressList == null ? 0 : addressList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        MyAddressBean.AddressListBean item = addressList.get(position);

        if (item != null) {
            // 设置是否为默认收货地址
            if (item.getIsDefault() == 1) {
                addressHolder.defaultTag.setVisibility(View.VISIBLE);
            } else {
                addressHolder.defaultTag.setVisibility(View.GONE);
            }

            // 设置收货人姓名
            addressHolder.nameText.setText(item.getName());

            // 设置收货人手机号
            addressHolder.phoneText.setText(item.getMobile());

            // 设置收货地址
            addressHolder.addressText.setText(item.getProvinceName() + " " +
                    item.getCityName() + " " + item.getDistricName() + " " +
                    item.getStreetName() + " " + item.getAddress());

            // 编辑地址
            addressHolder.editButton.setOnClickListener(new EditAddressClickListener(this, item));

            if (selectMode) {
                // 选择模式下点击条目选择地址
                addressHolder.itemLayout.setOnClickListener(new DeleteAddressClickListener(this, item));
            }
        }
    }

    /**
     * 创建地址条目的Holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches rows itself
        // and attaching here would make adding the row throw.
        View loadMoreView = LayoutInflater.from(activity).inflate(R.layout.item_user_my_address, parent, false);
        return new AddressViewHolder(loadMoreView);
    }

    /**
     * ViewHolder缓存
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        // 收货地址整体布局
        public LinearLayout itemLayout;

        // 是否设为默认提示
        public TextView defaultTag;

        // 编辑图标视图
        public IconFontTextView editButton;

        // 收货人姓名
        public TextView nameText;

        // 收货人联系电话
        public TextView phoneText;

        // 收货人地址
        public TextView addressText;

        /**
         * Looks up each view once when the holder is created, so later binds reuse these
         * references instead of searching the layout again.
         */
        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            defaultTag = itemView.findViewById(R.id.tv_default_tag);
            editButton = itemView.findViewById(R.id.iftv_delete);
            nameText = itemView.findViewById(R.id.tv_name_info);
            phoneText = itemView.findViewById(R.id.tv_phone_info);
            addressText = itemView.findViewById(R.id.tv_address_info);
        }
    }
}
