/*
 * Immutable pair of a name and an AttributionKind confidence. Equality needs the same name text
 * and the same constant, and hashCode is 31 × name hash + confidence hash, consistent with equals.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;


public final class TrackerHit {
    public final String name;
    public final AttributionKind confidence;

    public TrackerHit(String name, AttributionKind confidence) {
        // Both values are stored unchecked, and hashCode needs both to be non-null.
        this.name = name;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackerHit)) {
            return false;
        }
        TrackerHit trackerHit = (TrackerHit) other;
        return Intrinsics.areEqual(this.name, trackerHit.name) && this.confidence == trackerHit.confidence;
    }

    @Override
    public final int hashCode() {
        return this.confidence.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Labels the confidence as conf in the text.
        return "TrackerHit(name=" + this.name + ", conf=" + this.confidence + ')';
    }
}
