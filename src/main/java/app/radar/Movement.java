package app.radar;

/**
 * Each constant carries a fixed label, read through getLabel.
 */
public enum Movement {
    QUIETO("quieto"),
    CAMINANDO("caminando"),
    VEHICULO("en vehículo"),
    DESCONOCIDO("");

    public final String label;

    Movement(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
