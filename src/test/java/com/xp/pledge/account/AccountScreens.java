package com.xp.pledge.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.SettingActivity;

import java.lang.reflect.Method;

import org.robolectric.shadows.ShadowDialog;

/** The taps the account tests share: rows of the Mine tab, the settings screen and the bottom pickers. */
final class AccountScreens {
    private AccountScreens() {
    }

    /** Taps a row of the Mine tab (its ids repeat on the Home tab, so it is looked up in the Mine tab's view). */
    static void tapMine(MainActivity main, int id) {
        View row = com.xp.pledge.Screens.mine(main).findViewById(id);
        assertNotNull(row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mine tab -> settings (the gear row). */
    static SettingActivity setting(MainActivity main) {
        tapMine(main, R.id.fragment_mine_setting);
        return Session.next(main, SettingActivity.class);
    }

    /** Turns the wheel of the showing picker dialog to the row and confirms. */
    static void pick(int row) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
        confirm();
    }

    /** Confirms the showing picker dialog as it stands. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Ui.settle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
