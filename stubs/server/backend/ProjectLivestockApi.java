// Stand-in for the app's backend server (see Backend.java): endpoints of the livestock screens.
package backend;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

import static backend.Api.*;
import static backend.Backend.*;

class ProjectLivestockApi {
    static void register() {
        // GetHuoXuBean: counts, the animals-over-time line, the classified bars and the pens of the project's farms
        Api.route("GET", "app/project/{}/animal/statistics", TOKEN, r -> {
            JsonObject p = project(r);
            int pid = num(p, "id");
            String dur = r.q("animalsLineChartTimeDuration").isEmpty() ? "WEEK" : r.q("animalsLineChartTimeDuration");
            String cls = r.q("animalClassifyType").isEmpty() ? "CATEGORY" : r.q("animalClassifyType");
            List<JsonObject> animals = where("animals", a -> num(a, "projectId") == pid);
            int offline = (int) animals.stream().filter(a -> s(a, "status").equalsIgnoreCase("OFFLINE")).count();
            JsonObject o = new JsonObject();
            o.addProperty("numberOfOnlineAnimals", animals.size() - offline);
            o.addProperty("numberOfOfflineAnimals", offline);
            o.addProperty("minValueOfCollateral", str(p, "minValueOfCollateral"));
            o.addProperty("updatedAt", now());
            o.addProperty("animalsLineChartTimeDuration", dur);
            o.addProperty("animalClassifyType", cls);
            JsonArray line = new JsonArray();
            for (String[] b : buckets(dur)) {
                int n = 0;
                for (JsonObject a : all("animals")) if (inProject(a, pid, b[2])) n++;
                line.add(point(b[0], n));
            }
            o.add("animalsLineChartData", line);
            String key = Map.of("ORIGIN", "origin", "COLOR", "color", "GENDER", "gender").getOrDefault(cls, "category");
            Map<String, Integer> groups = new TreeMap<>();
            for (JsonObject a : animals) groups.merge(s(a, key).isEmpty() ? "未知" : s(a, key), 1, Integer::sum);
            JsonArray pie = new JsonArray();
            groups.forEach((x, n) -> pie.add(point(x, n)));
            o.add("animalsPieChartData", pie);
            JsonArray slots = new JsonArray();
            int slotCount = 0;
            for (JsonObject f : where("farms", f -> num(f, "projectId") == pid))
                for (JsonElement e : f.getAsJsonArray("slots")) {
                    JsonObject sl = e.getAsJsonObject(), v = new JsonObject();
                    int sid = num(sl, "id");
                    List<JsonObject> in = animals.stream().filter(a -> num(a, "farmId") == num(f, "id") && num(a, "farmSlotId") == sid).toList();
                    v.addProperty("id", sid);
                    v.addProperty("name", str(sl, "name"));
                    v.addProperty("farmId", num(f, "id"));
                    v.addProperty("farmName", str(f, "name"));
                    v.addProperty("address", str(f, "address"));
                    v.addProperty("supervisorOrgId", s(f, "supervisorOrgId"));
                    v.addProperty("numberOfAllAnimals", in.size());
                    v.addProperty("numberOfOfflineAnimals", in.stream().filter(a -> s(a, "status").equalsIgnoreCase("OFFLINE")).count());
                    v.addProperty("numberOfInsuranceExpiredAnimals", in.stream().filter(a -> s(a, "insuranceStatus").equals("EXPIRED")).count());
                    v.addProperty("numberOfAlerts", where("alerts", al -> !bool(al, "isHandled") && in.stream().anyMatch(a -> num(a, "id") == num(al, "animalId"))).size());
                    slots.add(v);
                    slotCount++;
                }
            o.addProperty("numberOfFarmSlots", slotCount);
            o.add("farmSlotsWithAnimalNumbers", slots);
            return ok(o);
        });

        // GetGaoJingBean: counts, alerts-over-time line, open alerts by category, the latest alerts
        Api.route("GET", "app/project/{}/alert/statistics", TOKEN, r -> {
            JsonObject p = project(r);
            String dur = r.q("alertsLineChartTimeDuration").isEmpty() ? "WEEK" : r.q("alertsLineChartTimeDuration");
            List<JsonObject> alerts = byDateDesc(where("alerts", a -> num(a, "projectId") == num(p, "id")), "reportedAt");
            int open = (int) alerts.stream().filter(a -> !bool(a, "isHandled")).count();
            JsonObject o = new JsonObject();
            o.addProperty("numberOfTotalAlerts", alerts.size());
            o.addProperty("numberOfUnhandledAlerts", open);
            o.addProperty("numberOfHandledAlerts", alerts.size() - open);
            o.addProperty("updatedAt", now());
            JsonArray line = new JsonArray();
            for (String[] b : buckets(dur))
                line.add(point(b[0], (int) alerts.stream().filter(a -> s(a, "reportedAt").compareTo(b[1]) >= 0 && s(a, "reportedAt").compareTo(b[2]) <= 0).count()));
            o.add("alertsLineChartData", line);
            Map<String, Integer> byCat = new TreeMap<>();
            for (JsonObject a : alerts) if (!bool(a, "isHandled")) byCat.merge(s(a, "category"), 1, Integer::sum);
            JsonArray pie = new JsonArray();
            byCat.forEach((x, n) -> pie.add(point(x, n)));
            o.add("unhandledAlertsPieChartData", pie);
            o.add("alertLists", arr(alerts.stream().limit(3).map(Api::alertView).toList()));
            return ok(o);
        });

        // GetHuoXuListBean: animals of the project and of its farms, filtered by QueryHuoXu
        Api.route("POST", "app/project/{}/animal/list", TOKEN, r -> {
            JsonObject p = project(r), b = r.body();
            int pid = num(p, "id");
            Set<Integer> farms = new HashSet<>();
            for (JsonObject f : where("farms", f -> num(f, "projectId") == pid)) farms.add(num(f, "id"));
            List<Integer> farmIds = ints(b, "farmId"), slotIds = ints(b, "farmSlotId");
            String kw = s(b, "earTagKeyword").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all("animals")) {
                if (num(a, "projectId") != pid && !(num(a, "projectId") == 0 && farms.contains(num(a, "farmId")))) continue;
                if (!farmIds.isEmpty() && !farmIds.contains(num(a, "farmId"))) continue;
                if (!slotIds.isEmpty() && !slotIds.contains(num(a, "farmSlotId"))) continue;
                if (!s(a, "earTagSn").contains(kw)) continue;
                JsonObject v = new JsonObject();
                copy(a, v, "id", "earTagSn", "insuranceStatus", "status");
                v.addProperty("isCollateral", num(a, "projectId") == pid);
                v.addProperty("isInsured", num(a, "insuranceId") > 0);
                boolean pending = s(a, "deleteProgress").equals("TO_APPROVE") || s(a, "leaveProjectProgress").equals("TO_APPROVE");
                if (pending) v.addProperty("deleteOrLeaveProgress", "TO_APPROVE");
                l.add(v);
            }
            JsonObject o = ok(arr(page(l, b)));
            o.addProperty("total", l.size());
            o.addProperty("current", Math.max(1, num(b, "current")));
            o.addProperty("pageSize", num(b, "pageSize"));
            return o;
        });

