/*
 * Default picker type and the Chinese labels for buttons, title and time units; the text fields
 * are non-final, so they can be changed before a PickerConfig copies them.
 */
package e.k.a.a.g.wheel.config;

import com.aldetec.hanwei.common.widgets.timepickerdialog.data.Type;

/**
 * 字符键
 */

public class PickerStrings {
    /**
     * 默认数据类型
     */
    public static final Type DEFAULT_TYPE = Type.ALL;
    /**
     * 可修改的默认值
     */
    /**
     * 名称
     */
    public static String CANCEL_TEXT = "取消", CONFIRM_TEXT = "完成", TITLE_TEXT = "请选择日期";
    /**
     * 时间标签
     */
    public static String YEAR_UNIT = "年";
    public static String MONTH_UNIT = "月";
    public static String DAY_UNIT = "日";
    public static String HOUR_UNIT = "时";
    public static String MINUTE_UNIT = "分";
    public static String NOON_UNIT = "午";
}
