/*
 * Lists group members as avatar rows. The row count comes from total, which the adapter never sets
 * itself, while setUsers stores the member list and its size. Rows below that size show a member's
 * avatar, with a red border and creator label for the group creator, and rows at or past it are
 * not bound here.
 */
package app.pay.complete.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

import java.util.List;

public class WeldeLixMembersAdapter extends RecyclerView.Adapter {

    public Context context;
    public int total;
    public int userCount;

    public List<MyWeldeLixDetailBean.GroupUsersBean> users;

    public WeldeLixMembersAdapter(Context context) {
        this.context = context;
    }

    /**
     * users must not be null, since its size is read at once; the cached count is what binding
     * compares positions against.
     */
    public void setUsers(List<MyWeldeLixDetailBean.GroupUsersBean> users) {
        this.users = users;
        userCount = users.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is total rather than userCount, so with total 5 and 3 users, rows 3 and 4 are
        // created but get no member data.
        return total;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = RxHelper.inflate(parent, R.layout.item_ac_spell_detail__, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        if (position < this.userCount) {
            MyWeldeLixDetailBean.GroupUsersBean bean = users.get(position);

            // Both branches set the border width and label visibility because RecyclerView reuses
            // holders, and a creator's red 2dp border or label would otherwise carry over to a
            // plain member's row.
            if (bean.getIsCreator() == 1) { // 是否是团长
                memberHolder.avatar.setBorderColor(0xFFE74D4D);
                memberHolder.avatar.setBorderWidth(ServiceFactory.dp2px(context, 2.0F));
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = memberHolder.avatar;
                builder.url = bean.getAvatar();
                builder.placeholder = R.drawable.bg_default_102;
                builder.build().submit();
                memberHolder.creatorLabel.setVisibility(View.VISIBLE);
            } else {
                memberHolder.avatar.setBorderWidth(0);
                memberHolder.creatorLabel.setVisibility(View.GONE);
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = memberHolder.avatar;
                builder.url = bean.getAvatar();
                builder.placeholder = R.drawable.bg_default_102;
                builder.build().submit();
            }
        }
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView avatar;
        public AppCompatTextView creatorLabel;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ci_spell_item_avatar);
            creatorLabel = itemView.findViewById(R.id.tv_spell_item_is_creator);
        }
    }
}
