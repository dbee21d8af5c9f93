/*
 * Covers the PM's work on one animal: viewing its details and joining it to the project, moving it
 * to another pen, and editing its ear tag, birthplace and colour. Each test reaches the animal
 * through openAnimal, which keeps the animal list in a field so the test can later check that the
 * list refreshes. The three tests open different animals (NM150100003, NM150100002 and
 * NM150100001). After the success toast, each one checks the saved record with Backend.get.
 */
package com.xp.pledge.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.HuoXuDetailActivity;
import com.xp.pledge.activity.HuoXuDetailOnlyShowActivity;
import com.xp.pledge.activity.HuoXuHandleActivity;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.activity.ProjectHuoXuListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimalTest {
    /**
     * Set by openAnimal. JUnit makes a new instance for each test, so this field holds only the
     * list opened by the current test.
     */
    private ProjectHuoXuListActivity list;

    @BeforeClass
    public static void server() throws Exception {
        // Called once for the class, so the three tests share one backend run.
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static String text(Activity a, int id) {
        // Casts the found view to TextView, so the id must name a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The PM's way to an animal: project, animals tab, the animal list, the animal's row. */
    private HuoXuDetailOnlyShowActivity openAnimal(String earTag) {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        Ui.tap(detail, R.id.project_tab_2);
        Ui.tap(detail, R.id.search_iv);
        list = Session.next(detail, ProjectHuoXuListActivity.class);
        Herd.awaitShows(list, earTag);
        Herd.tapRow(list, R.id.recycler_view, earTag);
        HuoXuDetailOnlyShowActivity animal = Session.next(list, HuoXuDetailOnlyShowActivity.class);
        // Waiting for the ear tag ensures the details have loaded, so callers can assert other
        // fields at once.
        Ui.await(() -> text(animal, R.id.animal_erbiaohao).equals(earTag));
        return animal;
    }

    /** Job 5: the animal's detail, then moving the free animal into the project. */
    @Test
    public void animalDetailAndJoinProject() throws Exception {
        HuoXuDetailOnlyShowActivity animal = openAnimal("NM150100003");
        assertEquals("绿野一号牧场", text(animal, R.id.animal_farm_name));
        assertEquals("2号圈", text(animal, R.id.animal_farm_slot_name));
        assertEquals("黑", text(animal, R.id.animal_maose));
        assertEquals("未质押", text(animal, R.id.zhiya_status));
        // not insured: no policy block with placeholder details under "未保险"
        assertEquals(View.GONE, animal.findViewById(R.id.baoxian_ll).getVisibility());

        // The sheet's second option joins the animal to the project directly, and the detail
        // screen then finishes.
        Ui.tap(animal, R.id.huoxucaozuo_btn);
        Herd.tapDialog(R.id.diaog_huoxucaozuo2);
        Ui.await(() -> Ui.toast().equals("操作成功"));
        assertTrue(animal.isFinishing());
        // The stored record must now mark animal 3 as collateral.
        assertTrue(Backend.get("collateral/app/project/3/animal/3/details").contains("\"isCollateral\":true"));
        Ui.await(() -> {
            // The list opened in openAnimal must refresh on its own to drop the 未质押 mark, so it is
            // laid out again on each try.
            Herd.layout(list);
            return !Ui.shows(list, "未质押");
        });
    }

    /** Job 6: moving an animal to another pen through the operation sheet and HuoXuHandleActivity. */
    @Test
    public void transferAnimalToAnotherPen() throws Exception {
        HuoXuDetailOnlyShowActivity animal = openAnimal("NM150100002");
        assertEquals("2号圈", text(animal, R.id.animal_farm_slot_name));

        Ui.tap(animal, R.id.huoxucaozuo_btn);
        // The fifth option opens HuoXuHandleActivity with the type already set to 栏位转移, so only
        // the target pen needs choosing.
        Herd.tapDialog(R.id.diaog_huoxucaozuo5);
        HuoXuHandleActivity handle = Session.next(animal, HuoXuHandleActivity.class);
        assertEquals("栏位转移", text(handle, R.id.handle_type_tv));
        Ui.tap(handle, R.id.gaojing_handle_mubiaojuanshe_ll);
        Herd.tapRow(handle, R.id.recycler_view_pop, "1号圈");
        Ui.tap(handle, R.id.gaojing_edit_btn);
        Ui.await(() -> Ui.toast().equals("操作成功"));
        assertTrue(handle.isFinishing());

        // The detail screen underneath reloads after the handle screen finishes. It must show 1号圈,
        // while the record holds farmSlotId 1.
        Ui.await(() -> text(animal, R.id.animal_farm_slot_name).equals("1号圈"));
        assertTrue(Backend.get("collateral/app/project/3/animal/2/details").contains("\"farmSlotId\":1"));
        // The recycler_shengming list must also gain a row whose text is "  1号圈", leading spaces
        // included.
        assertTrue(Ui.findRow(animal.findViewById(R.id.recycler_shengming), "  1号圈") != null);
    }

    /** Job 7: editing an animal's ear tag, birthplace and colour from its detail's edit button; the animal list shows the new tag. */
    @Test
    public void editAnimal() throws Exception {
        HuoXuDetailOnlyShowActivity animal = openAnimal("NM150100001");
        Ui.tap(animal, R.id.bianji_btn);
        HuoXuDetailActivity edit = Session.next(animal, HuoXuDetailActivity.class);
        assertEquals("NM150100001", text(edit, R.id.erbiaohao_et));
        // The new tag NM150100011 is typed over the loaded tag that the line above checked.
        Ui.type(edit, R.id.erbiaohao_et, "NM150100011");
        Ui.type(edit, R.id.chushengdi_et, "锡林郭勒");
        Ui.tap(edit, R.id.luruhuoxu_maose_ll);
        Herd.tapRow(edit, R.id.recycler_view_pop, "黑");
        Ui.tap(edit, R.id.taizhang_edit_btn);
        Ui.await(() -> Ui.toast().equals("修改成功"));
        assertTrue(edit.isFinishing());

        // The wait is for the new birthplace to show on the detail screen. Then the colour and the
        // stored birthPlace and color fields are checked.
        Ui.await(() -> text(animal, R.id.animal_chushengdi_tv).equals("锡林郭勒"));
        assertEquals("黑", text(animal, R.id.animal_maose));
        String held = Backend.get("collateral/app/project/3/animal/1/details");
        assertTrue(held.contains("\"birthPlace\":\"锡林郭勒\"") && held.contains("\"color\":\"黑\""));
        // The animal list, still open under the detail screen, must come to show the new ear tag.
        Herd.awaitShows(list, "NM150100011");
    }
}
