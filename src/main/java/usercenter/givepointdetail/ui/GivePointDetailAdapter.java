/*
 * Binds a list of received red-packet records to RecyclerView rows that show the receiver's
 * avatar, name, receive time, amount in points, an optional lucky badge and an optional creation
 * time. The adapter reads the caller's list directly, so the owner changes packets and then
 * notifies the adapter. showCreateTime is read at bind time for every row. Each row inflates
 * item_give_point_detail into a PacketViewHolder, which looks up its views once.
 */
package usercenter.givepointdetail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;

import java.util.ArrayList;

public class GivePointDetailAdapter extends RecyclerView.Adapter {

    /**
     * Only the value 1 shows the creation-time row; any other value, including the default 0,
     * hides it.
     */
    public int showCreateTime;
    public BaseActivity activity;
    /**
     * Holds the caller's list by reference, so the owner's changes show after a notify call.
     */
    public ArrayList<GivePointDetailBean.MyPacketBean.ListBean> packets;

    public GivePointDetailAdapter(BaseActivity activity, ArrayList<GivePointDetailBean.MyPacketBean.ListBean> packets) {
        this.activity = activity;
        this.packets = packets;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return packets == null ? 0 : packets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PacketViewHolder viewHolder = (PacketViewHolder) holder;
        GivePointDetailBean.MyPacketBean.ListBean packet = packets.get(position);
        // A null entry binds nothing, and the recycled view keeps what it last showed.
        if (packet == null) {
            return;
        }
        {
            // Builds and submits an image request that loads the receiver's avatar into the
            // circular view, with placeholder_avatar as the placeholder.
            ImageRequest.ImageRequestBuilder b = new ImageRequest.ImageRequestBuilder();
            b.target = viewHolder.avatar;
            b.url = packet.getReceivedImgUrl();
            b.placeholder = R.drawable.placeholder_avatar;
            b.build().submit();
        }

        viewHolder.nameText.setText(packet.getReceivedName());
        viewHolder.timeText.setText(packet.getReceivedDate() + "   " + packet.getReceivedHour());

        // Only isLucky equal to 1 gets red amount text and a visible lucky badge; any other value
        // gets dark text and a hidden badge. Both branches set colour and visibility because
        // holders are reused and would otherwise keep the previous row's state.
        if (packet.getIsLucky() == 1) {
            viewHolder.amountText.setTextColor(ContextCompat.getColor(activity, R.color.text_red));

            // Sized text is built, then turned back into a plain string for removeDecimal. Any
            // spans it carried are lost.
            CharSequence amount = ServiceFactory
                    .formatAmount(activity, String.valueOf(packet.getReceivedAmount()), 12, 12);
            // The formatted amount string goes through removeDecimal and then gets the localized
            // point label appended after one space.
            viewHolder.amountText.setText(
                    ServiceFactory
                            .removeDecimal(amount.toString())
                            + " " + activity.getResources()
                                             .getString(R.string.user_center_mine_point)
            );

            viewHolder.luckyLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.amountText.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));

            CharSequence amount = ServiceFactory
                    .formatAmount(activity, String.valueOf(packet.getReceivedAmount()), 12, 12);
            viewHolder.amountText.setText(
                    ServiceFactory
                            .removeDecimal(amount.toString())
                            + " " + activity.getResources()
                                            .getString(R.string.user_center_mine_point)
            );

            viewHolder.luckyLayout.setVisibility(View.GONE);
        }

        // Both visibility states are set on every bind so a recycled row never keeps the previous
        // row's choice.
        if (showCreateTime == 1) {
            viewHolder.createTimeText
                    .setText(packet.getCreateDate() + "   " + packet.getCreateHour());
            viewHolder.createTimeLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.createTimeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false picks up the parent's layout params without
        // attaching the view; RecyclerView attaches it itself.
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.item_give_point_detail, parent, false);

        return new PacketViewHolder(view);
    }

    public class PacketViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView avatar;
        public TextView nameText;
        public TextView timeText;
        public TextView amountText;
        public TextView createTimeText;
        public LinearLayout luckyLayout;
        public RelativeLayout createTimeLayout;

        public PacketViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.name);
            timeText = itemView.findViewById(R.id.time);
            amountText = itemView.findViewById(R.id.amount);
            createTimeText = itemView.findViewById(R.id.create_time);
            luckyLayout = itemView.findViewById(R.id.lucky_layout);
            createTimeLayout = itemView.findViewById(R.id.create_time_layout);
        }
    }

}
