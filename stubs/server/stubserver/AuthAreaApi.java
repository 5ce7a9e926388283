/*
 * Part of the stand-in for the platform's mobile API (see ApiServer): login, app info, the area tree
 * and what hangs on a company (stations, chat contacts, push receivers).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AuthAreaApi {

    static void register(final ApiServer s) {
        s.route("user/login", req -> {
            JsonObject user = s.find("users", "userCode", req.get("userCode"));
            if (user == null || !ApiServer.str(user, "userPassword").equals(req.get("userPassword"))) {
                throw new ApiServer.Refused("用户名或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", ApiServer.str(user, "userId"));
            data.addProperty("userType", ApiServer.str(user, "userType"));
            JsonObject company = s.find("companies", "companyId", ApiServer.str(user, "companyId"));
            JsonObject street = company == null ? null : s.find("streets", "areaId", ApiServer.str(company, "streetId"));
            data.addProperty("companyId", ApiServer.str(company, "companyId"));
            data.addProperty("companyName", ApiServer.str(company, "companyName"));
            data.addProperty("areaId", ApiServer.str(street, "areaId"));
            data.addProperty("areaName", ApiServer.str(street, "areaName"));
            return data;
        });
        s.route("alarm/appSoftwareInfo", req -> s.table("appInfo").get(0));
        s.route("area/list", req -> areaTree(s, ApiServer.str(s.find("users", "userId", req.get("userId")), "companyId")));
        s.route("home/listTimUser", req -> {
            String companyId = req.get("companyId");
            if (companyId.isEmpty()) {
                companyId = ApiServer.str(s.find("users", "userId", req.get("loginUserId")), "companyId");
            }
            return ApiServer.array(s.all("timContacts", "companyId", companyId));
        });
        s.route("alarm/queryCompanyReceiverUser", req -> ApiServer.array(s.all("receivers", "companyId", req.get("companyId"))));
        s.route("area/listCompanyStation", req -> ApiServer.array(s.all("stations", "companyId", req.get("companyId"))));
    }

    /** City > area > street > companies; a company user's tree holds only its own company's branch. */
    static JsonArray areaTree(ApiServer s, String onlyCompany) {
        JsonArray cities = new JsonArray();
        for (JsonObject city : s.all("cities", null, null)) {
            JsonArray areas = new JsonArray();
            for (JsonObject area : s.all("districts", "cityId", ApiServer.str(city, "areaId"))) {
                JsonArray streets = new JsonArray();
                for (JsonObject street : s.all("streets", "districtId", ApiServer.str(area, "areaId"))) {
                    JsonArray companies = new JsonArray();
                    for (JsonObject company : s.all("companies", "streetId", ApiServer.str(street, "areaId"))) {
                        if (onlyCompany.isEmpty() || onlyCompany.equals(ApiServer.str(company, "companyId"))) {
                            companies.add(company);
                        }
                    }
                    if (onlyCompany.isEmpty() || companies.size() > 0) {
                        streets.add(level(street, "companyList", companies));
                    }
                }
                if (streets.size() > 0) {
                    areas.add(level(area, "listStreet", streets));
                }
            }
            if (areas.size() > 0) {
                cities.add(level(city, "listArea", areas));
            }
        }
        return cities;
    }

    private static JsonObject level(JsonObject row, String childKey, JsonArray children) {
        JsonObject out = new JsonObject();
        out.addProperty("areaId", ApiServer.str(row, "areaId"));
        out.addProperty("areaName", ApiServer.str(row, "areaName"));
        out.add(childKey, children);
        return out;
    }
}
