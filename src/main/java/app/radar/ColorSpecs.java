package app.radar;

public abstract class ColorSpecs {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fadeInSpec;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fadeOutSpec;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl scaleInSpec;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl scaleOutSpec;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl slideInSpec;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl slideOutSpec;

    static {
        RadarButtonContent radarButtonContent = RadarButtonContent.SLIDE_IN;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2129070735, false, radarButtonContent);
        slideInSpec = composableLambda;
        RadarButtonContent radarButtonContent_2 = RadarButtonContent.SLIDE_OUT;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda_2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-12789743, false, radarButtonContent_2);
        slideOutSpec = composableLambda_2;
        OptionLabelContent optionLabelContent = OptionLabelContent.FADE_IN;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda_3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1198990934, false, optionLabelContent);
        fadeInSpec = composableLambda_3;
        OptionLabelContent optionLabelContent_2 = OptionLabelContent.FADE_OUT;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda_4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1630486439, false, optionLabelContent_2);
        fadeOutSpec = composableLambda_4;
        RadarButtonContent radarButtonContent_3 = RadarButtonContent.SCALE_IN;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda_5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2141237921, false, radarButtonContent_3);
        scaleInSpec = composableLambda_5;
        RadarButtonContent radarButtonContent_4 = RadarButtonContent.SCALE_OUT;
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda_6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-551354033, false, radarButtonContent_4);
        scaleOutSpec = composableLambda_6;
    }
}
