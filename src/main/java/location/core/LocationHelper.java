package location.core;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import location.amap.GaodeLocationListener;
import location.amap.LocationForwarder;
import location.amap.LocationRequest;
import location.callback.LocationCallback;

/**
 * Starts single-fix AMap location requests; the constructor is private, so use
 * SingletonHolder.INSTANCE.
 */
public class LocationHelper {
	private LocationHelper() {
	}

	public void startLocation(Context context, LocationCallback callback) throws Exception {
		LocationRequest request = new LocationRequest();
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		//设置是否优先返回GPS定位结果
		option.setGpsFirst(true);
		// 10000 ms network timeout.
		option.setHttpTimeOut(10000);
		option.setInterval(2000);
		option.setNeedAddress(true);
		// One fix per request; the forwarder unregisters the listener and destroys the client once a
		// result is delivered.
		option.setOnceLocation(true);
		option.setOnceLocationLatest(false);
		// This setter is static, so it sets the protocol for every AMap client in the process.
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
		option.setSensorEnable(false);
		option.setWifiScan(true);
		option.setLocationCacheEnable(true);
		option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

		// A new client is built on each call, using the application context so no Activity is
		// held.
		AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
		locationClient.setLocationOption(option);
		GaodeLocationListener listener = new GaodeLocationListener(context);
		// The forwarder gets the client and listener so it can detach this listener and destroy the
		// client after the result.
		listener.callback = new LocationForwarder(request, callback, locationClient, listener);
		locationClient.setLocationListener(listener);
		if (!locationClient.isStarted()) {
			locationClient.startLocation();
		}
	}

	public static class SingletonHolder {
		public static final LocationHelper INSTANCE = new LocationHelper();
	}
}
