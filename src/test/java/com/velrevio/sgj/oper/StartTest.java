package com.velrevio.sgj.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrevio.sgj.oper.activity.LoginActivity;
import com.velrevio.stubs.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash, first-run guide, login, and the home for the user's type. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = Phone.start();
        phone.item("vp", 1);
    }

    @After
    public void stop() {
        phone.stop();
    }

    private void logIn(String account, String password) throws Exception {
        phone.type("et_username", account);
        phone.type("et_password", password);
        phone.tap("button_login");
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        logIn("worker", "nope");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(phone.text(), phone.text().contains("toast: 用户名或密码错误"));
    }

    @Test
    public void operationsUserGetsOperationsHome() throws Exception {
        logIn("worker", "worker123");
        assertEquals(MainOperActivity.class, phone.top().getClass());
        assertTrue(phone.text(), phone.text().contains("工作台"));
    }

    @Test
    public void shopOwnerGetsWorkOrderHome() throws Exception {
        logIn("owner", "owner123");
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
