/*
 * Opens the college screen without any backend and checks only its title bar: the label shows
 * R.string.college_title and the right icon is visible, while the view model's collegeList stays
 * null because nothing sets it.
 */
package com.telrozo.hanwei.business.usercenter.college.ui;

import android.view.View;

import com.telrozo.hanwei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The college screen (/view/college) as the code has it: the web title bar with its title and the
 * right icon; the page area stays empty, since nothing fills collegeList.
 */
@RunWith(RobolectricTestRunner.class)
public class CollegeActivityTest {

    @Test
    public void titleBarIsShown() {
        CollegeActivity college = Robolectric.buildActivity(CollegeActivity.class).setup().get();
        assertEquals(college.getString(R.string.college_title), college.binding.label.getText().toString());
        assertEquals(View.VISIBLE, college.binding.rightIcon.getVisibility());
        assertEquals(null, college.viewModel.collegeList.getValue());
    }
}
