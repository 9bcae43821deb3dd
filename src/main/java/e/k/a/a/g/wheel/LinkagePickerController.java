/*
 * Drives up to three WheelView columns from a PickerConfig. The constructor fills the wheels in
 * order, first to third, because in linkage mode each level's items are the children of the item
 * selected one level up. In group mode the three lists come from linkageGroups independently. A
 * level whose data cannot be read hides itself and the levels after it. Change listeners then keep
 * the lower levels in sync through updateWheel and, when showTimeLabel is set, move later wheels
 * to the bounds in limitPositions.
 */
package e.k.a.a.g.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;

import b.s.CommonUtils;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import com.aldetec.hanwei.common.widgets.timepickerdialog.wheel.WheelView;

import app.wheel.adapter.ArrayWheelAdapter;
import app.wheel.internal.OnWheelChangedListener;
import e.k.a.a.g.wheel.config.PickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级三级联动视图控制器
 */

public class LinkagePickerController {
    public Context context;
    public PickerConfig config;

    public WheelView firstWheel;
    public WheelView secondWheel;
    public WheelView thirdWheel;

    public ArrayWheelAdapter<LinkageDataBean> firstAdapter;
    public ArrayWheelAdapter<LinkageDataBean> secondAdapter;
    public ArrayWheelAdapter<LinkageDataBean> thirdAdapter;

    public LinkagePickerController(View rootView, PickerConfig config) {
        this.config = config;
        context = rootView.getContext();
        firstWheel = rootView.findViewById(R.id.common_date_wheel_1);
        secondWheel = rootView.findViewById(R.id.common_date_wheel_2);
        thirdWheel = rootView.findViewById(R.id.common_date_wheel_3);

        try {
            // In group mode, an empty linkageGroups makes get(0) throw, which hides all three
            // wheels; an empty selectedPositions starts the wheel at 0.
            ArrayList<LinkageDataBean> firstItems = this.config.linkageMode ? this.config.linkageData : this.config.linkageGroups.get(0);
            firstAdapter = new ArrayWheelAdapter<>(context, firstItems);
            firstAdapter.config = this.config;
            firstWheel.setViewAdapter(firstAdapter);
            firstWheel.setCyclic(this.config.cyclic);
            firstWheel.setCurrentItem(this.config.selectedPositions.length > 0 ? this.config.selectedPositions[0] : 0);
        } catch (Exception e) {
            //第一级数据异常时隐藏全部滚轮
            CommonUtils.hideAll(new View[]{firstWheel, secondWheel, thirdWheel});
        }

        try {
            // Reads the first wheel's current item, so it must run after the first level is set
            // up; for example, a first selection of 2 shows the children of linkageData[2].
            ArrayList<LinkageDataBean> secondItems = this.config.linkageMode ? this.config.linkageData.get(firstWheel.getCurrentItem()).getLinkageDataBeans() : this.config.linkageGroups.get(1);
            secondAdapter = new ArrayWheelAdapter<>(context, secondItems);
            secondAdapter.config = this.config;
            secondWheel.setViewAdapter(secondAdapter);
            secondWheel.setCyclic(this.config.cyclic);
            secondWheel.setCurrentItem(this.config.selectedPositions.length > 1 ? this.config.selectedPositions[1] : 0);
        } catch (Exception e) {
            //第二级数据异常时隐藏第二、三级滚轮
            CommonUtils.hideAll(new View[]{secondWheel, thirdWheel});
        }

        try {
            try {
                // Third level: the children of the second-level node at the second wheel's index,
                // under the first wheel's node; a failure here hides only this wheel.
                ArrayList<LinkageDataBean> thirdItems = this.config.linkageMode ? this.config.linkageData.get(firstWheel.getCurrentItem()).getLinkageDataBeans().get(secondWheel.getCurrentItem()).getLinkageDataBeans() : this.config.linkageGroups.get(2);
                thirdAdapter = new ArrayWheelAdapter<>(context, thirdItems);
                thirdAdapter.config = this.config;
                thirdWheel.setViewAdapter(thirdAdapter);
                thirdWheel.setCyclic(this.config.cyclic);
                thirdWheel.setCurrentItem(this.config.selectedPositions.length > 2 ? this.config.selectedPositions[2] : 0);
            } catch (Exception e) {
                //第三级数据异常时隐藏第三级滚轮
                CommonUtils.hideAll(new View[]{thirdWheel});
            }
        } catch (Throwable throwable) {
            throw throwable;
        }

        // Linkage listeners are added only in linkage mode, because group-mode lists do not depend
        // on one another.
        if (this.config.linkageMode) {
            firstWheel.addChangedListener(firstChangeListener);
            secondWheel.addChangedListener(secondChangeListener);
        }
        if (this.config.showTimeLabel) {
            firstWheel.addChangedListener(dateBoundsListener);
            secondWheel.addChangedListener(dateBoundsListener);
            thirdWheel.addChangedListener(dateBoundsListener);
        }
    }

