/*
 * Runnable that publishes the current size of a shared list to SensorRecorder.recordCountFlow when
 * it runs. Both branches of the switch make the same call, so kind does not affect what is
 * published.
 */
package app.radar;

import java.util.List;

public final class KeepCountRunnable implements Runnable {
    public final int kind;
    public final SensorRecorder recorder;
    public final List keep;

    public KeepCountRunnable(SensorRecorder recorder, List keep, int kind) {
        this.kind = kind;
        this.recorder = recorder;
        this.keep = keep;
    }

    // Publica el número de registros conservados
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The size is read when run executes, not at construction. Changes made to the
                // list before the runnable runs are therefore reflected.
                SensorRecorder.recordCountFlow.setIntValue(this.keep.size());
                break;
            default:
                SensorRecorder.recordCountFlow.setIntValue(this.keep.size());
                break;
        }
    }
}
