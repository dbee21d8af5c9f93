/*
 * Holds the app's lookup tables between server codes, numeric ids, display text and Android
 * resource ids, grouped by domain in static nested classes. Most tables are HashMaps filled by
 * double-brace initialisers, so each is an anonymous subclass built once when its nested class
 * loads, and its iteration order is unspecified. Several tables run in parallel: an id-to-key map
 * and an id-to-res map share ids, so one picked id yields both a server code and a label. Map.get
 * returns null for an unknown key, and unboxing that null into an int throws NullPointerException.
 */
package com.xp.pledge.utils;

import com.xp.pledge.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 枚举工具
 */
public class EnumUtils {

    /**
     * Holds organisation role codes and four separate indices from 1 to 4; no code here links an
     * index to a role string.
     */
    public static class Organization { //维护机构参数

        public static final String ROLE_BANK = "BANK"; //银行
        public static final String ROLE_BORROWER = "BORROWER"; //借款人
        public static final String ROLE_SUPERVISOR = "SUPERVISOR"; //监管机构

        public static final int IDX_BANK_ORG = 1;
        public static final int IDX_BORROWER_ORG = 2;
        public static final int IDX_SUPERVISOR_ORG = 3;
        public static final int IDX_OTHER_ORG = 4;
    }

    /**
     * Holds single role codes plus three grouped lists for membership tests. ROLE_OTHERS and
     * ROLE_ADMIN_PLATFORM are in none of the lists, so contains is false for them on each list.
     * The lists come from Arrays.asList and are fixed-size: add or remove throws
     * UnsupportedOperationException. User.ROLE_BANK is a List, while Organization.ROLE_BANK is a
     * String.
     */
    public static class User { //用户

        //监管
        public static final String ROLE_ADMIN_SUPERVISOR = "ADMIN_SUPERVISOR"; //监管机构管理员
        public static final String ROLE_SUPERVISOR_PM = "SUPERVISOR_PM"; //监管项目经理
        public static final String ROLE_SUPERVISOR_USER = "SUPERVISOR_USER"; //监管机构用户

        //银行
        public static final String ROLE_ADMIN_BANK = "ADMIN_BANK"; //银行管理员
        public static final String ROLE_BANK_USER = "BANK_USER"; //银行用户
        public static final String ROLE_BANK_USER_NO_ORG = "BANK_USER_NO_ORG"; //银行用户无机构
        public static final String ROLE_OTHERS = "OTHERS";

        //借款人
        public static final String ROLE_ADMIN_BORROWER = "ADMIN_BORROWER"; //借款人管理员
        public static final String ROLE_BORROWER_USER = "BORROWER_USER"; //借款人监管用户

        //平台
        public static final String ROLE_ADMIN_PLATFORM = "ADMIN_PLATFORM"; //平台管理员

        //监管
        public static final List<String> ROLE_SUPERVISOR = Arrays.asList(ROLE_ADMIN_SUPERVISOR, ROLE_SUPERVISOR_PM, ROLE_SUPERVISOR_USER);

        //银行
        public static final List<String> ROLE_BANK = Arrays.asList(ROLE_ADMIN_BANK, ROLE_BANK_USER, ROLE_BANK_USER_NO_ORG);

        //借款人
        public static final List<String> ROLE_BORROWER =  Arrays.asList(ROLE_ADMIN_BORROWER, ROLE_BORROWER_USER);
    }

    /**
     * Holds animal tables: sex labels, insurance status as a label and as a dot icon over the same
     * four keys, handling actions, and removal reasons.
     */
    public static class Animals { //动物

        public static final Map<String, Integer> ANIMAL_SEX_MAP = new HashMap<String, Integer>() {{ //动物性别
            put("MALE", R.string.animal_sex_male); //公
            put("FEMALE", R.string.animal_sex_female); //母
            put("SPAY", R.string.animal_sex_spay); //阉割
        }};

