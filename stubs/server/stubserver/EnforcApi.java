/*
 * Part of the stand-in for the platform's mobile API (see ApiServer): on-site enforcement records
 * (lea/...), listed by area or company, status and time, and saved with their files.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class EnforcApi {

    static void register(final ApiServer s) {
        s.route("lea/query", req -> {
            boolean byCompany = req.get("type").equals("company");
            List<JsonObject> rows = s.all("enforcements", null, null);
            rows.removeIf(l -> !s.inScope(ApiServer.str(l, "companyId"), byCompany ? req.get("id") : "",
                    byCompany ? "" : req.get("id"), req.get("userId"))
                    || !req.get("leaStatus").isEmpty() && !req.get("leaStatus").equals(ApiServer.str(l, "leaStatus"))
                    || !ApiServer.str(l, "stationName").contains(req.get("stationName"))
                    || !ApiServer.inRange(ApiServer.str(l, "leaTime"), req.get("beginTime"), req.get("endTime")));
            return views(s, rows, req.get("curPage"), req.get("pageSize"));
        });
        // The public list: decided records of every company.
        s.route("lea/queryPublic", req -> views(s, s.all("enforcements", "leaStatus", "1"), req.get("curPage"), req.get("pageSize")));
        s.route("lea/save", req -> {
            s.need("companies", "companyId", req.get("companyId"), "企业");
            JsonObject record = new JsonObject();
            record.addProperty("id", s.newId("l"));
            for (String key : new String[]{"companyId", "stationName", "alarmTime", "alarmReason", "leaUser", "leaTime", "leaDescribe"}) {
                record.addProperty(key, req.get(key));
            }
            record.addProperty("leaStatus", "0");
            record.addProperty("ruleOpinion", "");
            s.storeFiles(req, record, "leaImage", "leaVideo1");
            s.table("enforcements").add(record);
            return null;
        });
    }

    private static JsonArray views(ApiServer s, List<JsonObject> rows, String page, String size) {
        ApiServer.newestFirst(rows, "leaTime");
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.page(rows, page, size)) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            record.addProperty("companyName", ApiServer.str(s.find("companies", "companyId", ApiServer.str(record, "companyId")), "companyName"));
            record.addProperty("leaUserName", s.userName(ApiServer.str(record, "leaUser")));
            out.add(record);
        }
        return out;
    }
}
