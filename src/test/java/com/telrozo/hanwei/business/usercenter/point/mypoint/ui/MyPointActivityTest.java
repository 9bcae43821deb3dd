package com.telrozo.hanwei.business.usercenter.point.mypoint.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GivePointActivity;

import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * My points: the balance and this month's points log, the month shown as year-MM and picked on
 * the wheels; giving points opens the packet page, and with no points left it is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPointActivityTest {

    private static final String PHONE = "13800001208";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsPointsAndLogAndOpensGiving() throws InterruptedException {
        MyPointActivity points = open();
        assertEquals("100", points.myPointBean.getPayPointsUsable());
        assertEquals("+100", points.logAdapter.getData().get(0).getChangePoints());
        // The month shown is the month the log is asked for: year-MM.
        assertEquals(points.pointLogForm.getStartDate().substring(0, 7), points.dateSelectView.leftText.getText().toString());

        // March of last year, picked on the wheels, is shown the same way; its log is empty.
        points.dateSelectView.container.performClick();
        WalletTests.waitFor(() -> points.datePickerDialog.controller != null);
        points.datePickerDialog.controller.firstWheel.setCurrentItem(1);
        points.datePickerDialog.controller.secondWheel.setCurrentItem(2);
        ((ViewGroup) ((ViewGroup) points.datePickerDialog.getView()).getChildAt(0)).getChildAt(2).performClick();
        assertEquals(points.yearList.get(1).getId() + "-03", points.dateSelectView.leftText.getText().toString());
        WalletTests.waitFor(() -> points.logAdapter.getData().isEmpty());

        points.findViewById(R.id.my_point_give).performClick();
        WalletTests.started(GivePointActivity.class);
    }

    @Test
    public void noPointsToGiveIsRefused() throws InterruptedException {
        server.store.usersByPhone.get(PHONE).points = 0;
        MyPointActivity points = open();
        points.findViewById(R.id.my_point_give).performClick();
        assertEquals(points.getString(R.string.point_have_no_point_toast), WalletTests.message(points));
    }

    private MyPointActivity open() throws InterruptedException {
        MyPointActivity points = WalletTests.open(MyPointActivity.class, ARouter.getInstance().build("/view/myPoint"));
        WalletTests.waitFor(() -> points.myPointBean != null && points.logAdapter.getData().size() == 1);
        return points;
    }
}