        /**
         * Uses the same four keys as the icon map below and as
         * Insurances.INSURANCE_STATUS_KEY_TEXT_MAP.
         */
        public static final Map<String, Integer> ANIMAL_INSURANCE_STATUS_KEY_RES_MAP = new HashMap<String, Integer>() {{
            put("NORMAL", R.string.animal_insurance_status_normal); //保险正常
            put("WILL_EXPIRE", R.string.animal_insurance_status_will_expire); //保险即将到期
            put("EXPIRED", R.string.animal_insurance_status_expired); //保险过期
            put("NOT_INSURED", R.string.animal_is_not_insured); //动物(未参与保险)
        }};

        /**
         * Example: a status of WILL_EXPIRE gives the will-expire label from the map above and the
         * orange dot from this one.
         */
        public static final Map<String, Integer> ANIMAL_INSURANCE_STATUS_KEY_ICON_MAP = new HashMap<String, Integer>() {{
            put("NORMAL", R.drawable.dot_green_20dp); //正常 绿
            put("WILL_EXPIRE", R.drawable.dot_orange_20dp); //即将过期 橙
            put("EXPIRED", R.drawable.dot_red_20dp); //过期 红
            put("NOT_INSURED", R.drawable.dot_gray_20dp); //未参与 灰
        }};

        //动物处理类型
        public static final Map<Integer, Integer> ANIMAL_HANDLE_TYPE_ID_RES_MAP = new HashMap<Integer, Integer>() {{
            // Ids 1 to 5 line up with Alerts.ALERT_HANDLE_TYPE_ID_KEY_MAP, so id 2 gives this
            // transfer-slot label here and the server key TRANSFER_FARM_SLOT there.
            put(1, R.string.alert_handle_transfer_farm); //转场
            put(2, R.string.alert_handle_transfer_farm_slot); //转圈
            put(3, R.string.alert_handle_transfer_keep_animal); //保留
            put(4, R.string.alert_handle_transfer_delete_animal); //删除
            put(5, R.string.alert_handle_transfer_leave_project); //解质
        }};

        //动物离栏原因id-key
        public static final Map<Integer, String> ANIMAL_DELETE_REASON_ID_KEY_MAP = new HashMap<Integer, String>() {{
            // Ids 1 to 5 here and in the id-res map below name the same reasons, and each value
            // here is a key of the key-res map. For example, id 2 gives DEAD, and both DEAD and id
            // 2 resolve to animal_delete_reason_dead.
            put(1, "CLEAN_OUT"); //清栏
            put(2, "DEAD"); //死亡
            put(3, "SOLD"); //出售(销售)
            put(4, "LOST"); //丢失(走失)
            put(5, "OTHERS"); //其他
        }};

        //离栏原因id-res
        public static final Map<Integer, Integer> ANIMAL_DELETE_REASON_ID_RES_MAP = new HashMap<Integer, Integer>() {{
            put(1, R.string.animal_delete_reason_clean_out); //清栏
            put(2, R.string.animal_delete_reason_dead); //死亡
            put(3, R.string.animal_delete_reason_sold); //出售
            put(4, R.string.animal_delete_reason_lost); //丢失
            put(5, R.string.animal_delete_reason_others); //其他
        }};

        //离栏原因key-res
        public static final Map<String, Integer> ANIMAL_DELETE_REASON_KEY_RES_MAP = new HashMap<String, Integer>() {{
            // Serves lookups where a reason arrives as a key rather than an id; it holds the same
            // five resources as the id-res map.
            put("CLEAN_OUT", R.string.animal_delete_reason_clean_out); //清栏
            put("DEAD", R.string.animal_delete_reason_dead); //死亡
            put("SOLD", R.string.animal_delete_reason_sold); //出售
            put("LOST", R.string.animal_delete_reason_lost); //丢失
            put("OTHERS", R.string.animal_delete_reason_others); //其他
        }};
    }

