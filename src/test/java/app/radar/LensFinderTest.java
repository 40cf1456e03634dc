package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Range;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.SnapshotStateKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LensFinderTest {
    static final int W = 640, H = 480;

    /** A dark luma frame with square spots of the given side at each (x, y) corner. */
    static ImageProxy frame(int rotation, int side, int[]... spots) {
        byte[] luma = new byte[W * H];
        java.util.Arrays.fill(luma, (byte) 20);
        for (int[] spot : spots) {
            for (int y = spot[1]; y < spot[1] + side; y++) {
                for (int x = spot[0]; x < spot[0] + side; x++) {
                    luma[y * W + x] = (byte) 250;
                }
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(luma);
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            public ByteBuffer getBuffer() { return buffer; }
            public int getRowStride() { return W; }
        };
        ImageInfo info = () -> rotation;
        return new ImageProxy() {
            public PlaneProxy[] getPlanes() { return new PlaneProxy[] {plane}; }
            public int getWidth() { return W; }
            public int getHeight() { return H; }
            public ImageInfo getImageInfo() { return info; }
            public void close() { }
        };
    }

    /** Feeds the same scene for about a second through the camera's analysis use case. */
    static List<GlintPoint> run(boolean mirrored, int rotation, int side, int[]... spots) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewView preview = new PreviewView(activity);
        activity.setContentView(preview);
        List<List<GlintPoint>> delivered = new ArrayList<>();
        ImageAnalysis analysis = new ImageAnalysis();
        analysis.setAnalyzer(Runnable::run, new GlintFrameAnalyzer(new GlintDetector(), mirrored,
                SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()), preview,
                glints -> { delivered.add((List<GlintPoint>) glints); return Unit.INSTANCE; }));
        for (int i = 0; i < 6; i++) {
            analysis.deliver(frame(rotation, side, spots));
            ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(6, delivered.size());
        return delivered.get(5);
    }

    @Test
    public void steadySmallBrightSpotsAreReportedAtTheirPlaces() {
        List<GlintPoint> glints = run(false, 0, 3, new int[] {100, 100}, new int[] {400, 300});
        assertEquals(2, glints.size());
        boolean first = false, second = false;
        for (GlintPoint g : glints) {
            first |= Math.abs(g.x - 101f / W) < 0.01f && Math.abs(g.y - 101f / H) < 0.01f;
            second |= Math.abs(g.x - 401f / W) < 0.01f && Math.abs(g.y - 301f / H) < 0.01f;
            assertEquals(250, g.strength);
            assertTrue(g.frames >= 4);
        }
        assertTrue(first && second);
    }

    @Test
    public void rotationAndMirrorMapToDisplayAndBroadLightIsNoGlint() {
        // Rotated 90°: display x comes from the frame's y, display y from its x; then mirrored.
        List<GlintPoint> glints = run(true, 90, 3, new int[] {100, 100});
        assertEquals(1, glints.size());
        assertEquals(1f - (H - 1 - 101f) / H, glints.get(0).x, 0.01f);
        assertEquals(101f / W, glints.get(0).y, 0.01f);
        // A lamp-sized patch is a bright area, not a lens.
        assertTrue(run(false, 0, 40, new int[] {200, 200}).isEmpty());
    }

    @Test
    public void exposureUpdaterLightsTheTorchAndDimsExposure() {
        Camera camera = new Camera(true, new Range<>(-8, 8));
        new ExposureUpdater(SnapshotStateKt.mutableStateOf(camera, SnapshotStateKt.structuralEqualityPolicy()),
                true, true, null).invokeSuspend(Unit.INSTANCE);
        assertTrue(camera.getCameraControl().isTorchOn());
        assertEquals(-8, camera.getCameraControl().getExposureCompensationIndex());
        Camera noFlash = new Camera(false, null);
        new ExposureUpdater(SnapshotStateKt.mutableStateOf(noFlash, SnapshotStateKt.structuralEqualityPolicy()),
                true, true, null).invokeSuspend(Unit.INSTANCE);
        assertFalse(noFlash.getCameraControl().isTorchOn());
    }
}
