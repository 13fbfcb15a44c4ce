/*
 * Part of the stand-in for the app's backend server (which can't be had here): the methods the
 * module area's requests call, each computing its reply from the request and EstateServer's data.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import standin.server.EstateServer.Fail;
import standin.server.EstateServer.Method;

import static standin.server.EstateServer.str;

final class ModuleMethods {
    private ModuleMethods() {
    }

    static void add(Map<String, Method> m) {
        // The visitor car park on a day: spaces taken by that day's registrations. Only the user
        // types (Profile.OwnersOrTenants) listed in VisitorCarPark.UserTypes may use it (else 1005).
        m.put("GetVisitorCarParkInfo", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.requireUser(req);
                JsonObject park = s.getData().getAsJsonObject("VisitorCarPark");
                String date = str(req, "Date");
                if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new Fail(EstateServer.BAD_REQUEST, "Date must be yyyy-MM-dd");
                }
                if (!EstateServer.has(park.getAsJsonArray("UserTypes"), str(user.getAsJsonObject("Profile"), "OwnersOrTenants"))) {
                    throw new Fail(EstateServer.NO_RIGHT, "no permission");
                }
                int used = 0;
                for (JsonElement e : park.getAsJsonArray("Registrations")) {
                    if (date.equals(str(e.getAsJsonObject(), "Date"))) {
                        used++;
                    }
                }
                int total = park.get("TotalSpaces").getAsInt();
                JsonObject r = new JsonObject();
                r.addProperty("Date", date);
                r.addProperty("TotalSpaces", total);
                r.addProperty("UsedSpaces", used);
                r.addProperty("FreeSpaces", Math.max(0, total - used));
                return r;
            }
        });
    }
}
