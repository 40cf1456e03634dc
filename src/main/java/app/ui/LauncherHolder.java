package app.ui;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Holds the launcher registered in registerLauncher. It stays null until then, and dispose and launch
 * throw while it is null.
 */
public final class LauncherHolder {
    public ActivityResultLauncher launcher;
}
