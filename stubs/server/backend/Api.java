// Stand-in for the app's backend server (see Backend.java): the REST endpoints the app calls, each
// doing its work on the in-memory store and answering in the JSON shapes of the app's beans.
package backend;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Backend.*;

class Api {
    static final List<String> SIDES = List.of("BANK", "SUPERVISOR", "BORROWER");

    // ---------------------------------------------------------------- views (bean shapes)

    static JsonObject org(int id) { return id > 0 ? byId("orgs", id) : null; }

    static String orgName(int id) { JsonObject o = org(id); return o == null ? null : str(o, "name"); }

    static JsonObject user(int id) { return byId("users", id); }

    static String userName(int id) { JsonObject u = user(id); return u == null ? null : str(u, "fullName"); }

    /** UserInfo.DataBean / UserBean. */
    static JsonObject userView(JsonObject u) {
        JsonObject o = new JsonObject();
        copy(u, o, "id", "fullName", "telephone", "email", "role", "organizationId", "jobPosition", "homeAddress", "residenceId", "isAuthenticated");
        JsonObject org = org(num(u, "organizationId"));
        o.addProperty("organizationName", org != null ? str(org, "name") : str(u, "organizationName"));
        if (org != null) o.addProperty("uniformSocialCreditCode", str(org, "uniformSocialCreditCode"));
        o.addProperty("dailyLogWriter", false);
        return o;
    }

    /** OrgBean. */
    static JsonObject orgView(JsonObject g) {
        JsonObject o = new JsonObject();
        copy(g, o, "id", "name", "role", "parentId", "uniformSocialCreditCode", "legalRepresentative", "registeredCapital", "registeredDate",
                "businessPeriod", "address", "businessScope", "companyRegisterType", "adminUserId", "createdAt");
        JsonObject a = user(num(g, "adminUserId"));
        if (a != null) { o.addProperty("adminName", str(a, "fullName")); o.addProperty("adminTelephone", str(a, "telephone")); }
        o.addProperty("existMktInfo", g.has("marketing"));
        o.addProperty("status", "NORMAL");
        return o;
    }

    static boolean isAdmin(JsonObject u) { return s(u, "role").startsWith("ADMIN_"); }

    /** BANK / SUPERVISOR / BORROWER for a user role. */
    static String side(String role) {
        for (String s : SIDES) if (role != null && role.contains(s)) return s;
        return "";
    }

