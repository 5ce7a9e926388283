/*
 * Part of the stand-in for the platform's mobile API (see ApiServer): events a company reports
 * (approval/company/...), their handling, assistance, the bureau's approval and the flow records.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class CompanyEventApi {

    private static final String[] EVENT_TYPES = {"", "仪器故障", "数据超标", "紧急事件"};
    private static final String[] STATUS_NAMES = {"待处理", "待审批", "已审批", "未通过"};
    private static final String[] ASSIST_NAMES = {"未协助", "运维公司协助中", "运维公司协助完毕"};

    static void register(final ApiServer s) {
        s.route("approval/company/query", req -> {
            boolean byCompany = req.get("type").equals("company");
            List<JsonObject> rows = s.all("events", null, null);
            rows.removeIf(e -> !s.inScope(ApiServer.str(e, "companyId"), byCompany ? req.get("id") : "",
                    byCompany ? "" : req.get("id"), req.get("userId"))
                    || !req.get("approvalStatus").isEmpty() && !req.get("approvalStatus").equals(ApiServer.str(e, "status"))
                    || !req.get("assistStatus").isEmpty() && !req.get("assistStatus").equals(ApiServer.str(e, "assistStatus"))
                    || !ApiServer.inRange(ApiServer.str(e, "eventTime"), req.get("beginTime"), req.get("endTime")));
            ApiServer.newestFirst(rows, "eventTime");
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiServer.page(rows, req.get("curPage"), req.get("pageSize"))) {
                out.add(view(s, e.getAsJsonObject()));
            }
            return out;
        });
        s.route("approval/company/add", req -> {
            JsonObject event = submit(s, req);
            event.addProperty("status", "1");
            return null;
        });
        s.route("approval/company/approve", req -> {
            JsonObject event = s.need("events", "id", req.get("approvalId"), "上报事件");
            AlarmApi.approve(s, event, "status", AlarmApi.flows(s, "company", req.get("approvalId")), req.get("approvalStatus"),
                    req.get("approvalText"), req.get("approvalTime"), req.get("userId"));
            return null;
        });
        s.route("approval/company/flow", req -> {
            JsonObject event = s.need("events", "id", req.get("approvalId"), "上报事件");
            JsonArray out = new JsonArray();
            for (JsonObject flow : AlarmApi.flows(s, "company", req.get("approvalId"))) {
                out.add(AlarmApi.flowView(s, flow, ApiServer.str(event, "assistStatus")));
            }
            return out;
        });
        s.route("approval/company/flow/recent", req -> {
            JsonObject event = s.need("events", "id", req.get("approvalId"), "上报事件");
            List<JsonObject> flows = AlarmApi.flows(s, "company", req.get("approvalId"));
            if (flows.isEmpty()) {
                throw new ApiServer.Refused("暂无企业处理记录");
            }
            return AlarmApi.flowView(s, flows.get(flows.size() - 1), ApiServer.str(event, "assistStatus"));
        });
        AlarmApi.registerAssist(s, "approval/company/assist/", "company", "events", "id");
        // Without an approvalId the report and its assist request are made together.
        s.route("approval/company/assist/save", req -> {
            JsonObject event = req.get("approvalId").isEmpty() ? submit(s, req)
                    : s.need("events", "id", req.get("approvalId"), "上报事件");
            if (req.get("approvalId").isEmpty()) {
                event.addProperty("status", "1");
            }
            AlarmApi.assistSave(s, req, "company", event, "id");
            return null;
        });
    }

    /**
     * Creates an event (no approvalId) or takes the one named, stores the sent fields on it and adds the
     * company's flow record with the files.
     */
    private static JsonObject submit(ApiServer s, ApiServer.Req req) throws ApiServer.Refused {
        JsonObject event;
        if (req.get("approvalId").isEmpty()) {
            String companyId = req.get("companyId").isEmpty()
                    ? ApiServer.str(s.find("users", "userId", req.get("userId")), "companyId") : req.get("companyId");
            s.need("companies", "companyId", companyId, "企业");
            event = new JsonObject();
            event.addProperty("id", s.newId("e"));
            event.addProperty("companyId", companyId);
            event.addProperty("assistStatus", "0");
            event.addProperty("createTime", ApiServer.now());
            s.table("events").add(event);
        } else {
            event = s.need("events", "id", req.get("approvalId"), "上报事件");
            String status = ApiServer.str(event, "status");
            if (status.equals("1") || status.equals("2")) {
                throw new ApiServer.Refused("该事件不能再次提交");
            }
        }
        event.addProperty("userId", req.get("userId"));
        for (String key : new String[]{"eventType", "eventTime", "finishTime", "opinion", "opinionDescription", "opinionTime"}) {
            event.addProperty(key, req.get(key));
        }
        AlarmApi.addHandlingStep(s, req, "company", ApiServer.str(event, "id"),
                req.get("opinion"), req.get("opinionDescription"), req.get("opinionTime"));
        return event;
    }

    /** An event as CompanyUploadAlarmListData, with the names the list shows. */
    private static JsonObject view(ApiServer s, JsonObject event) {
        JsonObject out = event.deepCopy();
        out.addProperty("companyName", ApiServer.str(s.find("companies", "companyId", ApiServer.str(event, "companyId")), "companyName"));
        out.addProperty("eventTypeName", name(EVENT_TYPES, ApiServer.str(event, "eventType")));
        out.addProperty("statusName", name(STATUS_NAMES, ApiServer.str(event, "status")));
        out.addProperty("assistStatusName", name(ASSIST_NAMES, ApiServer.str(event, "assistStatus")));
        // The event's times go out in the minute form ("yyyy-MM-dd HH:mm") the forms send back.
        for (String key : new String[]{"eventTime", "finishTime"}) {
            String time = ApiServer.str(event, key);
            out.addProperty(key, time.length() > 16 ? time.substring(0, 16) : time);
        }
        return out;
    }

    private static String name(String[] names, String code) {
        try {
            return names[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "";
        }
    }
}
