/*
 * Each test stores a profile with only a level set through UserManager, then builds
 * TaskCenterActivity. tapStatus checks the status text for that level, taps it and returns the url
 * extra of the AppH5Activity intent it starts. A level 1 member gets isTaskVip=0 and a level 4
 * member gets isTaskVip=1.
 */
package com.telrozo.hanwei.business.usercenter.taskcenter.ui;

import android.content.Intent;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import user.data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task centre (/view/taskCenter) shows the member's VIP state by level, and its status tap
 * opens the task page saying whether the member is a task VIP (level 4 and up).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138072");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen for a member of level (the profile the login stores) and taps the status. */
    private String tapStatus(int level, int statusText) {
        UserInfo info = new UserInfo();
        info.setLevel(level);
        // The profile is stored before the activity is built, so the activity reads this level
        // when it is created.
        UserManager.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), info);
        TaskCenterActivity task = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        assertEquals(task.getString(statusText), task.statusText.getText().toString());
        task.statusText.performClick();
        // getNextStartedActivity returns the intent the status tap started.
        Intent page = shadowOf(task).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    @Test
    public void ordinaryMemberOpensTheTaskPage() {
        String url = tapStatus(1, R.string.task_center_sign_now);
        // The url is the assertion message, so a failure shows the whole url.
        assertTrue(url, url.endsWith("/taskCenter?isTaskVip=0"));
    }

    @Test
    public void vipMemberOpensTheTaskPageAsVip() {
        String url = tapStatus(4, R.string.task_center_sign_vip_now);
        assertTrue(url, url.endsWith("/taskCenter?isTaskVip=1"));
    }
}
