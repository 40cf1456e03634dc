/*
 * Two-valued confidence tag that TrackerHit stores beside a tracker name.
 */
package app.radar;

public enum AttributionKind {
    DEDICADO,
    AMBIGUO
}
