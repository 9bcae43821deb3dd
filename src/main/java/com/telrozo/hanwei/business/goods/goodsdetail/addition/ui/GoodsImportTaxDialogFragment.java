/*
 * Shows a centered dialog with the import tax explanation. The html set through setHtml is parsed
 * with Jsoup, and every img tag is rewritten to full width with automatic height so pictures scale
 * to the dialog. The result is rendered in a WebView. The base dialog class calls the layout,
 * gravity and setup hooks, and onActivityCreated then makes the window background transparent and
 * lets an outside touch cancel the dialog.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 商品港税说明
 */
public class GoodsImportTaxDialogFragment extends BaseDialogFragment {

    /**
     * Starts empty so that parsing still works if setHtml is never called. It must be set before
     * the view is built, because exInitFragmentDialog reads it only once.
     */
    public String html="";

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_goods_import_tax;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        WebView webView = view.findViewById(R.id.web_view);
        Document document = Jsoup.parse(html);
        for (Element e : document.select("img")) {
            // 设置宽度，高度自适应
            e.attr("width", "100%");
            e.attr("height", "auto");
        }
        // The rewritten document, not the raw html, is what gets displayed, loaded with no base
        // URL as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, document.html(), "text/html", "UTF-8", null);
        ImageView imageView = view.findViewById(R.id.close_view);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int dialogFragmentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placed here because the dialog, and therefore its window, must already exist for
        // getDialog() to return it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
    }

}
