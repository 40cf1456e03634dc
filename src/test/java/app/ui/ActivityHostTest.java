package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The app's permission launcher and back callback, hosted by a ComponentActivity. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHostTest {
    @Test
    public void permissionRequestGoesThroughTheActivityAndItsAnswerComesBack() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        LauncherHolder holder = new LauncherHolder();
        LauncherWrapper launcher = new LauncherWrapper(holder);
        assertThrows(IllegalStateException.class, () -> launcher.launch(Manifest.permission.CAMERA));

        List<Object> answers = new ArrayList<>();
        holder.launcher = activity.getActivityResultRegistry().register("camera", new ActivityResultContracts.RequestPermission(), answers::add);
        launcher.launch(Manifest.permission.CAMERA);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(true), answers);
    }

    @Test
    public void backReachesTheEnabledCallbackAndFallsBackWhenItIsOff() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        int[] backs = {0};
        MutableState<Object> onBack = SnapshotStateKt.mutableStateOf((Function0<Unit>) () -> {
            backs[0]++;
            return Unit.INSTANCE;
        }, SnapshotStateKt.structuralEqualityPolicy());
        BackCallback callback = new BackCallback(true, onBack);
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);

        activity.onBackPressed();
        assertEquals(1, backs[0]);

        callback.setEnabled(false);
        activity.onBackPressed();
        assertEquals(1, backs[0]);
        assertTrue(activity.isFinishing());
    }
}