    /** The org itself and all orgs below it. */
    static Set<Integer> subtree(int orgId) {
        Set<Integer> s = new LinkedHashSet<>();
        if (orgId <= 0) return s;
        s.add(orgId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject o : all("orgs")) if (s.contains(num(o, "parentId")) && s.add(num(o, "id"))) grew = true;
        }
        return s;
    }

    static JsonObject commentView(JsonObject c, List<JsonObject> siblings, String parentKey) {
        JsonObject o = new JsonObject();
        JsonObject u = user(num(c, "userId"));
        o.addProperty("id", num(c, "id"));
        o.addProperty("userName", u == null ? "已注销用户" : str(u, "fullName"));
        o.addProperty("orgName", u == null ? "" : s(userView(u), "organizationName"));
        o.addProperty("userRole", u == null ? "" : str(u, "role"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("date", str(c, "date"));
        JsonArray replies = new JsonArray();
        for (JsonObject r : siblings)
            if (num(r, parentKey) == num(c, "id")) {
                JsonObject ru = user(num(r, "userId"));
                JsonObject x = new JsonObject();
                x.addProperty("userName", ru == null ? "已注销用户" : str(ru, "fullName"));
                x.addProperty("orgName", ru == null ? "" : s(userView(ru), "organizationName"));
                x.addProperty("content", str(r, "content"));
                x.addProperty("date", str(r, "date"));
                replies.add(x);
            }
        o.add("replyList", replies);
        return o;
    }

    static JsonArray threads(List<JsonObject> comments) {
        JsonArray a = new JsonArray();
        for (JsonObject c : comments) if (num(c, "parentId") == 0) a.add(commentView(c, comments, "parentId"));
        return a;
    }

    static <T> List<T> page(List<T> l, JsonObject b) {
        int cur = Math.max(1, num(b, "current")), size = num(b, "pageSize") <= 0 ? 12 : num(b, "pageSize");
        int from = Math.min(l.size(), (cur - 1) * size);
        return l.subList(from, Math.min(l.size(), from + size));
    }

    static List<JsonObject> byDateDesc(List<JsonObject> l, String key) {
        l.sort((a, b) -> s(b, key).compareTo(s(a, key)));
        return l;
    }

    // ---------------------------------------------------------------- projects: membership and views

    static List<Integer> supIds(JsonObject p) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("supervisorUsers")) l.add(num(e.getAsJsonObject(), "id"));
        return l;
    }

    static boolean member(JsonObject p, int uid) {
        return num(p, "projectManagerUserId") == uid || supIds(p).contains(uid) || ints(p, "bankUserIds").contains(uid)
                || ints(p, "borrowerUserIds").contains(uid) || ints(p, "otherUserIds").contains(uid)
                || (bool(p, "enableBankUserNoOrg") && num(p, "bankNoOrgUserId") == uid);
    }

    static boolean inOrgs(JsonObject p, Set<Integer> orgs) {
        return orgs.contains(num(p, "supervisorOrgId")) || orgs.contains(num(p, "bankOrgId")) || orgs.contains(num(p, "borrowerOrgId"));
    }

    static boolean canSee(JsonObject p, JsonObject u) {
        return member(p, num(u, "id")) || (isAdmin(u) && inOrgs(p, subtree(num(u, "organizationId"))));
    }

    static boolean supAdmin(JsonObject p, JsonObject u) {
        JsonObject o = org(num(p, "supervisorOrgId"));
        return o != null && num(o, "adminUserId") == num(u, "id");
    }

    static boolean isPm(JsonObject p, JsonObject u) { return num(p, "projectManagerUserId") == num(u, "id"); }

    static boolean writer(JsonObject p, JsonObject u) {
        if (isPm(p, u)) return true;
        for (JsonElement e : p.getAsJsonArray("supervisorUsers"))
            if (num(e.getAsJsonObject(), "id") == num(u, "id") && bool(e.getAsJsonObject(), "dailyLogWriter")) return true;
        return false;
    }

    static JsonArray usersView(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) { JsonObject u = user(id); if (u != null) a.add(userView(u)); }
        return a;
    }

    /** ProjectBean. */
    static JsonObject projectItem(JsonObject p, Set<Integer> orgs) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(p, "id"));
        copy(p, o, "name", "category", "monitorStatus", "createdAt", "projectManagerUserId");
        o.addProperty("projectManager", userName(num(p, "projectManagerUserId")));
        String on = orgName(num(p, "supervisorOrgId"));
        if (orgs != null) for (String k : List.of("bankOrgId", "borrowerOrgId", "supervisorOrgId"))
            if (orgs.contains(num(p, k))) { on = orgName(num(p, k)); break; }
        o.addProperty("orgName", on);
        o.addProperty("countUnhandledAlerts", where("alerts", a -> num(a, "projectId") == num(p, "id") && !bool(a, "isHandled")).size());
        o.addProperty("hasUnPublishedDailyLog", !where("dailylogs", d -> num(d, "projectId") == num(p, "id") && num(d, "status") == 0).isEmpty());
        return o;
    }

    /** ProjectDetailBean.DataBean. */
    static JsonObject projectDetail(JsonObject p) {
        JsonObject o = new JsonObject();
        copy(p, o, "id", "name", "category", "monitorStatus", "monitorType", "addressId", "collateralRatio", "minValueOfCollateral", "creditLine",
                "loanBeginDate", "loanEndDate", "monitorBeginDate", "monitorEndDate", "monitorAgreementNo", "loanAgreementNo", "pbocRegisterNo",
                "bankOrgName", "bankOrgProjectManagerName", "borrowerOrgName", "borrowerOrgProjectManagerName", "closeReason", "createdAt", "updatedAt",
                "supervisorOrgId", "bankOrgId", "borrowerOrgId", "projectManagerUserId", "enableBankUserNoOrg");
        o.addProperty("monitorAddress", str(p, "addressId"));
        for (String k : List.of("supervisor", "bank", "borrower")) {
            JsonObject g = org(num(p, k + "OrgId"));
            if (g != null) o.add(k + "Org", orgView(g));
        }
        JsonArray sup = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("supervisorUsers")) {
            JsonObject u = user(num(e.getAsJsonObject(), "id"));
            if (u == null) continue;
            JsonObject v = userView(u);
            v.addProperty("dailyLogWriter", bool(e.getAsJsonObject(), "dailyLogWriter"));
            sup.add(v);
        }
        o.add("supervisorOrgUsers", sup);
        o.add("bankUsers", usersView(ints(p, "bankUserIds")));
        o.add("borrowerOrgUsers", usersView(ints(p, "borrowerUserIds")));
        o.add("otherUsers", usersView(ints(p, "otherUserIds")));
        JsonObject pm = user(num(p, "projectManagerUserId"));
        if (pm != null) {
            o.add("projectManager", userView(pm));
            o.addProperty("projectManagerUserName", str(pm, "fullName"));
            o.addProperty("projectManagerTelephone", str(pm, "telephone"));
            o.addProperty("projectManagerJobPosition", str(pm, "jobPosition"));
        }
        JsonObject nu = bool(p, "enableBankUserNoOrg") ? user(num(p, "bankNoOrgUserId")) : null;
        if (nu != null) o.add("bankNoOrgUser", userView(nu));
        o.addProperty("isPledged", true);
        JsonArray farms = new JsonArray();
        for (JsonObject f : where("farms", f -> num(f, "projectId") == num(p, "id"))) farms.add(farmView(f));
        o.add("farms", farms);
        return o;
    }

    static JsonObject farmView(JsonObject f) {
        JsonObject o = new JsonObject();
        copy(f, o, "id", "name", "address", "supervisorOrgId");
        o.addProperty("numberOfFarmSlots", String.valueOf(f.getAsJsonArray("slots").size()));
        o.addProperty("numberOfAllAnimals", String.valueOf(where("animals", a -> num(a, "farmId") == num(f, "id")).size()));
        return o;
    }

    static JsonObject project(Req r) {
        JsonObject p = byId("projects", r.pi(1));
        if (p == null) throw new Fail("项目不存在");
        if (!canSee(p, r.user)) throw new Fail("无权查看该项目");
        return p;
    }

    /** A refusal answered as {"success":false,"error":...}. */
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static void need(boolean cond, String msg) { if (!cond) throw new Fail(msg); }

    static void route(String method, String path, int auth, Fn fn) {
        Backend.route(method, path, auth, r -> {
            try { return fn.run(r); } catch (Fail f) { return err(f.getMessage()); }
        });
    }

    // ---------------------------------------------------------------- endpoints

    static void register() {
        account();
        home();
        projects();
        ledgers();
        collateralAndCameras();
        noticesAndTickets();
        animals();
        ProjectLivestockApi.register();
        AnimalApi.register();
        DemoApi.register();
    }

    static List<JsonObject> usersByPhone(String phone) { return where("users", u -> s(u, "telephone").equals(phone)); }

    static void setPassword(String phone, String hash) { for (JsonObject u : usersByPhone(phone)) u.addProperty("password", hash); }

    static void checkCredentials(JsonObject b, JsonObject u) {
        String pw = str(b, "password");
        if (pw != null && !pw.isEmpty()) need(s(u, "password").equalsIgnoreCase(pw), "账号或密码错误");
        else need(checkCode("SMS:LOGIN:" + s(b, "telephone"), s(b, "smsVerifyCode"), false), "验证码错误或已过期");
    }

    static void account() {
        route("GET", "app/about/appInstallAgreement", PUBLIC, r -> ok(new JsonPrimitive(s(db.getAsJsonObject("texts"), "installAgreement"))));
        route("GET", "app/aboutPage/{}", OPTIONAL, r -> raw("text/html;charset=utf-8",
                ("<html><body>" + s(db.getAsJsonObject("texts"), r.p(1)) + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        route("GET", "app/aboutPage/", OPTIONAL, r -> {
            JsonObject t = db.getAsJsonObject("texts"), o = new JsonObject();
            copy(t, o, "copyrightDetails", "copyrightStatement", "privacyPolicy", "serviceAgreement");
            return ok(o);
        });
        route("POST", "common/auth/orgList/userRegistered", PUBLIC, r -> {
            JsonObject b = r.body();
            List<JsonObject> us = usersByPhone(s(b, "telephone"));
            need(!us.isEmpty(), "该手机号未注册");
            checkCredentials(b, us.get(0));
            JsonArray orgs = new JsonArray();
            for (JsonObject u : us) {
                JsonObject g = org(num(u, "organizationId"));
                if (g == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("orgId", num(g, "id"));
                o.addProperty("orgName", str(g, "name"));
                orgs.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("registeredOrgs", orgs);
            return ok(d);
        });
        route("POST", "common/auth/login/user", PUBLIC, r -> {
            JsonObject b = r.body();
            List<JsonObject> us = usersByPhone(s(b, "telephone"));
            need(!us.isEmpty(), "该手机号未注册");
            int orgId = num(b, "organizationId");
            JsonObject u = us.get(0);
            if (orgId > 0) {
                List<JsonObject> m = us.stream().filter(x -> num(x, "organizationId") == orgId).toList();
                need(!m.isEmpty(), "该用户不属于所选机构");
                u = m.get(0);
            }
            checkCredentials(b, u);
            codes.remove("SMS:LOGIN:" + s(b, "telephone"));
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, num(u, "id"));
            System.out.println("[login] user " + num(u, "id") + " " + s(u, "fullName") + " token " + token);
            JsonObject d = new JsonObject();
            d.addProperty("token", token);
            d.addProperty("userFullName", str(u, "fullName"));
            return ok(d);
        });
        route("POST", "common/auth/logout/user", OPTIONAL, r -> {
            tokens.remove(String.valueOf(r.ex.getRequestHeaders().getFirst("X-AUTH-TOKEN")).trim());
            return ok();
        });
        route("GET", "app/profile/user", TOKEN, r -> ok(userView(r.user)));
        route("POST", "app/profile/user", TOKEN, r -> {
            JsonObject b = r.body();
            copy(b, r.user, "jobPosition", "homeAddress");
            if (!s(b, "residenceId").isBlank()) r.user.addProperty("residenceId", s(b, "residenceId"));
            return ok();
        });
        route("POST", "common/auth/sendSmsCode", PUBLIC, r -> {
            JsonObject b = r.body();
            String phone = s(b, "telephone"), type = s(b, "smsType");
            need(phone.matches("1\\d{10}"), "手机号格式不正确");
            need(List.of("LOGIN", "REGISTER", "RESET_PWD").contains(type), "未知的短信类型");
            if (type.equals("REGISTER")) need(usersByPhone(phone).isEmpty(), "该手机号已注册");
            else need(!usersByPhone(phone).isEmpty(), "该手机号未注册");
            makeCode("SMS", "SMS:" + type + ":" + phone, phone);
            return ok();
        });
        route("PUT", "app/auth/register/user", PUBLIC, r -> {
            JsonObject b = r.body();
            String phone = s(b, "telephone");
            need(usersByPhone(phone).isEmpty(), "该手机号已注册");
            need(!s(b, "fullName").isBlank(), "请输入姓名");
            need(!s(b, "password").isEmpty() && s(b, "password").equals(s(b, "confirmPassword")), "两次输入的密码不一致");
            need(checkCode("SMS:REGISTER:" + phone, s(b, "smsVerifyCode"), true), "验证码错误或已过期");
            JsonObject u = new JsonObject();
            copy(b, u, "fullName", "telephone", "email", "jobPosition", "organizationName", "password");
            u.addProperty("role", "OTHERS");
            u.addProperty("organizationId", 0);
            u.addProperty("isAuthenticated", false);
            u.addProperty("createdAt", now());
            return ok(userView(insert("users", u)));
        });
        route("GET", "common/auth/sendEmailVerifyCode", PUBLIC, r -> {
            String email = r.q("email");
            need(!where("users", u -> s(u, "email").equalsIgnoreCase(email)).isEmpty(), "该邮箱未绑定任何账号");
            makeCode("EMAIL", "EMAIL:RESET_PWD:" + email.toLowerCase(), email);
            return ok();
        });
        route("POST", "app/user/resetPassword", OPTIONAL, r -> {
            JsonObject b = r.body();
            need(!s(b, "newPassword").isEmpty() && s(b, "newPassword").equals(s(b, "confirmNewPassword")), "两次输入的密码不一致");
            String phone;
            if ("EMAIL".equals(s(b, "resetPasswordType"))) {
                String email = s(b, "email").toLowerCase();
                List<JsonObject> us = where("users", u -> s(u, "email").equalsIgnoreCase(email));
                need(!us.isEmpty(), "该邮箱未绑定任何账号");
                need(checkCode("EMAIL:RESET_PWD:" + email, s(b, "verifyCode"), true), "验证码错误或已过期");
                phone = s(us.get(0), "telephone");
            } else {
                phone = s(b, "telephone");
                need(!usersByPhone(phone).isEmpty(), "该手机号未注册");
                need(checkCode("SMS:RESET_PWD:" + phone, s(b, "verifyCode"), true), "验证码错误或已过期");
            }
            setPassword(phone, s(b, "newPassword"));
            return ok();
        });
        route("DELETE", "common/auth/account", TOKEN, r -> {
            String role = s(r.user, "role");
            need(!isAdmin(r.user) && !role.equals("SUPERVISOR_PM"), "管理员和项目经理不能注销账号，请先移交权限");
            deleteUser(r.user);
            return ok();
        });
        route("POST", "app/user/changePassword", TOKEN, r -> {
            JsonObject b = r.body();
            need(s(r.user, "password").equalsIgnoreCase(s(b, "password")), "原密码错误");
            need(!s(b, "newPassword").isEmpty() && s(b, "newPassword").equals(s(b, "confirmPassword")), "两次输入的密码不一致");
            setPassword(s(r.user, "telephone"), s(b, "newPassword"));
            return ok();
        });
        route("GET", "app/user/sendEmailVerifyCode", TOKEN, r -> {
            String email = r.q("email");
            need(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
            need(where("users", u -> s(u, "email").equalsIgnoreCase(email) && !s(u, "telephone").equals(s(r.user, "telephone"))).isEmpty(), "该邮箱已被其他账号使用");
            makeCode("EMAIL", "EMAIL:CHANGE:" + r.uid() + ":" + email.toLowerCase(), email);
            return ok();
        });
        route("POST", "app/user/verifyNewEmail", TOKEN, r -> {
            JsonObject b = r.body();
            String email = s(b, "email");
            need(checkCode("EMAIL:CHANGE:" + r.uid() + ":" + email.toLowerCase(), s(b, "verifyCode"), true), "验证码错误或已过期");
            r.user.addProperty("email", email);
            return ok();
        });
        route("POST", "app/auth/verify/user", TOKEN, r -> {
            JsonObject b = r.body();
            String role = s(b, "userRole");
            boolean noOrg = role.equals("BANK_USER_NO_ORG");
            need(List.of("BANK_USER", "SUPERVISOR_USER", "BORROWER_USER", "BANK_USER_NO_ORG").contains(role), "请选择用户角色");
            String type = noOrg ? "BANK_USER_NO_ORG_VERIFY" : "NORMAL_USER_VERIFY";
            String code = noOrg ? s(b, "supervisorUniformSocialCreditCode") : s(b, "uniformSocialCreditCode");
            String name = noOrg ? s(b, "supervisorOrganizationName") : s(b, "organizationName");
            String side = noOrg ? "SUPERVISOR" : side(role);
            List<JsonObject> orgs = where("orgs", o -> s(o, "role").equals(side)
                    && (code.isEmpty() || s(o, "uniformSocialCreditCode").equalsIgnoreCase(code)) && (name.isEmpty() || s(o, "name").equals(name)));
            need(!(code.isEmpty() && name.isEmpty()) && !orgs.isEmpty(), "未找到该机构，请核对机构名称和统一社会信用代码");
            JsonObject g = orgs.get(0);
            JsonObject d = new JsonObject();
            d.addProperty("name", s(b, "fullName").isBlank() ? s(r.user, "fullName") : s(b, "fullName"));
            d.addProperty("residenceId", s(b, "residenceId"));
            d.addProperty("homeAddress", s(b, "familyAddress"));
            d.addProperty("organizationName", noOrg ? s(b, "organizationName") : str(g, "name"));
            d.addProperty("uniformSocialCreditCode", noOrg ? s(b, "uniformSocialCreditCode") : str(g, "uniformSocialCreditCode"));
            d.addProperty("supervisorOrgName", noOrg ? str(g, "name") : null);
            d.addProperty("jobPosition", s(b, "jobPosition"));
            d.addProperty("role", role);
            newTicket(r.user, type, num(g, "id"), num(g, "adminUserId"), "", d);
            return ok();
        });
        route("POST", "app/auth/verify/organization", TOKEN, r -> {
            JsonObject b = r.body();
            need(!s(b, "name").isBlank() && !s(b, "uniformSocialCreditCode").isBlank(), "请填写机构名称和统一社会信用代码");
            need(SIDES.contains(s(b, "role")), "请选择机构角色");
            need(where("orgs", o -> s(o, "uniformSocialCreditCode").equalsIgnoreCase(s(b, "uniformSocialCreditCode"))).isEmpty(), "该机构已认证");
            JsonObject d = b.deepCopy();
            d.remove("type");
            newTicket(r.user, s(b, "type").isEmpty() ? "ORG_MOBILE_VERIFY" : s(b, "type"), 0, num(db, "platformApproverUserId"), "", d);
            return ok();
        });
        route("POST", "app/feedback", OPTIONAL, r -> {
            JsonObject b = r.body();
            need(s(b, "description").length() >= 1, "请填写反馈内容");
            b.addProperty("userId", r.user == null ? 0 : r.uid());
            b.addProperty("receivedAt", now());
            insert("feedbacks", b);
            System.out.println("[feedback] " + GSON.toJson(b));
            return ok();
        });
    }

    static void deleteUser(JsonObject u) {
        int id = num(u, "id");
        remove("users", u);
        tokens.values().removeIf(v -> v == id);
        for (JsonObject p : all("projects")) {
            JsonArray sup = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("supervisorUsers")) if (num(e.getAsJsonObject(), "id") != id) sup.add(e);
            p.add("supervisorUsers", sup);
            for (String k : List.of("bankUserIds", "borrowerUserIds", "otherUserIds")) {
                List<Integer> l = ints(p, k);
                l.remove((Integer) id);
                p.add(k, arr(l));
            }
            if (num(p, "bankNoOrgUserId") == id) p.addProperty("bankNoOrgUserId", -1);
        }
    }

    // ---------------------------------------------------------------- home, news, search, communication

    static JsonObject newsView(JsonObject n) {
        JsonObject o = new JsonObject();
        copy(n, o, "id", "title", "summary", "content", "source", "publishedAt", "organizationId");
        o.addProperty("publishDate", s(n, "publishedAt").length() >= 10 ? s(n, "publishedAt").substring(0, 10) : s(n, "publishedAt"));
        o.addProperty("contentRmHtml", stripHtml(str(n, "content")));
        return o;
    }

    static String img(Req r, String name) { return r.base() + "/media/img/" + name + ".png"; }

    static JsonArray useCasesView(Req r, int orgId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : where("useCases", c -> num(c, "organizationId") == orgId)) {
            JsonObject o = new JsonObject();
            copy(c, o, "id", "title", "content");
            o.addProperty("contentRmHtml", stripHtml(str(c, "content")));
            JsonArray imgs = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("images")) { JsonObject i = new JsonObject(); i.addProperty("url", img(r, e.getAsString())); imgs.add(i); }
            o.add("images", imgs);
            a.add(o);
        }
        return a;
    }

    static JsonArray orgNewsView(int orgId) {
        JsonArray a = new JsonArray();
        for (JsonObject n : byDateDesc(where("orgNews", n -> num(n, "organizationId") == orgId), "publishedAt")) a.add(newsView(n));
        return a;
    }

    static List<JsonObject> visibleProjects(JsonObject u) { return where("projects", p -> canSee(p, u)); }

    static void home() {
        route("GET", "app/home/banner/list", OPTIONAL, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : all("banners")) {
                JsonObject o = new JsonObject();
                copy(b, o, "id", "title", "content");
                o.addProperty("imgUrl", img(r, s(b, "image")));
                a.add(o);
            }
            return ok(a);
        });
        route("POST", "app/home/news/list/{}", OPTIONAL, r -> {
            String type = r.p(1);
            List<JsonObject> l = byDateDesc(where("news", n -> s(n, "newsType").equals(type)), "publishedAt");
            return ok(arr(page(l, r.body()).stream().map(Api::newsView).toList()));
        });
        route("POST", "app/home/allOrgsNews/list", OPTIONAL, r ->
                ok(arr(page(byDateDesc(all("orgNews"), "publishedAt"), r.body()).stream().map(Api::newsView).toList())));
        route("GET", "app/home/news/comment/{}", OPTIONAL, r -> {
            int id = r.pi(1);
            return ok(threads(where("newsComments", c -> num(c, "newsId") == id)));
        });
        route("POST", "app/home/news/comment/add", TOKEN, r -> {
            JsonObject b = r.body();
            need(byId("news", num(b, "newsId")) != null, "资讯不存在");
            need(!s(b, "content").isBlank(), "请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty("newsId", num(b, "newsId"));
            c.addProperty("userId", r.uid());
            c.addProperty("content", s(b, "content"));
            c.addProperty("parentId", Math.max(0, num(b, "parentId")));
            c.addProperty("date", now());
            insert("newsComments", c);
            return ok();
        });
        route("GET", "app/home/search/list/{}", TOKEN, r -> {
            String kind = r.p(1), kw = r.q("keyword").trim();
            JsonArray a = new JsonArray();
            if (kind.equals("PROJECT")) {
                for (JsonObject p : visibleProjects(r.user)) {
                    if (!s(p, "name").contains(kw)) continue;
                    JsonObject o = new JsonObject();
                    copy(p, o, "id", "name", "createdAt");
                    o.addProperty("status", str(p, "monitorStatus"));
                    o.addProperty("projectManager", userName(num(p, "projectManagerUserId")));
                    a.add(o);
                }
            } else {
                // an org row carries no createdAt: the app's result list takes rows with one for projects
                for (JsonObject g : where("orgs", g -> s(g, "role").equals(kind) && s(g, "name").contains(kw))) {
                    JsonObject o = orgView(g);
                    o.remove("createdAt");
                    a.add(o);
                }
            }
            return ok(a);
        });
        route("POST", "app/home/communication/list", OPTIONAL, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : page(byDateDesc(all("communications"), "date"), r.body())) {
                JsonObject o = new JsonObject();
                copy(c, o, "id", "title", "content", "date");
                JsonObject u = user(num(c, "userId"));
                o.addProperty("publishOrgName", u == null ? "" : s(userView(u), "organizationName"));
                o.addProperty("commentSize", where("communicationComments", x -> num(x, "communicationId") == num(c, "id")).size());
                a.add(o);
            }
            return ok(a);
        });
        route("GET", "app/home/communication/detail/{}", OPTIONAL, r -> {
            JsonObject c = byId("communications", r.pi(1));
            need(c != null, "话题不存在");
            JsonObject o = new JsonObject();
            copy(c, o, "id", "title", "content", "date");
            JsonObject u = user(num(c, "userId"));
            o.addProperty("publishUserName", u == null ? "" : str(u, "fullName"));
            o.addProperty("publishOrgName", u == null ? "" : s(userView(u), "organizationName"));
            o.add("commentList", threads(where("communicationComments", x -> num(x, "communicationId") == num(c, "id"))));
            return ok(o);
        });
        route("POST", "app/home/communication/comment/add", TOKEN, r -> {
            JsonObject b = r.body();
            need(byId("communications", num(b, "communicationId")) != null, "话题不存在");
            need(!s(b, "content").isBlank(), "请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty("communicationId", num(b, "communicationId"));
            c.addProperty("userId", r.uid());
            c.addProperty("content", s(b, "content"));
            c.addProperty("parentId", Math.max(0, num(b, "parentId")));
            c.addProperty("date", now());
            insert("communicationComments", c);
            return ok();
        });
        route("POST", "app/home/communication/add", TOKEN, r -> {
            JsonObject b = r.body();
            need(isAdmin(r.user), "仅机构管理员可以发表话题");
            need(!s(b, "title").isBlank() && !s(b, "content").isBlank(), "请输入标题和内容");
            JsonObject c = new JsonObject();
            copy(b, c, "title", "content");
            c.addProperty("userId", r.uid());
            c.addProperty("date", now());
            insert("communications", c);
            return ok();
        });
        route("GET", "app/home/org/marketingPage/{}", OPTIONAL, r -> {
            JsonObject g = org(r.pi(1));
            need(g != null, "机构不存在");
            if (!g.has("marketing")) return ok(); // no marketing page: no data, the app shows its empty view
            JsonObject m = g.has("marketing") ? g.getAsJsonObject("marketing") : new JsonObject();
            JsonObject o = new JsonObject();
            int id = num(g, "id");
            o.addProperty("orgName", str(g, "name"));
            copy(m, o, "bannerTitle", "bannerContent", "introduction", "officialAccountName", "links");
            o.addProperty("bannerContentRmHtml", stripHtml(str(m, "bannerContent")));
            o.addProperty("introductionRmHtml", stripHtml(str(m, "introduction")));
            if (g.has("marketing")) {
                o.addProperty("bannerImgUrl", img(r, "org-" + id + "-banner"));
                o.addProperty("officialAccountImgUrl", img(r, "org-" + id + "-qrcode"));
            }
            JsonArray parts = new JsonArray();
            if (m.has("partnerships")) for (JsonElement e : m.getAsJsonArray("partnerships")) {
                JsonObject x = e.getAsJsonObject().deepCopy(), i = new JsonObject();
                i.addProperty("url", img(r, "partner-" + parts.size()));
                x.add("image", i);
                parts.add(x);
            }
            o.add("partnerships", parts);
            if (!o.has("links")) o.add("links", new JsonArray());
            o.add("newsList", orgNewsView(id));
            o.add("useCases", useCasesView(r, id));
            return ok(o);
        });
        route("GET", "app/home/org/news/{}", OPTIONAL, r -> ok(orgNewsView(r.pi(1))));
        route("GET", "app/home/org/useCases/{}", OPTIONAL, r -> ok(useCasesView(r, r.pi(1))));
        route("GET", "app/ticket/info", TOKEN, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("ticketCount", tickets(r.user, "in_progress").size());
            o.addProperty("notifyCount", where("notices", n -> num(n, "userId") == r.uid() && !bool(n, "isRead")).size());
            Map<String, String> k = Map.of("accountVerifyStatus", "NORMAL_USER_VERIFY", "dependOnVerifyStatus", "DEPEND_ON_ORG_VERIFY",
                    "parentOrgVerifyStatus", "PARENT_ORG_VERIFY", "permissionTransferVerifyStatus", "PERMISSION_TRANSFER");
            k.forEach((field, type) -> {
                List<JsonObject> mine = byDateDesc(where("tickets", t -> num(t, "requestUserId") == r.uid() && s(t, "type").equals(type)), "createdAt");
                if (!mine.isEmpty()) o.addProperty(field, str(mine.get(0), "status"));
            });
            return ok(o);
        });
    }

    // ---------------------------------------------------------------- projects, orgs, users

    static void projects() {
        route("POST", "app/project/list/{}/{}", TOKEN, r -> {
            String kind = r.p(1);
            int arg = r.pi(2), uid = r.uid();
            List<JsonObject> l;
            Set<Integer> orgs = null;
            if (kind.equals("MINE")) {
                boolean admin = isAdmin(r.user);
                int own = num(r.user, "organizationId");
                l = where("projects", p -> switch (arg) {
                    case 1 -> num(p, "projectManagerUserId") == uid;
                    case 2 -> member(p, uid) && num(p, "projectManagerUserId") != uid;
                    default -> member(p, uid) || (admin && inOrgs(p, Set.of(own)));
                });
            } else {
                Set<Integer> set = kind.equals("SUBORG") ? subtree(arg) : new HashSet<>(Set.of(arg));
                if (kind.equals("SUBORG")) set.remove(arg);
                need(subtree(num(r.user, "organizationId")).containsAll(set), "无权查看该机构的项目");
                orgs = set;
                l = where("projects", p -> inOrgs(p, set));
            }
            byDateDesc(l, "createdAt");
            JsonObject stat = new JsonObject();
            Map<String, String> keys = Map.of("NORMAL", "numberOfNormal", "EXTENDED", "numberOfExtended", "OVERDUE", "numberOfOverdue", "DONE", "numberOfDone");
            for (String k : List.of("numberOfNormal", "numberOfExtended", "numberOfOverdue", "numberOfDone", "numberOfOthers")) stat.addProperty(k, 0);
            JsonArray list = new JsonArray();
            int alerts = 0;
            for (JsonObject p : l) {
                String k = keys.getOrDefault(s(p, "monitorStatus"), "numberOfOthers");
                stat.addProperty(k, num(stat, k) + 1);
                JsonObject item = projectItem(p, orgs);
                alerts += num(item, "countUnhandledAlerts");
                list.add(item);
            }
            stat.addProperty("total", l.size());
            JsonObject d = new JsonObject();
            d.add("projectList", list);
            d.add("projectStat", stat);
            d.addProperty("countAllUnhandledAlerts", alerts);
            return ok(d);
        });
        route("POST", "common/project/create", TOKEN, r -> {
            JsonObject b = r.body();
            need(s(r.user, "role").equals("ADMIN_SUPERVISOR"), "仅监管机构管理员可以创建项目");
            need(!s(b, "name").isBlank(), "请输入项目名称");
            JsonObject pm = user(num(b, "pmUserId"));
            int own = num(r.user, "organizationId");
            need(pm != null && num(pm, "organizationId") == own, "请选择本机构的项目经理");
            String cat = s(b, "category").isEmpty() ? "PROPERTY_COLLATERAL" : s(b, "category");
            need(List.of("PROPERTY_COLLATERAL", "ANIMAL_COLLATERAL").contains(cat), "项目类型错误");
            if (s(pm, "role").equals("SUPERVISOR_USER")) pm.addProperty("role", "SUPERVISOR_PM");
            JsonObject p = new JsonObject();
            p.addProperty("name", s(b, "name").trim());
            p.addProperty("category", cat);
            p.addProperty("supervisorOrgId", own);
            p.addProperty("projectManagerUserId", num(pm, "id"));
            p.addProperty("monitorStatus", "NORMAL");
            p.addProperty("enableBankUserNoOrg", false);
            p.addProperty("createdAt", now());
            p.add("supervisorUsers", new JsonArray());
            for (String k : List.of("bankUserIds", "borrowerUserIds", "otherUserIds")) p.add(k, new JsonArray());
            insert("projects", p);
            return ok(num(p, "id"));
        });
        route("GET", "common/project/{}/details", TOKEN, r -> ok(projectDetail(project(r))));
        route("POST", "app/project/{}/name", TOKEN, r -> {
            JsonObject p = project(r);
            need(supAdmin(p, r.user), "仅监管机构管理员可以修改项目名称");
            String name = s(r.body(), "name").trim();
            need(!name.isEmpty(), "请输入项目名称");
            p.addProperty("name", name);
            p.addProperty("updatedAt", now());
            return ok();
        });
        route("POST", "common/project/{}/edit", TOKEN, r -> {
            JsonObject p = project(r), b = r.body();
            need(isPm(p, r.user), "仅项目经理可以编辑项目");
            copy(b, p, "addressId", "minValueOfCollateral", "creditLine", "loanBeginDate", "loanEndDate", "monitorBeginDate", "monitorEndDate",
                    "monitorAgreementNo", "loanAgreementNo", "pbocRegisterNo", "monitorType", "monitorStatus", "bankOrgName",
                    "bankOrgProjectManagerName", "borrowerOrgName", "borrowerOrgProjectManagerName", "enableBankUserNoOrg");
            if (b.has("collateralRatio")) p.addProperty("collateralRatio", s(b, "collateralRatio").replaceAll("\\.0$", ""));
            for (String k : List.of("bankOrgId", "borrowerOrgId")) if (num(b, k) > 0) {
                need(org(num(b, k)) != null, "机构不存在");
                p.addProperty(k, num(b, k));
            }
            if (b.has("bankNoOrgUserId")) p.addProperty("bankNoOrgUserId", num(b, "bankNoOrgUserId"));
            if (b.has("supervisorOrgUsers") && b.get("supervisorOrgUsers").isJsonArray()) {
                JsonArray sup = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("supervisorOrgUsers")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("id", num(e.getAsJsonObject(), "id"));
                    x.addProperty("dailyLogWriter", bool(e.getAsJsonObject(), "dailyLogWriter"));
                    sup.add(x);
                }
                p.add("supervisorUsers", sup);
            }
            Map<String, String> lists = Map.of("bankUsers", "bankUserIds", "borrowerOrgUsers", "borrowerUserIds", "otherUsers", "otherUserIds");
            lists.forEach((in, key) -> {
                if (!b.has(in) || !b.get(in).isJsonArray()) return;
                List<Integer> ids = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray(in)) ids.add(num(e.getAsJsonObject(), "id"));
                p.add(key, arr(ids));
            });
            p.addProperty("updatedAt", now());
            return ok();
        });
        route("POST", "app/project/close/{}", TOKEN, r -> {
            JsonObject p = project(r);
            need(supAdmin(p, r.user), "仅监管机构管理员可以完成项目");
            need(!r.q("closeReason").isBlank(), "请输入完成原因");
            p.addProperty("monitorStatus", "DONE");
            p.addProperty("closeReason", r.q("closeReason"));
            p.addProperty("updatedAt", now());
            return ok();
        });
        route("DELETE", "common/project/{}", TOKEN, r -> {
            JsonObject p = project(r);
            need(supAdmin(p, r.user), "仅监管机构管理员可以删除项目");
            int id = num(p, "id");
            remove("projects", p);
            for (String t : List.of("collaterals", "dailylogs", "projectNotifications", "alerts"))
                for (JsonObject x : where(t, x -> num(x, "projectId") == id)) remove(t, x);
            for (JsonObject c : where("cameras", c -> num(c, "projectId") == id)) c.addProperty("projectId", 0);
            return ok();
        });
        route("POST", "app/project/{}/pm/{}", TOKEN, r -> {
            JsonObject p = project(r), pm = user(r.pi(2));
            need(supAdmin(p, r.user), "仅监管机构管理员可以更换项目经理");
            need(!s(p, "monitorStatus").equals("DONE"), "项目已完成");
            need(pm != null && num(pm, "organizationId") == num(p, "supervisorOrgId"), "请选择监管机构的用户");
            if (s(pm, "role").equals("SUPERVISOR_USER")) pm.addProperty("role", "SUPERVISOR_PM");
            p.addProperty("projectManagerUserId", num(pm, "id"));
            p.addProperty("updatedAt", now());
            return ok();
        });
        route("POST", "app/projects/today", TOKEN, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : where("projects", p -> member(p, r.uid()) && !s(p, "monitorStatus").equals("DONE")
                    && s(p, "category").equals("PROPERTY_COLLATERAL"))) {
                JsonObject o = new JsonObject();
                o.addProperty("projectId", num(p, "id"));
                o.addProperty("projectName", str(p, "name"));
                List<JsonObject> logs = byDateDesc(where("dailylogs", d -> num(d, "projectId") == num(p, "id")), "date");
                if (!logs.isEmpty()) {
                    o.addProperty("latestDate", str(logs.get(0), "date"));
                    o.addProperty("totalValue", str(logs.get(0), "totalValue"));
                    o.addProperty("minValue", str(logs.get(0), "minValue"));
                } else o.addProperty("minValue", str(p, "minValueOfCollateral"));
                a.add(o);
            }
            return ok(a);
        });
        route("GET", "app/org/list/search/{}", TOKEN, r -> {
            String role = r.p(1), kw = r.q("keyword").trim();
            return ok(arr(where("orgs", g -> s(g, "role").equals(role) && s(g, "name").contains(kw)).stream().map(Api::orgView).toList()));
        });
        route("GET", "app/user/list/search", TOKEN, r -> {
            String kw = r.q("keyword").trim();
            boolean noOrg = "true".equals(r.q("isQueryBankNoOrgUser"));
            int orgId = r.q("orgId").isEmpty() ? num(r.user, "organizationId") : Integer.parseInt(r.q("orgId"));
            List<JsonObject> l = where("users", u -> (noOrg ? s(u, "role").equals("BANK_USER_NO_ORG") : num(u, "organizationId") == orgId && orgId > 0)
                    && (s(u, "fullName").contains(kw) || s(u, "telephone").contains(kw)));
            return ok(arr(l.stream().map(Api::userView).toList()));
        });
        route("GET", "app/org/subOrg", TOKEN, r -> {
            int own = num(r.user, "organizationId");
            Set<Integer> s = subtree(own);
            s.remove(own);
            return ok(arr(s.stream().map(id -> orgView(org(id))).toList()));
        });
        route("GET", "app/org/my", TOKEN, r -> {
            JsonObject g = org(num(r.user, "organizationId"));
            need(g != null, "您尚未加入任何机构");
            return ok(orgView(g));
        });
        route("GET", "app/userInOrg", TOKEN, r -> {
            int own = num(r.user, "organizationId");
            need(own > 0, "您尚未加入任何机构");
            return ok(arr(where("users", u -> num(u, "organizationId") == own).stream().map(Api::userView).toList()));
        });
        route("DELETE", "common/auth/orgUser/{}", TOKEN, r -> {
            JsonObject u = user(r.pi(1));
            need(isAdmin(r.user), "仅机构管理员可以注销用户");
            need(u != null && num(u, "organizationId") == num(r.user, "organizationId"), "该用户不属于本机构");
            need(num(u, "id") != r.uid(), "不能注销自己");
            need(where("projects", p -> num(p, "projectManagerUserId") == num(u, "id") && !s(p, "monitorStatus").equals("DONE")).isEmpty(),
                    "该用户是在管项目的项目经理，请先更换项目经理");
            deleteUser(u);
            return ok();
        });
    }


    // ---------------------------------------------------------------- ledgers (daily logs) and files

    static JsonObject ledger(Req r, JsonObject p) {
        JsonObject d = byId("dailylogs", r.pi(2));
        need(d != null && num(d, "projectId") == num(p, "id"), "台账不存在");
        return d;
    }

    static int nextItemId() {
        int max = 0;
        for (JsonObject d : all("dailylogs")) for (JsonElement e : d.getAsJsonArray("items")) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    /** Gives the ledger an (empty) item row for every collateral of its project that has none yet. */
    static void ensureItems(JsonObject d) {
        JsonArray items = d.getAsJsonArray("items");
        for (JsonObject c : where("collaterals", c -> num(c, "projectId") == num(d, "projectId"))) {
            boolean has = false;
            for (JsonElement e : items) has |= num(e.getAsJsonObject(), "collateralId") == num(c, "id");
            if (has) continue;
            JsonObject it = new JsonObject();
            it.addProperty("id", nextItemId());
            it.addProperty("collateralId", num(c, "id"));
            it.add("mediaIds", new JsonArray());
            items.add(it);
        }
    }

    static List<JsonObject> items(JsonObject d) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("items")) if (byId("collaterals", num(e.getAsJsonObject(), "collateralId")) != null) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject itemView(JsonObject d, JsonObject it) {
        JsonObject o = new JsonObject(), c = byId("collaterals", num(it, "collateralId"));
        copy(it, o, "id", "collateralId", "numberInBoard", "numberOutBoard", "numberBalance", "totalValue", "relativeValue", "comment", "monitorStatus");
        o.addProperty("name", str(c, "name"));
        o.addProperty("categories", str(c, "categories"));
        o.addProperty("date", str(d, "date"));
        return o;
    }

    static void history(JsonObject d, String type, JsonObject u) {
        if (!d.has("history")) d.add("history", new JsonArray());
        JsonObject h = new JsonObject();
        h.addProperty("type", type);
        h.addProperty("userId", num(u, "id"));
        h.addProperty("date", now());
        d.getAsJsonArray("history").add(h);
    }

    static List<Integer> ledgerMedia(JsonObject d) {
        List<Integer> ids = ints(d, "mediaIds");
        for (JsonObject it : items(d)) ids.addAll(ints(it, "mediaIds"));
        return ids;
    }

    /** FileInfoBean. */
    static JsonObject fileView(Req r, JsonObject f) {
        JsonObject o = new JsonObject();
        copy(f, o, "id", "name", "originName", "type", "uploadDate");
        o.addProperty("url", r.base() + "/files/" + num(f, "id") + "/" + s(f, "name"));
        byte[] b = fileBytes.get(num(f, "id"));
        o.addProperty("size", b == null ? 0 : b.length);
        o.addProperty("uploadUser", userName(num(f, "uploadUserId")));
        return o;
    }

    static JsonArray filesView(Req r, List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) { JsonObject f = byId("files", id); if (f != null) a.add(fileView(r, f)); }
        return a;
    }

    static void ledgers() {
        route("POST", "common/project/{}/dailylog/list", TOKEN, r -> {
            JsonObject p = project(r), b = r.body();
            String from = s(b, "beginDate"), to = s(b, "endDate").isEmpty() ? "9999" : s(b, "endDate");
            JsonArray a = new JsonArray();
            for (JsonObject d : byDateDesc(where("dailylogs", d -> num(d, "projectId") == num(p, "id")
                    && s(d, "date").compareTo(from) >= 0 && s(d, "date").compareTo(to) <= 0), "date")) {
                JsonObject o = new JsonObject();
                copy(d, o, "id", "date", "status", "totalValue", "minValue");
                o.addProperty("read", ints(d, "readBy").contains(r.uid()));
                List<JsonObject> its = items(d);
                o.addProperty("collateralQty", its.size());
                if (!its.isEmpty()) o.addProperty("firstCollateralName", str(byId("collaterals", num(its.get(0), "collateralId")), "name"));
                o.addProperty("haveComments", d.getAsJsonArray("comments").size() > 0);
                a.add(o);
            }
            return ok(a);
        });
        route("POST", "common/project/{}/dailylog/new", TOKEN, r -> {
            JsonObject p = project(r), b = r.body();
            need(writer(p, r.user), "您不是该项目的台账填写人");
            need(!s(p, "monitorStatus").equals("DONE"), "项目已完成");
            String date = s(b, "date").isEmpty() ? today() : s(b, "date");
            LocalDate.parse(date);
            need(date.compareTo(today()) <= 0, "不能新增未来日期的台账");
            need(where("dailylogs", d -> num(d, "projectId") == num(p, "id") && s(d, "date").equals(date)).isEmpty(), "该日期的台账已存在");
            JsonObject d = new JsonObject();
            d.addProperty("projectId", num(p, "id"));
            d.addProperty("date", date);
            d.addProperty("status", 0);
            d.addProperty("minValue", str(p, "minValueOfCollateral"));
            copy(b, d, "totalValue", "minValue");
            d.addProperty("createdUserId", r.uid());
            for (String k : List.of("items", "comments", "mediaIds", "history")) d.add(k, new JsonArray());
            insert("dailylogs", d);
            ensureItems(d);
            history(d, "ADD", r.user);
            JsonObject o = new JsonObject();
            o.addProperty("id", num(d, "id"));
            return ok(o);
        });
        route("GET", "common/project/{}/dailylog/{}/details", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p);
            ensureItems(d);
            List<Integer> readBy = ints(d, "readBy");
            if (!readBy.contains(r.uid())) { readBy.add(r.uid()); d.add("readBy", arr(readBy)); }
            if (!d.has("commentsSeen")) d.add("commentsSeen", new JsonObject());
            d.getAsJsonObject("commentsSeen").addProperty(String.valueOf(r.uid()), d.getAsJsonArray("comments").size());
            JsonObject o = new JsonObject();
            copy(d, o, "id", "date", "status", "totalValue", "minValue", "relativeValue", "comment", "monitorStatus", "mediaIds");
            o.add("items", arr(items(d).stream().map(it -> itemView(d, it)).toList()));
            JsonArray cs = new JsonArray();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("comments")) all.add(e.getAsJsonObject());
            for (JsonObject c : all) {
                if (num(c, "parentCommentId") != 0) continue;
                JsonObject v = ledgerComment(c);
                v.addProperty("id", num(c, "id"));
                v.addProperty("date", str(c, "date"));
                v.add("reply", arr(all.stream().filter(x -> num(x, "parentCommentId") == num(c, "id")).map(Api::ledgerComment).toList()));
                cs.add(v);
            }
            o.add("comments", cs);
            return ok(o);
        });
        route("POST", "common/project/{}/dailylog/{}/edit", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p), b = r.body();
            boolean pm = isPm(p, r.user), publish = bool(b, "isPublish") || bool(b, "publish");
            need(pm || (writer(p, r.user) && num(d, "status") == 0), num(d, "status") == 0 ? "您不是该项目的台账填写人" : "台账已发布，仅项目经理可以修改");
            need(!publish || pm, "仅项目经理可以发布台账");
            if (publish) need(!s(b, "comment").isBlank(), "发布台账请填写备注");
            copy(b, d, "totalValue", "minValue", "relativeValue", "comment", "monitorStatus");
            if (b.has("mediaIds") && b.get("mediaIds").isJsonArray()) {
                List<Integer> ids = ints(d, "mediaIds");
                for (int id : ints(b, "mediaIds")) if (!ids.contains(id) && byId("files", id) != null) ids.add(id);
                d.add("mediaIds", arr(ids));
            }
            if (publish) d.addProperty("status", 1);
            history(d, publish ? "PUBLISH" : "UPDATE", r.user);
            return ok();
        });
        route("DELETE", "common/project/{}/dailylog/{}", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p);
            need(num(d, "status") == 0 ? writer(p, r.user) : isPm(p, r.user), "无权删除该台账");
            history(d, "DELETE", r.user);
            remove("dailylogs", d);
            return ok();
        });
        route("GET", "common/project/{}/dailylog/{}/comment/haveNew", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p);
            int seen = d.has("commentsSeen") ? num(d.getAsJsonObject("commentsSeen"), String.valueOf(r.uid())) : 0;
            JsonArray cs = d.getAsJsonArray("comments");
            boolean fresh = false;
            for (int i = seen; i < cs.size(); i++) fresh |= num(cs.get(i).getAsJsonObject(), "authorUserId") != r.uid();
            return ok(new JsonPrimitive(fresh));
        });
        route("POST", "common/project/{}/dailylog/{}/comment", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p), b = r.body();
            need(!s(b, "comment").isBlank(), "请输入评论内容");
            JsonObject c = new JsonObject();
            int max = 0;
            for (JsonObject x : all("dailylogs")) for (JsonElement e : x.getAsJsonArray("comments")) max = Math.max(max, num(e.getAsJsonObject(), "id"));
            c.addProperty("id", max + 1);
            c.addProperty("authorUserId", r.uid());
            c.addProperty("comment", s(b, "comment"));
            c.addProperty("parentCommentId", Math.max(0, num(b, "parentCommentId")));
            c.addProperty("date", now());
            d.getAsJsonArray("comments").add(c);
            return ok();
        });
        route("GET", "common/project/{}/dailylog/{}/media/list", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p);
            return ok(filesView(r, ledgerMedia(d)));
        });
        route("GET", "common/project/{}/dailylog/{}/item/{}/media/list", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p);
            for (JsonObject it : items(d)) if (num(it, "id") == r.pi(3)) return ok(filesView(r, ints(it, "mediaIds")));
            return err("台账条目不存在");
        });
        route("POST", "common/project/{}/dailylog/{}/item/edit", TOKEN, r -> {
            JsonObject p = project(r), d = ledger(r, p), b = r.body();
            need(isPm(p, r.user) || (writer(p, r.user) && num(d, "status") == 0), "无权录入该台账");
            ensureItems(d);
            JsonObject it = null;
            for (JsonObject x : items(d)) if (num(x, "id") == num(b, "id") || (num(b, "id") <= 0 && num(x, "collateralId") == num(b, "collateralId"))) it = x;
            need(it != null, "台账条目不存在");
            for (String k : List.of("numberInBoard", "numberOutBoard", "numberBalance", "totalValue"))
                need(!s(b, k).isBlank(), "请填写入库、出库、结存和货值");
            copy(b, it, "numberInBoard", "numberOutBoard", "numberBalance", "totalValue", "relativeValue", "comment", "monitorStatus");
            List<Integer> ids = ints(it, "mediaIds");
            for (int id : ints(b, "mediaIds")) if (!ids.contains(id) && byId("files", id) != null) ids.add(id);
            it.add("mediaIds", arr(ids));
            history(d, "UPDATE", r.user);
            return ok();
        });
        route("GET", "project/dailylog/{}/history", TOKEN, r -> {
            JsonObject d = byId("dailylogs", r.pi(1));
            need(d != null, "台账不存在");
            need(canSee(byId("projects", num(d, "projectId")), r.user), "无权查看该台账");
            JsonArray a = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject(), o = new JsonObject();
                copy(h, o, "type", "date");
                o.addProperty("userName", userName(num(h, "userId")));
                a.add(o);
            }
            return ok(a);
        });
        route("POST", "/gw/file/upload", TOKEN, r -> {
            String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
            int bi = ct.indexOf("boundary=");
            need(bi > 0, "请使用multipart/form-data上传文件");
            byte[] sep = ("--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
            String head = null;
            byte[] data = null;
            int pos = indexOf(r.raw, sep, 0);
            while (pos >= 0 && data == null) {
                int start = pos + sep.length + 2, next = indexOf(r.raw, sep, start);
                if (next < 0) break;
                int hEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (hEnd > 0 && hEnd < next) {
                    String h = new String(r.raw, start, hEnd - start, StandardCharsets.UTF_8);
                    if (h.contains("filename=")) { head = h; data = Arrays.copyOfRange(r.raw, hEnd + 4, next - 2); }
                }
                pos = next;
            }
            need(data != null, "未找到上传的文件");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String origin = m.find() ? m.group(1) : "file";
            String ext = origin.contains(".") ? origin.substring(origin.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "") : "bin";
            JsonObject f = new JsonObject();
            f.addProperty("originName", origin);
            f.addProperty("type", ext.matches("mp4|mov|3gp|avi|mkv|m3u8") ? "VIDEO" : ext.matches("jpg|jpeg|png|gif|webp|bmp") ? "IMAGE" : "FILE");
            f.addProperty("uploadUserId", r.uid());
            f.addProperty("uploadDate", now());
            insert("files", f);
            f.addProperty("name", "upload-" + num(f, "id") + "." + ext);
            fileBytes.put(num(f, "id"), data);
            System.out.println("[file] stored #" + num(f, "id") + " " + origin + " (" + data.length + " bytes)");
            JsonObject o = new JsonObject();
            o.addProperty("id", num(f, "id"));
            o.addProperty("url", r.base() + "/files/" + num(f, "id") + "/" + s(f, "name"));
            return ok(o);
        });
        route("DELETE", "/gw/file/delete/{}", TOKEN, r -> {
            JsonObject f = byId("files", r.pi(1));
            need(f != null, "文件不存在");
            need(num(f, "uploadUserId") == r.uid(), "只能删除自己上传的文件");
            Integer id = num(f, "id");
            for (JsonObject d : all("dailylogs")) {
                List<Integer> l = ints(d, "mediaIds");
                l.remove(id);
                d.add("mediaIds", arr(l));
                for (JsonElement e : d.getAsJsonArray("items")) {
                    List<Integer> li = ints(e.getAsJsonObject(), "mediaIds");
                    li.remove(id);
                    e.getAsJsonObject().add("mediaIds", arr(li));
                }
            }
            remove("files", f);
            fileBytes.remove(id);
            return ok();
        });
    }

    static JsonObject ledgerComment(JsonObject c) {
        JsonObject o = new JsonObject(), u = user(num(c, "authorUserId"));
        o.addProperty("authorUserName", u == null ? "已注销用户" : str(u, "fullName"));
        o.addProperty("authorOrgName", u == null ? "" : s(userView(u), "organizationName"));
        o.addProperty("comment", str(c, "comment"));
        return o;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- collateral and cameras

    static JsonObject collateral(JsonObject p, int id) {
        JsonObject c = byId("collaterals", id);
        need(c != null && num(c, "projectId") == num(p, "id"), "质押物不存在");
        return c;
    }

    /** The ledger item of the collateral on the latest ledger up to today. */
    static JsonObject todayItem(JsonObject c) {
        for (JsonObject d : byDateDesc(where("dailylogs", d -> num(d, "projectId") == num(c, "projectId") && s(d, "date").compareTo(today()) <= 0), "date"))
            for (JsonObject it : items(d)) if (num(it, "collateralId") == num(c, "id") && !s(it, "numberBalance").isEmpty()) return it;
        return new JsonObject();
    }

    static JsonObject camera(JsonObject p, int id) {
        JsonObject c = byId("cameras", id);
        need(c != null && num(c, "projectId") == num(p, "id"), "摄像头不存在");
        return c;
    }

    /** Takes the camera off every collateral it is on: a camera sits on one collateral at most, as CameraBean's collateralId implies. */
    static void unbind(int camId) {
        for (JsonObject z : where("collaterals", z -> ints(z, "cameraIds").contains(camId))) {
            List<Integer> ids = ints(z, "cameraIds");
            ids.remove((Integer) camId);
            z.add("cameraIds", arr(ids));
        }
    }

    /** CameraBean. */
    static JsonObject cameraView(JsonObject c) {
        JsonObject o = new JsonObject();
        copy(c, o, "id", "deviceId", "description", "suffix", "deviceStatus", "cloudStorageEnabled", "storeAlwaysEnabled");
        o.addProperty("storeTotalHours", s(c, "storeTotalHours"));
        o.addProperty("storeSliceMins", s(c, "storeSliceMins"));
        o.addProperty("selected", false);
        int col = -1;
        for (JsonObject z : where("collaterals", z -> ints(z, "cameraIds").contains(num(c, "id")))) { col = num(z, "id"); break; }
        o.addProperty("collateralId", col);
        return o;
    }

    static JsonObject unitValue(String v) {
        JsonObject o = new JsonObject();
        o.addProperty("value", v);
        o.addProperty("selected", false);
        return o;
    }

    /** Recorded slices of a camera on a day: kept while cloud storage is on, within its retention (hours, or always). */
    static JsonArray slices(JsonObject c, String date) {
        JsonArray a = new JsonArray();
        LocalDate d = LocalDate.parse(date);
        int mins = Math.max(10, num(c, "storeSliceMins"));
        boolean kept = bool(c, "storeAlwaysEnabled") || !d.isBefore(LocalDate.now().minusDays(Math.max(0, num(c, "storeTotalHours")) / 24));
        if (!bool(c, "cloudStorageEnabled") || !kept || d.isAfter(LocalDate.now())) return a;
        java.time.LocalDateTime t = d.atTime(8, 0), end = d.atTime(12, 0);
        if (d.equals(LocalDate.now()) && java.time.LocalDateTime.now().isBefore(end)) end = java.time.LocalDateTime.now();
        for (; t.plusMinutes(mins).compareTo(end) <= 0; t = t.plusMinutes(mins)) {
            JsonObject o = new JsonObject();
            o.addProperty("key", num(c, "id") + "-" + t.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd-HHmm")));
            o.addProperty("startTime", t.format(TIME));
            o.addProperty("playing", false);
            a.add(o);
        }
        return a;
    }

    static void collateralAndCameras() {
        route("POST", "common/project/{}/collateral/list", TOKEN, r -> {
            JsonObject p = project(r);
            JsonArray a = new JsonArray();
            for (JsonObject c : where("collaterals", c -> num(c, "projectId") == num(p, "id"))) {
                JsonObject o = new JsonObject(), it = todayItem(c);
                copy(c, o, "id", "projectId", "name", "categories", "unitPrice");
                o.addProperty("numberInBoardToday", s(it, "numberInBoard"));
                o.addProperty("numberOutBoardToday", s(it, "numberOutBoard"));
                o.addProperty("numberBalanceToday", s(it, "numberBalance"));
                o.addProperty("totalValueToday", s(it, "totalValue"));
                o.addProperty("monitorStatusToday", str(it, "monitorStatus"));
                a.add(o);
            }
            return ok(a);
        });
        route("GET", "common/collateral/unitName/list", TOKEN, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("unitNames")) a.add(unitValue(e.getAsString()));
            return ok(a);
        });
        route("GET", "common/project/{}/collateral/{}/categories/{}", TOKEN, r -> {
            project(r);
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("collateralCategories")) a.add(unitValue(e.getAsString()));
            return ok(a);
        });
        route("POST", "common/project/{}/collateral/new", TOKEN, r -> {
            JsonObject p = project(r), b = r.body();
            need(isPm(p, r.user), "仅项目经理可以添加质押物");
            need(!s(b, "name").isBlank(), "请输入质押物名称");
            JsonObject c = new JsonObject();
            c.addProperty("projectId", num(p, "id"));
            copy(b, c, "name", "categories", "unitName", "unitPrice");
            List<Integer> cams = new ArrayList<>();
            for (int id : ints(b, "cameraIds")) if (byId("cameras", id) != null && num(byId("cameras", id), "projectId") == num(p, "id")) cams.add(id);
            cams.forEach(Api::unbind);
            c.add("cameraIds", arr(cams));
            insert("collaterals", c);
            for (JsonObject d : where("dailylogs", d -> num(d, "projectId") == num(p, "id") && num(d, "status") == 0)) ensureItems(d);
            return ok(num(c, "id"));
        });
        route("GET", "common/project/{}/collateral/{}/details", TOKEN, r -> {
            JsonObject p = project(r), c = collateral(p, r.pi(2)), it = todayItem(c), o = new JsonObject();
            copy(c, o, "id", "projectId", "name", "categories", "unitName", "cameraIds");
            if (!s(c, "unitPrice").isEmpty()) o.addProperty("unitPrice", Double.parseDouble(s(c, "unitPrice")));
            o.addProperty("numberInBoardToday", num(it, "numberInBoard"));
            o.addProperty("numberOutBoardToday", num(it, "numberOutBoard"));
            o.addProperty("numberBalanceToday", num(it, "numberBalance"));
            o.addProperty("totalValueToday", num(it, "totalValue"));
            JsonArray cams = new JsonArray();
            for (int id : ints(c, "cameraIds")) { JsonObject cam = byId("cameras", id); if (cam != null) cams.add(cameraView(cam)); }
            o.add("cameras", cams);
            return ok(o);
        });
        route("POST", "common/project/{}/collateral/update", TOKEN, r -> {
            JsonObject p = project(r), b = r.body(), c = collateral(p, num(b, "id"));
            need(isPm(p, r.user), "仅项目经理可以修改质押物");
            need(!b.has("name") || !s(b, "name").isBlank(), "请输入质押物名称");
            copy(b, c, "name", "categories", "unitName", "unitPrice");
            return ok();
        });
        route("DELETE", "common/project/{}/collateral/{}", TOKEN, r -> {
            JsonObject p = project(r), c = collateral(p, r.pi(2));
            need(isPm(p, r.user), "仅项目经理可以删除质押物");
            remove("collaterals", c);
            return ok();
        });
        route("GET", "common/project/{}/collateral/{}/camera/{}/{}", TOKEN, r -> {
            JsonObject p = project(r), c = collateral(p, r.pi(2)), cam = camera(p, r.pi(3));
            need(isPm(p, r.user), "仅项目经理可以设置摄像头");
            List<Integer> ids = ints(c, "cameraIds");
            Integer id = num(cam, "id");
            if (r.p(4).equals("ENABLE")) {
                need(s(cam, "deviceStatus").equals("ONLINE"), "摄像头离线，不能绑定");
                unbind(id);
                if (!ids.contains(id)) ids.add(id);
            } else ids.remove(id);
            c.add("cameraIds", arr(ids));
            return ok();
        });
        route("GET", "common/project/{}/cameras/available", TOKEN, r -> {
            JsonObject p = project(r);
            return ok(arr(where("cameras", c -> num(c, "projectId") == num(p, "id")).stream().map(Api::cameraView).toList()));
        });
        route("POST", "common/project/{}/camera/{}/cloudStorage", TOKEN, r -> {
            JsonObject p = project(r), c = camera(p, r.pi(2)), b = r.body();
            need(isPm(p, r.user), "仅项目经理可以设置云存储");
            copy(b, c, "cloudStorageEnabled", "storeAlwaysEnabled", "storeTotalHours", "storeSliceMins");
            if (bool(c, "cloudStorageEnabled")) need(bool(c, "storeAlwaysEnabled") || num(c, "storeTotalHours") > 0, "请设置存储时长");
            return ok();
        });
        route("POST", "common/project/{}/camera/{}/storedSlices", TOKEN, r -> {
            JsonObject p = project(r), c = camera(p, r.pi(2));
            String date = s(r.body(), "date").isEmpty() ? today() : s(r.body(), "date");
            need(date.matches("\\d{4}-\\d{2}-\\d{2}.*"), "日期格式错误");
            date = date.substring(0, 10);
            return ok(slices(c, date));
        });
        route("GET", "common/project/{}/camera/{}/storedSlice/{*}", TOKEN, r -> {
            JsonObject p = project(r), c = camera(p, r.pi(2));
            String key = new String(Base64.getDecoder().decode(r.m.group(3).replace("%2F", "/").replace("%2B", "+").replace("%3D", "")), StandardCharsets.UTF_8);
            need(key.matches(num(c, "id") + "-\\d{8}-\\d{4}"), "回放片段不存在");
            String date = key.substring(key.indexOf('-') + 1, key.indexOf('-') + 9);
            String day = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
            boolean found = false;
            for (JsonElement e : slices(c, day)) found |= s(e.getAsJsonObject(), "key").equals(key);
            need(found, "回放片段已过期");
            return ok(new JsonPrimitive(r.base() + "/media/slice/" + key + ".m3u8"));
        });
        route("GET", "common/project/{}/camera/{}/liveStream", TOKEN, r -> {
            JsonObject p = project(r), c = camera(p, r.pi(2));
            need(s(c, "deviceStatus").equals("ONLINE"), "摄像头离线");
            JsonObject o = new JsonObject();
            String url = r.base() + "/media/live/" + num(c, "id") + ".m3u8";
            o.addProperty("pullFlowAddress", url);
            o.addProperty("hlsPullFlowAddress", url);
            return ok(o);
        });
    }


    // ---------------------------------------------------------------- notices, project notifications, tickets

    static final Map<String, String> TICKET_TITLES = Map.of("ORG_MOBILE_VERIFY", "机构认证", "ORG_PC_VERIFY", "机构认证", "PERMISSION_TRANSFER", "权限移交",
            "DEPEND_ON_ORG_VERIFY", "挂靠机构", "PARENT_ORG_VERIFY", "上级机构申请", "BANK_USER_NO_ORG_VERIFY", "质权方独立用户认证",
            "NORMAL_USER_VERIFY", "用户认证", "ANIMAL_DELETE", "活畜删除", "ANIMAL_LEAVE_PROJECT", "活畜解质");

    /** NoticeBean.DataBean. */
    static JsonObject noticeView(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("userId");
        JsonObject a = user(num(n, "approverUserId"));
        if (a != null) { o.addProperty("approverName", str(a, "fullName")); o.addProperty("approverTelephone", str(a, "telephone")); }
        return o;
    }

    static JsonObject notice(int userId, String type, String title) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", userId);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("notifyDate", now());
        n.addProperty("isRead", false);
        return insert("notices", n);
    }

    /** ApplyOrderBean.DataBean. */
    static JsonObject ticketItem(JsonObject t) {
        JsonObject o = new JsonObject();
        copy(t, o, "id", "type", "status", "desc", "comment", "createdAt", "updatedAt");
        JsonObject q = user(num(t, "requestUserId")), a = user(num(t, "approverUserId"));
        if (q != null) { o.addProperty("requestUserName", str(q, "fullName")); o.addProperty("requestUserTelephone", str(q, "telephone")); o.addProperty("requestUserRole", str(q, "role")); }
        else o.addProperty("requestUserName", "已注销用户");
        if (a != null) { o.addProperty("approverUserName", str(a, "fullName")); o.addProperty("approverUserTelephone", str(a, "telephone")); }
        o.addProperty("open", false);
        return o;
    }

    /** Carries out what an approved ticket asks for. */
    static void applyTicket(JsonObject t) {
        JsonObject d = t.getAsJsonObject("data"), q = user(num(t, "requestUserId"));
        switch (s(t, "type")) {
            case "NORMAL_USER_VERIFY", "DEPEND_ON_ORG_VERIFY" -> {
                need(q != null && org(num(t, "targetId")) != null, "申请人或机构已不存在");
                q.addProperty("role", s(d, "role").isEmpty() ? side(s(org(num(t, "targetId")), "role")) + "_USER" : s(d, "role"));
                q.addProperty("organizationId", num(t, "targetId"));
                q.addProperty("isAuthenticated", true);
                if (!s(d, "name").isEmpty()) q.addProperty("fullName", s(d, "name"));
                copy(d, q, "residenceId", "homeAddress", "jobPosition");
            }
            case "BANK_USER_NO_ORG_VERIFY" -> {
                need(q != null, "申请人已不存在");
                q.addProperty("role", "BANK_USER_NO_ORG");
                q.addProperty("organizationId", 0);
                q.addProperty("isAuthenticated", true);
                copy(d, q, "residenceId", "homeAddress", "jobPosition", "organizationName");
            }
            case "PARENT_ORG_VERIFY" -> {
                JsonObject g = org(num(d, "orgId"));
                need(g != null && org(num(t, "targetId")) != null, "机构已不存在");
                need(!subtree(num(g, "id")).contains(num(t, "targetId")), "不能以下级机构作为上级机构");
                g.addProperty("parentId", num(t, "targetId"));
            }
            case "PERMISSION_TRANSFER" -> {
                JsonObject g = org(num(d, "orgId")), to = user(num(t, "targetId"));
                need(g != null && to != null && num(to, "organizationId") == num(g, "id"), "被移交用户已不在本机构");
                String side = s(g, "role");
                JsonObject old = user(num(g, "adminUserId"));
                if (old != null) old.addProperty("role", side + "_USER");
                to.addProperty("role", "ADMIN_" + side);
                g.addProperty("adminUserId", num(to, "id"));
            }
            case "ORG_MOBILE_VERIFY", "ORG_PC_VERIFY" -> {
                need(q != null, "申请人已不存在");
                JsonObject g = new JsonObject();
                copy(d, g, "name", "role", "uniformSocialCreditCode", "legalRepresentative", "registeredCapital", "registeredDate", "businessPeriod",
                        "address", "businessScope", "companyRegisterType");
                g.addProperty("parentId", 0);
                g.addProperty("adminUserId", num(q, "id"));
                g.addProperty("createdAt", now());
                insert("orgs", g);
                q.addProperty("role", "ADMIN_" + s(d, "role"));
                q.addProperty("organizationId", num(g, "id"));
                q.addProperty("isAuthenticated", true);
                if (!s(d, "adminUserName").isEmpty()) q.addProperty("fullName", s(d, "adminUserName"));
                if (!s(d, "adminUserJobPosition").isEmpty()) q.addProperty("jobPosition", s(d, "adminUserJobPosition"));
            }
            case "ANIMAL_DELETE", "ANIMAL_LEAVE_PROJECT" -> {
                boolean del = s(t, "type").equals("ANIMAL_DELETE");
                for (int id : ints(d, "animalIds")) {
                    JsonObject a = byId("animals", id);
                    if (a == null) continue;
                    a.remove(del ? "deleteProgress" : "leaveProjectProgress");
                    JsonObject p = byId("projects", num(a, "projectId"));
                    lifecycle(a, del ? "DELETE" : "LEAVE_PLEDGED_PROJECT", del ? s(d, "deleteReason") : s(d, "deleteComment"), p);
                    if (del) remove("animals", a); else a.addProperty("projectId", 0);
                }
            }
            default -> {}
        }
    }

    static void noticesAndTickets() {
        route("GET", "app/notifyList", TOKEN, r -> ok(arr(byDateDesc(where("notices", n -> num(n, "userId") == r.uid()), "notifyDate").stream().map(Api::noticeView).toList())));
        route("GET", "app/notify/detail/{}", TOKEN, r -> {
            JsonObject n = byId("notices", r.pi(1));
            need(n != null && num(n, "userId") == r.uid(), "消息不存在");
            return ok(noticeView(n));
        });
        route("PUT", "app/notify/isRead/{}", TOKEN, r -> {
            JsonObject n = byId("notices", r.pi(1));
            need(n != null && num(n, "userId") == r.uid(), "消息不存在");
            n.addProperty("isRead", true);
            return ok();
        });
        route("GET", "app/project/{}/notification", TOKEN, r -> {
            JsonObject p = project(r);
            JsonArray a = new JsonArray();
            for (JsonObject n : byDateDesc(where("projectNotifications", n -> num(n, "projectId") == num(p, "id")), "sentAt")) {
                JsonObject o = new JsonObject();
                copy(n, o, "id", "title", "content", "sentAt");
                o.addProperty("senderUserName", userName(num(n, "senderUserId")));
                o.add("receiptUsers", usersView(ints(n, "receiverUserIds")));
                a.add(o);
            }
            return ok(a);
        });
        route("POST", "app/project/{}/notification", TOKEN, r -> {
            JsonObject p = project(r), b = r.body();
            need(member(p, r.uid()), "您不是该项目成员");
            need(!s(b, "title").isBlank() && !s(b, "content").isBlank(), "请输入标题和内容");
            List<Integer> to = ints(b, "receiverUserIds");
            need(!to.isEmpty(), "请选择接收人");
            for (int id : to) need(member(p, id), "接收人不是该项目成员");
            JsonObject n = new JsonObject();
            n.addProperty("projectId", num(p, "id"));
            copy(b, n, "title", "content", "receiverUserIds");
            n.addProperty("senderUserId", r.uid());
            n.addProperty("sentAt", now());
            insert("projectNotifications", n);
            for (int id : to) {
                JsonObject x = notice(id, "PROJECT", s(b, "title"));
                x.addProperty("content", s(b, "content"));
                x.addProperty("name", userName(r.uid()));
                x.addProperty("comment", str(p, "name"));
                x.addProperty("senderUserId", r.uid());
            }
            return ok();
        });
        route("POST", "app/ticket/request", TOKEN, r -> {
            JsonObject b = r.body(), me = r.user, own = org(num(me, "organizationId"));
            String type = s(b, "type");
            int target = num(b, "targetId");
            JsonObject d = new JsonObject();
            switch (type) {
                case "PARENT_ORG_VERIFY" -> {
                    need(isAdmin(me) && own != null, "仅机构管理员可以申请上级机构");
                    JsonObject g = org(target);
                    need(g != null && s(g, "role").equals(s(own, "role")), "请选择同类型的机构");
                    need(!subtree(num(own, "id")).contains(target), "不能选择本机构或下级机构");
                    d = orgView(own);
                    d.addProperty("orgId", num(own, "id"));
                    newTicket(me, type, target, num(g, "adminUserId"), s(b, "desc"), d);
                }
                case "PERMISSION_TRANSFER" -> {
                    need(isAdmin(me) && own != null, "仅机构管理员可以移交权限");
                    JsonObject u = user(target);
                    need(u != null && num(u, "organizationId") == num(own, "id") && target != r.uid(), "请选择本机构的其他用户");
                    d = userView(u);
                    d.addProperty("name", str(u, "fullName"));
                    d.addProperty("orgId", num(own, "id"));
                    JsonObject parent = org(num(own, "parentId"));
                    newTicket(me, type, target, parent != null ? num(parent, "adminUserId") : num(db, "platformApproverUserId"), s(b, "desc"), d);
                }
                case "DEPEND_ON_ORG_VERIFY" -> {
                    need(s(me, "role").equals("BANK_USER_NO_ORG"), "仅质权方独立用户可以申请挂靠机构");
                    JsonObject g = org(target);
                    need(g != null && s(g, "role").equals("BANK"), "请选择质权方机构");
                    d = userView(me);
                    d.addProperty("name", str(me, "fullName"));
                    d.addProperty("role", "BANK_USER");
                    newTicket(me, type, target, num(g, "adminUserId"), s(b, "desc"), d);
                }
                default -> throw new Fail("不支持的申请类型");
            }
            return ok();
        });
        for (String which : List.of("in_progress", "finished"))
            route("GET", "app/ticket/list/" + which, TOKEN, r -> ok(arr(tickets(r.user, which).stream().map(Api::ticketItem).toList())));
        route("GET", "app/ticket/list/applier", TOKEN, r ->
                ok(arr(byDateDesc(where("tickets", t -> num(t, "requestUserId") == r.uid()), "createdAt").stream().map(Api::ticketItem).toList())));
        route("GET", "common/ticket/details/{}", TOKEN, r -> {
            JsonObject t = byId("tickets", r.pi(1));
            need(t != null && (num(t, "approverUserId") == r.uid() || num(t, "requestUserId") == r.uid()), "申请单不存在");
            JsonObject o = new JsonObject();
            o.add("ticket", ticketItem(t));
            o.add("data", t.getAsJsonObject("data"));
            return ok(o);
        });
        route("POST", "common/ticket/approve", TOKEN, r -> {
            JsonObject b = r.body(), t = byId("tickets", num(b, "ticketId"));
            need(t != null && num(t, "approverUserId") == r.uid(), "申请单不存在");
            need(s(t, "status").equals("AUDITING"), "该申请已处理");
            boolean yes = bool(b, "toApprove");
            if (yes) applyTicket(t);
            else if (t.getAsJsonObject("data").has("animalIds"))
                for (int id : ints(t.getAsJsonObject("data"), "animalIds")) {
                    JsonObject a = byId("animals", id);
                    if (a != null) { a.remove("deleteProgress"); a.remove("leaveProjectProgress"); }
                }
            t.addProperty("status", yes ? "APPROVED" : "REJECTED");
            t.addProperty("comment", s(b, "comment"));
            t.addProperty("updatedAt", now());
            JsonObject n = notice(num(t, "requestUserId"), s(t, "type"), TICKET_TITLES.getOrDefault(s(t, "type"), "申请") + (yes ? "已通过" : "已驳回"));
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("data").entrySet()) if (!n.has(e.getKey())) n.add(e.getKey(), e.getValue());
            n.addProperty("isApproved", yes);
            n.addProperty("comment", s(b, "comment"));
            n.addProperty("approverUserId", r.uid());
            if (!n.has("orgName")) n.addProperty("orgName", str(t.getAsJsonObject("data"), "organizationName"));
            System.out.println("[ticket] #" + num(t, "id") + " " + s(t, "status") + " by user " + r.uid());
            return ok();
        });
    }

    // ---------------------------------------------------------------- livestock: alerts, animals, insurance, neckbands

    /** The pen of the farm with the id, or null. */
    static JsonObject slot(JsonObject f, int slotId) {
        for (JsonElement e : f.getAsJsonArray("slots")) if (num(e.getAsJsonObject(), "id") == slotId) return e.getAsJsonObject();
        return null;
    }

    /** A lifecycle entry of the animal; p, when given, is the project, farm or pen that it names. */
    static void lifecycle(JsonObject a, String category, String comment, JsonObject p) {
        if (!a.has("lifecycle")) a.add("lifecycle", new JsonArray());
        JsonObject l = new JsonObject();
        int max = 0;
        for (JsonObject x : all("animals")) if (x.has("lifecycle")) for (JsonElement e : x.getAsJsonArray("lifecycle")) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        l.addProperty("id", max + 1);
        l.addProperty("animalId", num(a, "id"));
        l.addProperty("updateCategory", category);
        l.addProperty("comment", comment);
        l.addProperty("updatedAt", now());
        if (p != null) { l.addProperty("updatedEntityId", num(p, "id")); l.addProperty("updatedEntityName", str(p, "name")); }
        a.getAsJsonArray("lifecycle").add(l);
    }

    /** GetGaoJingBean.Data.AlertLists. */
    static JsonObject alertView(JsonObject al) {
        JsonObject o = al.deepCopy(), a = byId("animals", num(al, "animalId"));
        if (a != null) {
            o.addProperty("earTag", str(a, "earTagSn"));
            JsonObject f = byId("farms", num(a, "farmId"));
            if (f != null) {
                o.addProperty("farmId", num(f, "id"));
                o.addProperty("farmName", str(f, "name"));
                o.addProperty("farmSlotIds", s(a, "farmSlotId"));
                for (JsonElement e : f.getAsJsonArray("slots"))
                    if (num(e.getAsJsonObject(), "id") == num(a, "farmSlotId")) o.addProperty("farmSlotNames", str(e.getAsJsonObject(), "name"));
            }
            JsonObject ins = byId("insurances", num(a, "insuranceId"));
            if (ins != null) o.addProperty("insuranceContractSn", str(ins, "contractSn"));
        }
        JsonObject p = byId("projects", num(al, "projectId"));
        if (p != null) o.addProperty("borrowerId", s(p, "borrowerOrgId"));
        o.addProperty("handledByUserName", userName(num(al, "handledByUserId")));
        return o;
    }

    static JsonObject insuranceView(JsonObject i) {
        JsonObject o = i.deepCopy();
        o.remove("animalIds");
        return o;
    }

    static void animals() {
        route("POST", "app/project/{}/alert/list", TOKEN, r -> {
            JsonObject p = project(r), b = r.body();
            String cat = s(b, "category"), st = s(b, "handleStatus"), kw = s(b, "alertObjectKeyword").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject al : byDateDesc(where("alerts", a -> num(a, "projectId") == num(p, "id")), "reportedAt")) {
                JsonObject v = alertView(al);
                if (!cat.isEmpty() && !cat.equals("ALL") && !cat.equals(s(al, "category"))) continue;
                if (st.equals("HANDLED") != bool(al, "isHandled") && !st.isEmpty() && !st.equals("ALL")) continue;
                if (!kw.isEmpty() && !s(v, "earTag").contains(kw) && !s(v, "deviceSn").contains(kw) && !s(v, "farmName").contains(kw)) continue;
                l.add(v);
            }
            JsonObject o = ok(arr(page(l, b)));
            o.addProperty("total", l.size());
            return o;
        });
        route("GET", "app/notification/alert/{}/details", TOKEN, r -> {
            JsonObject al = byId("alerts", r.pi(1));
            need(al != null && canSee(byId("projects", num(al, "projectId")), r.user), "告警不存在");
            return ok(alertView(al));
        });
        route("GET", "app/project/{}/animal/{}/details", TOKEN, r -> {
            JsonObject p = project(r), a = byId("animals", r.pi(2));
            need(a != null && (num(a, "projectId") == num(p, "id") || num(a, "projectId") == 0), "活畜不存在");
            JsonObject bi = new JsonObject();
            copy(a, bi, "id", "earTagSn", "earTagSnOld", "importFromCountry", "categoryId", "colorId", "originId", "category", "color", "gender", "birthday", "birthPlace", "origin", "farmId", "farmSlotId", "neckbandId",
                    "insuranceStatus", "status", "deleteProgress", "leaveProjectProgress");
            bi.addProperty("insuranceId", s(a, "insuranceId"));
            bi.addProperty("isInsured", String.valueOf(num(a, "insuranceId") > 0));
            if (!s(a, "birthday").isEmpty())
                bi.addProperty("ageMonths", (int) java.time.temporal.ChronoUnit.MONTHS.between(LocalDate.parse(s(a, "birthday")), LocalDate.now()));
            JsonObject ap = byId("projects", num(a, "projectId"));
            bi.addProperty("isCollateral", ap != null);
            bi.addProperty("borrowerId", ap == null ? null : s(ap, "borrowerOrgId"));
            JsonObject f = byId("farms", num(a, "farmId"));
            if (f != null) {
                JsonObject fv = farmView(f);
                fv.addProperty("supervisorOrgId", s(f, "supervisorOrgId"));
                bi.add("farm", fv);
                for (JsonElement e : f.getAsJsonArray("slots")) if (num(e.getAsJsonObject(), "id") == num(a, "farmSlotId")) {
                    JsonObject sv = e.getAsJsonObject().deepCopy();
                    sv.addProperty("farmId", s(f, "id"));
                    sv.addProperty("farmName", str(f, "name"));
                    bi.add("farmSlot", sv);
                }
            }
            JsonObject nb = byId("neckbands", num(a, "neckbandId"));
            if (nb != null) { JsonObject nv = nb.deepCopy(); nv.addProperty("isBind", s(nb, "isBind")); nv.addProperty("supervisorOrgId", s(nb, "supervisorOrgId")); bi.add("neckband", nv); }
            JsonArray projects = new JsonArray();
            if (ap != null) {
                JsonObject pv = new JsonObject();
                pv.addProperty("id", num(ap, "id"));
                for (String k : List.of("name", "category", "monitorStatus", "projectManagerUserId", "supervisorOrgId", "bankOrgId", "borrowerOrgId", "createdAt"))
                    pv.addProperty(k, s(ap, k));
                pv.addProperty("isPledged", true);
                pv.addProperty("isPm", String.valueOf(isPm(ap, r.user)));
                projects.add(pv);
            }
            bi.add("projects", projects);
            JsonObject o = new JsonObject();
            o.add("basicInfo", bi);
            o.add("alerts", arr(where("alerts", x -> num(x, "animalId") == num(a, "id")).stream().map(Api::alertView).toList()));
            JsonArray life = a.has("lifecycle") ? a.getAsJsonArray("lifecycle").deepCopy() : new JsonArray();
            for (JsonElement e : life) e.getAsJsonObject().addProperty("animalId", num(a, "id"));
            o.add("lifecycle", life);
            JsonObject ins = byId("insurances", num(a, "insuranceId"));
            if (ins != null) o.add("insurance", insuranceView(ins));
            JsonArray pics = new JsonArray();
            for (int id : ints(a, "pictureIds")) { JsonObject fi = byId("files", id); if (fi != null) pics.add(fileView(r, fi)); }
            o.add("pictures", pics);
            return ok(o);
        });
        route("POST", "common/animal/transferInBatch", TOKEN, r -> {
            JsonObject b = r.body(), p = byId("projects", num(b, "projectId"));
            String type = s(b, "transferType");
            need(p != null && canSee(p, r.user), "项目不存在");
            boolean pm = isPm(p, r.user);
            need(pm || s(r.user, "role").equals("SUPERVISOR_USER") && member(p, r.uid()), "仅项目经理或监管用户可以操作活畜");
            List<Integer> ids = ints(b, "animalIds");
            need(!ids.isEmpty(), "请选择活畜");
            List<JsonObject> as = new ArrayList<>();
            for (int id : ids) { JsonObject a = byId("animals", id); need(a != null, "活畜不存在"); as.add(a); }
            switch (type) {
                case "JOIN_PROJECT" -> {
                    for (JsonObject a : as) need(num(a, "projectId") == 0 || num(a, "projectId") == num(p, "id"), "活畜" + s(a, "earTagSn") + "已在其他项目中");
                    for (JsonObject a : as) if (num(a, "projectId") != num(p, "id")) {
                        a.addProperty("projectId", num(p, "id"));
                        lifecycle(a, "JOIN_PLEDGED_PROJECT", s(b, "transferComment"), p);
                    }
                }
                case "LEAVE_PROJECT", "DELETE" -> {
                    boolean del = type.equals("DELETE");
                    for (JsonObject a : as) need(num(a, "projectId") == num(p, "id"), "活畜" + s(a, "earTagSn") + "不在该项目中");
                    if (pm) {
                        for (JsonObject a : as) {
                            lifecycle(a, del ? "DELETE" : "LEAVE_PLEDGED_PROJECT", del ? s(b, "deleteReason") : s(b, "transferComment"), p);
                            if (del) remove("animals", a); else a.addProperty("projectId", 0);
                        }
                    } else {
                        JsonObject d = new JsonObject();
                        d.add("animalIds", arr(ids));
                        d.addProperty("projectName", str(p, "name"));
                        d.addProperty("supervisorOrgName", orgName(num(p, "supervisorOrgId")));
                        d.addProperty("animalEarTags", as.stream().map(a -> s(a, "earTagSn")).collect(Collectors.joining(",")));
                        d.addProperty("deleteReason", s(b, "deleteReason"));
                        d.addProperty("deleteComment", s(b, "transferComment"));
                        newTicket(r.user, del ? "ANIMAL_DELETE" : "ANIMAL_LEAVE_PROJECT", num(p, "id"), num(p, "projectManagerUserId"), s(b, "transferComment"), d);
                        for (JsonObject a : as) a.addProperty(del ? "deleteProgress" : "leaveProjectProgress", "TO_APPROVE");
                    }
                }
                case "TRANSFER_FARM", "TRANSFER_FARM_SLOT" -> {
                    JsonObject f = byId("farms", num(b, "targetFarmId") > 0 ? num(b, "targetFarmId") : num(as.get(0), "farmId"));
                    need(f != null, "牧场不存在");
                    JsonObject slot = slot(f, num(b, "targetFarmSlotId"));
                    need(slot != null, "圈舍不存在");
                    for (JsonObject a : as) {
                        a.addProperty("farmId", num(f, "id"));
                        a.addProperty("farmSlotId", num(b, "targetFarmSlotId"));
                        lifecycle(a, type.equals("TRANSFER_FARM") ? type : "TRANSFER_FARMSLOT", s(b, "transferComment"), type.equals("TRANSFER_FARM") ? f : slot);
                    }
                }
                default -> throw new Fail("不支持的操作类型");
            }
            return ok();
        });
        route("POST", "common/insurance/{}/details", TOKEN, r -> {
            JsonObject i = byId("insurances", r.pi(1));
            need(i != null, "保单不存在");
            return ok(insuranceView(i));
        });
        route("POST", "app/neckband/list", TOKEN, r -> {
            JsonObject b = r.body();
            String kw = s(b, "keyword").trim();
            Set<Integer> orgs = subtree(num(r.user, "organizationId"));
            List<JsonObject> l = where("neckbands", n -> orgs.contains(num(n, "supervisorOrgId")) && (s(n, "sn").contains(kw) || s(n, "mac").contains(kw)));
            JsonObject o = ok(arr(page(l, b)));
            o.addProperty("total", l.size());
            o.addProperty("current", Math.max(1, num(b, "current")));
            o.addProperty("pageSize", num(b, "pageSize"));
            return o;
        });
        // A neckband entered by its Bluetooth MAC and unique number, for the project's supervisor org.
        route("POST", "app/neckband/add", TOKEN, r -> {
            JsonObject b = r.body(), p = byId("projects", num(b, "projectId"));
            need(p != null && canSee(p, r.user), "项目不存在");
            String mac = s(b, "mac").trim(), sn = s(b, "sn").trim();
            need(!mac.isEmpty() && !sn.isEmpty(), "请输入项圈MAC和唯一编号");
            need(where("neckbands", n -> s(n, "mac").equalsIgnoreCase(mac) || s(n, "sn").equals(sn)).isEmpty(), "该项圈已录入");
            JsonObject n = new JsonObject();
            n.addProperty("sn", sn);
            n.addProperty("mac", mac);
            n.addProperty("supervisorOrgId", num(p, "supervisorOrgId"));
            n.addProperty("isBind", false);
            insert("neckbands", n);
            return ok();
        });
    }

    // ---------------------------------------------------------------- tickets

    /** The tickets the user approves: "in_progress" (AUDITING) or "finished". */
    static List<JsonObject> tickets(JsonObject u, String which) {
        return byDateDesc(where("tickets", t -> num(t, "approverUserId") == num(u, "id")
                && (which.equals("in_progress") == s(t, "status").equals("AUDITING"))), "createdAt");
    }

    static JsonObject newTicket(JsonObject u, String type, int targetId, int approverId, String desc, JsonObject data) {
        need(where("tickets", t -> num(t, "requestUserId") == num(u, "id") && s(t, "type").equals(type) && s(t, "status").equals("AUDITING")).isEmpty(),
                "您已有一个审核中的同类申请");
        need(approverId > 0, "没有可以审批该申请的管理员");
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("status", "AUDITING");
        t.addProperty("requestUserId", num(u, "id"));
        t.addProperty("approverUserId", approverId);
        t.addProperty("targetId", targetId);
        t.addProperty("desc", desc);
        t.addProperty("createdAt", now());
        t.addProperty("updatedAt", now());
        t.add("data", data);
        insert("tickets", t);
        System.out.println("[ticket] " + type + " #" + num(t, "id") + " from user " + num(u, "id") + " to approver " + approverId);
        return t;
    }
}
