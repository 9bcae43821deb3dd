/*
 * Holds one message passed across the JavaScript bridge and converts it to and from JSON.
 * parseList turns a JSON array of objects into messages. toJson writes one message back out as a
 * JSON object with the same five keys. A key missing from the input leaves the matching field
 * null.
 */
package jsbridge.webview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
	public String callbackId;
	public String data;
	public String handlerName;
	public String responseData;
	public String responseId;

	/**
	 * Builds one message per array element, reading each key only when present. A JSONException is
	 * printed, and the messages built before it are kept, so the result is never null. For
	 * example, the text [{"data":"x"},5] yields one message, because getJSONObject fails on the
	 * second element.
	 */
	public static List<BridgeMessage> parseList(String json) {
		List<BridgeMessage> list = new ArrayList<>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				BridgeMessage message = new BridgeMessage();
				JSONObject object = array.getJSONObject(i);
				message.setHandlerName(object.has("handlerName") ? object.getString("handlerName") : null);
				message.setCallbackId(object.has("callbackId") ? object.getString("callbackId") : null);
				message.responseData = object.has("responseData") ? object.getString("responseData") : null;
				message.responseId = object.has("responseId") ? object.getString("responseId") : null;
				message.setData(object.has("data") ? object.getString("data") : null);
				list.add(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	@Override
	public String toString() {
		return "Message{" + "callbackId='" + callbackId + '\'' + ", responseId='" + responseId + '\'' + ", responseData='" + responseData + '\'' + ", data='" + data + '\'' + ", handlerName='" + handlerName + '\'' + '}';
	}

	/**
	 * Writes all five fields. In org.json, putting a null value removes the key, so null fields
	 * are absent from the output, and parseList reads them back as null. The method returns null
	 * only when put throws.
	 */
	public String toJson() {
		JSONObject object = new JSONObject();
		try {
			object.put("callbackId", callbackId);
			object.put("data", data);
			object.put("handlerName", handlerName);
			object.put("responseData", responseData);
			object.put("responseId", responseId);
			return object.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
