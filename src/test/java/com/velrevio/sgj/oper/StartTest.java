package com.velrevio.sgj.oper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velrevio.sgj.oper.activity.LoginActivity;
import com.velrevio.stubs.phone.Phone;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash (and its update), first-run guide, login, and the home for the user's type. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Phone phone;

    /** Starts the app on the default data and passes the first-run guide to the login. */
    private void startAtLogin() throws Exception {
        phone = Phone.start();
        phone.item("vp", 1);
    }

    /** Starts the app with a newer version on the server (a seed laid over the data): the splash offers it. */
    private void startWithUpdate() throws Exception {
        System.setProperty("seed", "stubs/server/update/new-version.json");
        phone = Phone.start();
        assertTrue(phone.text(), phone.text().contains("发现新的版本"));
    }

    @After
    public void stop() {
        System.clearProperty("seed");
        phone.stop();
    }

    private void logIn(String account, String password) throws Exception {
        phone.type("et_username", account);
        phone.type("et_password", password);
        phone.tap("button_login");
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        startAtLogin();
        logIn("worker", "nope");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(phone.text(), phone.text().contains("toast: 用户名或密码错误"));
    }

    @Test
    public void operationsUserGetsOperationsHome() throws Exception {
        startAtLogin();
        logIn("worker", "worker123");
        assertEquals(MainOperActivity.class, phone.top().getClass());
        assertTrue(phone.text(), phone.text().contains("工作台"));
    }

    @Test
    public void shopOwnerGetsWorkOrderHome() throws Exception {
        startAtLogin();
        logIn("owner", "owner123");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void updateCancelledGoesOnToLogin() throws Exception {
        startWithUpdate();
        phone.tap("取消");
        phone.item("vp", 1);
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        startWithUpdate();
        phone.tap("更新");
        assertTrue(phone.text(), phone.text().contains("下载成功"));
        Intent install = phone.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // kept in the app's own files, which other apps can't replace before the install
        assertTrue(new File(phone.top().getFilesDir(), install.getData().getLastPathSegment()).exists());
        try (InputStream apk = phone.top().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/update/sgj-oper-2.apk")), apk.readAllBytes());
        }
    }
}