    /**
     * Maps lifecycle event keys to fixed Chinese text rather than string resources, and to a
     * colour icon.
     */
    public static class AnimalLifeCycles {

        //动物生命周期 分类 text
        public static final Map<String, String> LIFECYCLE_CATEGORY_TEXT_MAP = new HashMap<String, String>() {{
            // These keys spell TRANSFER_FARMSLOT, while the Alerts handle keys use
            // TRANSFER_FARM_SLOT, so the same string will not find an entry in both tables.
            put("TRANSFER_FARM", "转场"); //转场
            put("TRANSFER_FARMSLOT", "转圈"); //转圈
            put("JOIN_PLEDGED_PROJECT", "入组质押项目"); //入组质押项目
            put("JOIN_UNPLEDGED_PROJECT", "入组项目"); //入组项目
            put("LEAVE_PLEDGED_PROJECT", "解除质押"); //离开质押项目
            put("LEAVE_UNPLEDGED_PROJECT", "离开项目"); //离开项目
            put("DELETE", "删除"); //删除
        }};

        //动物生命周期 分类 icon
        public static final Map<String, Integer> LIFECYCLE_CATEGORY_ICON_MAP = new HashMap<String, Integer>() {{
            // Icons group events by kind: both transfers are blue, both joins green, and both
            // leaves and DELETE red.
            put("TRANSFER_FARM", R.mipmap.icon_circle_blue); //转场
            put("TRANSFER_FARMSLOT", R.mipmap.icon_circle_blue); //转圈
            put("JOIN_PLEDGED_PROJECT", R.mipmap.icon_circle_green); //入组质押项目
            put("JOIN_UNPLEDGED_PROJECT", R.mipmap.icon_circle_green); //入组项目
            put("LEAVE_PLEDGED_PROJECT", R.mipmap.icon_circle_red); //离开质押项目
            put("LEAVE_UNPLEDGED_PROJECT", R.mipmap.icon_circle_red); //离开项目
            put("DELETE", R.mipmap.icon_circle_red); //删除
        }};
    }

    /**
     * Holds alert tables: filter types, gateway error reasons, and handling actions.
     */
    public static class Alerts { //预警

        public static final String DEVICE_TYPE_NECKBAND = "NECKBAND"; //项圈 代表类型

        /**
         * LinkedHashMap keeps insertion order, so iteration yields ALL first and then the seven
         * types in the order written, unlike the HashMaps elsewhere.
         */
        public static final Map<String, Integer> ALERT_TYPE_KEY_RES_MAP = new LinkedHashMap<String, Integer>() {{
            put("ALL", R.string.alert_type_all); //全部
            put("INBOUND", R.string.alert_type_inbound); //圈入
            put("OFFLINE", R.string.alert_type_offline); //脱落
            put("TRANSFER", R.string.alert_type_transfer); //转圈
            put("LOW_BATTERY", R.string.alert_type_low_battery); //电量低
            put("GATEWAY_OFFLINE", R.string.alert_type_gateway_offline); //网关离线
            put("GATEWAY_ERROR", R.string.alert_type_gateway_error); //网关故障
            put("INSURANCE_EXPIRE", R.string.alert_type_insurance_expire); //保险过期
        }};

        //网关故障 key-res
        public static final Map<String, Integer> ALERT_GW_ERROR_KEY_RES_MAP = new HashMap<String, Integer>() {{
            // These keys are exactly the values of ALERT_GW_ERROR_ID_KEY_MAP. For example, id 3
            // gives NETWORK_ERROR, which maps here to the same resource that
            // ALERT_GW_ERROR_ID_TEXT_MAP gives for id 3.
            put("SHUTDOWN", R.string.alert_gw_error_shutdown); //关机
            put("POWER_OFF", R.string.alert_gw_error_power_off); //断电
            put("NETWORK_ERROR", R.string.alert_gw_error_network_error); //网络故障
            put("OTHERS", R.string.alert_gw_error_others); //其他
        }};

