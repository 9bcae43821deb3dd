/*
 * Shows a bottom-anchored share sheet: a grid of share targets from a ShareItemFactory, a title or
 * a preview image, and an optional description. Callers must set the factory and the ShareContent
 * before the view is created, because onViewCreated reads both without null checks. A tap on a
 * grid row goes from ShareAdapter's listener to the fragment's lambda, which flags itemClicked,
 * notifies the item listener and the ShareLauncher, then dismisses. The other exits (cancel view,
 * back key, touch outside the content) also call the overridden dismiss(), which calls the
 * DismissListener only when itemClicked was not set.
 */
package com.syverio.sharelib.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.hanwei.R;
import com.syverio.sharelib.iconfont.IconFontTextView;
import com.syverio.sharelib.sns.config.SnsMediaType;

import app.share.content.ShareContent;
import app.share.item.ShareItem;
import app.share.item.ShareItemFactory;
import app.share.listener.DismissListener;
import app.share.listener.ItemClickListener;
import app.share.ui.ShareLauncher;

import java.util.ArrayList;

public class ShareDialogFragment  extends DialogFragment {

    /**
     * Saved in onAttach and used to build the grid's layout manager and the adapter.
     */
    public Context            context;
    public ShareItemFactory   itemFactory;
    public ItemClickListener  itemClickListener;

    public DismissListener    dismissListener;
    public SnsMediaType       mediaType;
    public ShareLauncher      shareLauncher;
    public ShareContent       shareContent;
    public String             title;
    public String             description;
    public RelativeLayout     rootLayout;
    public LinearLayout       bottomLayout;
    public RecyclerView       itemRecyclerView;
    public AppCompatImageView cancelView;
    public AppCompatImageView shareImageView;
    public LinearLayout       shareImageLayout;
    public RelativeLayout     titleLayout;
    public TextView           titleTextView;
    public TextView           bottomTextView;

    // Set when an item is clicked so that the following dismiss() skips the dismiss listener.
    public boolean itemClicked = false;


    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting the flag means only the dismiss that directly follows an item click is
        // silenced, and any later one reaches the DismissListener.
        if (this.itemClicked) {
            this.itemClicked = false;
        } else {
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background keeps the default dialog frame from painting behind the
        // inflated layout, and the MATCH_PARENT width lets the sheet span the screen.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping outside the window cancels the dialog; touches inside the window but outside the
        // content are handled by the root's touch listener below.
        this.getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must come before the dialog's content view is set, which happens once this view
        // exists. Requesting a window feature after content is added throws.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.sns_share_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full-width sheet pinned to the screen bottom.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);


        this.itemRecyclerView = view.findViewById(R.id.rv_share_popwindow_item);
        this.rootLayout = view.findViewById(R.id.rl_share_popwindow_root);
        this.shareImageLayout = view.findViewById(R.id.ll_share_lib_show_image);
        this.shareImageView = view.findViewById(R.id.iv_share_lib_show_image);
        this.titleLayout = view.findViewById(R.id.rl_share_lib_item_title);
        this.bottomLayout = view.findViewById(R.id.ll_share_popwindow_bottom);
        this.cancelView = view.findViewById(R.id.v_share_popwindow_cancel);
        this.titleTextView = view.findViewById(R.id.tv_share_lib_title_dec);
        this.bottomTextView = view.findViewById(R.id.tv_share_lib_bottom_dec);


        // The span count is the item count capped at 4: 6 items give 4 columns over two rows, and
        // 3 items give 3 columns. The factory must supply at least one item, since
        // GridLayoutManager rejects a span count below 1.
        int size = this.itemFactory.getItems().size();
        int count = size > 4 ? 4 : size;

        this.itemRecyclerView.setLayoutManager(new GridLayoutManager(this.context, count));
        ShareAdapter adapter = new ShareAdapter(this.context);
        this.itemRecyclerView.setAdapter(adapter);

        // Items are assigned after setAdapter, so notifyDataSetChanged is needed for the grid to
        // pick them up.
        adapter.items = this.itemFactory.getItems();
        adapter.notifyDataSetChanged();
        // This is set before rows bind on a later layout pass, and onBindViewHolder attaches a
        // click handler only when it is non-null. The second argument is the clicked item's id,
        // not its adapter position, and that id is what the listener and ShareLauncher receive.
        adapter.itemClickListener = (view1, position) -> {
            // Raised before dismiss() so that dismiss skips the DismissListener for this exit.
            itemClicked = true;
            if (ShareDialogFragment.this.itemClickListener != null) {
                (ShareDialogFragment.this.itemClickListener).onItemClick(view1, position);
            }

            if (ShareDialogFragment.this.shareLauncher != null) {
                ShareDialogFragment.this.shareLauncher.share(position, ShareDialogFragment.this.mediaType);
            }

            ShareDialogFragment.this.dismiss();
        };

        // An empty or null title falls back to the share_title_dec string.
        if (TextUtils.isEmpty(this.title)) {
            this.titleTextView.setText(this.getString(R.string.share_title_dec));
        } else {
            this.titleTextView.setText(this.title);
        }

        if (TextUtils.isEmpty(this.description)) {
            this.bottomTextView.setVisibility(View.GONE);
        } else {
            this.bottomTextView.setVisibility(View.VISIBLE);
            bottomTextView.setText(this.description);
        }

        // With an image, the preview replaces the title row; without one, the title row shows and
        // the preview is hidden.
        if (this.shareContent.image == null) {
            shareImageLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            shareImageLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            shareImageView.setImageBitmap(shareContent.image);
        }

        // One-element arrays let the touch lambda keep the ACTION_DOWN point between events,
        // because captured locals must be effectively final.
        final float[] touchY = new float[1];
        final float[] touchX = new float[1];

        // Dismiss when the touch ends outside the preview image and the bottom panel.
        rootLayout.setOnTouchListener((view12, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchY[0] = motionEvent.getY();
                    touchX[0] = motionEvent.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    // Only the down point is tested, so a drag that starts outside the content and
                    // ends over it still dismisses. Without an image, anything above the bottom
                    // panel counts as outside; with one, the point must also lie outside the
                    // image's rectangle. For example, with the image spanning x 100..500 and y
                    // 200..600 and the panel top at 900, a down at (50, 300) dismisses and one at
                    // (300, 300) does not.
                    if (ShareDialogFragment.this.shareContent.image == null) {
                        if (touchY[0] < bottomLayout.getTop()) {
                            dismiss();
                        }
                    } else {
                        if (touchY[0] < shareImageView.getTop()
                                || (touchY[0] > shareImageView.getBottom() && touchY[0] < bottomLayout.getTop())
                                || (touchY[0] < bottomLayout.getTop() && touchX[0] < shareImageView.getLeft())
                                || (touchY[0] < bottomLayout.getTop() && touchX[0] > shareImageView.getRight())
                        ) {
                            dismiss();
                        }
                    }
                    break;
            }

            // Returning true consumes ACTION_DOWN, and that is what lets the root receive the
            // matching ACTION_UP.
            return true;
        });

