package location.amap;

import com.amap.api.location.AMapLocationClient;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

import location.callback.LocationCallback;

/**
 * Passes results to the caller's callback and, once finished, detaches the listener from the
 * client and destroys the client, so the request stops reporting and its resources are freed.
 */
public class LocationForwarder implements LocationCallback {
	public final LocationCallback callback;
	public final AMapLocationClient client;
	public final GaodeLocationListener listener;

	public LocationForwarder(LocationRequest request, LocationCallback callback, AMapLocationClient client, GaodeLocationListener listener) {
		this.callback = callback;
		this.client = client;
		this.listener = listener;
	}

	@Override
	public void onLocationSucceeded(LocationSuccessBean bean) {
		callback.onLocationSucceeded(bean);
	}

	@Override
	public void onLocationFailed(LocationFailedBean bean) {
		callback.onLocationFailed(bean);
	}

	@Override
	public void onLocationFinished() {
		// The caller hears onLocationFinished before the listener is removed and the client destroyed.
		callback.onLocationFinished();
		// 定位结束后，注销该单次定位的监听
		client.unRegisterLocationListener(listener);
		client.onDestroy();
	}
}
