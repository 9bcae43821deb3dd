/*
 * Declares no members, so it adds no behavior beyond what DialogListener provides.
 */
package app.upgrade;

import common.upgrade.listener.DialogListener;

public final class NoOpDialogListener implements DialogListener {
}
