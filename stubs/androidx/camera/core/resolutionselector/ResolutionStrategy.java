// Stand-in for CameraX's ResolutionStrategy (see ResolutionSelector).
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {
    public static final int FALLBACK_RULE_NONE = 0;

    public ResolutionStrategy(Size boundSize, int fallbackRule) {
    }
}
