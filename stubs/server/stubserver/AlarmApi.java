/*
 * Part of the stand-in for the platform's mobile API (see ApiServer): device alarms, the company's
 * handling, the bureau's approval with its flow records, third-party assistance and the counters.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class AlarmApi {

    static void register(final ApiServer s) {
        s.route("alarm/approveData", req -> {
            List<JsonObject> rows = s.all("alarms", null, null);
            rows.removeIf(a -> !s.inScope(ApiServer.str(a, "companyId"), req.get("companyId"), req.get("areaId"), req.get("userId"))
                    || !req.get("deviceId").isEmpty() && !req.get("deviceId").equals(ApiServer.str(a, "deviceId"))
                    || !req.get("approve").isEmpty() && !req.get("approve").equals(ApiServer.str(a, "approveStatus"))
                    || !ApiServer.inRange(ApiServer.str(a, "dataTime"), req.get("startTime"), req.get("endTime")));
            ApiServer.newestFirst(rows, "dataTime");
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement a : ApiServer.page(rows, req.get("page"), req.get("count"))) {
                out.add(view(s, a.getAsJsonObject()));
            }
            return out;
        });
        s.route("alarm/companyApprove", req -> {
            JsonObject alarm = s.need("alarms", "approveId", req.get("taskId"), "告警");
            if (ApiServer.str(alarm, "approveStatus").equals("2")) {
                throw new ApiServer.Refused("该告警已审批");
            }
            addHandlingStep(s, req, "device", req.get("taskId"),
                    req.get("approveText"), req.get("approveDescription"), req.get("approveTime"));
            alarm.addProperty("approveStatus", "1");
            return null;
        });
        s.route("alarm/currentCompanyApprovalData", req -> {
            JsonObject alarm = s.need("alarms", "approveId", req.get("taskId"), "告警");
            List<JsonObject> flows = flows(s, "device", req.get("taskId"));
            if (flows.isEmpty()) {
                throw new ApiServer.Refused("暂无企业处理记录");
            }
            return flowView(s, flows.get(flows.size() - 1), ApiServer.str(alarm, "assistStatus"));
        });
        s.route("alarm/hbApprove", req -> {
            JsonObject alarm = s.need("alarms", "approveId", req.get("taskId"), "告警");
            approve(s, alarm, "approveStatus", flows(s, "device", req.get("taskId")), req.get("approveStatus"),
                    req.get("approveText"), req.get("approveTime"), req.get("userId"));
            return null;
        });
        s.route("alarm/detailApprovalFlow", req -> {
            JsonObject alarm = s.need("alarms", "approveId", req.get("taskId"), "告警");
            JsonArray list = new JsonArray();
            for (JsonObject flow : flows(s, "device", req.get("taskId"))) {
                list.add(flowView(s, flow, ApiServer.str(alarm, "assistStatus")));
            }
            JsonArray names = new JsonArray();
            for (JsonObject receiver : s.all("receivers", "companyId", ApiServer.str(alarm, "companyId"))) {
                names.add(ApiServer.str(receiver, "name"));
            }
            JsonObject data = new JsonObject();
            data.add("detailApproveDataList", list);
            data.add("userNameList", names);
            return data;
        });
        s.route("home/companyApproveData", req -> {
            int[] counts = new int[4];
            int all = 0;
            for (JsonObject alarm : s.all("alarms", "companyId", req.get("companyId"))) {
                if (ApiServer.inRange(ApiServer.str(alarm, "dataTime"), req.get("startTime"), req.get("endTime"))) {
                    all++;
                    counts[Integer.parseInt(ApiServer.str(alarm, "approveStatus"))]++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("allCount", String.valueOf(all));
            data.addProperty("untreatedCount", String.valueOf(counts[0]));
            data.addProperty("notApprovedCount", String.valueOf(counts[1]));
            data.addProperty("approvedCount", String.valueOf(counts[2]));
            data.addProperty("notPassCount", String.valueOf(counts[3]));
            data.addProperty("existVideo", !s.all("cameras", "companyId", req.get("companyId")).isEmpty());
            return data;
        });
        s.route("assist/save", req -> {
            assistSave(s, req, "device", s.need("alarms", "approveId", req.get("approvalId"), "告警"), "approveId");
            return null;
        });
        registerAssist(s, "assist/", "device", "alarms", "approveId");
    }

    /**
     * The assist endpoints, shared by device alarms (assist/...) and company events
     * (approval/company/assist/...): query lists, recent gives the latest, update is the third party's
     * reply. Each registers its own save, which asks a third party (assistSave). The record's assistStatus
     * follows them.
     */
    static void registerAssist(final ApiServer s, String prefix, final String kind, final String table, final String idKey) {
        s.route(prefix + "query", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject assist : s.all("assists", "approvalId", req.get("approvalId"))) {
                if (ApiServer.str(assist, "kind").equals(kind)) {
                    out.add(assistView(s, assist));
                }
            }
            return out;
        });
        s.route(prefix + "recent", req -> {
            JsonObject latest = null;
            for (JsonObject assist : s.all("assists", "approvalId", req.get("approvalId"))) {
                if (ApiServer.str(assist, "kind").equals(kind)) {
                    latest = assist;
                }
            }
            if (latest == null) {
                throw new ApiServer.Refused("暂无协助记录");
            }
            return assistView(s, latest);
        });
        s.route(prefix + "update", req -> {
            JsonObject assist = s.need("assists", "id", req.get("assistId"), "协助记录");
            if (!ApiServer.str(assist, "kind").equals(kind) || !ApiServer.str(assist, "assistStatus").equals("1")) {
                throw new ApiServer.Refused("该协助已完成");
            }
            assist.addProperty("assist", req.get("assist"));
            assist.addProperty("assistTime", req.get("assistTime"));
            assist.addProperty("assistUserId", req.get("userId"));
            assist.addProperty("assistStatus", "2");
            s.storeFiles(req, assist, "assistImage", null);
            s.find(table, idKey, ApiServer.str(assist, "approvalId")).addProperty("assistStatus", "2");
            return null;
        });
    }

    /** The company's handling step of an alarm or event: its opinion, description, time and files. */
    static void addHandlingStep(ApiServer s, ApiServer.Req req, String kind, String approvalId,
                                String opinion, String description, String time) {
        JsonObject flow = new JsonObject();
        flow.addProperty("id", s.newId("f"));
        flow.addProperty("kind", kind);
        flow.addProperty("approvalId", approvalId);
        flow.addProperty("operator", "1");
        flow.addProperty("userId", req.get("userId"));
        flow.addProperty("opinion", opinion);
        flow.addProperty("opinionDescription", description);
        flow.addProperty("opinionTime", time);
        flow.addProperty("createTime", ApiServer.now());
        flow.addProperty("updateTime", ApiServer.now());
        flow.addProperty("approval", "");
        flow.addProperty("approvalTime", "");
        flow.addProperty("approvalUserId", "");
        s.storeFiles(req, flow, "imageUrl", "videoUrl1");
        s.table("flows").add(flow);
    }

    static void assistSave(ApiServer s, ApiServer.Req req, String kind, JsonObject record, String idKey) throws ApiServer.Refused {
        if (ApiServer.str(record, "assistStatus").equals("1")) {
            throw new ApiServer.Refused("已在协助中");
        }
        JsonObject assist = new JsonObject();
        assist.addProperty("id", s.newId("as"));
        assist.addProperty("kind", kind);
        assist.addProperty("approvalId", ApiServer.str(record, idKey));
        assist.addProperty("approvalType", req.get("approvalType"));
        assist.addProperty("operator", "1");
        assist.addProperty("userId", req.get("userId"));
        assist.addProperty("opinion", req.get("opinion"));
        assist.addProperty("opinionDescription", req.get("opinionDescription"));
        assist.addProperty("opinionTime", req.get("opinionTime"));
        assist.addProperty("assistStatus", "1");
        assist.addProperty("assist", "");
        assist.addProperty("assistTime", "");
        assist.addProperty("assistUserId", "");
        s.storeFiles(req, assist, "imageUrl", "videoUrl1");
        s.storeFiles(new ApiServer.Req(), assist, "assistImage", null);
        s.table("assists").add(assist);
        record.addProperty("assistStatus", "1");
    }

    /** The bureau's decision: status 2 agrees, 3 disagrees; the record must be waiting (status 1). */
    static void approve(ApiServer s, JsonObject record, String statusKey, List<JsonObject> flows, String status,
                        String text, String time, String userId) throws ApiServer.Refused {
        if (!status.equals("2") && !status.equals("3")) {
            throw new ApiServer.Refused("审批状态错误");
        }
        if (!ApiServer.str(record, statusKey).equals("1") || flows.isEmpty()) {
            throw new ApiServer.Refused("该记录不在待审批状态");
        }
        JsonObject flow = flows.get(flows.size() - 1);
        flow.addProperty("operator", status);
        flow.addProperty("approval", text);
        flow.addProperty("approvalTime", time);
        flow.addProperty("approvalUserId", userId);
        flow.addProperty("updateTime", ApiServer.now());
        record.addProperty(statusKey, status);
    }

    /** The flow records of an alarm or event, oldest first. */
    static List<JsonObject> flows(ApiServer s, String kind, String id) {
        List<JsonObject> rows = s.all("flows", "approvalId", id);
        rows.removeIf(f -> !ApiServer.str(f, "kind").equals(kind));
        return rows;
    }

    /** A flow record as the app reads it (names under both the device and the company beans' keys). */
    static JsonObject flowView(ApiServer s, JsonObject flow, String assistStatus) {
        JsonObject out = flow.deepCopy();
        out.addProperty("opinionName", s.userName(ApiServer.str(flow, "userId")));
        out.addProperty("opinionUserName", s.userName(ApiServer.str(flow, "userId")));
        out.addProperty("approvalName", s.userName(ApiServer.str(flow, "approvalUserId")));
        out.addProperty("approvalUserName", s.userName(ApiServer.str(flow, "approvalUserId")));
        out.addProperty("assistStatus", assistStatus);
        return out;
    }

    static JsonObject assistView(ApiServer s, JsonObject assist) {
        JsonObject out = assist.deepCopy();
        out.addProperty("opinionUserName", s.userName(ApiServer.str(assist, "userId")));
        out.addProperty("assistUserName", s.userName(ApiServer.str(assist, "assistUserId")));
        return out;
    }

    /** An alarm as EventListData, with its company, street, device and item filled in. */
    static JsonObject view(ApiServer s, JsonObject alarm) {
        JsonObject out = alarm.deepCopy();
        JsonObject company = s.find("companies", "companyId", ApiServer.str(alarm, "companyId"));
        JsonObject street = s.find("streets", "areaId", ApiServer.str(company, "streetId"));
        JsonObject device = s.find("devices", "deviceId", ApiServer.str(alarm, "deviceId"));
        JsonObject thing = s.find("things", "id", ApiServer.str(alarm, "thingId"));
        out.addProperty("companyName", ApiServer.str(company, "companyName"));
        out.addProperty("areaId", ApiServer.str(street, "areaId"));
        out.addProperty("areaName", ApiServer.str(street, "areaName"));
        out.addProperty("deviceName", ApiServer.str(device, "deviceName"));
        out.addProperty("deviceType", ApiServer.str(device, "deviceType"));
        out.addProperty("thingName", thing == null ? ApiServer.str(device, "valueName") : ApiServer.str(thing, "name"));
        out.addProperty("thingUnit", thing == null ? ApiServer.str(device, "unit") : ApiServer.str(thing, "unit"));
        return out;
    }
}
