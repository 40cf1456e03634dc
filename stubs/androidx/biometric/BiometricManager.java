// Stand-in for androidx.biometric's BiometricManager: says whether the phone can authenticate with
// the kinds the app asks for. Nothing is enrolled unless a run says so (setEnrolled), so by
// default every check answers BIOMETRIC_ERROR_NONE_ENROLLED and the app takes its no-prompt path.
package androidx.biometric;

import android.content.Context;

public class BiometricManager {
    public static final int BIOMETRIC_SUCCESS = 0;
    public static final int BIOMETRIC_ERROR_NONE_ENROLLED = 11;

    /** The authenticator kinds a caller can ask for (bit flags). */
    public interface Authenticators {
        int BIOMETRIC_STRONG = 15;
        int DEVICE_CREDENTIAL = 32768;
    }

    private static volatile int enrolled;

    /** The authenticator kinds this run's phone has enrolled (0: none). */
    public static void setEnrolled(int authenticators) {
        enrolled = authenticators;
    }

    public static BiometricManager from(Context context) {
        return new BiometricManager();
    }

    /** Success when every kind asked for is enrolled. */
    public int canAuthenticate(int authenticators) {
        return authenticators != 0 && (enrolled & authenticators) == authenticators
                ? BIOMETRIC_SUCCESS : BIOMETRIC_ERROR_NONE_ENROLLED;
    }
}
