package common.upgrade.listener;

import app.settings.Provider;

/**
 * Listener of the upgrade dialog, kept by GlobalHolder; no callbacks are asked of it.
 */
public interface DialogListener extends Provider {
}
