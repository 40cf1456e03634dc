package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ColorSpecs {
    public static final ComposableLambdaImpl fadeInSpec;
    public static final ComposableLambdaImpl fadeOutSpec;
    public static final ComposableLambdaImpl scaleInSpec;
    public static final ComposableLambdaImpl scaleOutSpec;
    public static final ComposableLambdaImpl slideInSpec;
    public static final ComposableLambdaImpl slideOutSpec;

    static {
        RadarButtonContent radarButtonContent = RadarButtonContent.SLIDE_IN;
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(2129070735, false, radarButtonContent);
        slideInSpec = composableLambda;
        RadarButtonContent radarButtonContent_2 = RadarButtonContent.SLIDE_OUT;
        ComposableLambdaImpl composableLambda_2 = new ComposableLambdaImpl(-12789743, false, radarButtonContent_2);
        slideOutSpec = composableLambda_2;
        OptionLabelContent optionLabelContent = OptionLabelContent.FADE_IN;
        ComposableLambdaImpl composableLambda_3 = new ComposableLambdaImpl(1198990934, false, optionLabelContent);
        fadeInSpec = composableLambda_3;
        OptionLabelContent optionLabelContent_2 = OptionLabelContent.FADE_OUT;
        ComposableLambdaImpl composableLambda_4 = new ComposableLambdaImpl(1630486439, false, optionLabelContent_2);
        fadeOutSpec = composableLambda_4;
        RadarButtonContent radarButtonContent_3 = RadarButtonContent.SCALE_IN;
        ComposableLambdaImpl composableLambda_5 = new ComposableLambdaImpl(-2141237921, false, radarButtonContent_3);
        scaleInSpec = composableLambda_5;
        RadarButtonContent radarButtonContent_4 = RadarButtonContent.SCALE_OUT;
        ComposableLambdaImpl composableLambda_6 = new ComposableLambdaImpl(-551354033, false, radarButtonContent_4);
        scaleOutSpec = composableLambda_6;
    }
}
