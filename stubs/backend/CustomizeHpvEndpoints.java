// Stand-in for the backend endpoints of customisation (nutrition samples, report users,
// questionnaires and packages: /v1_customize_index/*) and HPV testing (/v1_hpv_index/*, /v1_goods_search/getHpvSupplierGoods)
// (part of the backend stand-in, see BackendServer). Each user gets a copy of the seed's
// "customize_hpv" samples and bound detectors; package and goods lists are catalogue entries of the
// seed. JSON keys are those of the customize and elneRia beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class CustomizeHpvEndpoints {

    public static final int CODE_FAIL = 1;
    /** The report of a detector is asked for before the detector reached this status. */
    private static final int STATUS_REPORTED = 5;

    private CustomizeHpvEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        JSONObject seed = store.seed.getJSONObject("customize_hpv");
        // user id -> {"samples": [...], "detectors": [...]}, copied from the seed on first use.
        Map<Long, JSONObject> states = new HashMap<>();

        server.on("/v1_customize_index/sampleList", request -> {
            JSONArray list = new JSONArray();
            for (Object item : state(states, seed, request.requireUser()).getJSONArray("samples")) {
                list.add(pick((JSONObject) item, "name", "sample_code", "status_update"));
            }
            return StartEndpoints.list(list);
        });

        // The report users: the people whose sample has its report out; an order for one carries its sample code.
        server.on("/v1_customize_index/reportUserList", request -> {
            JSONArray list = new JSONArray();
            for (Object item : state(states, seed, request.requireUser()).getJSONArray("samples")) {
                if (((JSONObject) item).getIntValue("state") == seed.getJSONArray("sample_states").size()) {
                    list.add(pick((JSONObject) item, "name", "sample_code"));
                }
            }
            return StartEndpoints.list(list);
        });

        // One entry per sample whose questionnaire is not finished, with the page that continues it.
        server.on("/v1_customize_index/questionnaireList", request -> {
            JSONArray list = new JSONArray();
            for (Object item : state(states, seed, request.requireUser()).getJSONArray("samples")) {
                JSONObject sample = (JSONObject) item;
                if (!sample.getBooleanValue("questionnaire_done")) {
                    JSONObject row = pick(sample, "name", "sample_code");
                    row.put("url", server.baseUrl() + "/h5/questionnaire?sample_code=" + sample.getString("sample_code"));
                    list.add(row);
                }
            }
            return StartEndpoints.list(list);
        });

        // The timeline of a sample: the steps up to its state are reached, the next one is under
        // way. Looking at it clears the sample's "status changed" mark.
        server.on("/v1_customize_index/sampleStateList", request -> {
            String code = request.required("请选择样本", "sample_code", "sampleCode");
            JSONObject sample = find(state(states, seed, request.requireUser()).getJSONArray("samples"), "sample_code", code, "样本不存在");
            sample.put("status_update", false);
            JSONArray names = seed.getJSONArray("sample_states");
            JSONArray list = new JSONArray();
            for (int i = 0; i < names.size(); i++) {
                JSONObject step = new JSONObject(true);
                step.put("state", i + 1);
                step.put("state_str", names.getString(i));
                step.put("state_flag", i < sample.getIntValue("state"));
                step.put("ongoing", i == sample.getIntValue("state") ? 1 : 0);
                step.put("state_date", i < sample.getIntValue("state") ? sample.getJSONArray("dates").getString(i) : "");
                list.add(step);
            }
            JSONObject data = new JSONObject(true);
            data.put("sample_code", code);
            data.put("state_list", list);
            return data;
        });

        // Packages of the asked types ("2,3"): type 3 for users with an assessment, 2 for new users.
        server.on("/v1_customize_index/goodsList", request -> {
            String types = "," + request.required("请选择营养包类型", "type") + ",";
            JSONArray oldList = new JSONArray();
            JSONArray newList = new JSONArray();
            for (Object item : seed.getJSONArray("packages")) {
                JSONObject pack = (JSONObject) item;
                if (types.contains("," + pack.getIntValue("type") + ",")) {
                    JSONObject goods = pick(store.goods(pack.getLongValue("spu_id")), "spu_id", "goods_name", "img_url", "selling_price");
                    (pack.getIntValue("type") == 3 ? oldList : newList).add(goods);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("goods_old_list", oldList);
            data.put("goods_new_list", newList);
            return data;
        });

        server.on("/v1_customize_index/careGoodsList", request -> page(store, seed.getJSONArray("care_goods"), request));
        server.on("/v1_customize_index/hpvGoodsList", request -> page(store, seed.getJSONArray("hpv_goods"), request));

        server.on("/v1_goods_search/getHpvSupplierGoods", request ->
                pick(store.goods(seed.getLongValue("hpv_supplier_spu")), "spu_id", "sku_id", "goods_name", "img_url", "selling_price"));

        // The people the user bound detectors to, each once; report_status 1 once one of theirs has a report.
        server.on("/v1_hpv_index/list", request -> {
            Map<String, JSONObject> people = new java.util.LinkedHashMap<>();
            for (Object item : state(states, seed, request.requireUser()).getJSONArray("detectors")) {
                JSONObject detector = (JSONObject) item;
                JSONObject person = people.get(detector.getString("bind_mobile"));
                if (person == null) {
                    person = pick(detector, "bind_mobile", "bind_name", "bind_user_id");
                    person.put("id", people.size() + 1);
                    person.put("report_status", 0);
                    people.put(detector.getString("bind_mobile"), person);
                }
                if (detector.getIntValue("detector_status") == STATUS_REPORTED) {
                    person.put("report_status", 1);
                }
            }
            JSONArray list = new JSONArray();
            list.addAll(people.values());
            return StartEndpoints.list(list);
        });

        // The prescription of a bound mobile; it expires prescription_days after binding.
        server.on("/v1_hpv_index/getPrescription", request -> {
            String phone = request.required("请输入手机号", "phone");
            JSONObject detector = find(state(states, seed, request.requireUser()).getJSONArray("detectors"), "bind_mobile", phone, "该手机号未绑定检测器");
            long expiration = detector.getLongValue("bind_time") + detector.getLongValue("prescription_days") * 24 * 3600;
            JSONObject data = new JSONObject(true);
            data.put("user_id", String.valueOf(request.user.id));
            data.put("phone", phone);
            data.put("create_time", detector.getLongValue("bind_time"));
            data.put("expiration_time", expiration);
            data.put("is_expire", StartEndpoints.now() > expiration ? 1 : 0);
            return data;
        });

        // The detectors of one bound person. A verification code, when sent, must be the last one
        // sent to that mobile.
        server.on("/v1_hpv_index/reportList", request -> {
            String phone = request.required("请输入手机号", "phone");
            JSONArray detectors = state(states, seed, request.requireUser()).getJSONArray("detectors");
            String code = request.str("verification_code");
            if (code != null && !code.equals("0") && !code.equals(store.smsCodes.get(phone))) {
                throw new BackendServer.ApiError(CODE_FAIL, "验证码错误");
            }
            JSONArray list = new JSONArray();
            for (Object item : detectors) {
                if (phone.equals(((JSONObject) item).getString("bind_mobile"))) {
                    list.add(pick((JSONObject) item, "id", "bind_name", "bind_user_id", "bind_time", "bind_mobile", "check_result",
                            "methylation_result", "hpv_result", "conclusion_description", "detector_code", "detector_status"));
                }
            }
            if (list.isEmpty()) {
                throw new BackendServer.ApiError(CODE_FAIL, "该手机号未绑定检测器");
            }
            return list;
        });

        // The progress of a detector: steps up to its status are reached, the next one is under way.
        server.on("/v1_hpv_index/advance", request -> {
            JSONObject detector = detector(states, seed, request);
            JSONArray names = seed.getJSONArray("detector_states");
            JSONArray list = new JSONArray();
            for (int i = 0; i < names.size(); i++) {
                JSONObject step = new JSONObject(true);
                step.put("state", i + 1);
                step.put("stateStr", names.getString(i));
                step.put("stateFlag", i < detector.getIntValue("detector_status") ? 1 : 0);
                step.put("ongoing", i == detector.getIntValue("detector_status") ? 1 : 0);
                step.put("stateDate", "");
                list.add(step);
            }
            return list;
        });

        server.on("/v1_hpv_index/report", request -> {
            JSONObject detector = detector(states, seed, request);
            if (detector.getIntValue("detector_status") != STATUS_REPORTED) {
                throw new BackendServer.ApiError(CODE_FAIL, "报告尚未出具");
            }
            JSONObject data = BackendServer.copy(detector);
            data.remove("prescription_days");
            return data;
        });
    }

    private static JSONObject state(Map<Long, JSONObject> states, JSONObject seed, Store.User user) {
        return states.computeIfAbsent(user.id, id -> {
            JSONObject state = new JSONObject();
            state.put("samples", BackendServer.copy(seed.getJSONArray("samples")));
            state.put("detectors", BackendServer.copy(seed.getJSONArray("detectors")));
            return state;
        });
    }

    private static JSONObject detector(Map<Long, JSONObject> states, JSONObject seed, BackendServer.Request request) throws BackendServer.ApiError {
        String code = request.required("请输入检测器编号", "detector_code");
        return find(state(states, seed, request.requireUser()).getJSONArray("detectors"), "detector_code", code, "检测器不存在");
    }

    private static JSONObject find(JSONArray items, String key, String value, String msg) throws BackendServer.ApiError {
        for (Object item : items) {
            if (value.equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        throw new BackendServer.ApiError(CODE_FAIL, msg);
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String key : keys) {
            row.put(key, from.get(key));
        }
        return row;
    }

    /** One page of the catalogue entries of spuIds, in the HomeGoodListBean shape. */
    private static JSONObject page(Store store, JSONArray spuIds, BackendServer.Request request) {
        int page = Math.max(1, request.integer(1, "page"));
        int pageSize = Math.max(1, request.integer(10, "page_size"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(spuIds.size(), page * pageSize); i++) {
            list.add(BackendServer.copy(store.goods(spuIds.getLongValue(i))));
        }
        JSONObject data = StartEndpoints.list(list);
        data.put("total", spuIds.size());
        data.put("page", page);
        data.put("page_size", pageSize);
        return data;
    }
}
