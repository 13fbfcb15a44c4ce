/*
 * Part of the stand-in for the app's backend server (which can't be had here): the methods the
 * shell area's requests call, each computing its reply from the request and EstateServer's data.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import standin.server.EstateServer.Fail;
import standin.server.EstateServer.Method;

import static standin.server.EstateServer.str;

final class ShellMethods {
    private ShellMethods() {
    }

    static void add(Map<String, Method> m) {
        // shell-model methods
        m.put("GetSettingInfoDetail", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                JsonObject detail = s.getData().getAsJsonObject("SettingInfoDetails").getAsJsonObject(str(req, "FromType"));
                JsonObject r = Methods.result(detail == null ? 2 : 1, detail == null ? "No setting for FromType " + str(req, "FromType") : "");
                r.addProperty("CanUseWorkShop", detail != null && detail.get("CanUseWorkShop").getAsBoolean());
                return r;
            }
        });
        m.put("GetMarketingSet", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                JsonObject r = new JsonObject();
                for (String tile : new String[]{"Service", "OneSHOP", "GOSHOP", "EasyLiving"}) {
                    String url = "";
                    for (JsonElement e : s.getData().getAsJsonArray("MarketingBadges")) {
                        JsonObject badge = e.getAsJsonObject();
                        if (tile.equals(str(badge, "Tile")) && activeToday(badge)) {
                            url = str(badge, "ImageUrl");
                        }
                    }
                    r.addProperty(tile + "AttachiCon", !url.isEmpty());
                    r.addProperty(tile + "AttachiConURL", url);
                }
                return r;
            }
        });
        m.put("GetEasyLifeUrl", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.optionalUser(req);
                JsonObject w = s.getData().getAsJsonObject("EasyLifeUrls").getAsJsonObject(str(req, "Type"));
                if (w != null && user == null && w.get("NeedLogin").getAsBoolean()) {
                    throw new Fail(EstateServer.BAD_IDENTITY, "please log in");
                }
                JsonObject r = Methods.result(w == null ? 2 : 1, w == null ? "No page for Type " + str(req, "Type") : "");
                r.addProperty("WebUrl", w == null ? "" : str(w, "WebUrl") + "?Language=" + str(req, "Language"));
                return r;
            }
        });
        m.put("GetBicycleBerthPeriod", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.requireUser(req);
                JsonObject period = s.getData().getAsJsonObject("BicycleBerthPeriod");
                boolean open = activeToday(period);
                JsonObject r = Methods.result(open ? 1 : 0, open ? "" : "The application period has not started");
                r.addProperty("ExistsApplied", EstateServer.has(period.getAsJsonArray("AppliedUserIds"), str(user, "UserId")));
                return r;
            }
        });
        // shell-screens methods
        m.put("ChangePassword", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.requireUser(req);
                if (!str(user, "Password").equals(str(req, "OldPassword"))) {
                    throw new Fail(EstateServer.BAD_REQUEST, "The current password is wrong");
                }
                if (str(req, "NewPassword").isEmpty()) {
                    throw new Fail(EstateServer.BAD_REQUEST, "The new password is empty");
                }
                s.changePassword(user, str(req, "NewPassword"));
                return s.userReply(user, s.issueToken(user));
            }
        });
    }

    /** Whether today lies within the object's From..To days (yyyy-MM-dd). */
    static boolean activeToday(JsonObject o) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return today.compareTo(str(o, "From")) >= 0 && today.compareTo(str(o, "To")) <= 0;
    }
}
