package location.callback;

import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

public interface LocationCallback {
	/**
	 * 定位成功回调接口
	 *
	 * @param bean 定位成功结果
	 */
	void onLocationSucceeded(LocationSuccessBean bean);

	/**
	 * 定位失败回调接口
	 *
	 * @param bean 定位失败结果
	 */
	void onLocationFailed(LocationFailedBean bean);

	/**
	 * Called after either success or failure, as the last callback of a request.
	 */
	void onLocationFinished();
}
