/*
 * Two-level confidence tag, CLEAR or WEAK, carried by BearingResult.
 */
package app.radar;

public enum Confidence { CLEAR, WEAK }
