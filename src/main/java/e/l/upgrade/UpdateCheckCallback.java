/*
 * Handles the result of the update-check request: both outcomes hide the loading indicator first,
 * then either parse the response into update info or report the failure.
 */
package e.l.upgrade;

import com.syverio.upgrade.HttpManager;

public class UpdateCheckCallback implements HttpManager.Callback {

    public final UpdateParams params;
    public final UpdateHelper helper;

    public UpdateCheckCallback(UpdateParams params, UpdateHelper helper) {
        this.params = params;
        this.helper = helper;
    }

    @Override
    public void onResponse(String result) {
        helper.hideLoading();
        // A null body ends the check silently, without calling onCheckFailed.
        if (result == null) return;
        UpdateParams.handleResponse(params, result, helper);
    }

    @Override
    public void onError(String error) {
        helper.hideLoading();
        helper.onCheckFailed();
    }
}
