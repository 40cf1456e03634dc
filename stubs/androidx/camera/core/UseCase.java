// Stand-in for CameraX's UseCase: what a camera can be bound with (a preview, an analysis).
package androidx.camera.core;

public abstract class UseCase {
}