        //网关故障 id-key
        public static final Map<Integer, String> ALERT_GW_ERROR_ID_KEY_MAP = new HashMap<Integer, String>() {{
            put(1, "SHUTDOWN"); //关机
            put(2, "POWER_OFF"); //断电
            put(3, "NETWORK_ERROR"); //网络故障
            put(4, "OTHERS"); //其他
        }};

        //网关故障 id-text
        public static final Map<Integer, Integer> ALERT_GW_ERROR_ID_TEXT_MAP = new HashMap<Integer, Integer>() {{
            put(1, R.string.alert_gw_error_shutdown); //关机
            put(2, R.string.alert_gw_error_power_off); //断电
            put(3, R.string.alert_gw_error_network_error); //网络故障
            put(4, R.string.alert_gw_error_others); //其他
        }};

        //预警处理 key - text
        public static final Map<String, String> ALERT_HANDLE_TYPE_MAP = new HashMap<String, String>() {{
            // Keys are the values of the id-key map below, so an id can be turned into a key and
            // then into this fixed Chinese text.
            put("TRANSFER_FARM", "转场"); //转场
            put("TRANSFER_FARM_SLOT", "转圈"); //转圈
            put("TRANSFER_KEEP_ANIMAL", "保留"); //保留
            put("TRANSFER_DELETE_ANIMAL", "删除"); //删除
            put("TRANSFER_LEAVE_PROJECT", "解质"); //解质
        }};

        //预警处理 keyId
        public static final Map<Integer, String> ALERT_HANDLE_TYPE_ID_KEY_MAP = new HashMap<Integer, String>() {{
            put(1, "TRANSFER_FARM"); //转场
            put(2, "TRANSFER_FARM_SLOT"); //转圈
            put(3, "TRANSFER_KEEP_ANIMAL"); //保留
            put(4, "TRANSFER_DELETE_ANIMAL"); //删除
            put(5, "TRANSFER_LEAVE_PROJECT"); //解质
        }};
    }

    /**
     * Holds overview filters for report duration and pie-chart grouping, each as an id-to-label
     * map and an id-to-key map over the same ids.
     */
    public static class Overview { //概要

        public static final Map<Integer, Integer> OVERVIEW_DURATION_ID_RES_MAP = new HashMap<Integer, Integer>() {{
            // Ids 1 to 5 mean the same period in both duration maps; for example, id 3 gives the
            // quarter label here and LAST_QUARTER below.
            put(1, R.string.overview_duration_last_week); //最近一周
            put(2, R.string.overview_duration_last_month); //最近一月
            put(3, R.string.overview_duration_last_quarter); //最近季度
            put(4, R.string.overview_duration_last_half_year); //最近半年
            put(5, R.string.overview_duration_last_year); //最近一年
        }};

        //概况 时间 ID KEY 映射
        public static final Map<Integer, String> OVERVIEW_DURATION_ID_KEY_MAP = new HashMap<Integer, String>() {{
            put(1, "LAST_WEEK"); //最近一周
            put(2, "LAST_MONTH"); //最近一月
            put(3, "LAST_QUARTER"); //最近季度
            put(4, "LAST_HALF_YEAR"); //最近半年
            put(5, "LAST_YEAR"); //最近一年
        }};

        //概况 图表 ID RES 映射
        public static final Map<Integer, Integer> OVERVIEW_ANIMAL_PIE_ID_RES_MAP = new HashMap<Integer, Integer>() {{
            // Ids 1 to 4 line up with OVERVIEW_ANIMAL_PIE_ID_KEY_MAP, so id 4 shows the
            // collateral-status label and sends COLLATERAL_STATUS.
            put(1, R.string.overview_pie_by_category); //按动物类别
            put(2, R.string.overview_pie_by_origin); //按来源
            put(3, R.string.overview_pie_by_region); //按省份
            put(4, R.string.overview_pie_by_collateral_status); //按质押状态
        }};

