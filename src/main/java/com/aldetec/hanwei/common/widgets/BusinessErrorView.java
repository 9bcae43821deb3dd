/*
 * Shows an error image above a tip text. Construction inflates common_fragment_business_error into
 * this view, then sets the network-error image and tip string through initView. The two setters
 * replace that image and text afterwards, and they rely on the views that initView found.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrozo.hanwei.R;

/**
 * description: 服务器错误View
 */
public class BusinessErrorView extends FrameLayout {

    /**
     * Kept so initView can read the tip string. It is the context passed to the constructor.
     */
    public Context context;
    public NetworkErrorCallBack errorCallBack;
    public ImageView imageView;
    public TextView tipsView;

    public BusinessErrorView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public BusinessErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_fragment_business_error, this);

        imageView = findViewById(R.id.img_business_error);
        imageView.setImageResource(R.drawable.app_network_error_img);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorCallBack != null) {
                    // 点击暂不处理
                }
            }
        });
        tipsView = findViewById(R.id.tv_business_error_tips);
        tipsView.setText(this.context.getString(R.string.network_error_tips));
    }

    /**
     * 设置网络错误图片
     */
    public void setNetworkErrorImageResource(int resourceId) {
        imageView.setImageResource(resourceId);
    }

    /**
     * 设置提示文本
     */
    public void setNetworkErrorTips(String text) {
        tipsView.setText(text);
    }

    // 回调暂未使用
    public void setNetWorkErrorCallBack(NetworkErrorCallBack callBack) {
    }

    /***
     * 监听回调
     */
    public interface NetworkErrorCallBack {
    }
}
