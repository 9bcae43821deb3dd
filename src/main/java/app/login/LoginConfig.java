/*
 * Empty configuration type; LoginRequestHandler takes an instance in its constructor but ignores
 * it.
 */
package app.login;

public class LoginConfig {
}
