/*
 * Shared helpers for livestock screens: they fetch a project's option data, look up a farm by id,
 * and let the user pick a farm, a slot, an enum value or a delete reason. Each pick helper turns
 * its items into display names in list order and hands them to showPicker, which opens a bottom
 * sheet through showOptionDialog. The tapped row's index comes back and is mapped to the original
 * item. Results reach callers only through the listener interfaces declared here.
 */
package com.xp.pledge.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ShaiXuanSelectedAdapter;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.bean.MuChangBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活畜页面共用：项目的牧场圈舍等选项（animal/allTypes）、牧场/圈舍/删除原因的选择和单选弹窗
 */
public class HuoXuUtils {

    public interface OnPick {
        void onPick(int position);
    }

    public interface OnAllTypes {
        void onAllTypes(ALLTypeBean.Data data);
    }

    public interface OnFarmPicked {
        void onPicked(ALLTypeBean.Data.FarmWithSlots farm);
    }

    public interface OnSlotPicked {
        void onPicked(ALLTypeBean.Data.FarmWithSlots.FarmSlots slot);
    }

    public interface OnEnumPicked {
        void onPicked(String key, String name);
    }

    /**
     * 项目的品种、种类、毛色、牧场及圈舍等选项
     */
    public static void getAllTypes(Activity activity, int projectId, OnAllTypes onAllTypes) {
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/allTypes";
        RequestUtils.get(activity, url, result -> {
            ALLTypeBean bean = new Gson().fromJson(result, ALLTypeBean.class);
            // Only a successful reply that carries data reaches the callback; on failure the
            // callback is never called.
            if (bean.isSuccess() && bean.getData() != null)
                onAllTypes.onAllTypes(bean.getData());
        });
    }

    /**
     * Linear scan that returns the first farm whose id matches; it returns null when the list is
     * null or no id matches.
     */
    public static ALLTypeBean.Data.FarmWithSlots findFarm(List<ALLTypeBean.Data.FarmWithSlots> farms, int id) {
        if (farms != null)
            for (ALLTypeBean.Data.FarmWithSlots farm : farms)
                if (farm.getId() == id) return farm;
        return null;
    }

    public static void pickFarm(Activity activity, List<ALLTypeBean.Data.FarmWithSlots> farms, OnFarmPicked onPicked) {
        List<String> names = new ArrayList<>();
        if (farms != null)
            for (ALLTypeBean.Data.FarmWithSlots farm : farms) names.add(farm.getName());
        // Names are added in list order, so the picked position indexes farms directly; a null
        // list yields no names, and showPicker returns before the lambda can run.
        showPicker(activity, names, position -> onPicked.onPicked(farms.get(position)));
    }

    public static void pickSlot(Activity activity, ALLTypeBean.Data.FarmWithSlots farm, OnSlotPicked onPicked) {
        // A farm without slots is treated as an empty list, so showPicker shows its toast instead
        // of a dialog.
        List<ALLTypeBean.Data.FarmWithSlots.FarmSlots> slots = farm.getFarmSlots() == null ? new ArrayList<>() : farm.getFarmSlots();
        List<String> names = new ArrayList<>();
        for (ALLTypeBean.Data.FarmWithSlots.FarmSlots slot : slots) names.add(slot.getName());
        showPicker(activity, names, position -> onPicked.onPicked(slots.get(position)));
    }

    /**
     * 从 EnumUtils 的选项中选一项：idRes 为从 1 起的 id 与文字，idKey 为 id 与接口参数值；返回参数值和显示文字
     */
    public static void pickEnum(Activity activity, Map<Integer, Integer> idRes, Map<Integer, String> idKey, OnEnumPicked onPicked) {
        List<String> names = new ArrayList<>();
        // Expects idRes keys to run from 1 through size. Labels come from string resources in that
        // order, and positions are shifted by one, so with three options a tap on the second row
        // returns idKey.get(2).
        for (int i = 1; i <= idRes.size(); i++)
            names.add(activity.getString(idRes.get(i)));
        showPicker(activity, names, position -> onPicked.onPicked(idKey.get(position + 1), names.get(position)));
    }

    public static void pickDeleteReason(Activity activity, OnEnumPicked onPicked) {
        pickEnum(activity, EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_RES_MAP, EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_KEY_MAP, onPicked);
    }

    public static void setRowVisible(View row, View line, boolean visible) {
        // Uses GONE rather than INVISIBLE, so the row and its divider both free their space in the
        // layout.
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 底部单选列表
     */
    public static void showPicker(Activity activity, List<String> names, OnPick onPick) {
        // With no names, a short toast is shown and no dialog opens, so onPick is never called.
        if (names.isEmpty()) {
            T.showShort(activity.getApplicationContext(), "暂无可选项");
            return;
        }
        List<MuChangBean> items = new ArrayList<>();
        // Each name fills both MuChangBean arguments.
        for (String name : names) items.add(new MuChangBean(name, name));
        showOptionDialog(activity, items, true, Gravity.BOTTOM, onPick);
    }

    /**
     * 单选弹窗：点中的一项标为选中，位置通过 onPick 返回
     */
    public static void showOptionDialog(Activity activity, List<MuChangBean> options, boolean flag_project_enable_edit, int gravity, OnPick onPick) {
        Dialog dialog = new Dialog(activity, R.style.dialog_bottom_full);
        // Back press or a touch outside closes the sheet without calling onPick.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        View view = View.inflate(activity, R.layout.dialog_pop_shaixuan_huoxu_, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_pop);
        ShaiXuanSelectedAdapter adapter = new ShaiXuanSelectedAdapter(options, flag_project_enable_edit);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Marks only the tapped option as selected, on the caller's own list, so reusing the
            // same list later shows the last choice.
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setSelected(i == position);
            }
            dialog.dismiss();
            // Runs after dismiss, so the listener is called with this sheet already closing.
            onPick.onPick(position);
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
