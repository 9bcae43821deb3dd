/*
 * Holds the display options, data and selection positions for one picker; the adapter and
 * controller read its public fields directly. The constructor copies the cancel, confirm and title
 * texts from PickerStrings at construction, so later changes to those statics affect only configs
 * made afterwards. It also turns on the 12-hour clock. The type, unit strings and calendar fields
 * it reads go only into locals.
 */
package e.k.a.a.g.wheel.config;

import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import com.aldetec.hanwei.common.widgets.timepickerdialog.data.Type;
import app.wheel.listener.ValuesListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;

/**
 * 选择器配置文件
 */

public class PickerConfig {

    /**
     * ARGB colors; configureTextView applies textColor to every row built in code.
     */
    public int textColor = 0xFF999999, selectedTextColor = 0xFF333333;
    public int textSize = 16;
    public int padding = 16;
    /**
     * The controller passes this to each wheel's setCyclic.
     */
    public boolean cyclic = true;
    public int defaultIndex = -1;
    public boolean use12HourClock;
    public String cancelText;
    public String confirmText;
    public String titleText;
    /**
     * true reads the nested tree in linkageData; false reads one flat list per wheel from
     * linkageGroups, indexes 0 to 2.
     */
    public boolean linkageMode = false;
    public ArrayList<LinkageDataBean> linkageData = new ArrayList<>();
    public LinkedList<ArrayList<LinkageDataBean>> linkageGroups = new LinkedList<>();
    /**
     * Starting index per wheel; a wheel whose position lies past the end of the array starts at 0.
     */
    public int[] selectedPositions = new int[]{0, 0, 0};
    /**
     * Read only when showTimeLabel is true: three entries set lower bounds, two entries cap the
     * second wheel, and any other length does nothing.
     */
    public int[] limitPositions = new int[]{0, 0, 0};
    public boolean showTimeLabel = false;

    public ValuesListener typeConfig;

    public PickerConfig() {
        Type type = PickerStrings.DEFAULT_TYPE;
        cancelText = PickerStrings.CANCEL_TEXT;
        confirmText = PickerStrings.CONFIRM_TEXT;
        titleText = PickerStrings.TITLE_TEXT;
        String yearUnit = PickerStrings.YEAR_UNIT;
        String monthUnit = PickerStrings.MONTH_UNIT;
        String dayUnit = PickerStrings.DAY_UNIT;
        String hourUnit = PickerStrings.HOUR_UNIT;
        String minuteUnit = PickerStrings.MINUTE_UNIT;
        String noonUnit = PickerStrings.NOON_UNIT;
        use12HourClock = true;

        // 读取起始、结束和当前时间的日历字段，结果不保存
        long startMillis = 0L;
        // startMillis and endMillis are fixed at 0, so these two blocks are skipped; only the
        // block for the current time runs.
        if (startMillis != 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(startMillis);
            calendar.get(Calendar.YEAR);
            calendar.get(Calendar.MONTH);
            calendar.get(Calendar.DAY_OF_MONTH);
            // use12HourClock is already true here, so HOUR (0–11) is read rather than HOUR_OF_DAY.
            if (use12HourClock) {
                calendar.get(Calendar.HOUR);
            } else {
                calendar.get(Calendar.HOUR_OF_DAY);
            }
            calendar.get(Calendar.MINUTE);
            calendar.get(Calendar.AM_PM);
        }
        long endMillis = 0L;
        if (endMillis != 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(endMillis);
            calendar.get(Calendar.YEAR);
            calendar.get(Calendar.MONTH);
            calendar.get(Calendar.DAY_OF_MONTH);
            if (use12HourClock) {
                calendar.get(Calendar.HOUR);
            } else {
                calendar.get(Calendar.HOUR_OF_DAY);
            }
            calendar.get(Calendar.MINUTE);
            calendar.get(Calendar.AM_PM);
        }
        long selectedMillis = System.currentTimeMillis();
        if (selectedMillis != 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(selectedMillis);
            calendar.get(Calendar.YEAR);
            calendar.get(Calendar.MONTH);
            calendar.get(Calendar.DAY_OF_MONTH);
            if (use12HourClock) {
                calendar.get(Calendar.HOUR);
            } else {
                calendar.get(Calendar.HOUR_OF_DAY);
            }
            calendar.get(Calendar.MINUTE);
            calendar.get(Calendar.AM_PM);
        }
    }

}
