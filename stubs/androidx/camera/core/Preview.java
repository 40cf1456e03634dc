// Stand-in for CameraX's Preview use case: it keeps the surface provider the app gives it; no
// picture is drawn.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    public static final class Builder {
        public Builder setResolutionSelector(ResolutionSelector selector) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
