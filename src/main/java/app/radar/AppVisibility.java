package app.radar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class AppVisibility {
    /**
     * Initial value is `Boolean.TRUE`.
     */
    public static final MutableState appVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
}
