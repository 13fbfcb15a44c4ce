/*
 * Part of the stand-in for the app's backend server (which can't be had here): the methods the
 * pushweb area's requests call, each computing its reply from the request and EstateServer's data.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import standin.server.EstateServer.Fail;
import standin.server.EstateServer.Method;

import static standin.server.EstateServer.str;

final class PushWebMethods {
    private PushWebMethods() {
    }

    static void add(Map<String, Method> m) {
        // The estate's floating icon (hardware background); none configured: not shown.
        m.put("GetFloatingMenuList", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                s.optionalUser(req);
                JsonObject menu = floatingMenu(s, req, null);
                JsonObject r = new JsonObject();
                r.addProperty("Show", menu != null);
                if (menu != null) {
                    Methods.copy(menu, r, "IconUrl", "TypeId", "ESG_isFullScreen");
                }
                return r;
            }
        });
        // The page of a floating icon, for the logged-in user.
        m.put("bsGetWebUrl", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.requireUser(req);
                JsonObject menu = floatingMenu(s, req, str(req, "TypeId"));
                if (menu == null) {
                    throw new Fail(EstateServer.BAD_REQUEST, "no page for TypeId " + str(req, "TypeId"));
                }
                JsonObject r = new JsonObject();
                r.addProperty("Url", str(menu, "Url") + "?UserId=" + str(user, "UserId"));
                return r;
            }
        });
        // Sections of the personal centre; a card with QuantityOf shows the user's count of it.
        m.put("GetPersonalCenterInfo", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.optionalUser(req);
                JsonObject r = new JsonObject();
                r.add("FunctionTypeList", s.getData().getAsJsonArray("PersonalCenter").deepCopy());
                for (JsonElement section : r.getAsJsonArray("FunctionTypeList")) {
                    for (JsonElement card : section.getAsJsonObject().getAsJsonArray("FunctionInfoList")) {
                        JsonObject c = card.getAsJsonObject();
                        if (c.has("QuantityOf")) {
                            c.addProperty("Quantity", user == null ? "0" : str(user, str(c, "QuantityOf")));
                            c.remove("QuantityOf");
                        }
                    }
                }
                return r;
            }
        });
        // The disclaimer in the request's language (3 English when there is none).
        m.put("GetDisclaimer", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) {
                JsonObject all = s.getData().getAsJsonObject("Disclaimers");
                JsonObject d = all.getAsJsonObject(all.has(str(req, "Language")) ? str(req, "Language") : "3");
                JsonObject r = Methods.result(1, "");
                Methods.copy(d, r);
                return r;
            }
        });
    }

    /** The estate's floating icon (of that TypeId when one is given), or null. */
    static JsonObject floatingMenu(EstateServer s, JsonObject req, String typeId) {
        for (JsonElement e : s.getData().getAsJsonArray("FloatingMenus")) {
            JsonObject menu = e.getAsJsonObject();
            if (str(menu, "AppEstateId").equals(str(req, "AppEstateId"))
                    && (typeId == null || typeId.equals(str(menu, "TypeId")))) {
                return menu;
            }
        }
        return null;
    }
}
