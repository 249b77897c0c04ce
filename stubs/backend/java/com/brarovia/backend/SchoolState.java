// Stand-in for the school's backend server: the in-memory data (seeded from JSON) and the answer of each act.
package com.brarovia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class SchoolState {
    private static final int PAGE_SIZE = 10;
    private static final List<String> KINDS = List.of("video", "live", "classVideo");

    private final List<JsonObject> schools, users, lessons, teachers, banners, sections, highCustoms, wechat,
            messages, versions;
    private final Map<Long, Long> vipExpire = new HashMap<>();
    private final Set<Long> vip = new HashSet<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Session {
        final String secret;
        final JsonObject user;

        Session(String secret, JsonObject user) {
            this.secret = secret;
            this.user = user;
        }
    }

    /** Ends an act with this code and msg. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** The school a request acts for, and its signed-in user (null when only agencytoken names the school). */
    private static final class Ctx {
        final JsonObject school, user;

        Ctx(JsonObject school, JsonObject user) {
            this.school = school;
            this.user = user;
        }
    }

    SchoolState(JsonObject seed) {
        schools = list(seed, "schools");
        users = list(seed, "users");
        lessons = list(seed, "lessons");
        teachers = list(seed, "teachers");
        banners = list(seed, "banners");
        sections = list(seed, "sections");
        highCustoms = list(seed, "highCustom");
        wechat = list(seed, "wechat");
        messages = list(seed, "messages");
        versions = list(seed, "versions");
        for (JsonObject v : list(seed, "vip")) vipExpire.put(num(v, "uid"), num(v, "expire_time"));
        for (JsonObject l : lessons) {
            for (String n : new String[]{"video_title", "cover", "is_best", "video_intro"})
                if (!l.has(n)) l.addProperty(n, "");
            for (String n : new String[]{"v_price", "concessional_price", "is_vip_free", "learn", "fileNums", "way",
                    "courseNum", "lesson_type", "startTime", "status", "ctime"})
                if (!l.has(n)) l.addProperty(n, 0);
        }
    }

    synchronized void setVip(long uid, boolean on) {
        if (on) vip.add(uid);
        else vip.remove(uid);
    }

    synchronized JsonObject answer(String act, Map<String, String> q, Map<String, String> f, Map<String, String> h) {
        try {
            switch (act == null ? "" : act) {
                case "login": return login(f, h);
                case "GetWxLoginOpenIdByCode": return wechatLogin(f, h);
                case "AboutAgency": return aboutAgency(q);
                case "checkMyVip": return checkMyVip(q, f);
                case "getAgencyAuth": return agencyAuth(q);
                case "getHighCustom": return highCustom(q);
                case "getBanner": return banner(ctx(q, f, h));
                case "getHomeCustom": return homeCustom(ctx(q, f, h), q);
                case "getLessonInfo": return lessonInfo(ctx(q, f, h), q);
                case "getLessonDetail": return lessonDetail(ctx(q, f, h), q);
                case "getTeacherLessons": return teacherLessons(ctx(q, f, h), q);
                case "searchLesson": return searchLesson(ctx(q, f, h), q);
                case "getMessage": return message(user(q, f), q);
                case "readMessage": return readMessage(user(q, f), f);
                case "clearAllMessage": return clearAllMessage(user(q, f));
                case "getExam": return exam(ctx(q, f, h));
                case "checkVersion": return checkVersion(q);
                case "getVideoAuth": return videoAuth(user(q, f), f);
                default: return fail(404, "未知接口: " + act);
            }
        } catch (Fail e) {
            return fail(e.code, e.getMessage());
        }
    }

    // ---- acts

    private JsonObject login(Map<String, String> f, Map<String, String> h) {
        JsonObject school = find(schools, "agency_token", h.get("agencytoken"));
        if (school == null || !str(school, "agencyId").equals(f.get("agencyId"))) throw new Fail(1, "网校信息有误");
        if (num(school, "login_way") == 1) throw new Fail(1, "该网校仅支持微信登录");
        String login = f.getOrDefault("login", ""), password = f.getOrDefault("password", "");
        if (login.isEmpty() || password.isEmpty()) throw new Fail(1, "请输入账号和密码");
        for (JsonObject u : users) {
            if (num(u, "agencyId") == num(school, "agencyId") && login.equals(str(u, "login"))
                    && password.equals(str(u, "password"))) return ok(signIn(u));
        }
        throw new Fail(1, "账号或密码错误");
    }

    private JsonObject wechatLogin(Map<String, String> f, Map<String, String> h) {
        JsonObject school = find(schools, "agency_token", h.get("agencytoken"));
        if (school == null) throw new Fail(1, "网校信息有误");
        String code = f.getOrDefault("code", "").trim();
        if (code.isEmpty()) throw new Fail(1, "微信授权失败，请重试");
        JsonObject bind = find(wechat, "code", code);
        if (bind == null) throw new Fail(1, "微信授权码无效");
        JsonObject u = find(users, "uid", str(bind, "uid"));
        if (u != null && num(u, "agencyId") == num(school, "agencyId")) return ok(signIn(u));
        JsonObject out = fail(2, "该微信尚未绑定账号");
        out.addProperty("unionid", str(bind, "unionid"));
        return out;
    }

    private JsonObject aboutAgency(Map<String, String> q) {
        return ok(copy(new JsonObject(), school(q), "agencyId", "agency_name", "agency_logo", "agency_intro"));
    }

    private JsonObject checkMyVip(Map<String, String> q, Map<String, String> f) {
        long uid = num(user(q, f), "uid");
        boolean on = vip.contains(uid);
        JsonObject info = new JsonObject();
        info.addProperty("is_vip", on ? 1 : 0);
        info.addProperty("expire_time", on ? vipExpire.getOrDefault(uid, System.currentTimeMillis() / 1000 + 365 * 86400L) : 0);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return ok(data);
    }

    private JsonObject agencyAuth(Map<String, String> q) {
        return ok(copy(new JsonObject(), school(q), "agencyId", "agency_token", "login_way", "open_register", "open_password"));
    }

    private JsonObject highCustom(Map<String, String> q) {
        JsonObject hc = find(highCustoms, "schoolId", str(school(q), "agencyId"));
        if (hc == null) throw new Fail(1, "网校未配置首页");
        return ok(hc.deepCopy());
    }

    private JsonObject banner(Ctx c) {
        JsonArray out = new JsonArray();
        for (JsonObject b : banners)
            if (num(b, "agencyId") == num(c.school, "agencyId")) out.add(copy(new JsonObject(), b, "cover", "type", "action"));
        return ok(out);
    }

    private JsonObject homeCustom(Ctx c, Map<String, String> q) {
        List<JsonObject> shown = sections.stream()
                .filter(s -> num(s, "agencyId") == num(c.school, "agencyId") && num(s, "is_show") == 1)
                .sorted(Comparator.comparingLong(s -> num(s, "sort"))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject s : page(shown, intParam(q, "page"))) out.add(typeData(s, c));
        return ok(out);
    }

    private JsonObject lessonInfo(Ctx c, Map<String, String> q) {
        JsonObject l = lesson(c, intParam(q, "id"));
        if (l == null) throw new Fail(1, "课程不存在");
        JsonObject o = copy(new JsonObject(), l, "id", "video_title", "cover", "v_price", "concessional_price", "video_intro");
        o.addProperty("teacherName", teacher(l, "name"));
        o.addProperty("teacherPic", teacher(l, "pic"));
        o.addProperty("auth", auth(l, c.user));
        return ok(o);
    }

    private JsonObject lessonDetail(Ctx c, Map<String, String> q) {
        String kind = kind(q);
        JsonObject l = lesson(c, intParam(q, "id"));
        if (l == null || !kind.equals(str(l, "kind"))) throw new Fail(1, "课程不存在");
        JsonObject o = copy(new JsonObject(), l, "video_title", "cover", "v_price", "concessional_price", "is_vip_free", "is_best");
        o.addProperty("teacherName", teacher(l, "name"));
        o.addProperty("teacherPic", teacher(l, "pic"));
        o.addProperty("auth", auth(l, c.user));
        return ok(o);
    }

    private JsonObject teacherLessons(Ctx c, Map<String, String> q) {
        int tid = intParam(q, "teacherId");
        String kind = kind(q);
        JsonObject t = find(teachers, "id", String.valueOf(tid));
        if (t == null || num(t, "agencyId") != num(c.school, "agencyId")) throw new Fail(1, "讲师不存在");
        List<JsonObject> mine = lessons.stream()
                .filter(l -> num(l, "teacher_id") == tid && kind.equals(str(l, "kind"))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject l : page(mine, intParam(q, "page"))) {
            JsonObject o = copy(new JsonObject(), l, "cover", "is_best", "is_vip_free", "learn", "v_price",
                    "concessional_price", "video_title", "way", "courseNum", "lesson_type", "startTime", "status");
            o.addProperty("agencyId", str(l, "agencyId"));
            o.addProperty("id", str(l, "id"));
            o.addProperty("fileNums", str(l, "fileNums"));
            o.addProperty("teacherName", teacher(l, "name"));
            o.addProperty("auth", auth(l, c.user));
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject searchLesson(Ctx c, Map<String, String> q) {
        String kind = kind(q);
        List<JsonObject> found = lessons.stream()
                .filter(l -> num(l, "agencyId") == num(c.school, "agencyId") && kind.equals(str(l, "kind")))
                .sorted(Comparator.comparingLong(l -> num(l, "id"))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject l : page(found, intParam(q, "page"))) {
            JsonObject o = copy(new JsonObject(), l, "id", "video_title", "cover", "is_vip_free", "learn", "v_price",
                    "startTime", "status", "lesson_type", "courseNum");
            o.addProperty("teacherName", teacher(l, "name"));
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject message(JsonObject user, Map<String, String> q) {
        int type = intParam(q, "type");
        if (type != 0 && type != 1) throw new Fail(1, "参数错误: type");
        List<JsonObject> mine = messages.stream()
                .filter(m -> num(m, "uid") == num(user, "uid") && num(m, "type") == type)
                .sorted(Comparator.comparingLong((JsonObject m) -> num(m, "time")).thenComparingLong(m -> num(m, "id")).reversed())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject m : page(mine, intParam(q, "page"))) {
            JsonObject o = copy(new JsonObject(), m, "content", "id", "is_read", "time");
            o.addProperty("is_del", "0");
            o.addProperty("type", str(m, "type"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", mine.size());
        data.add("list", list);
        return ok(data);
    }

    private JsonObject readMessage(JsonObject user, Map<String, String> f) {
        List<JsonObject> read = new ArrayList<>();
        for (String id : f.getOrDefault("ids", "").split(",")) {
            if (!id.trim().matches("\\d+")) throw new Fail(1, "参数错误: ids");
            JsonObject m = find(messages, "id", id.trim());
            if (m == null || num(m, "uid") != num(user, "uid")) throw new Fail(1, "消息不存在");
            read.add(m);
        }
        for (JsonObject m : read) m.addProperty("is_read", 1);
        return ok(true);
    }

    private JsonObject clearAllMessage(JsonObject user) {
        messages.removeIf(m -> num(m, "uid") == num(user, "uid"));
        return ok(true);
    }

    private JsonObject exam(Ctx c) {
        JsonObject url = new JsonObject();
        url.addProperty("newBank", str(c.school, "exam_url"));
        JsonObject data = new JsonObject();
        data.add("url", url);
        return ok(data);
    }

    private JsonObject checkVersion(Map<String, String> q) {
        int sent = intParam(q, "versionCode");
        JsonObject newest = versions.stream().max(Comparator.comparingLong(v -> num(v, "versionCode"))).orElse(null);
        if (newest == null || num(newest, "versionCode") <= sent) throw new Fail(1, "已是最新版本");
        return ok(copy(new JsonObject(), newest, "version", "content", "downloadUrl", "isForceUpdate"));
    }

    private JsonObject videoAuth(JsonObject user, Map<String, String> f) {
        Ctx c = new Ctx(find(schools, "agencyId", str(user, "agencyId")), user);
        JsonArray out = new JsonArray();
        for (String id : f.getOrDefault("videoIds", "").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (!id.trim().matches("\\d+")) throw new Fail(1, "参数错误: videoIds");
            JsonObject l = lesson(c, Long.parseLong(id.trim()));
            if (l != null) out.add(copy(new JsonObject(), l, "id", "video_title", "cover"));
        }
        return ok(out);
    }

    // ---- home sections

    private JsonObject typeData(JsonObject s, Ctx c) {
        JsonArray data = new JsonArray();
        if (num(s, "type_id") == 8) {
            for (String id : str(s, "teacher_ids").split(",")) {
                JsonObject t = find(teachers, "id", id.trim());
                if (t != null && num(t, "agencyId") == num(c.school, "agencyId")) data.add(teacherItem(t));
            }
        } else if (s.has("lesson_ids")) {
            for (JsonElement id : s.getAsJsonArray("lesson_ids")) {
                JsonObject l = lesson(c, id.getAsLong());
                if (l != null) data.add(lessonItem(l, c.user));
            }
        } else if (s.has("items")) {
            data = s.getAsJsonArray("items").deepCopy();
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        for (String n : new String[]{"id", "is_show", "show_type", "sort", "type_id", "show_view_all"})
            o.addProperty(n, num(s, n));
        for (String n : new String[]{"sec_name", "teacher_ids", "instruction", "all", "course_source_type",
                "course_source_value", "url_view_all"})
            o.addProperty(n, str(s, n));
        return o;
    }

    private JsonObject lessonItem(JsonObject l, JsonObject user) {
        JsonObject o = copy(new JsonObject(), l, "id", "video_title", "cover", "v_price", "concessional_price",
                "is_vip_free", "is_best", "learn", "way", "ctime", "startTime", "status", "lesson_type", "courseNum");
        o.addProperty("fileNums", str(l, "fileNums"));
        o.addProperty("teacherName", teacher(l, "name"));
        o.addProperty("auth", auth(l, user));
        return o;
    }

    private JsonObject teacherItem(JsonObject t) {
        JsonObject o = copy(new JsonObject(), t, "name", "pic", "intro");
        o.addProperty("tid", num(t, "id"));
        JsonArray courses = new JsonArray();
        List<JsonObject> own = lessons.stream().filter(l -> num(l, "teacher_id") == num(t, "id")).collect(Collectors.toList());
        for (JsonObject l : own.subList(0, Math.min(3, own.size())))
            courses.add(copy(new JsonObject(), l, "id", "cover", "video_title"));
        o.addProperty("courseNumber", own.size());
        o.add("courseList", courses);
        return o;
    }

    // ---- helpers

    private static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(name)) for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = fail(0, "成功");
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(boolean data) {
        JsonObject o = fail(0, "成功");
        o.addProperty("data", data);
        return o;
    }

    private JsonObject signIn(JsonObject u) {
        String token = hex(), secret = hex();
        sessions.put(token, new Session(secret, u));
        JsonObject o = copy(new JsonObject(), u, "uid", "login", "uname", "userface");
        o.addProperty("oauth_token", token);
        o.addProperty("oauth_token_secret", secret);
        o.addProperty("agencyId", num(u, "agencyId"));
        return o;
    }

    private String hex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The signed-in user named by oauth_token + oauth_token_secret (query, else form), or code 401. */
    private JsonObject user(Map<String, String> q, Map<String, String> f) {
        String token = q.getOrDefault("oauth_token", f.get("oauth_token"));
        String secret = q.getOrDefault("oauth_token_secret", f.get("oauth_token_secret"));
        Session s = token == null ? null : sessions.get(token);
        if (s == null || !s.secret.equals(secret)) throw new Fail(401, "登录已失效，请重新登录");
        return s.user;
    }

    /** With tokens: the user's school (tokens must be valid); without: the school of the agencytoken header. */
    private Ctx ctx(Map<String, String> q, Map<String, String> f, Map<String, String> h) {
        if (q.containsKey("oauth_token") || q.containsKey("oauth_token_secret") || f.containsKey("oauth_token")) {
            JsonObject u = user(q, f);
            return new Ctx(find(schools, "agencyId", str(u, "agencyId")), u);
        }
        JsonObject school = find(schools, "agency_token", h.get("agencytoken"));
        if (school == null) throw new Fail(401, "请先登录");
        return new Ctx(school, null);
    }

    private JsonObject school(Map<String, String> q) {
        JsonObject school = find(schools, "agencyId", q.get("agencyId"));
        if (school == null) throw new Fail(1, "网校不存在");
        return school;
    }

    private JsonObject lesson(Ctx c, long id) {
        JsonObject l = find(lessons, "id", String.valueOf(id));
        return l != null && num(l, "agencyId") == num(c.school, "agencyId") ? l : null;
    }

    private String teacher(JsonObject lesson, String field) {
        JsonObject t = find(teachers, "id", str(lesson, "teacher_id"));
        return t == null ? "" : str(t, field);
    }

    /** 1 when the user may watch: free, or VIP-free for a VIP. */
    private int auth(JsonObject l, JsonObject user) {
        boolean free = l.get("v_price").getAsDouble() == 0;
        boolean vipFree = user != null && num(l, "is_vip_free") == 1 && vip.contains(num(user, "uid"));
        return free || vipFree ? 1 : 0;
    }

    private static String kind(Map<String, String> q) {
        String kind = q.getOrDefault("type", "");
        if (!KINDS.contains(kind)) throw new Fail(1, "课程类型错误");
        return kind;
    }

    private static int intParam(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(q.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数错误: " + name);
        }
    }

    private static <T> List<T> page(List<T> all, int page) {
        if (page < 1) throw new Fail(1, "参数错误: page");
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (o.has(field) && value.equals(str(o, field))) return o;
        return null;
    }

    private static JsonObject copy(JsonObject out, JsonObject from, String... names) {
        for (String n : names) out.add(n, from.has(n) ? from.get(n) : new JsonPrimitive(""));
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || str(o, name).isEmpty() ? 0 : e.getAsLong();
    }
}
