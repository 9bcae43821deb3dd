/*
 * Opens the earnings screen by its route for a freshly logged-in user, waits until the list loads,
 * then selects a type tag and checks the narrowed list. The assertions fix what the backend holds
 * for this user: two rows totalling 500.00, and one row under tag 2 with its remark and order
 * sequence.
 */
package com.telrozo.hanwei.business.usercenter.earned.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.earned.model.EarnedInfoListBean;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Earnings: the total and the list come from the wallet's earnings, each row with the order it
 * comes from; a type tag narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnedActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server with this phone logged in, and tearDown stops it, so no
        // earnings carry over between tests.
        server = WalletTests.start("13800001205");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsEarningsAndFiltersByType() throws InterruptedException {
        EarnedActivity earned = WalletTests.open(EarnedActivity.class, ARouter.getInstance().build("/view/earned"));
        // The list fills after an asynchronous response, so the total is read only once both rows
        // are bound.
        WalletTests.waitFor(() -> earned.adapter.getData().size() == 2);
        assertEquals("500.00", earned.totalEarnText.getText().toString());

        // Invokes the tags' selection listener as a tap would, with tag 2 as the only selection;
        // the screen reloads, and the list shrinks to one row.
        earned.typeTags.listener.onSelectChanged(Collections.singletonList(2));
        WalletTests.waitFor(() -> earned.adapter.getData().size() == 1);
        // The adapter's data is read back untyped and cast to the bean before its remark and order
        // sequence are checked.
        EarnedInfoListBean.ListBean row = (EarnedInfoListBean.ListBean) earned.adapter.getData().get(0);
        assertEquals("推荐收益", row.getRemark());
        assertEquals("S20003", row.getOslSeq());
    }
}
