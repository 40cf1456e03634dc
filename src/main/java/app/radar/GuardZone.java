/*
 * Three zone values, SIEMPRE, DENTRO and FUERA, with no fields or behaviour.
 */
package app.radar;

public enum GuardZone {
    SIEMPRE, DENTRO, FUERA
}
