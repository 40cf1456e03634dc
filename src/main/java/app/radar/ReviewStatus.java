/*
 * Enumerates four review states as plain constants without extra data.
 */
package app.radar;

public enum ReviewStatus {
    PENDIENTE,
    NADA,
    SOSPECHOSO,
    NO_APLICA
}
