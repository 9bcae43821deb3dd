/*
 * Names which fields a picker shows; it has only one constant.
 */
package com.aldetec.hanwei.common.widgets.timepickerdialog.data;

/**
 * Which fields a picker shows; ALL is every field.
 */
public enum Type {
    ALL
}
