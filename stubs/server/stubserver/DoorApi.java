/*
 * Part of the stand-in for the platform's mobile API (see ApiServer): a company's doors (its door
 * devices), their opening records with photos, and the open-door command.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class DoorApi {

    static void register(final ApiServer s) {
        s.route("home/openDoorMagnetism", req -> {
            door(s, req.get("doorId"));
            return null;
        });
        s.route("home/listCompanyDoor", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject device : s.all("devices", "companyId", req.get("companyId"))) {
                if (ApiServer.str(device, "deviceType").equals("door")) {
                    JsonObject door = new JsonObject();
                    door.addProperty("id", ApiServer.str(device, "deviceId"));
                    door.addProperty("name", ApiServer.str(device, "deviceName"));
                    out.add(door);
                }
            }
            return out;
        });
        s.route("home/data/queryHikDoorTableSource", req -> {
            List<String> doors = Arrays.asList(req.get("doorIds").split(","));
            List<JsonObject> rows = s.all("doorRecords", null, null);
            rows.removeIf(r -> !doors.contains(ApiServer.str(r, "doorId"))
                    || !ApiServer.inRange(ApiServer.str(r, "dataTime"), req.get("beginTime"), req.get("endTime")));
            ApiServer.newestFirst(rows, "dataTime");
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiServer.page(rows, req.get("curPage"), req.get("pageSize"))) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                JsonObject door = s.find("devices", "deviceId", ApiServer.str(record, "doorId"));
                record.addProperty("doorName", ApiServer.str(door, "deviceName"));
                record.addProperty("companyName", ApiServer.str(s.find("companies", "companyId", ApiServer.str(door, "companyId")), "companyName"));
                out.add(record);
            }
            return out;
        });
    }

    static JsonObject door(ApiServer s, String doorId) throws ApiServer.Refused {
        JsonObject device = s.find("devices", "deviceId", doorId);
        if (device == null || !ApiServer.str(device, "deviceType").equals("door")) {
            throw new ApiServer.Refused("门禁设备不存在");
        }
        return device;
    }
}