        // GetMuChangListBean: the supervisor org's farms that are free or in this project (isSelected)
        Api.route("GET", "app/project/{}/farm/list", TOKEN, r -> {
            JsonObject p = project(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : usableFarms(p)) {
                JsonObject v = farmView(f);
                copy(f, v, "createdAt");
                v.addProperty("isSelected", num(f, "projectId") == num(p, "id"));
                l.add(v);
            }
            return ok(arr(l));
        });

        // The project's farms, sent as a JSON array of farm ids; animals of a farm taken out leave the project
        Api.route("POST", "app/project/{}/farm/edit", TOKEN, r -> {
            JsonObject p = project(r);
            int pid = num(p, "id");
            need(isPm(p, r.user), "仅项目经理可以编辑项目牧场");
            JsonElement body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8).trim());
            need(body.isJsonArray(), "参数错误");
            Set<Integer> ids = new HashSet<>();
            for (JsonElement e : body.getAsJsonArray()) ids.add(e.getAsInt());
            List<JsonObject> usable = usableFarms(p);
            for (int id : ids) need(usable.stream().anyMatch(f -> num(f, "id") == id), "牧场不存在或已在其他项目中");
            for (JsonObject f : usable) {
                boolean keep = ids.contains(num(f, "id"));
                if (!keep && num(f, "projectId") == pid)
                    for (JsonObject a : where("animals", a -> num(a, "farmId") == num(f, "id") && num(a, "projectId") == pid)) {
                        a.addProperty("projectId", 0);
                        lifecycle(a, "LEAVE_PLEDGED_PROJECT", "牧场移出项目", p);
                    }
                f.addProperty("projectId", keep ? pid : 0);
            }
            p.addProperty("updatedAt", now());
            return ok();
        });
    }

    static List<JsonObject> usableFarms(JsonObject p) {
        return where("farms", f -> num(f, "supervisorOrgId") == num(p, "supervisorOrgId") && (num(f, "projectId") == 0 || num(f, "projectId") == num(p, "id")));
    }

    static JsonObject point(String x, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("x", x);
        o.addProperty("value", value);
        return o;
    }

    /** {label, first moment, last moment} of each day (WEEK: 7, MONTH: 30) or month (YEAR: 12) up to today. */
    static List<String[]> buckets(String duration) {
        List<String[]> l = new ArrayList<>();
        LocalDate today = LocalDate.now();
        if (duration.equals("YEAR")) {
            for (int i = 11; i >= 0; i--) {
                LocalDate m = today.minusMonths(i).withDayOfMonth(1);
                l.add(new String[]{m.toString().substring(0, 7), m.format(DAY) + " 00:00:00", m.plusMonths(1).minusDays(1).format(DAY) + " 23:59:59"});
            }
        } else {
            for (int i = (duration.equals("MONTH") ? 29 : 6); i >= 0; i--) {
                LocalDate d = today.minusDays(i);
                l.add(new String[]{d.toString().substring(5), d.format(DAY) + " 00:00:00", d.format(DAY) + " 23:59:59"});
            }
        }
        return l;
    }

    /** Whether the animal was in the project at the given moment, by its join/leave history (current membership when it has none). */
    static boolean inProject(JsonObject a, int pid, String at) {
        String last = null, lastAt = "";
        if (a.has("lifecycle"))
            for (JsonElement e : a.getAsJsonArray("lifecycle")) {
                JsonObject l = e.getAsJsonObject();
                String c = s(l, "updateCategory");
                if (num(l, "updatedEntityId") != pid || !(c.startsWith("JOIN") || c.startsWith("LEAVE") || c.equals("DELETE"))) continue;
                if (s(l, "updatedAt").compareTo(at) <= 0 && s(l, "updatedAt").compareTo(lastAt) >= 0) { last = c; lastAt = s(l, "updatedAt"); }
            }
        if (last != null) return last.startsWith("JOIN");
        // joined only later: not yet in the project at that moment
        if (a.has("lifecycle"))
            for (JsonElement e : a.getAsJsonArray("lifecycle"))
                if (num(e.getAsJsonObject(), "updatedEntityId") == pid && s(e.getAsJsonObject(), "updateCategory").startsWith("JOIN")) return false;
        return num(a, "projectId") == pid;
    }
}
