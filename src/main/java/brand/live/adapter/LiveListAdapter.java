package brand.live.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.brand.model.LiveListBean;

import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;

import java.util.List;

/**
 * Binds live-broadcast entries to rows showing a title, cover image, start time and status label.
 * Tapping a row opens a WeChat mini program through MiniProgramClickListener. The adapter keeps
 * the list it was given by reference, so a caller that changes that list must notify the adapter.
 */
public class LiveListAdapter extends RecyclerView.Adapter {
    public List<LiveListBean.ListBean> liveList;
    public BaseActivity context;

    public LiveListAdapter(BaseActivity context, List<LiveListBean.ListBean> liveList) {
        this.context = context;
        this.liveList = liveList;
    }

    @Override
    public int getItemCount() {
        return liveList == null ? 0 : liveList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint ("RecyclerView") int position) {
        LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
        liveViewHolder.titleText.setText(liveList.get(position).getName());
        // A fresh builder per bind targets this holder's cover view, so a recycled row loads the
        // new entry's image.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = liveViewHolder.coverImage;
        builder.url = liveList.get(position).getFeedsImg();
        builder.build().submit();
        // The start time is multiplied by 1000L to turn seconds into milliseconds, and the long
        // operand keeps the product from overflowing; for example, 3,000,000 seconds times 1000
        // exceeds int range. The pattern puts three spaces between date and time.
        liveViewHolder.timeText.setText(ServiceFactory.formatDate(liveList.get(position).getStartTime() * 1000L, "yyyy-MM-dd   HH:mm"));

        // Only status codes 101, 102, 103 and 105 set a label; any other code leaves statusText as
        // it was.
        if (liveList.get(position).getLiveStatus() == 101) {
            liveViewHolder.statusText.setText("开播中 ");
        } else if (liveList.get(position).getLiveStatus() == 102) {
            liveViewHolder.statusText.setText("即将播放");
        } else if (liveList.get(position).getLiveStatus() == 103) {
            liveViewHolder.statusText.setText("查看回放");
        } else if (liveList.get(position).getLiveStatus() == 105) {
            liveViewHolder.statusText.setText("已暂停 ");
        }
        // The listener stores the bind-time position and reads the entry from liveList only when
        // it is clicked.
        liveViewHolder.jumpLayout.setOnClickListener(new MiniProgramClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_list, parent, false);
        return new LiveViewHolder(view);
    }

    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText, titleText, timeText;
        public ImageView coverImage;
        public LinearLayout jumpLayout;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.status_text);
            coverImage = itemView.findViewById(R.id.cover_image);
            titleText = itemView.findViewById(R.id.title_text);
            timeText = itemView.findViewById(R.id.time_text);
            jumpLayout = itemView.findViewById(R.id.jump_layout);

        }
    }
}
