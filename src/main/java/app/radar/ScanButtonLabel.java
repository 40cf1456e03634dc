package app.radar;

/**
 * Button label fixed at construction: "Detener" while scanning, "Escanear" otherwise.
 */
public final class ScanButtonLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final boolean $scanning;

    public ScanButtonLabel(boolean z) {
        super(3);
        this.$scanning = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Emits nothing new when the 81 mask reads 16 and composer.getSkipping() is true.
        if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            androidx.compose.material3.TextKt.Text(
                    this.$scanning ? "Detener" : "Escanear",
                    null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
