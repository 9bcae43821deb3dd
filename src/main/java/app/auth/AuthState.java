/*
 * Immutable result of one permission request: the permission name, whether it was granted, and
 * whether a rationale should be shown, all fixed at construction.
 */
package app.auth;

/** The answer to one permission request: granted, or refused with or without a rationale to show. */
public class AuthState {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public AuthState(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
