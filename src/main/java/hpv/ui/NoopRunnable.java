/*
 * Runnable whose run does nothing; the activity passed to the constructor is not stored.
 */
package hpv.ui;

import com.telrozo.hanwei.business.elneRia.ui.ElneRiaActivity;

public class NoopRunnable implements Runnable {

    public NoopRunnable(ElneRiaActivity activity) {
    }

    @Override
    public void run() {
    }
}
