package com.xp.pledge.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.SettingActivity;

/** The taps the account tests share: rows of the Mine tab and the settings screen. */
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
}
