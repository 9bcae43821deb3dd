// Stand-in for the Udesk SDK (here under com.aldetec.udesk) UdeskChatActivity: the customer-service chat
// screen. There is no chat server on the host, so it is a local screen built in code: the business menu
// from the config (a tap calls the config's navigation callback), the list of messages sent from here
// (a tap on a product card calls the config's product-message callback) and an input line. No agent replies.
package com.aldetec.udesk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldetec.udesk.UdeskSDKManager;
import com.aldetec.udesk.aac.UdeskViewMode;
import com.aldetec.udesk.config.UdeskConfig;
import com.aldetec.udesk.model.NavigationMode;

import udesk.core.model.Product;

public class UdeskChatActivity extends AppCompatActivity implements UdeskViewMode.MessageSink {

    private UdeskConfig config;
    private UdeskViewMode viewMode;
    private LinearLayout messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = UdeskSDKManager.getInstance().getUdeskConfig();
        if (config == null) {
            config = new UdeskConfig.Builder().build();
        }
        viewMode = new UdeskViewMode(this);
        setTitle("在线客服");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        if (config.isShowNavigations && config.navigationModes != null && !config.navigationModes.isEmpty()) {
            HorizontalScrollView menuScroll = new HorizontalScrollView(this);
            LinearLayout menu = new LinearLayout(this);
            for (final NavigationMode mode : config.navigationModes) {
                Button item = new Button(this);
                item.setText(mode.getName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (config.navigationItemClickCallBack != null) {
                            config.navigationItemClickCallBack.callBack(UdeskChatActivity.this, viewMode, mode, mode.getName());
                        }
                    }
                });
                menu.addView(item);
            }
            menuScroll.addView(menu);
            root.addView(menuScroll);
        }

        LinearLayout inputRow = new LinearLayout(this);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    viewMode.sendTxtMessage(text);
                    input.setText("");
                }
            }
        });
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(send);
        root.addView(inputRow);
        setContentView(root);
    }

    @Override
    public void onMessage(final Object message) {
        TextView bubble = new TextView(this);
        bubble.setPadding(24, 16, 24, 16);
        if (message instanceof Product) {
            final Product product = (Product) message;
            StringBuilder text = new StringBuilder(product.getName() == null ? "" : product.getName());
            if (product.getParams() != null) {
                for (Product.ParamsBean line : product.getParams()) {
                    text.append('\n').append(line.getText());
                }
            }
            bubble.setText(text);
            bubble.setBackgroundColor(Color.parseColor("#F2F2F2"));
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (config.productMessageClick != null) {
                        config.productMessageClick.productMsgOnclick(UdeskChatActivity.this, product);
                    }
                }
            });
        } else {
            final String text = String.valueOf(message);
            bubble.setText(text);
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (config.productMessageClick != null) {
                        config.productMessageClick.txtMsgOnclick(text);
                    }
                }
            });
        }
        messageList.addView(bubble);
    }
}
