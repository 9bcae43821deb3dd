package app.titlebar;

/**
 * 基类
 *
 *
 */
public abstract class BaseTitleBar {

}
