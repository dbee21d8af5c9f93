// Stand-in for the app's backend server (see Backend.java): endpoints of the livestock screens.
package backend;

import com.google.gson.*;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Api.*;
import static backend.Backend.*;

class AnimalApi {
    static void register() {
        // ALLTypeBean.Data: the project's farms with their pens, free neckbands, and the origins /
        // categories / colours in use (ids follow the sorted order of the distinct values).
        Api.route("GET", "app/project/{}/animal/allTypes", TOKEN, r -> {
            JsonObject p = project(r), o = new JsonObject();
            JsonArray farms = new JsonArray();
            for (JsonObject f : where("farms", f -> num(f, "projectId") == num(p, "id"))) {
                JsonObject fv = farmView(f);
                JsonArray slots = new JsonArray();
                for (JsonElement e : f.getAsJsonArray("slots")) {
                    JsonObject sv = e.getAsJsonObject().deepCopy();
                    sv.addProperty("farmId", s(f, "id"));
                    sv.addProperty("farmName", str(f, "name"));
                    slots.add(sv);
                }
                fv.add("farmSlots", slots);
                farms.add(fv);
            }
            o.add("farmWithSlots", farms);
            JsonObject pw = new JsonObject();
            pw.addProperty("projectId", num(p, "id"));
            pw.addProperty("projectName", str(p, "name"));
            pw.addProperty("isPledged", true);
            pw.add("farms", farms);
            JsonArray pws = new JsonArray();
            pws.add(pw);
            o.add("projectWithFarms", pws);
            Set<Integer> orgs = subtree(num(r.user, "organizationId"));
            o.add("neckbands", arr(where("neckbands", n -> orgs.contains(num(n, "supervisorOrgId")) && !bool(n, "isBind"))));
            for (String[] k : new String[][]{{"origins", "origin", "ORIGIN"}, {"categories", "category", "CATEGORY"}, {"colors", "color", "COLOR"}}) {
                List<String> values = all("animals").stream().map(a -> s(a, k[1])).filter(v -> !v.isEmpty()).distinct().sorted().toList();
                JsonArray a = new JsonArray();
                for (int i = 0; i < values.size(); i++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", i + 1);
                    c.addProperty("category", k[2]);
                    c.addProperty("configKey", values.get(i));
                    c.addProperty("configValue", values.get(i));
                    a.add(c);
                }
                o.add(k[0], a);
            }
            return ok(o);
        });
        // Handle an alert [HandleGaoJingParams]: a gateway alert records its reason, a neckband
        // alert applies the chosen handling to its animal; then the alert reads as handled.
        Api.route("POST", "app/notification/alert/{}/handle", TOKEN, r -> {
            JsonObject al = byId("alerts", r.pi(1)), b = r.body();
            JsonObject p = al == null ? null : byId("projects", num(al, "projectId"));
            need(p != null && canSee(p, r.user), "告警不存在");
            need(!bool(al, "isHandled"), "该告警已处理");
            need(mayHandle(p, r), "仅项目经理或监管用户可以处理告警");
            String type = s(b, "type");
            if (!s(al, "alertDeviceType").equals("NECKBAND")) {
                need(List.of("SHUTDOWN", "POWER_OFF", "NETWORK_ERROR", "OTHERS").contains(s(b, "reason")), "请选择故障原因");
                al.addProperty("gatewayAlertReason", s(b, "reason"));
            } else {
                JsonObject a = byId("animals", num(al, "animalId"));
                need(a != null && num(a, "projectId") == num(p, "id"), "活畜不在该项目中");
                need(!s(a, "deleteProgress").equals("TO_APPROVE") && !s(a, "leaveProjectProgress").equals("TO_APPROVE"), "该活畜正在审批中");
                switch (type) {
                    case "TRANSFER_FARM" -> move(a, byId("farms", num(b, "targetFarmId")), num(b, "targetFarmSlotId"), s(b, "handleComment"));
                    case "TRANSFER_FARM_SLOT" -> move(a, byId("farms", num(a, "farmId")), num(b, "targetFarmSlotId"), s(b, "handleComment"));
                    case "TRANSFER_KEEP_ANIMAL" -> { }
                    case "TRANSFER_DELETE_ANIMAL" -> {
                        need(!s(b, "deleteReason").isEmpty(), "请选择删除原因");
                        leaveOrDelete(r, p, a, true, s(b, "deleteReason"), s(b, "handleComment"));
                    }
                    case "TRANSFER_LEAVE_PROJECT" -> leaveOrDelete(r, p, a, false, "", s(b, "handleComment"));
                    default -> throw new Fail("请选择处理方式");
                }
                al.addProperty("handleType", type);
            }
            al.addProperty("isHandled", true);
            al.addProperty("handleComment", s(b, "handleComment"));
            al.addProperty("handledByUserId", r.uid());
            al.addProperty("handledAt", now());
            return ok();
        });
        // Edit an animal [EditHuoXuParams].
        Api.route("POST", "app/project/{}/animal/{}/edit", TOKEN, r -> {
            JsonObject p = project(r), a = byId("animals", r.pi(2)), b = r.body();
            need(a != null && (num(a, "projectId") == num(p, "id") || num(a, "projectId") == 0), "活畜不存在");
            need(mayHandle(p, r), "仅项目经理或监管用户可以编辑活畜");
            need(!s(a, "deleteProgress").equals("TO_APPROVE") && !s(a, "leaveProjectProgress").equals("TO_APPROVE"), "该活畜正在审批中，暂时无法编辑");
            String tag = s(b, "earTagSn").trim();
            need(!tag.isEmpty(), "请输入耳标号");
            need(where("animals", x -> x != a && s(x, "earTagSn").equals(tag)).isEmpty(), "耳标号已存在");
            need(List.of("MALE", "FEMALE", "SPAY").contains(s(b, "gender")), "请选择性别");
            if (!s(b, "birthday").isEmpty()) need(!LocalDate.parse(s(b, "birthday")).isAfter(LocalDate.now()), "出生日期不能晚于今天");
            if (num(b, "farmId") > 0 && (num(b, "farmId") != num(a, "farmId") || num(b, "farmSlotId") != num(a, "farmSlotId"))) {
                JsonObject f = byId("farms", num(b, "farmId"));
                need(f != null && num(f, "projectId") == num(p, "id"), "养殖场不存在");
                move(a, f, num(b, "farmSlotId"), "");
            }
            if (num(b, "neckbandId") != num(a, "neckbandId")) {
                JsonObject nb = byId("neckbands", num(b, "neckbandId")), old = byId("neckbands", num(a, "neckbandId"));
                need(num(b, "neckbandId") == 0 || nb != null && !bool(nb, "isBind"), "该项圈已被绑定");
                if (old != null) old.addProperty("isBind", false);
                if (nb != null) nb.addProperty("isBind", true);
                a.addProperty("neckbandId", num(b, "neckbandId"));
            }
            a.addProperty("earTagSn", tag);
            copy(b, a, "earTagSnOld", "birthPlace", "birthday", "category", "categoryId", "color", "colorId", "origin", "originId", "gender", "importFromCountry");
            if (b.has("pictures") && b.get("pictures").isJsonArray())
                a.add("pictureIds", arr(ints(b, "pictures").stream().filter(id -> byId("files", id) != null).toList()));
            if (bool(b, "isJoinProject") && num(a, "projectId") == 0) {
                a.addProperty("projectId", num(p, "id"));
                lifecycle(a, "JOIN_PLEDGED_PROJECT", "", p);
            }
            return ok();
        });
    }

