package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xp.pledge.Backend;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.app.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void passwordLoginOpensMainWithProfile() {
        MainActivity main = Session.logIn("13800000001");
        assertEquals("周建国", App.userInfo.getData().getFullName());
        assertTrue(Ui.screen(main).size() > 0);
    }
}