    /**
     * Skips hidden (GONE) wheels and null lists. An existing adapter gets the new list, and its
     * registered observers are told to redraw; with no adapter, a new one is built and attached.
     * Either way the wheel returns to the first item, because the old index may not exist in the
     * new list.
     */
    public final void updateWheel(WheelView wheel, ArrayWheelAdapter<LinkageDataBean> adapter, ArrayList<LinkageDataBean> items) {
        if (wheel.getVisibility() != View.GONE && items != null) {
            if (adapter == null) {
                adapter = new ArrayWheelAdapter<>(context, items);
                adapter.config = config;
                wheel.setViewAdapter(adapter);
                wheel.setCyclic(config.cyclic);
            } else {
                adapter.items = items;
                List<DataSetObserver> observers = adapter.observers;
                if (observers != null) {
                    for (DataSetObserver observer : observers) {
                        observer.onChanged();
                    }
                }
            }

            wheel.setCurrentItem(0);
        }
    }

    public int getFirstIndex() {
        return firstWheel.getCurrentItem();
    }

    public int getSecondIndex() {
        return secondWheel.getCurrentItem();
    }

    /**
     * Rebuilds the third level from the current first and second selections; both indexes must
     * exist in linkageData and in the selected node's children.
     */
    public void updateThirdWheel() {
        if (config.linkageData != null && config.linkageData.get(getFirstIndex()) != null
                && config.linkageData.get(getFirstIndex()).getLinkageDataBeans().get(getSecondIndex()) != null) {
            ArrayList<LinkageDataBean> items = config.linkageData.get(getFirstIndex()).getLinkageDataBeans().get(getSecondIndex()).getLinkageDataBeans();
            updateWheel(thirdWheel, thirdAdapter, items);
        }
    }

    /**
     * Changing the first wheel replaces the second level with the new node's children and resets
     * it to 0. It then rebuilds the third level from that reset selection.
     */
    public OnWheelChangedListener firstChangeListener = (wheelView, i, i2) -> {
        LinkageDataBean data = config.linkageData.get(getFirstIndex());
        if (config.linkageData != null && data != null) {
            updateWheel(secondWheel, secondAdapter, data.getLinkageDataBeans());
        }
        updateThirdWheel();
    };
    public OnWheelChangedListener secondChangeListener = (wheelView, i, i2) -> {
        updateThirdWheel();
    };

    public OnWheelChangedListener dateBoundsListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheelView, int i, int i2) {
            //根据 limitPositions 限制后面滚轮的位置
            if (config.limitPositions.length == 3) {
                // With three limits, when the first wheel is at or before limit 0, the second
                // wheel is raised to limit 1, or, when it sits exactly there, the third is raised
                // to limit 2. For example, with limits {2,5,10}, wheels at 1 and 3 move the second
                // to 5, and wheels at 2, 5 and 7 move the third to 10.
                if (firstWheel.getCurrentItem() <= config.limitPositions[0]) {
                    if (config.limitPositions.length > 1 && secondWheel.getCurrentItem() < config.limitPositions[1]) {
                        secondWheel.setCurrentItem(config.limitPositions[1]);
                    } else if (config.limitPositions.length > 2 && secondWheel.getCurrentItem() == config.limitPositions[1] && thirdWheel.getCurrentItem() < config.limitPositions[2]) {
                        thirdWheel.setCurrentItem(config.limitPositions[2]);
                    }
                }
            } else if (config.limitPositions.length == 2) {
                // Two limits cap the second wheel instead of raising it: with limits {2,5}, wheels
                // at 0 and 8 pull the second back to 5.
                if ((firstWheel.getCurrentItem() <= config.limitPositions[0]
                        && secondWheel.getCurrentItem() > config.limitPositions[1])) {
                    secondWheel.setCurrentItem(config.limitPositions[1]);
                }
            }
        }
    };
}
