// Stand-in for androidx.biometric's BiometricPrompt, the sensor's dialog: authenticate keeps the
// prompt shown (lastShown) and reports, on the app's executor, the outcome a run sets
// (setOutcome): success, or an error code. With no outcome set, the prompt stays open and reports
// nothing.
package androidx.biometric;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricPrompt {
    private static volatile Integer outcome;
    /** The prompt most recently shown, or null. */
    public static volatile PromptInfo lastShown;

    private final Executor executor;
    private final AuthenticationCallback callback;

    /** What the next prompts answer: null (no answer), 0 (success) or an error code. */
    public static void setOutcome(Integer errorCode) {
        outcome = errorCode;
    }

    public BiometricPrompt(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void authenticate(PromptInfo info) {
        lastShown = info;
        Integer answer = outcome;
        if (answer == null) {
            return;
        }
        if (answer == 0) {
            executor.execute(() -> callback.onAuthenticationSucceeded(new AuthenticationResult()));
        } else {
            executor.execute(() -> callback.onAuthenticationError(answer, "Cancelado"));
        }
    }

    /** What the app hears back from the prompt. */
    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }
    }

    /** What a successful authentication hands the app (nothing the app reads). */
    public static class AuthenticationResult {
    }

    /** The prompt's texts and the authenticator kinds it accepts. */
    public static class PromptInfo {
        public final CharSequence title;
        public final CharSequence subtitle;
        public final CharSequence negativeButtonText;
        public final int allowedAuthenticators;

        PromptInfo(Builder b) {
            title = b.title;
            subtitle = b.subtitle;
            negativeButtonText = b.negativeButtonText;
            allowedAuthenticators = b.allowedAuthenticators;
        }

        public static class Builder {
            private CharSequence title;
            private CharSequence subtitle;
            private CharSequence negativeButtonText;
            private int allowedAuthenticators;

            public Builder setTitle(CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder setSubtitle(CharSequence subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public Builder setNegativeButtonText(CharSequence text) {
                this.negativeButtonText = text;
                return this;
            }

            public Builder setAllowedAuthenticators(int authenticators) {
                this.allowedAuthenticators = authenticators;
                return this;
            }

            public PromptInfo build() {
                return new PromptInfo(this);
            }
        }
    }
}
