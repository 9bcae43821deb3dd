/*
 * Shows owner's selection dialog, building it on first use or when owner.E asks for a rebuild, and
 * otherwise reusing it from owner.u. The dialog holds a white vertical layout with a title bar
 * showing owner.B, a one-pixel divider and a ListView over the adapter owner.w. Its rows go to
 * DialogItemClickListener, which applies the pick and dismisses this same dialog.
 */
package app.ui.events;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.widgets.p;

import app.util.ServiceFactory;
import app.ui.config.LayoutDimens;

public final class ShowDialogClickListener implements View.OnClickListener {

    public final p owner;

    public ShowDialogClickListener(p owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // E is cleared at once, so each request causes one rebuild; a dialog built earlier is
        // replaced in u, not dismissed here.
        if (owner.u == null || owner.E) {
            owner.E = false;
            owner.u = new AlertDialog.Builder(owner.a).setInverseBackgroundForced(false).create();
            AlertDialog dialog = owner.u;
            LinearLayout linearLayout = new LinearLayout(owner.a);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(Color.WHITE);
            // The list's row spacing is 1dp converted to pixels for owner.a.
            int dividerHeight = ServiceFactory.dp2px(owner.a, 1.0f);
            RelativeLayout titleLayout = new RelativeLayout(owner.a);
            int padding = LayoutDimens.padding;
            titleLayout.setPadding(padding, padding, padding, padding);
            linearLayout.addView(titleLayout);
            LinearLayout divider = new LinearLayout(owner.a);
            divider.setBackgroundColor(-3419943);
            // The divider's height is 1 raw pixel, not 1dp.
            linearLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            TextView titleView = new TextView(owner.a);
            // The title is read from owner.B when the dialog is built, so a later change to B
            // shows only after a rebuild.
            titleView.setText(owner.B);
            titleView.setTextSize(LayoutDimens.titleTextSize);
            titleView.setTextColor(-13421773);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            titleLayout.addView(titleView, params);
            titleLayout.setBackgroundColor(-986892);
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ListView listView = new ListView(owner.a);
            listView.setDivider(null);
            // Rows come from owner.w, the adapter given to each newly built list.
            listView.setAdapter(owner.w);
            listView.setDividerHeight(dividerHeight);
            listView.setOnItemClickListener(new DialogItemClickListener(owner));
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(listView);
            // The four -1 arguments are the spacing around the custom view.
            dialog.setView(linearLayout, -1, -1, -1, -1);
            // The window background is made transparent, so only the white layout is drawn.
            owner.u.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs on every tap, for a new or a reused dialog.
        owner.u.show();
    }
}
