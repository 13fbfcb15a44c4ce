/*
 * Part of the stand-in for the app's backend server (which can't be had here): the methods the
 * login area's requests call, each computing its reply from the request and EstateServer's data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

import standin.server.EstateServer.Fail;
import standin.server.EstateServer.Method;

import static standin.server.EstateServer.str;

final class LoginMethods {
    private LoginMethods() {
    }

    static void add(Map<String, Method> m) {
        m.put("LoginV3", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.findLogin(str(req, "UserName"), str(req, "Password"));
                if (user == null) {
                    throw new Fail(1007, "Incorrect account or password.");
                }
                if (user.has("Expired") && user.get("Expired").getAsBoolean()) {
                    throw new Fail(EstateServer.BAD_IDENTITY, "This account has expired.");
                }
                user.addProperty("RegistrationID", str(req, "RegistrationID"));
                JsonObject r = s.userReply(user, s.issueToken(user));
                Methods.copy(s.getData().getAsJsonObject("Estate"), r, "AppEstateId", "EstateId", "EstateCode", "AppCode", "EstateCss");
                return r;
            }
        });
        m.put("FindLostPassword8EmailV3", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = byName(s, str(req, "Account"));
                String email = str(user.getAsJsonObject("Profile"), "Email");
                if (email.isEmpty()) {
                    return Methods.result(2, "This account has no e-mail on file.");
                }
                Methods.record(s, "ResetMails", req, "Account");
                return Methods.result(1, "A password reset e-mail has been sent to " + email.replaceAll("(?<=.).(?=[^@]*@)", "*") + ".");
            }
        });
        m.put("GetUserDetail", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject r = s.userReply(s.requireUser(req), str(req, "UserToken"));
                // The member code changes every QRCodeEffectiveDuration seconds; the reply says how
                // many seconds the current one has left.
                long duration = r.get("QRCodeEffectiveDuration").getAsLong();
                if (duration > 0 && !str(r, "CICMemberQRCode").isEmpty()) {
                    long now = System.currentTimeMillis() / 1000;
                    r.addProperty("CICMemberQRCode", str(r, "CICMemberQRCode") + "-" + now / duration);
                    r.addProperty("QRCodeEffectiveDuration", duration - now % duration);
                }
                return r;
            }
        });
        m.put("GetECardInfo", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                s.requireUser(req);
                JsonObject rules = s.getData().getAsJsonObject("ECard").getAsJsonObject("Rules").getAsJsonObject(str(req, "BuzObjId"));
                JsonObject r = new JsonObject();
                r.addProperty("Content", rules == null ? "" : str(rules, rules.has(str(req, "Language")) ? str(req, "Language") : "3"));
                return r;
            }
        });
        m.put("GetECardImage", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                JsonObject r = new JsonObject();
                r.addProperty("ImageUrl", str(s.getData().getAsJsonObject("ECard").getAsJsonObject("Images"), str(req, "BuzObjId")));
                return r;
            }
        });
        m.put("UserLogout", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonArray tokens = s.requireUser(req).getAsJsonArray("Tokens");
                for (Iterator<JsonElement> it = tokens.iterator(); it.hasNext(); ) {
                    if (str(it.next().getAsJsonObject(), "Token").equals(str(req, "UserToken"))) {
                        it.remove();
                    }
                }
                return Methods.result(1, "");
            }
        });
    }

    static JsonObject byName(EstateServer s, String userName) throws Fail {
        for (JsonElement e : s.getData().getAsJsonArray("Users")) {
            if (str(e.getAsJsonObject().getAsJsonObject("Profile"), "UserName").equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(1007, "This account does not exist.");
    }
}