        //概况 图表 ID KEY 映射
        public static final Map<Integer, String> OVERVIEW_ANIMAL_PIE_ID_KEY_MAP = new HashMap<Integer, String>() {{
            put(1, "CATEGORY"); //按动物类别
            put(2, "ORIGIN"); //按来源
            put(3, "REGION"); //按省份
            put(4, "COLLATERAL_STATUS"); //按质押状态
        }};
    }

    /**
     * Holds ticket tables: labels by type, and status labels in a short tag form and a title form.
     */
    public static class Tickets { //通知 工单

        //工单 类型
        public static final Map<String, Integer> TICKET_TYPE_KEY_RES_MAP = new HashMap<String, Integer>() {{
            // ORG_PC_VERIFY and ORG_MOBILE_VERIFY share one resource, so both types show the same
            // label.
            put("ORG_PC_VERIFY", R.string.ticket_type_org_mobile_verify); //机构验证工单(同下)
            put("ORG_MOBILE_VERIFY", R.string.ticket_type_org_mobile_verify); //机构验证工单
            put("PERMISSION_TRANSFER", R.string.ticket_type_permission_transfer); //权限移交工单
            put("DEPEND_ON_ORG_VERIFY", R.string.ticket_type_depend_on_org_verify); //挂靠机构工单
            put("PARENT_ORG_VERIFY", R.string.ticket_type_parent_org_verify); //上级机构工单
            put("BANK_USER_NO_ORG_VERIFY", R.string.ticket_type_bank_user_no_org_verify); //银行无所属机构用户申诉工单
            put("NORMAL_USER_VERIFY", R.string.ticket_type_normal_user_verify); //普通User需要完善资料的,填写完资料后需要提交工单
            put("ANIMAL_DELETE", R.string.ticket_type_animal_delete); //动物删除工单
            put("ANIMAL_LEAVE_PROJECT", R.string.ticket_type_animal_leave_project); //动物离开项目工单
        }};

        //工单状态 标签
        public static final Map<String, Integer> TICKET_STATUS_TAG_KEY_RES_MAP = new HashMap<String, Integer>() {{
            // Only APPROVED differs from the title map below; REJECTED and AUDITING use the same
            // resources in both maps.
            put("APPROVED", R.string.ticket_status_approved_tag); //已通过
            put("REJECTED", R.string.ticket_status_rejected); //已驳回
            put("AUDITING", R.string.ticket_status_auditing); //审核中
        }};

        //工单状态 标题
        public static final Map<String, Integer> TICKET_STATUS_TITLE_KEY_RES_MAP = new HashMap<String, Integer>() {{
            put("APPROVED", R.string.ticket_status_approved_title); //申诉已通过
            put("REJECTED", R.string.ticket_status_rejected); //申诉已驳回
            put("AUDITING", R.string.ticket_status_auditing); //申诉审核中
        }};
    }

    /**
     * Holds project category codes and monitor status tables keyed three ways: by numeric code, by
     * server key, and by Chinese display text.
     */
    public static class Project { //项目

        public static final String CATEGORY_ANIMAL_COLLATERAL = "ANIMAL_COLLATERAL"; //动产质押项目
        public static final String CATEGORY_PROPERTY_COLLATERAL = "PROPERTY_COLLATERAL"; //不动产质押项目

        //项目监管状态映射
        public static final Map<Integer, Integer> MONITOR_STATUS_KEY_RES_MAP = new HashMap<Integer, Integer>() {{
            // Codes here run from 0 to 4, while MONITOR_STATUS_TEXT_VALUE_MAP gives "1" to "5" for
            // the same statuses. For example, normal is 0 here but 正常 maps to "1" there.
            put(0, R.string.project_monitor_status_normal); //正常状态
            put(1, R.string.project_monitor_status_extended); //展期
            put(2, R.string.project_monitor_status_overdue); //逾期
            put(3, R.string.project_monitor_status_done); //完成
            put(4, R.string.project_monitor_status_others); //其他
        }};

