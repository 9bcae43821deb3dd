/*
 * Integer codes for menu actions, matched by MenuItemClickListener against the index of the tapped
 * item.
 */
package app.ui.click;

public interface ActionIds {
    Integer actionDefault = 0x0;
    Integer actionOpenBankPay = 0x1;
    Integer actionOpenLoginPay = 0x2;
    Integer actionOpenCard = 0x8;
    Integer actionRefresh = 0x10;
    Integer actionConfirm = 0x20;
}
