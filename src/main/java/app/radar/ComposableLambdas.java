/*
 * Builds four composable wrappers once, when the class is first loaded, and keeps them in static
 * fields so every use shares the same instances. Two wrap ScanScreenContent entries and two wrap
 * OptionLabelContent labels.
 */
package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
   public static final ComposableLambdaImpl backTextButtonLambda;
   public static final ComposableLambdaImpl cameraPermissionButtonLambda;
   public static final ComposableLambdaImpl rearFlashlightLambda;
   public static final ComposableLambdaImpl frontIrCameraLambda;

   static {
      ScanScreenContent content = ScanScreenContent.backTextButton;
      // Each wrapper gets its own fixed integer key, with tracking set to false.
      backTextButtonLambda = new ComposableLambdaImpl(-1940515864, false, content);
      content = ScanScreenContent.cameraPermissionButton;
      cameraPermissionButtonLambda = new ComposableLambdaImpl(64567870, false, content);
      OptionLabelContent label = OptionLabelContent.rearFlashlight;
      rearFlashlightLambda = new ComposableLambdaImpl(294390491, false, label);
      label = OptionLabelContent.frontIrCamera;
      frontIrCameraLambda = new ComposableLambdaImpl(-277574396, false, label);
   }
}
