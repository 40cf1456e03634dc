package app.radar;

public abstract class ColorSpecs {
    public static final s0.c_2 fadeInSpec;
    public static final s0.c_2 fadeOutSpec;
    public static final s0.c_2 scaleInSpec;
    public static final s0.c_2 scaleOutSpec;
    public static final s0.c_2 slideInSpec;
    public static final s0.c_2 slideOutSpec;

    static {
        RadarButtonContent radarButtonContent = RadarButtonContent.SLIDE_IN;
        s0.c_2 composableLambda = new s0.c_2(2129070735, radarButtonContent, false);
        slideInSpec = composableLambda;
        RadarButtonContent radarButtonContent_2 = RadarButtonContent.SLIDE_OUT;
        s0.c_2 composableLambda_2 = new s0.c_2(-12789743, radarButtonContent_2, false);
        slideOutSpec = composableLambda_2;
        OptionLabelContent optionLabelContent = OptionLabelContent.FADE_IN;
        s0.c_2 composableLambda_3 = new s0.c_2(1198990934, optionLabelContent, false);
        fadeInSpec = composableLambda_3;
        OptionLabelContent optionLabelContent_2 = OptionLabelContent.FADE_OUT;
        s0.c_2 composableLambda_4 = new s0.c_2(1630486439, optionLabelContent_2, false);
        fadeOutSpec = composableLambda_4;
        RadarButtonContent radarButtonContent_3 = RadarButtonContent.SCALE_IN;
        s0.c_2 composableLambda_5 = new s0.c_2(-2141237921, radarButtonContent_3, false);
        scaleInSpec = composableLambda_5;
        RadarButtonContent radarButtonContent_4 = RadarButtonContent.SCALE_OUT;
        s0.c_2 composableLambda_6 = new s0.c_2(-551354033, radarButtonContent_4, false);
        scaleOutSpec = composableLambda_6;
    }
}
