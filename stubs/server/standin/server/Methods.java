/*
 * The methods of the stand-in for the app's backend server (which can't be had here), one handler
 * per method name. Each computes its reply from the request and EstateServer's data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import standin.server.EstateServer.Fail;
import standin.server.EstateServer.Method;

import static standin.server.EstateServer.str;

final class Methods {
    private Methods() {
    }

    static Map<String, Method> all() {
        Map<String, Method> m = new HashMap<>();
        m.put("GetSettingInfo", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                JsonObject r = result(1, "");
                copy(s.getData().getAsJsonObject("Settings"), r);
                return r;
            }
        });
        m.put("GetJumpUrl", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                s.optionalUser(req);
                String type = str(req, "DataType"), key = str(req, "KeyId");
                for (JsonElement e : s.getData().getAsJsonArray("JumpUrls")) {
                    JsonObject j = e.getAsJsonObject();
                    if (type.equals(str(j, "DataType")) && key.equals(str(j, "KeyId"))) {
                        JsonObject r = result(1, "");
                        r.add("JumpType", j.get("JumpType"));
                        r.add("WebUrl", j.get("WebUrl"));
                        return r;
                    }
                }
                return result(2, "No page for DataType " + type + ", KeyId " + key);
            }
        });
        m.put("GetWebUrl", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.optionalUser(req);
                JsonObject w = s.getData().getAsJsonObject("WebUrls").getAsJsonObject(str(req, "UrlType"));
                if (w == null) {
                    JsonObject r = result(2, "No page for UrlType " + str(req, "UrlType"));
                    r.addProperty("WebUrl", "");
                    return r;
                }
                if (user == null && w.has("NeedLogin") && w.get("NeedLogin").getAsBoolean()) {
                    throw new Fail(EstateServer.BAD_IDENTITY, "please log in");
                }
                JsonObject r = result(1, "");
                r.add("WebUrl", w.get("WebUrl"));
                return r;
            }
        });
        m.put("GetMyCICCoin", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject r = result(1, "");
                r.add("CICCoin", s.requireRight(req, "CICCoin").get("CICCoin"));
                return r;
            }
        });
        m.put("DoVisitVJ", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                JsonObject visits = s.getData().getAsJsonObject("Visits");
                String key = str(req, "Type") + "/" + str(req, "FunctionType");
                visits.addProperty(key, visits.has(key) ? visits.get(key).getAsInt() + 1 : 1);
                return result(1, "");
            }
        });
        m.put("DoVisit", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                record(s, "AppOpens", req, "AppCode4Old", "DeviceUniqueId");
                return result(1, "");
            }
        });
        m.put("UploadAccessLog", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                record(s, "AccessLogs", req, "Name", "UserToken", "Remark", "LogContent");
                return result(1, "");
            }
        });
        m.put("GetAppVersionInfoVJ", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                String sent = str(req, "VersionName");
                int level = 0;
                for (JsonElement e : s.getData().getAsJsonArray("AppVersions")) {
                    JsonObject v = e.getAsJsonObject();
                    if (compareVersions(str(v, "VersionName"), sent) > 0) {
                        level = Math.max(level, v.get("UpdateLevel").getAsInt());
                    }
                }
                JsonObject r = result(1, "");
                r.addProperty("UpdateLevel", level);
                copy(latestVersion(s), r, "VersionName", "VersionExplain", "TextContext");
                return r;
            }
        });
        m.put("GetApkUpdateInfo", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                JsonObject r = new JsonObject();
                copy(latestVersion(s), r, "VersionName", "VersionCode", "DownloadUrl", "VersionExplain");
                return r;
            }
        });
        m.put("GetLimitBuyAdListVJ", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                int page = req.has("Page") ? req.get("Page").getAsInt() : 1;
                int size = req.has("PageSize") ? req.get("PageSize").getAsInt() : 100;
                JsonArray ads = new JsonArray();
                int n = 0;
                for (JsonElement e : s.getData().getAsJsonArray("Ads")) {
                    if (str(e.getAsJsonObject(), "AdPosition").equals(str(req, "AdPosition"))
                            && n++ >= (page - 1) * size && ads.size() < size) {
                        ads.add(e);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("Advertisement", ads);
                r.addProperty("CurrentServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return r;
            }
        });
        m.put("GetGoShopRule", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject estate = s.getData().getAsJsonObject("Estate");
                if (!str(estate, "AppMerchantId").equals(str(req, "AppMerchantId")) || !str(estate, "AppEstateId").equals(str(req, "AppEstateId"))) {
                    throw new Fail(EstateServer.BAD_REQUEST, "unknown merchant or estate");
                }
                JsonObject rules = s.getData().getAsJsonObject("GoShopRules").getAsJsonObject(str(req, "RuleType"));
                if (rules == null) {
                    return result(2, "No rule of type " + str(req, "RuleType"));
                }
                JsonObject r = result(1, "");
                r.addProperty("RuleType", str(req, "RuleType"));
                r.add("Content", rules.has(str(req, "Language")) ? rules.get(str(req, "Language")) : rules.get("3"));
                return r;
            }
        });
        m.put("GetCurrentUserInfo", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                return s.userReply(s.requireUser(req), str(req, "UserToken"));
            }
        });
        LoginMethods.add(m);
        InboxMethods.add(m);
        PayMethods.add(m);
        PushWebMethods.add(m);
        ModuleMethods.add(m);
        ShellMethods.add(m);
        return m;
    }

    /** The business result fields many beans carry (ResultType 1 = OK). */
    static JsonObject result(int type, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("ResultType", type);
        r.addProperty("ResultMessage", message);
        return r;
    }

    /** Copies the named fields (all when none are named). */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        if (keys.length == 0) {
            keys = from.keySet().toArray(new String[0]);
        }
        for (String k : keys) {
            to.add(k, from.get(k));
        }
    }

    /** Adds the request's named fields and the time to the data's list. */
    static void record(EstateServer s, String list, JsonObject req, String... keys) {
        JsonObject entry = new JsonObject();
        for (String k : keys) {
            entry.addProperty(k, str(req, k));
        }
        entry.addProperty("Time", System.currentTimeMillis());
        s.getData().getAsJsonArray(list).add(entry);
    }

    static JsonObject latestVersion(EstateServer s) {
        JsonObject latest = null;
        for (JsonElement e : s.getData().getAsJsonArray("AppVersions")) {
            JsonObject v = e.getAsJsonObject();
            latest = latest == null || compareVersions(str(v, "VersionName"), str(latest, "VersionName")) > 0 ? v : latest;
        }
        return latest;
    }

    /** Compares dotted versions by the leading digits of each part ("2.1.0__95d5a10" is 2.1.0). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
