/*
 * Handles taps in the view-report list. Only the second row acts, and only while its state flag is
 * false. It then builds a sample page URL from the report title, opens that URL and dismisses the
 * fragment.
 */
package app.customize.listener;

import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.telrozo.hanwei.business.customize.ui.CustomizeViewReportFragment;

import app.web.AboutUsUrls;
import app.util.ServiceFactory;

public class ViewReportItemClickListener implements AdapterView.OnItemClickListener {
    public final CustomizeViewReportFragment fragment;

    public ViewReportItemClickListener(CustomizeViewReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // Other rows do nothing. Reading states.get(1) requires that list to hold at least two
        // entries.
        if ((index == 1) && (!this.fragment.states.get(1).isStateFlag())) {
            String baseUrl = AboutUsUrls.samplePageUrl;
            ArrayMap<String, String> params = new ArrayMap<>();
            // The fragment's reportTitle is sent as the sampleCode parameter, next to fixed type
            // and position values.
            params.put("sampleCode", this.fragment.reportTitle);
            params.put("type", "android");
            params.put("position", "0");
            String targetUrl = AboutUsUrls.buildUrl(baseUrl, params);
            ServiceFactory.openUrl(this.fragment.getActivity(), targetUrl, null);
            // The fragment is dismissed only after openUrl has been called with its activity.
            this.fragment.dismiss();
        }
    }
}
