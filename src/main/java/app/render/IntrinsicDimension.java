package app.render;

/**
 * The axis, Width or Height, an intrinsic measurement is taken along.
 */
public enum IntrinsicDimension {
    Width,
    Height;

    IntrinsicDimension() {
    }
}
