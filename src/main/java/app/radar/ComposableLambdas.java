package app.radar;

import s0.c_2;

/**
 * Each holder wraps one existing content singleton together with its own fixed integer and false.
 * No new content objects are built here.
 */
public abstract class ComposableLambdas {
   public static final c_2 backTextButtonLambda;
   public static final c_2 cameraPermissionButtonLambda;
   public static final c_2 rearFlashlightLambda;
   public static final c_2 frontIrCameraLambda;

   static {
      ScanScreenContent content = ScanScreenContent.backTextButton;
      backTextButtonLambda = new c_2(-1940515864, content, false);
      content = ScanScreenContent.cameraPermissionButton;
      cameraPermissionButtonLambda = new c_2(64567870, content, false);
      OptionLabelContent label = OptionLabelContent.rearFlashlight;
      rearFlashlightLambda = new c_2(294390491, label, false);
      label = OptionLabelContent.frontIrCamera;
      frontIrCameraLambda = new c_2(-277574396, label, false);
   }
}
