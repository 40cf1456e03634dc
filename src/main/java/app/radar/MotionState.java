/*
 * Holds the tuning and running state of one motion watch, shared with the detector that mutates
 * it.
 */
package app.radar;

public final class MotionState {
    public float[] baseline;
    public int sampleCount;
    public int hitCount;
    public boolean triggered;
    public String alertMessage;
    public final float shockThreshold;
    public final float tiltThresholdDeg;
    public final int requiredHits;
    public final float[] sums;

    // Level 0 is the least sensitive, level 2 the most.
    public MotionState(int sensitivity) {
        int hits = 2;
        // Sensitivity 0 gives 2.5 and 25°, 2 gives 0.6 and 8°, and any other value gives 1.2 and
        // 15°; the required hits are 4, 2 and 3 in the same order.
        shockThreshold = sensitivity != 0 ? sensitivity != 2 ? 1.2F : 0.6F : 2.5F;
        tiltThresholdDeg = sensitivity != 0 ? sensitivity != 2 ? 15.0F : 8.0F : 25.0F;
        if (sensitivity != 0) {
            if (sensitivity != 2) {
                hits = 3;
            }
        } else {
            hits = 4;
        }
        requiredHits = hits;
        sums = new float[3];
    }
}
