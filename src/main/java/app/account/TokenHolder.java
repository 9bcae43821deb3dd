/*
 * Holds the current token in one mutable static field, empty until set.
 */
package app.account;

/**
 * 当前登录用户的 token，启动页从 SP "hanwei_user_token" 读入，登录后写入，失效时清空
 */
public class TokenHolder {
    public static String token = "";
}
