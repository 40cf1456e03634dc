package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The places tool's content lambdas, built once at class load. The names are not what they hold:
 * in source order the save-place dialog's "Guardar" (slideIn), "Cancelar" (slideOut), title
 * (fadeIn) and name field label (fadeOut), then the "📌 Guardar este lugar ahora" button (scaleIn)
 * and a place's "Borrar" (scaleOut).
 */
public abstract class ColorSpecs {
    public static final ComposableLambdaImpl fadeInSpec;
    public static final ComposableLambdaImpl fadeOutSpec;
    public static final ComposableLambdaImpl scaleInSpec;
    public static final ComposableLambdaImpl scaleOutSpec;
    public static final ComposableLambdaImpl slideInSpec;
    public static final ComposableLambdaImpl slideOutSpec;

    static {
        RadarButtonContent radarButtonContent = RadarButtonContent.SaveTextButton;
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(2129070735, false, radarButtonContent);
        slideInSpec = composableLambda;
        RadarButtonContent radarButtonContent_2 = RadarButtonContent.CancelSaveTextButton;
        ComposableLambdaImpl composableLambda_2 = new ComposableLambdaImpl(-12789743, false, radarButtonContent_2);
        slideOutSpec = composableLambda_2;
        OptionLabelContent optionLabelContent = OptionLabelContent.saveLocation;
        ComposableLambdaImpl composableLambda_3 = new ComposableLambdaImpl(1198990934, false, optionLabelContent);
        fadeInSpec = composableLambda_3;
        OptionLabelContent optionLabelContent_2 = OptionLabelContent.nameLocation;
        ComposableLambdaImpl composableLambda_4 = new ComposableLambdaImpl(1630486439, false, optionLabelContent_2);
        fadeOutSpec = composableLambda_4;
        RadarButtonContent radarButtonContent_3 = RadarButtonContent.SavePlaceButton;
        ComposableLambdaImpl composableLambda_5 = new ComposableLambdaImpl(-2141237921, false, radarButtonContent_3);
        scaleInSpec = composableLambda_5;
        RadarButtonContent radarButtonContent_4 = RadarButtonContent.DeleteTextButton;
        ComposableLambdaImpl composableLambda_6 = new ComposableLambdaImpl(-551354033, false, radarButtonContent_4);
        scaleOutSpec = composableLambda_6;
    }
}
