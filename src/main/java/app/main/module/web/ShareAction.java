/*
 * Takes no arguments and returns nothing, so a step must capture what it needs when built.
 */
package app.main.module.web;

/**
 * A share step run later on the main thread (ServiceFactory.runAction).
 */
public interface ShareAction {
    void execute();
}
