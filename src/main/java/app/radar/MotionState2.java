package app.radar;

/**
 * Each constant carries a fixed label, read through getLabel.
 */
public enum MotionState2 {
    QUIETO("quieto"),
    CAMINANDO("caminando"),
    VEHICULO("en vehículo"),
    DESCONOCIDO("");

    public final String label;

    MotionState2(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
