/*
 * Stand-in for the app's back-end server (see BackendServer): the state and the rules of the 31
 * routes of com.elnoren.api.ApiService. Catalogue data comes from the seed file; users, sessions,
 * SMS codes, tickets, favourites, comments and feedback start empty and change as the app calls.
 */
package backend;

import backend.Model.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Backend {
    static final int OK = 20000, NO_DATA = 20010, BAD_TOKEN = 50010;
    static final int PAGE_SIZE = 5, COMMENT_PAGE_SIZE = 10;
    static final long CODE_LIFE_MS = 10 * 60 * 1000;

    /** A reply with a failure code and a message for the user. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();          // token -> account
    private final Map<String, Code> smsCodes = new HashMap<>();            // purpose + account -> code
    private final Map<String, Code> tickets = new HashMap<>();             // ticket -> code
    private final Map<String, String> lastSms = new HashMap<>();           // account -> last code sent
    private final Map<String, Set<Long>> favorites = new HashMap<>();      // account -> pids
    private final List<Comment> comments = new ArrayList<>();
    private final List<String[]> feedback = new ArrayList<>();             // {account or null, content}
    private long nextCid = 1;

    Backend(Seed seed) {
        this.seed = seed;
    }

    synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    synchronized List<String[]> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized void addVersion(String version, int versionCode, String url, String updataInfo) {
        Version v = new Version();
        v.version = version;
        v.versionCode = versionCode;
        v.url = url;
        v.updataInfo = updataInfo;
        seed.versions.add(v);
    }

    /**
     * Runs one route. form holds the form fields, body the JSON body (User methods), base the
     * server's own URL ending with "/". Returns the envelope, or null for an unknown route.
     */
    synchronized Map<String, Object> handle(String route, Map<String, String> form, JsonObject body, String token, String base) {
        try {
            Object data = run(route, form, body, token, base);
            if (data == null) {
                return null;
            }
            if (data instanceof Map && ((Map<?, ?>) data).containsKey("code")) {
                @SuppressWarnings("unchecked") Map<String, Object> reply = (Map<String, Object>) data;
                return reply;
            }
            return envelope(OK, "成功", data);
        } catch (Fail e) {
            return envelope(e.code, e.getMessage(), route.equals("ckeckVersionInfo") ? map() : null);
        }
    }

    private Object run(String route, Map<String, String> form, JsonObject body, String token, String base) {
        switch (route) {
            case "userLoginSMS":
                return sms(str(body, "account"), "login", "验证码已发送，请注意查收");
            case "userRegisterSMS":
                return sms(str(body, "account"), "register", "验证码已发送，请注意查收");
            case "userForgetSMS":
                return sms(str(body, "account"), "forget", "验证码已发送，请注意查收");
            case "userRegisterCheckCode":
                return map("token", ticket(str(body, "account"), str(body, "code"), "register"));
            case "userForgeCheckCode":
                return map("token", ticket(str(body, "account"), str(body, "code"), "forget"));
            case "userLogin":
                return login(str(body, "account"), str(body, "password"), str(body, "code"), str(body, "deviceToken"));
            case "userRegister":
                return register(str(body, "account"), str(body, "token"), str(body, "password"), str(body, "deviceToken"));
            case "userForgeSetPassword":
                return resetPassword(str(body, "account"), str(body, "token"), str(body, "password"));
            case "userModifyPassword": {
                Account u = user(token);
                if (u.password == null || !u.password.equals(form.get("oldPassword"))) {
                    throw new Fail(50011, "原密码错误");
                }
                u.password = need(form.get("newPassword"), "请输入新密码");
                return envelope(OK, "密码修改成功", null);
            }
            case "userSetPassword": {
                Account u = user(token);
                if (u.password != null) {
                    throw new Fail(50012, "已设置过密码，请使用修改密码");
                }
                u.password = need(form.get("password"), "请输入密码");
                return envelope(OK, "密码设置成功", null);
            }
            case "userModifyNickName":
                user(token).nickname = need(form.get("nickName"), "昵称不能为空");
                return envelope(OK, "昵称修改成功", null);
            case "userModifyAvatar": {
                Account u = user(token);
                u.avatar = need(form.get("avatar"), "头像不能为空");
                return map("avatar", avatarUrl(u, base));
            }
            case "userAccountInfo": {
                Account u = user(token);
                return map("phone", u.account, "isPassword", u.password == null ? 0 : 1);
            }
            case "userInfo": {
                Account u = user(token);
                return map("account", u.account, "nickname", u.nickname, "avatar", avatarUrl(u, base));
            }
            case "userLogOut":
                user(token);
                sessions.remove(token);
                return envelope(OK, "已退出登录", null);
            case "getClassification": {
                List<Object> list = new ArrayList<>();
                for (Category c : seed.classifications) {
                    list.add(map("id", c.id, "name", c.name));
                }
                return list;
            }
            case "ckeckVersionInfo": {
                Version newest = null;
                for (Version v : seed.versions) {
                    if (newest == null || v.versionCode > newest.versionCode) {
                        newest = v;
                    }
                }
                if (newest == null) {
                    throw new Fail(NO_DATA, "暂无版本信息");
                }
                return map("version", newest.version, "versionCode", newest.versionCode,
                        "url", url(newest.url, base), "updataInfo", newest.updataInfo);
            }
            case "indexList":
                return indexList(form, base);
            case "distance": {
                Map<String, String> q = new HashMap<>();
                q.put("locat", form.get("locat"));
                q.put("sort", "location");
                q.put("number", form.get("number"));
                return indexList(q, base);
            }
            case "search": {
                String name = form.get("name") == null ? "" : form.get("name").trim();
                List<Provider> found = new ArrayList<>();
                for (Provider p : seed.providers) {
                    if (p.name.contains(name)) {
                        found.add(p);
                    }
                }
                return page(found, number(form), null, base, "没有找到相关机构");
            }
            case "userShowFavorites": {
                List<Provider> found = new ArrayList<>();
                for (Long pid : favoritesOf(user(token).account)) {
                    found.add(0, provider(pid)); // newest first
                }
                return page(found, number(form), null, base, "暂无关注");
            }
            case "providerInfo":
                return providerInfo(provider(pidOf(form)), account(token), base);
            case "showLive": {
                Account u = user(token);
                Provider p = provider(pidOf(form));
                List<Object> cams = new ArrayList<>();
                for (Webcam w : p.webcams) {
                    cams.add(map("id", w.id, "name", w.name, "type", w.type, "serialNum", w.serialNum));
                }
                return map("name", p.name, "billboard", p.billboard, "viewingNum", "" + p.viewingNum,
                        "favoriteNum", "" + p.favoriteNum,
                        "isFavorite", favoritesOf(u.account).contains(p.pid) ? "1" : "0", "webcams", cams);
            }
            case "userAddFavorite":
            case "userCancelFavorite": {
                Account u = user(token);
                Provider p = provider(pidOf(form));
                Set<Long> mine = favoritesOf(u.account);
                if (route.equals("userAddFavorite") ? mine.add(p.pid) : mine.remove(p.pid)) {
                    p.favoriteNum += route.equals("userAddFavorite") ? 1 : -1;
                }
                return map("favoriteNum", "" + p.favoriteNum);
            }
            case "userAddViewingNum": {
                user(token);
                Provider p = provider(pidOf(form));
                p.viewingNum++;
                return map("viewingNum", "" + p.viewingNum);
            }
            case "playWebcam": {
                user(token);
                for (Provider p : seed.providers) {
                    for (Webcam w : p.webcams) {
                        if (String.valueOf(w.id).equals(form.get("id"))) {
                            if ("1".equals(w.type) && !w.password.equals(form.get("password"))) {
                                throw new Fail(50022, "摄像头密码错误");
                            }
                            return w.serialNum;
                        }
                    }
                }
                throw new Fail(50021, "摄像头不存在");
            }
            case "userCommentList":
                return commentList(user(token), provider(pidOf(form)), number(form), base);
            case "userAddComment": {
                Account u = user(token);
                Provider p = provider(pidOf(form));
                Comment c = new Comment();
                c.cid = nextCid++;
                c.pid = p.pid;
                c.account = u.account;
                c.text = need(form.get("text"), "评论内容不能为空");
                comments.add(c);
                return envelope(OK, "评论成功", null);
            }
            case "userDeleteComment": {
                Account u = user(token);
                for (Comment c : comments) {
                    if (String.valueOf(c.cid).equals(form.get("cid"))) {
                        if (!c.account.equals(u.account)) {
                            throw new Fail(50032, "只能删除自己的评论");
                        }
                        comments.remove(c);
                        return envelope(OK, "评论已删除", null);
                    }
                }
                throw new Fail(50031, "评论不存在");
            }
            case "feedback": {
                Account u = account(token);
                feedback.add(new String[]{u == null ? null : u.account, need(form.get("content"), "反馈内容不能为空")});
                return envelope(OK, "感谢您的反馈", null);
            }
            default:
                return null;
        }
    }

    // ---- accounts ----

    private Object sms(String phone, String purpose, String message) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(50001, "请输入正确的手机号");
        }
        boolean known = users.containsKey(phone);
        if (purpose.equals("register") && known) {
            throw new Fail(50002, "该手机号已注册");
        }
        if (!purpose.equals("register") && !known) {
            throw new Fail(50003, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + phone, new Code(phone, purpose, code, System.currentTimeMillis() + CODE_LIFE_MS));
        lastSms.put(phone, code);
        // The code is only printed here and kept in lastSms for lastSmsCode to return, so no text
        // message is sent to the phone.
        System.out.println("SMS " + phone + " " + code);
        return envelope(OK, message, null);
    }

    /** Consumes the SMS code of the phone for the purpose, or fails. */
    private void useSmsCode(String phone, String code, String purpose) {
        Code c = smsCodes.get(purpose + phone);
        if (c == null || code == null || c.until < System.currentTimeMillis() || !c.value.equals(code)) {
            throw new Fail(50005, "验证码错误或已过期");
        }
        smsCodes.remove(purpose + phone);
    }

    private String ticket(String phone, String code, String purpose) {
        useSmsCode(phone, code, purpose);
        String t = newToken();
        tickets.put(t, new Code(phone, purpose, t, System.currentTimeMillis() + CODE_LIFE_MS));
        return t;
    }

    /** Consumes a ticket handed out by a check-code call, or fails. */
    private void useTicket(String phone, String ticket, String purpose) {
        Code c = ticket == null ? null : tickets.remove(ticket);
        if (c == null || !c.purpose.equals(purpose) || !c.account.equals(phone) || c.until < System.currentTimeMillis()) {
            throw new Fail(50006, "验证已失效，请重新获取验证码");
        }
    }

    private Object login(String phone, String password, String code, String deviceToken) {
        Account u = phone == null ? null : users.get(phone);
        if (u == null) {
            throw new Fail(50003, "该手机号未注册");
        }
        if (code != null) {
            useSmsCode(phone, code, "login");
        } else if (password != null) {
            if (u.password == null || !u.password.equals(password)) {
                throw new Fail(50004, "密码错误");
            }
        } else {
            throw new Fail(50001, "请输入密码或验证码");
        }
        if (deviceToken != null) {
            u.deviceToken = deviceToken;
        }
        return map("token", session(u));
    }

    private Object register(String phone, String ticket, String password, String deviceToken) {
        if (phone != null && users.containsKey(phone)) {
            throw new Fail(50002, "该手机号已注册");
        }
        useTicket(phone, ticket, "register");
        Account u = new Account();
        u.account = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.deviceToken = deviceToken;
        users.put(phone, u);
        return envelope(OK, "注册成功", map("token", session(u)));
    }

    private Object resetPassword(String phone, String ticket, String password) {
        useTicket(phone, ticket, "forget");
        Account u = users.get(phone);
        if (u == null) {
            throw new Fail(50003, "该手机号未注册");
        }
        u.password = need(password, "请输入新密码");
        return envelope(OK, "密码重置成功，请重新登录", null);
    }

    private String session(Account u) {
        String t = newToken();
        sessions.put(t, u.account);
        return t;
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** The user of a session token, or null. */
    private Account account(String token) {
        String phone = token == null ? null : sessions.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** The user of a session token; fails with 50010 when it is missing or unknown. */
    private Account user(String token) {
        Account u = account(token);
        if (u == null) {
            throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
        }
        return u;
    }

    private Set<Long> favoritesOf(String account) {
        Set<Long> s = favorites.get(account);
        if (s == null) {
            s = new LinkedHashSet<>();
            favorites.put(account, s);
        }
        return s;
    }

    private String avatarUrl(Account u, String base) {
        return url(u.avatar == null ? "avatar.png" : u.avatar, base);
    }

    // ---- providers ----

    private Object indexList(Map<String, String> form, String base) {
        String city = form.get("city"), district = form.get("district"), cfid = form.get("CFId");
        List<Provider> found = new ArrayList<>();
        for (Provider p : seed.providers) {
            if ((city == null || city.equals(p.city)) && (district == null || district.equals(p.district))
                    && (cfid == null || inCategory(p, cfid))) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            throw new Fail(NO_DATA, "暂无机构");
        }
        final String sort = form.get("sort");
        final double[] here = lngLat(form.get("locat"));
        if ("favoriteNum".equals(sort) || "viewingNum".equals(sort)) {
            Collections.sort(found, new Comparator<Provider>() {
                public int compare(Provider a, Provider b) {
                    return sort.equals("favoriteNum") ? b.favoriteNum - a.favoriteNum : b.viewingNum - a.viewingNum;
                }
            });
        } else if ("location".equals(sort) && here != null) {
            Collections.sort(found, new Comparator<Provider>() {
                public int compare(Provider a, Provider b) {
                    return Double.compare(metres(here, lngLat(a.location)), metres(here, lngLat(b.location)));
                }
            });
        }
        return page(found, number(form), here, base, null);
    }

    /**
     * One page of providers in the list shape. An empty page is 20010 with noneMessage, or an
     * empty content when noneMessage is null.
     */
    private Object page(List<Provider> all, int number, double[] here, String base, String noneMessage) {
        int from = Math.min(all.size(), number * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
        if (from == to && noneMessage != null) {
            throw new Fail(NO_DATA, noneMessage);
        }
        List<Object> content = new ArrayList<>();
        for (Provider p : all.subList(from, to)) {
            double[] at = lngLat(p.location);
            content.add(map("pid", p.pid, "name", p.name, "logo", p.logo == null ? null : url(p.logo, base),
                    "district", p.district, "card", p.card == null ? "0" : p.card, "location", p.location,
                    "distance", here == null || at == null ? "" : distanceText(metres(here, at)),
                    "isWebcam", p.webcams.isEmpty() ? 0 : 1, "images", images(p, base),
                    "classifications", categories(p)));
        }
        return map("content", content, "last", to >= all.size(), "number", number,
                "totalElements", all.size());
    }

    private Object providerInfo(Provider p, Account u, String base) {
        JsonElement periods = p.periods;
        return map("pid", p.pid, "name", p.name, "logo", p.logo == null ? null : url(p.logo, base),
                "province", p.province, "city", p.city, "district", p.district, "address", p.address,
                "location", p.location, "phone", p.phone, "introduction", p.introduction, "detail", p.detail,
                "generations", p.generations,
                "periods", periods == null ? "[]" : periods.isJsonPrimitive() ? periods.getAsString() : periods.toString(),
                "types", p.types, "extras", p.extras, "classifications", categories(p), "images", images(p, base),
                "card", p.card == null ? "0" : p.card, "isWebcam", p.webcams.isEmpty() ? 0 : 1,
                "viewingNum", p.viewingNum, "favoriteNum", p.favoriteNum, "billboard", p.billboard,
                "isAttention", u != null && favoritesOf(u.account).contains(p.pid) ? 1 : 0);
    }

    private Object commentList(Account u, Provider p, int number, String base) {
        List<Comment> mine = new ArrayList<>();
        for (Comment c : comments) {
            if (c.pid == p.pid) {
                mine.add(0, c); // newest first
            }
        }
        int from = Math.min(mine.size(), number * COMMENT_PAGE_SIZE), to = Math.min(mine.size(), from + COMMENT_PAGE_SIZE);
        if (from == to) {
            throw new Fail(NO_DATA, "暂无评论");
        }
        List<Object> content = new ArrayList<>();
        for (Comment c : mine.subList(from, to)) {
            Account author = users.get(c.account);
            content.add(map("cid", c.cid, "avatar", avatarUrl(author, base), "nickName", author.nickname,
                    "text", c.text, "isRemove", c.account.equals(u.account) ? 1 : 0,
                    "comments", c.reply == null ? null : map("text", c.reply)));
        }
        return map("content", content, "last", to >= mine.size(), "number", number);
    }

    private List<Object> images(Provider p, String base) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < p.images.size(); i++) {
            list.add(map("index", "" + (i + 1), "url", url(p.images.get(i), base)));
        }
        return list;
    }

    private List<Object> categories(Provider p) {
        List<Object> list = new ArrayList<>();
        for (Category c : seed.classifications) {
            if (p.classifications.contains(c.id)) {
                list.add(map("id", c.id, "name", c.name, "textColor", c.textColor, "bgColor", c.bgColor));
            }
        }
        return list;
    }

    private static boolean inCategory(Provider p, String cfid) {
        for (Integer id : p.classifications) {
            if (String.valueOf(id).equals(cfid)) {
                return true;
            }
        }
        return false;
    }

    private Provider provider(Long pid) {
        for (Provider p : seed.providers) {
            if (pid != null && p.pid == pid) {
                return p;
            }
        }
        throw new Fail(50020, "机构不存在");
    }

    private static Long pidOf(Map<String, String> form) {
        try {
            return Long.valueOf(form.get("pid"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int number(Map<String, String> form) {
        try {
            return Math.max(0, Integer.parseInt(form.get("number")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "lng,lat" as {lng, lat}, or null. */
    static double[] lngLat(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres; an unknown place counts as infinitely far. */
    static double metres(double[] a, double[] b) {
        if (a == null || b == null) {
            return Double.MAX_VALUE;
        }
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String distanceText(double m) {
        return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }

    // ---- helpers ----

    /** A file name is served under /files/ of this server; an absolute URL is kept. */
    static String url(String name, String base) {
        return name == null || name.startsWith("http://") || name.startsWith("https://") ? name : base + "files/" + name;
    }

    private static String need(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(50001, message);
        }
        return value;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
