/*
 * Holds one process-wide Provider; setInstance stores only the first non-null provider it is given
 * and ignores later calls, checking again under the class lock.
 */
package app.settings;

public class GlobalHolder {
    public static Provider instance;

    public static void setInstance(Provider provider) {
        if (instance == null) {
            synchronized (GlobalHolder.class) {
                if (instance == null) {
                    instance = provider;
                }
            }
        }
    }
}
