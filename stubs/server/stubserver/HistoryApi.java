/*
 * Part of the stand-in for the platform's mobile API (see ApiServer): devices, monitored items, the
 * hourly readings with their alarm levels, and the latest values a company's or station's devices show.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class HistoryApi {

    static void register(final ApiServer s) {
        s.route("alarm/deviceName", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject device : s.all("devices", "companyId", req.get("companyId"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("deviceId", ApiServer.str(device, "deviceId"));
                bean.addProperty("deviceName", ApiServer.str(device, "deviceName"));
                bean.addProperty("deviceType", ApiServer.str(device, "deviceType"));
                out.add(bean);
            }
            return out;
        });
        s.route("alarm/vocThingInfo", req -> ApiServer.array(s.all("things", "deviceId", req.get("deviceId"))));
        s.route("alarm/hourInfo", req -> {
            JsonObject device = s.need("devices", "deviceId", req.get("deviceId"), "设备");
            boolean door = ApiServer.str(device, "deviceType").equals("door");
            String begin = req.get("startTime");
            String end = req.get("endTime");
            String now = ApiServer.now();
            JsonArray out = new JsonArray();
            for (JsonObject row : readings(s, req.get("deviceId"), req.get("thingId"))) {
                JsonArray values = row.getAsJsonArray("values");
                for (int hour = 0; hour < 24; hour++) {
                    String time = ApiServer.str(row, "day") + String.format(" %02d:00:00", hour);
                    if (!ApiServer.inRange(time, begin, end) || time.compareTo(now) > 0) {
                        continue;
                    }
                    JsonElement value = values.get(hour);
                    JsonObject bar = new JsonObject();
                    bar.addProperty("timeStr", time.substring(0, 13));
                    bar.add("value", value);
                    if (door && !value.isJsonNull()) {
                        bar.addProperty("count", value.getAsInt());
                    }
                    bar.add("alarmValue", row.get("alarmValue"));
                    bar.addProperty("alarmLever", ApiServer.str(row, "levels").substring(hour, hour + 1));
                    out.add(bar);
                }
            }
            return out;
        });
        s.route("home/detailCompanyData", req -> deviceData(s, s.all("devices", "companyId", req.get("companyId"))));
        s.route("home/detailCompanyStationData", req -> req.get("stationId").isEmpty() ? new JsonArray()
                : deviceData(s, s.all("devices", "stationId", req.get("stationId"))));
    }

    /** The stored reading rows (one a day) of a device's item, oldest day first. */
    static List<JsonObject> readings(ApiServer s, String deviceId, String thingId) {
        List<JsonObject> rows = s.all("readings", "deviceId", deviceId);
        rows.removeIf(row -> !ApiServer.str(row, "thingId").equals(thingId));
        ApiServer.newestFirst(rows, "day");
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** Each device with its latest value per monitored item (valueList of DeviceDetialsDataValue). */
    private static JsonArray deviceData(ApiServer s, List<JsonObject> devices) {
        String now = ApiServer.now();
        JsonArray out = new JsonArray();
        for (JsonObject device : devices) {
            String deviceId = ApiServer.str(device, "deviceId");
            List<JsonObject> things = s.all("things", "deviceId", deviceId);
            if (things.isEmpty()) {
                JsonObject single = new JsonObject();
                single.addProperty("id", "");
                single.addProperty("name", ApiServer.str(device, "valueName"));
                single.addProperty("unit", ApiServer.str(device, "unit"));
                things.add(single);
            }
            JsonArray values = new JsonArray();
            String dataTime = "";
            for (JsonObject thing : things) {
                JsonObject value = new JsonObject();
                value.addProperty("thingId", ApiServer.str(thing, "id"));
                value.addProperty("thingName", ApiServer.str(thing, "name"));
                value.addProperty("thingUnit", ApiServer.str(thing, "unit"));
                value.addProperty("thingTime", "");
                value.addProperty("thingValue", "");
                for (JsonObject row : readings(s, deviceId, ApiServer.str(thing, "id"))) {
                    JsonArray hours = row.getAsJsonArray("values");
                    for (int hour = 0; hour < 24; hour++) {
                        String time = ApiServer.str(row, "day") + String.format(" %02d:00:00", hour);
                        if (time.compareTo(now) <= 0 && !hours.get(hour).isJsonNull()) {
                            value.addProperty("thingTime", time);
                            value.addProperty("thingValue", hours.get(hour).getAsString());
                        }
                    }
                }
                if (ApiServer.str(value, "thingTime").compareTo(dataTime) > 0) {
                    dataTime = ApiServer.str(value, "thingTime");
                }
                values.add(value);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("deviceId", deviceId);
            bean.addProperty("deviceName", ApiServer.str(device, "deviceName"));
            bean.addProperty("deviceType", ApiServer.str(device, "deviceType"));
            bean.addProperty("dataTime", dataTime);
            bean.add("valueList", values);
            out.add(bean);
        }
        return out;
    }
}
