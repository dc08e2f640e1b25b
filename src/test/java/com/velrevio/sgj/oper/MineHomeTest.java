/*
 * Robolectric tests of the 我的 settings page, reached through openMine, which starts the Phone
 * stub, signs in with the user name plus "123" as the password, and opens ll_mine from the fourth
 * bottom-bar item. The manager checks in and picks the work-order home, which takes effect only
 * after a relaunch. The worker's log-out must leave nothing behind the login screen.
 */
package com.velrevio.sgj.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrevio.sgj.oper.activity.LoginActivity;
import com.velrevio.sgj.oper.activity.MainActivity2;
import com.velrevio.stubs.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 我的 -> 设置 (MineActivity) from the operations home: sign-in, the home of the next start, log-out. */
@RunWith(RobolectricTestRunner.class)
public class MineHomeTest {
    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    private void openMine(String user) throws Exception {
        phone = Phone.start();
        phone.item("vp", 1);
        phone.type("et_username", user);
        phone.type("et_password", user + "123");
        phone.tap("button_login");
        phone.item("bottom_navigation_bar", 3);
        phone.tap("ll_mine");
    }

    @Test
    public void theManagerSignsInAndGetsTheWorkOrderHomeAtTheNextStart() throws Exception {
        openMine("manager");
        phone.place(30.2741, 120.1551, "杭州市东城路1号");
        phone.tap("img_btn");
        assertTrue(phone.text(), phone.text().contains("今日已签到"));
        phone.tap("rb_sg");
        // After the relaunch the app still opens on MainActivity, and ib_change then moves to the
        // chosen MainActivity2.
        phone.relaunch();
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.tap("ib_change");
        assertEquals(MainActivity2.class, phone.top().getClass());
    }

    @Test
    public void logOutLeavesOnlyTheLoginScreen() throws Exception {
        openMine("worker");
        // By this point the login has saved the push alias as "sgj_" plus the user name.
        assertEquals("sgj_worker", RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        phone.tap("ll_2");
        phone.tap("确定");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back();
        assertNull(phone.top());
    }
}
