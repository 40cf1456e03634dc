package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.radar.Settings;

/**
 * The lifecycle observer of Content (BranchingLambda 17). The activity coming to the front sets
 * resumed, so the refresh ticker runs; leaving it clears resumed and, with the app lock on, locks
 * the app again, so it opens on the lock screen when it comes back.
 */
public final class ResumeLockObserver implements LifecycleEventObserver {
    public final MutableState resumed;
    public final MutableState locked;

    public ResumeLockObserver(MutableState resumed, MutableState locked) {
        this.resumed = resumed;
        this.locked = locked;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.resumed.setValue(Boolean.TRUE);
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.resumed.setValue(Boolean.FALSE);
            if ((Boolean) Settings.appLock.getValue()) {
                this.locked.setValue(Boolean.TRUE);
            }
        }
    }
}
