package app.radar;

public abstract class ScanStates {
    /**
     * Initial value is `Boolean.TRUE`.
     */
    public static final androidx.compose.runtime.MutableState active = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
