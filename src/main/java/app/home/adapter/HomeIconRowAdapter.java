/*
 * Shows one item's icons as rows of one, two or three images. Each row's size is its view type, so
 * onCreateViewHolder picks the matching layout and holder. Binding loads every icon through an
 * ImageRequest with 5dp padding and attaches a listener that knows the row list and a fixed index.
 * Those listeners call back into openJumpUrl, which may extend or gate the link before opening it
 * through ServiceFactory with the source "home".
 */
package app.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeIconBean;

import app.device.DeviceHelper;
import user.data.UserManager;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import common.rx.RxHelper;

import java.util.List;

public class HomeIconRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * HomeIconAdapter sets this directly and then calls notifyDataSetChanged. Each inner list is
     * one row, and its size serves as its view type.
     */
    public List<List<HomeIconBean.ListBean.SubListBean>> rows;

    public HomeIconRowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it may first add the user id to the link,
     * then sorts the link into three cases: login-gated pages open only when
     * ServiceFactory.isLoggedIn returns true, the exchange page shows a message instead when
     * ServiceFactory.isActing returns true, and every other link opens directly.
     */
    public final void openJumpUrl(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            // For the one title matched here, the current user's id is appended as the cpId query
            // parameter; for example, id 42 turns a URL with no query into url?cpId=42. The title
            // must be non-null, because equals is called on it.
            if (title.equals("优选商家")) {
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                UserInfo userInfo = UserManager.getInstance().getUserInfo(context);
                builder.appendQueryParameter("cpId", userInfo.getUserId() + "");
                url = builder.toString();
            }
            String iconUrl = "hanwei://view/goodsCustomized";
            String defenExchangeUrl = "hanwei://view/defenExchange";
            String detectionSelection = "hanwei://view/detectionSelection";
            // This one is matched by substring, so any URL that contains the H5 base URL plus the
            // upgrade-agency route counts as login-gated, even with extra path or query parts.
            String tmpUrl = DeviceHelper.h5BaseUrl + "/#/upgradeagency";
            // These pages need a logged-in user
            if (url.equals(iconUrl) || url.equals("hanwei://view/liveRoom") || url.indexOf(tmpUrl) != -1 || url.equals(detectionSelection)) {
                if (ServiceFactory.isLoggedIn(context)) {
                    ServiceFactory.openUrl(context, url, "home");

                }
            } else if (url.equals(defenExchangeUrl)) {
                // The message is shown by casting the context to MainActivity, so this branch
                // expects the adapter to have been built with that activity as its context.
                if (ServiceFactory.isActing(context)) {
                    ((MainActivity) context).showMessage("代办会员不可使用");
                } else {
                    ServiceFactory.openUrl(context, url, "home");

                }
            } else
                ServiceFactory.openUrl(context, url, "home");
        }
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    /**
     * Because the row size doubles as the view type, rows of equal length share recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        return rows.get(position).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder casts below match because onCreateViewHolder built each holder from the same
        // row size. A row of any other size binds nothing.
        List<HomeIconBean.ListBean.SubListBean> list = rows.get(position);
        int type = rows.get(position).size();
        if (1 == type) {
            OneIconHolder oneIconHolder = (OneIconHolder) holder;
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = oneIconHolder.image;
            builder.url = list.get(0).getIconUrl();
            builder.setPaddingDp(5);
            builder.build().submit();
            // Listeners are recreated on every bind, so a recycled holder always points at its
            // current row list.
            oneIconHolder.image.setOnClickListener(new SingleIconClickListener(this, list));

        } else if (2 == type) {
            TwoIconHolder twoIconHolder = (TwoIconHolder) holder;
            ImageRequest.ImageRequestBuilder firstBuilder = new ImageRequest.ImageRequestBuilder();
            firstBuilder.target = twoIconHolder.imageFirst;
            firstBuilder.url = list.get(0).getIconUrl();
            firstBuilder.setPaddingDp(5);
            firstBuilder.build().submit();
            ImageRequest.ImageRequestBuilder secondBuilder = new ImageRequest.ImageRequestBuilder();
            secondBuilder.target = twoIconHolder.imageSecond;
            secondBuilder.url = list.get(1).getIconUrl();
            secondBuilder.setPaddingDp(5);
            secondBuilder.build().submit();
            // Each image gets its own listener class, which reads a fixed index (0 or 1) from the
            // same row list.
            twoIconHolder.imageFirst.setOnClickListener(new DoubleIconFirstClickListener(this, list));
            twoIconHolder.imageSecond.setOnClickListener(new DoubleIconSecondClickListener(this, list));

        } else if (3 == type) {
            ThreeIconHolder threeIconHolder = (ThreeIconHolder) holder;
            ImageRequest.ImageRequestBuilder firstBuilder = new ImageRequest.ImageRequestBuilder();
            firstBuilder.target = threeIconHolder.imageFirst;
            firstBuilder.url = list.get(0).getIconUrl();
            firstBuilder.setPaddingDp(5);
            firstBuilder.build().submit();
            ImageRequest.ImageRequestBuilder secondBuilder = new ImageRequest.ImageRequestBuilder();
            secondBuilder.target = threeIconHolder.imageSecond;
            secondBuilder.url = list.get(1).getIconUrl();
            secondBuilder.setPaddingDp(5);
            secondBuilder.build().submit();
            ImageRequest.ImageRequestBuilder thirdBuilder = new ImageRequest.ImageRequestBuilder();
            thirdBuilder.target = threeIconHolder.imageThird;
            thirdBuilder.url = list.get(2).getIconUrl();
            thirdBuilder.setPaddingDp(5);
            thirdBuilder.build().submit();
            // The three listeners read indexes 0, 1 and 2 of this row list.
            threeIconHolder.imageFirst.setOnClickListener(new TripleIconFirstClickListener(this, list));
            threeIconHolder.imageSecond.setOnClickListener(new TripleIconSecondClickListener(this, list));
            threeIconHolder.imageThird.setOnClickListener(new TripleIconThirdClickListener(this, list));

        }

    }

    /**
     * Holder for a one-icon row. The view lookups in this holder and the others depend on ids
     * found in the layouts that onCreateViewHolder inflates.
     */
    public class OneIconHolder extends RecyclerView.ViewHolder {
        public ImageView image;


        public OneIconHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iconSingle);

        }
    }

    public class TwoIconHolder extends RecyclerView.ViewHolder {
        public ImageView imageFirst;
        public ImageView imageSecond;


        public TwoIconHolder(View itemView) {
            super(itemView);
            imageFirst = itemView.findViewById(R.id.iconTwoFirst);
            imageSecond = itemView.findViewById(R.id.iconTwoSecond);

        }
    }

    public class ThreeIconHolder extends RecyclerView.ViewHolder {
        public ImageView imageFirst;
        public ImageView imageSecond;
        public ImageView imageThird;

        public ThreeIconHolder(View itemView) {
            super(itemView);
            imageFirst = itemView.findViewById(R.id.iconFirst);
            imageSecond = itemView.findViewById(R.id.iconSecond);
            imageThird = itemView.findViewById(R.id.iconThird);
        }
    }

    /**
     * Maps view type 1, 2 or 3 to its layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            View itemView = RxHelper.inflate(parent, R.layout.home_recycler_item_icon_three, parent, false);
            return new OneIconHolder(itemView);
        } else if (2 == viewType) {
            View itemView = RxHelper.inflate(parent, R.layout.home_recycler_item_icon_two_line, parent, false);
            return new TwoIconHolder(itemView);
        } else if (3 == viewType) {
            View itemView = RxHelper.inflate(parent, R.layout.home_recycler_item_icon, parent, false);
            return new ThreeIconHolder(itemView);
        }
        return null;
    }

}