        //监管状态
        public static final Map<String, String> MONITOR_STATUS_TEXT_KEY_MAP = new HashMap<String, String>() {{
            // This is the inverse of MONITOR_STATUS_KEY_TEXT_MAP below: 逾期 gives OVERDUE here, and
            // OVERDUE gives 逾期 there.
            put("正常", "NORMAL"); //正常
            put("展期", "EXTENDED"); //展期
            put("逾期", "OVERDUE"); //逾期
            put("完成", "DONE"); //完成
            put("其他", "OTHERS"); //其他
        }};

        //监管状态 text --> value
        public static final Map<String, String> MONITOR_STATUS_TEXT_VALUE_MAP = new HashMap<String, String>() {{
            put("正常", "1"); //正常
            put("展期", "2"); //展期
            put("逾期", "3"); //逾期
            put("完成", "4"); //完成
            put("其他", "5"); //其他
        }};

        //监管状态 text --> color
        public static final Map<String, Integer> MONITOR_STATUS_TEXT_COLOR_MAP = new HashMap<String, Integer>() {{
            // Uses the same dot per status as MONITOR_STATUS_KEY_COLOR_MAP, so text and key
            // lookups agree; for example, 展期 and EXTENDED both give the pink dot.
            put("正常", R.drawable.dot_green_20dp); //绿色
            put("展期", R.drawable.dot_pink_20dp); //粉色
            put("逾期", R.drawable.dot_orange_20dp); //橙色
            put("完成", R.drawable.dot_blue_20dp); //蓝色
            put("其他", R.drawable.dot_gray_20dp); //灰色
        }};

        //监管状态 key --> color
        public static final Map<String, Integer> MONITOR_STATUS_KEY_COLOR_MAP = new HashMap<String, Integer>() {{
            put("NORMAL", R.drawable.dot_green_20dp); //绿色
            put("EXTENDED", R.drawable.dot_pink_20dp); //粉色
            put("OVERDUE", R.drawable.dot_orange_20dp); //橙色
            put("DONE", R.drawable.dot_blue_20dp); //蓝色
            put("OTHERS", R.drawable.dot_gray_20dp); //灰色
        }};

        //监管状态 key --> text
        public static final Map<String, String> MONITOR_STATUS_KEY_TEXT_MAP = new HashMap<String, String>() {{
            put("NORMAL", "正常"); //正常
            put("EXTENDED", "展期"); //展期
            put("OVERDUE", "逾期"); //逾期
            put("DONE", "完成"); //完成
            put("OTHERS", "其他"); //其他
        }};
    }

    /**
     * Holds insurance labels by plan type and by status; the status keys match those of
     * Animals.ANIMAL_INSURANCE_STATUS_KEY_RES_MAP.
     */
    public static class Insurances { //动物 保险

        //险种key --> res
        public static final Map<String, Integer> INSURANCE_TYPE_MAP = new HashMap<String, Integer>() {{
            put("PERSONAL", R.string.insurance_type_personal); //个人
            put("GROUP", R.string.insurance_type_group); //团体
        }};

        //保险状态key --> res
        public static final Map<String, Integer> INSURANCE_STATUS_KEY_TEXT_MAP = new HashMap<String, Integer>() {{
            put("NORMAL", R.string.insurance_status_normal); //保险正常
            put("WILL_EXPIRE", R.string.insurance_status_will_expire); //保险即将到期
            put("EXPIRED", R.string.insurance_status_expired); //保险过期
            // NOT_INSURED reuses animal_is_not_insured, the same resource as the animal insurance
            // table, rather than an insurance_status resource.
            put("NOT_INSURED", R.string.animal_is_not_insured); //未参与保险
        }};
    }
}