        this.cancelView.setOnClickListener(view14 -> dismiss());
        // The back key goes to this class's dismiss() so the DismissListener rule applies;
        // returning true stops the dialog's own back handling, and other keys fall through.
        this.getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                ShareDialogFragment.this.dismiss();
                return true;
            }

            return false;
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The transaction is committed with state loss allowed, so showing after the host has
        // saved its state does not throw, but the dialog may then be lost on restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();

    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * The launcher receives the clicked item's id together with the media type set through
     * setMediaType.
     */
    public void setShareCallback(ShareLauncher callback) {
        this.shareLauncher = callback;
    }

    public void setContent(ShareItemFactory content) {
        this.itemFactory = content;
    }

    public void setMediaType(SnsMediaType type) {
        this.mediaType = type;
    }

    /**
     * Must be set before the view is created; onViewCreated and the touch handler read its image
     * to choose the layout and the dismiss area.
     */
    public void setShareImage(ShareContent image) {
        this.shareContent = image;
    }

    /**
     * Binds ShareItem rows into the grid and reports clicks through OnItemClickListener with the
     * item's id.
     */
    public static class ShareAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public ArrayList<ShareItem> items;
        public OnItemClickListener itemClickListener;

        public ShareAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // A null list renders as an empty grid.
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            ShareItem shareItem = this.items.get(position);
            // A null entry leaves the holder's views as they were from an earlier bind.
            if (shareItem != null) {
                holder.text.setText(shareItem.name);
                holder.text.setTextColor(shareItem.textColor);
                // Image icons use the ImageView's background resource; otherwise the icon string
                // is drawn as an icon-font glyph with its own color and size.
                if (shareItem.useImageIcon) {
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setBackgroundResource(shareItem.iconRes);
                } else {
                    holder.iconFont.setVisibility(View.VISIBLE);
                    holder.iconFont.setIcon(shareItem.icon, shareItem.iconColor, shareItem.iconSize);
                }

                holder.iconFont.setTag(shareItem.id);

                if (shareItem.backgroundRes != 0) {
                    holder.iconFont.setBackgroundResource(shareItem.backgroundRes);
                }

                // This is applied after backgroundRes, so when both are non-zero the secondary one
                // wins.
                if (shareItem.secondaryBackgroundRes != 0) {
                    holder.iconFont.setBackgroundResource(shareItem.secondaryBackgroundRes);
                }
            }

            if (this.itemClickListener != null) {
                // The callback gets the icon-font view, not the row, plus the item's id.
                holder.root.setOnClickListener(view -> this.itemClickListener.onItemClick(holder.iconFont, ShareAdapter.this.items.get(position).id));
            }

        }

        @Override
        @SuppressLint({"InflateParams"})
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // The item is inflated with no parent, so RecyclerView gives it default layout params
            // instead of those on the item layout's root.
            return new ItemViewHolder(this.inflater.inflate(R.layout.sns_share_view_item, null));
        }

        public interface OnItemClickListener {
            /**
             * itemId is the ShareItem's id, not an adapter position.
             */
            void onItemClick(View view, int itemId);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public IconFontTextView iconFont;
            public TextView text;
            public LinearLayout root;

            public ItemViewHolder(View view) {
                super(view);

                this.icon = view.findViewById(R.id.iv_share_item);
                this.iconFont = view.findViewById(R.id.tv_share_item);
                this.text = view.findViewById(R.id.tv_share_item_text);
                this.root = view.findViewById(R.id.ll_share_item_root);
            }
        }
    }
}
