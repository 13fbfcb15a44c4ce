/*
 * Part of the stand-in for the app's backend server (which can't be had here): the methods the
 * inbox area's requests call, each computing its reply from the request and EstateServer's data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import standin.server.EstateServer.Fail;
import standin.server.EstateServer.Method;

import static standin.server.EstateServer.str;
import static standin.server.Methods.result;

final class InboxMethods {
    private InboxMethods() {
    }

    static void add(Map<String, Method> m) {
        m.put("GetInboxMsgList", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonArray list = new JsonArray();
                for (JsonObject msg : messages(s, s.requireUser(req))) {
                    list.add(msg);
                }
                JsonObject r = new JsonObject();
                r.add("InboxMsgList", list);
                return r;
            }
        });
        m.put("GetUnReadMsgCount", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                return unread(s, s.requireUser(req), new JsonObject());
            }
        });
        // by InboxMsgId, or by the ClassID and MsgID a push carried
        m.put("MarkReadInboxMsg", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.requireUser(req);
                String id = str(req, "InboxMsgId");
                for (JsonObject msg : messages(s, user)) {
                    if (id.isEmpty() ? str(msg, "ClassID").equals(str(req, "ClassID")) && str(msg, "MsgID").equals(str(req, "MsgID"))
                            : id.equals(str(msg, "InboxMsgId"))) {
                        msg.addProperty("IsRead", true);
                    }
                }
                return unread(s, user, result(1, ""));
            }
        });
        m.put("GetAnnounceTypeList", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                s.optionalUser(req);
                JsonObject r = new JsonObject();
                r.add("AnnounceTypeList", s.getData().get("AnnounceTypes"));
                return r;
            }
        });
        // AnnounceType 0: the notices of every type
        m.put("GetAnnounceList", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                s.optionalUser(req);
                String type = str(req, "AnnounceType");
                JsonArray list = new JsonArray();
                for (JsonElement e : s.getData().getAsJsonArray("Notices")) {
                    JsonObject n = e.getAsJsonObject();
                    if ("0".equals(type) || type.equals(str(n, "AnnounceType"))) {
                        JsonObject item = new JsonObject();
                        Methods.copy(n, item, "NoticeId", "AnnounceType", "Title", "AddTime");
                        list.add(item);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("AnnounceList", list);
                return r;
            }
        });
        // "Notice" is null for a notice the server does not have
        m.put("GetAnnounceDetail", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                s.optionalUser(req);
                if (!"1.0.0".equals(str(req, "Version")) && !"2.0.0".equals(str(req, "Version"))) {
                    throw new Fail(EstateServer.BAD_REQUEST, "unsupported Version " + str(req, "Version"));
                }
                JsonObject n = notice(s, req, false), r = new JsonObject();
                if (n != null) {
                    n = n.deepCopy();
                    n.remove("SubmittedUserIds");
                    n.remove("SubmittedUnits");
                }
                r.add("Notice", n);
                return r;
            }
        });
        // 1: this user has answered, 2: someone of the user's unit has (Units: user id -> unit)
        m.put("GetQuestionnaireState", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject n = notice(s, req, true), user = s.optionalUser(req);
                int submitted = 0;
                if (user != null) {
                    String unit = str(s.getData().getAsJsonObject("Units"), str(user, "UserId"));
                    submitted = EstateServer.has(n.getAsJsonArray("SubmittedUserIds"), str(user, "UserId")) ? 1
                            : !unit.isEmpty() && EstateServer.has(n.getAsJsonArray("SubmittedUnits"), unit) ? 2 : 0;
                }
                JsonObject r = new JsonObject();
                r.add("PointIdType", n.get("PointIdType"));
                r.addProperty("Submitted", submitted);
                return r;
            }
        });
        m.put("GetAnnouncePdfFile", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject n = notice(s, req, true);
                if (str(n, "PdfFileName").isEmpty()) {
                    throw new Fail(EstateServer.BAD_REQUEST, "notice " + str(n, "NoticeId") + " has no PDF");
                }
                JsonObject r = new JsonObject();
                r.add("FileName", n.get("PdfFileName"));
                r.addProperty("FileContent", Base64.getEncoder().encodeToString(pdf(str(n, "Title"))));
                return r;
            }
        });
        // Emails: comma-separated; each sending is kept in NoticeEmails
        m.put("SendEmailForNotice", new Method() {
            @Override
            public JsonObject call(EstateServer s, JsonObject req) throws Fail {
                JsonObject user = s.requireUser(req), n = notice(s, req, false);
                if (n == null || !n.get("CanSendEmail").getAsBoolean()) {
                    return result(2, "This notice cannot be sent by e-mail.");
                }
                JsonArray emails = new JsonArray();
                for (String email : str(req, "Emails").split(",")) {
                    if (!email.trim().isEmpty() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                        return result(2, "Invalid e-mail address: " + email.trim());
                    }
                    if (!email.trim().isEmpty()) {
                        emails.add(email.trim());
                    }
                }
                if (emails.size() == 0) {
                    return result(2, "Please enter an e-mail address.");
                }
                JsonObject sent = new JsonObject();
                sent.add("NoticeId", n.get("NoticeId"));
                sent.addProperty("UserId", str(user, "UserId"));
                sent.add("Emails", emails);
                s.getData().getAsJsonArray("NoticeEmails").add(sent);
                return result(1, "The notice has been sent to " + emails.size() + " address(es).");
            }
        });
    }

    /** The user's messages, in the data's order (newest first). */
    private static List<JsonObject> messages(EstateServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.getData().getAsJsonArray("InboxMsgs")) {
            if (str(e.getAsJsonObject(), "UserId").equals(str(user, "UserId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject unread(EstateServer s, JsonObject user, JsonObject reply) {
        int count = 0;
        for (JsonObject msg : messages(s, user)) {
            count += msg.get("IsRead").getAsBoolean() ? 0 : 1;
        }
        reply.addProperty("UnReadMsgCount", count);
        return reply;
    }

    private static JsonObject notice(EstateServer s, JsonObject req, boolean required) throws Fail {
        for (JsonElement e : s.getData().getAsJsonArray("Notices")) {
            if (str(e.getAsJsonObject(), "NoticeId").equals(str(req, "NoticeId"))) {
                return e.getAsJsonObject();
            }
        }
        if (required) {
            throw new Fail(EstateServer.BAD_REQUEST, "no notice " + str(req, "NoticeId"));
        }
        return null;
    }

    /** A one-page PDF showing the text. */
    static byte[] pdf(String text) {
        String page = "BT /F1 18 Tf 40 780 Td (" + text.replaceAll("[()\\\\]", "\\\\$0").replaceAll("[^ -~]", "?") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
