/*
 * Checks what the work-order screens hide or refuse depending on the user, and the error paths of
 * changing the password and signing in. login grants only the location permissions, starts the
 * phone, signs in with the name-plus-123 password and, for the worker only, switches to the
 * work-order home and restarts; unlike the other suites it asserts no screen. Each test reads the
 * phone field that login sets and stop releases.
 */
package com.velrevio.sgj.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.velrevio.stubs.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Rules of the work-order screens: who may act on an order, and the error paths. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderRulesTest {
    private Phone phone;

    @After
    public void stop() {
        if (phone != null) phone.stop();
    }

    private void login(String user) throws Exception {
        // Only location permissions are granted here.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        phone = Phone.start();
        phone.item("vp", 1);
        phone.type("et_username", user);
        phone.type("et_password", user + "123");
        phone.tap("button_login");
        // Only the worker switches homes; owner and lead stay on the home they land on.
        if (user.equals("worker")) {
            // The worker chooses the work-order home (我的 -> 设置); the next start opens it.
            phone.item("bottom_navigation_bar", 3);
            phone.tap("ll_mine");
            phone.tap("rb_sg");
            phone.relaunch();
        }
    }

    @Test
    public void anOwnerOnlyViewsAWaitingOrder() throws Exception {
        login("owner");
        phone.item("bottom_navigation_bar", 3);
        phone.item("recycleView", 0);
        assertEquals("BillDetailActivity", phone.top().getClass().getSimpleName());
        // Neither the accept button nor the overflow menu shows for the owner.
        assertFalse(phone.find("btn_get_bill").isShown());
        assertFalse(phone.find("iv_more").isShown());
        // Viewing does not mark the order read: IS_READ stays 0.
        assertEquals("0", phone.server.store.find("bills", "ID", "9001").get("IS_READ").getAsString());
    }

    @Test
    public void theLeadEvaluatesPatrolOrdersButNotShopRepairs() throws Exception {
        login("lead");
        phone.item("bottom_navigation_bar", 4);
        phone.item("recycleView", 0);
        assertTrue(phone.text(), phone.text().contains("巡视发现接地线松动"));
        // Tapping btn_comment without typing anything still completes the evaluation, and STATUS
        // becomes 6.
        assertTrue(phone.find("btn_comment").isShown());
        phone.tap("btn_comment");
        assertEquals("6", phone.server.store.find("bills", "ID", "9008").get("STATUS").getAsString());
    }

    @Test
    public void aShopRepairOffersTheLeadNoEvaluation() throws Exception {
        login("lead");
        phone.item("bottom_navigation_bar", 4);
        // Row 1 is the shop repair.
        phone.item("recycleView", 1);
        assertTrue(phone.text(), phone.text().contains("门头灯箱不亮"));
        assertFalse(phone.find("btn_comment").isShown());
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        login("worker");
        phone.tap("ib_menu");
        phone.tap("ll_1");
        phone.type("et_old_password", "wrong123");
        phone.type("et_new_login1", "abc12345");
        phone.type("et_new_login2", "abc12345");
        phone.tap("btn_modify_login");
        assertTrue(phone.text(), phone.text().contains("toast: 原始密码错误"));
        // The refused change keeps the user on the password screen.
        assertEquals("ResetPasswordActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void signingInWithoutAPositionAsksForTheNetwork() throws Exception {
        login("worker");
        phone.tap("ib_menu");
        // With no position set, sign-in shows the network toast.
        phone.tap("img_btn");
        assertTrue(phone.text(), phone.text().contains("toast: 请连接网络"));
        // Nothing is written to user_locations.
        assertTrue(phone.server.store.table("user_locations").isEmpty());
    }
}
