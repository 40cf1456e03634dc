package app.ui;

import app.scan.ScanUtils;

/**
 * Holds the launcher registered in bindSession. It stays null until then, and dispose and onResult
 * throw while it is null.
 */
public final class LauncherHolder {
    public ScanUtils launcher;
}
