/*
 * Turns each AMap location result into calls on a LocationCallback. Error code 0 produces a
 * success bean, and any other code produces a failed bean; onLocationFinished follows in every
 * case. Codes 1 and 7 carry a message from app resources in place of the SDK's error info. The
 * callback field must be set before results arrive, because a missing callback or a null location
 * throws IllegalStateException with a resource message.
 */
package location.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.telrozo.hanwei.R;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

import location.callback.LocationCallback;

public class GaodeLocationListener implements AMapLocationListener {
	/**
	 * Used here only to look up string resources.
	 */
	public Context context;

	public LocationCallback callback;

	public GaodeLocationListener(Context context) {
		this.context = context;
	}


	public final String getResourceString(int id) {
		return context.getResources().getString(id);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (null == callback) {
			throw new IllegalStateException(getResourceString(R.string.map_gaode_location_fail_order));
		}

		if (null == location) {
			throw new IllegalStateException(getResourceString(R.string.map_gaode_location_fail_null));
		}

		//错误码
		final int errorCode = location.getErrorCode();
		// Codes 1 and 7 are reported through onLocationFailed with their resource message, followed
		// by onLocationFinished.
		if (errorCode == 1) {
			reportCodeFailure(location, errorCode, getResourceString(R.string.map_gaode_location_error_code_1));
		} else if (errorCode == 7) {
			reportCodeFailure(location, errorCode, getResourceString(R.string.map_gaode_location_error_code_7));
		} else if (errorCode == 0) {
			//定位成功回调信息，设置相关消息
			final LocationSuccessBean successBean = new LocationSuccessBean();
			// The fix time is stored as its decimal string, so a time of 12345 becomes "12345".
			successBean.setLocationTime(String.valueOf(location.getTime()));
			//定位结果来源
			successBean.setLocationType(location.getLocationType());
			successBean.setLocationLatitude(location.getLatitude());//获取纬度
			successBean.setLocationLongitude(location.getLongitude());//获取经度
			successBean.setCity(location.getCity());
			successBean.setCountry(location.getCountry());
			successBean.setProvince(location.getProvince());
			successBean.setCityCode(location.getCityCode());
			successBean.setDistrict(location.getDistrict());
			successBean.setAdCode(location.getAdCode());
			//成功回调
			callback.onLocationSucceeded(successBean);
			callback.onLocationFinished();
		} else {
			//定位失败
			final LocationFailedBean failedBean = new LocationFailedBean();
			//错误信息
			failedBean.setErrorInfo(location.getErrorInfo());
			//错误描述
			failedBean.setErrorDetail(location.getLocationDetail());
			failedBean.setErrorCode(errorCode);
			// Any code other than 0, 1 and 7 passes the SDK's own error info text through
			// unchanged.
			callback.onLocationFailed(failedBean);
			callback.onLocationFinished();
		}
	}

	/**
	 * Shared by codes 1 and 7. The given message replaces the SDK's error info, while the detail
	 * and the code still come from the location.
	 */
	private void reportCodeFailure(AMapLocation location, int errorCode, String message) {
		final LocationFailedBean failedBean = new LocationFailedBean();
		failedBean.setErrorInfo(message);
		failedBean.setErrorDetail(location.getLocationDetail());
		failedBean.setErrorCode(errorCode);
		callback.onLocationFailed(failedBean);
		callback.onLocationFinished();
	}
}
