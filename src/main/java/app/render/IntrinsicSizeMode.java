package app.render;

/**
 * Selects whether an intrinsic query uses the Min or the Max bound.
 */
public enum IntrinsicSizeMode {
    Min,
    Max;

    IntrinsicSizeMode() {
    }
}
