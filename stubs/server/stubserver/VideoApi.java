/*
 * Part of the stand-in for the platform's mobile API (see ApiServer): a company's cameras, the live and
 * playback stream URLs (they name the camera and times) and the pan-tilt-zoom command.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class VideoApi {

    private static final List<String> COMMANDS = Arrays.asList("UP", "DOWN", "LEFT", "RIGHT", "ZOOM_IN", "ZOOM_OUT");

    static void register(final ApiServer s) {
        s.route("home/video", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject camera : s.all("cameras", "companyId", req.get("companyId"))) {
                if (req.get("stationId").isEmpty() || req.get("stationId").equals(ApiServer.str(camera, "stationId"))) {
                    out.add(camera);
                }
            }
            return out;
        });
        s.route("home/video/queryVideoPreviewUrl", req -> {
            camera(s, req.get("cameraIndexCode"));
            return url(stream(s, req, "live") + "?streamType=" + req.get("streamType") + "&" + req.get("expand"));
        });
        s.route("home/video/queryVideoPlaybackUrl", req -> {
            JsonObject camera = camera(s, req.get("cameraIndexCode"));
            boolean recorded = camera.get("hasRecord").getAsBoolean() && req.get("beginTime").compareTo(req.get("endTime")) < 0;
            return url(recorded ? stream(s, req, "playback") + "?beginTime=" + req.get("beginTime") + "&endTime=" + req.get("endTime") : "");
        });
        s.route("home/video/videoControlling", req -> {
            camera(s, req.get("cameraIndexCode"));
            if (!COMMANDS.contains(req.get("command"))) {
                throw new ApiServer.Refused("云台命令错误");
            }
            return null;
        });
    }

    private static JsonObject camera(ApiServer s, String mn) throws ApiServer.Refused {
        return s.need("cameras", "mn", mn, "监控设备");
    }

    private static String stream(ApiServer s, ApiServer.Req req, String kind) {
        String protocol = req.get("protocol").isEmpty() ? "rtsp" : req.get("protocol");
        return protocol + s.url().substring(4) + "/" + kind + "/" + req.get("cameraIndexCode");
    }

    private static JsonObject url(String url) {
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        return data;
    }
}