    static boolean mayHandle(JsonObject p, Req r) {
        return isPm(p, r.user) || s(r.user, "role").equals("SUPERVISOR_USER") && member(p, r.uid());
    }

    /** Moves an animal to a pen of the farm, recording the change in its lifecycle. */
    static void move(JsonObject a, JsonObject f, int slotId, String comment) {
        need(f != null, "养殖场不存在");
        JsonObject slot = slot(f, slotId);
        need(slot != null, "栏位不存在");
        String category = num(f, "id") != num(a, "farmId") ? "TRANSFER_FARM" : "TRANSFER_FARMSLOT";
        a.addProperty("farmId", num(f, "id"));
        a.addProperty("farmSlotId", slotId);
        lifecycle(a, category, comment, category.equals("TRANSFER_FARM") ? f : slot);
    }

    /** The project manager removes the animal from the project (or deletes it) at once; a supervisor user asks the manager by ticket. */
    static void leaveOrDelete(Req r, JsonObject p, JsonObject a, boolean del, String reason, String comment) {
        if (isPm(p, r.user)) {
            lifecycle(a, del ? "DELETE" : "LEAVE_PLEDGED_PROJECT", del ? reason : comment, p);
            if (del) remove("animals", a); else a.addProperty("projectId", 0);
            return;
        }
        JsonObject d = new JsonObject();
        d.add("animalIds", arr(List.of(num(a, "id"))));
        d.addProperty("projectName", str(p, "name"));
        d.addProperty("supervisorOrgName", orgName(num(p, "supervisorOrgId")));
        d.addProperty("animalEarTags", s(a, "earTagSn"));
        d.addProperty("deleteReason", reason);
        d.addProperty("deleteComment", comment);
        newTicket(r.user, del ? "ANIMAL_DELETE" : "ANIMAL_LEAVE_PROJECT", num(p, "id"), num(p, "projectManagerUserId"), comment, d);
        a.addProperty(del ? "deleteProgress" : "leaveProjectProgress", "TO_APPROVE");
    }
}
