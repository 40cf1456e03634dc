package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds content lambdas from ScanScreenContent, OptionLabelContent and RadarButtonContent. Each
 * one is wrapped once when the class loads and then shared by every reader of its field. Field
 * lambdaN always wraps the constant with the same number, paired with a fixed integer. Repointing
 * a field or changing its integer alters every screen that reads that field. Nothing here is a
 * colour despite the class name.
 */
public abstract class ScanColors {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1638127144, false, ScanScreenContent.LAMBDA_1);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(461611286, false, ScanScreenContent.LAMBDA_2);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(661925553, false, OptionLabelContent.LAMBDA_3);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(190336448, false, OptionLabelContent.LAMBDA_4);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(1507188649, false, RadarButtonContent.LAMBDA_5);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-2121726368, false, RadarButtonContent.LAMBDA_6);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(-1570321788, false, RadarButtonContent.LAMBDA_7);
    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(-801466113, false, OptionLabelContent.LAMBDA_8);
    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(1328123537, false, RadarButtonContent.LAMBDA_9);
    public static final ComposableLambdaImpl lambda10 = new ComposableLambdaImpl(-1838050753, false, ScanScreenContent.LAMBDA_10);
    public static final ComposableLambdaImpl lambda11 = new ComposableLambdaImpl(-1975870465, false, ScanScreenContent.LAMBDA_11);
    public static final ComposableLambdaImpl lambda12 = new ComposableLambdaImpl(-864711361, false, ScanScreenContent.LAMBDA_12);
    public static final ComposableLambdaImpl lambda13 = new ComposableLambdaImpl(-18104330, false, ScanScreenContent.LAMBDA_13);
    public static final ComposableLambdaImpl lambda14 = new ComposableLambdaImpl(-152027518, false, ScanScreenContent.LAMBDA_14);
    public static final ComposableLambdaImpl lambda15 = new ComposableLambdaImpl(1460716567, false, ScanScreenContent.LAMBDA_15);
    public static final ComposableLambdaImpl lambda16 = new ComposableLambdaImpl(1935730752, false, ScanScreenContent.LAMBDA_16);
    public static final ComposableLambdaImpl lambda17 = new ComposableLambdaImpl(996507904, false, ScanScreenContent.LAMBDA_17);
    public static final ComposableLambdaImpl lambda18 = new ComposableLambdaImpl(-93616578, false, ScanScreenContent.LAMBDA_18);
    public static final ComposableLambdaImpl lambda19 = new ComposableLambdaImpl(1641833957, false, ScanScreenContent.LAMBDA_19);
    public static final ComposableLambdaImpl lambda20 = new ComposableLambdaImpl(-1135227208, false, ScanScreenContent.LAMBDA_20);
    public static final ComposableLambdaImpl lambda21 = new ComposableLambdaImpl(-919248755, false, OptionLabelContent.LAMBDA_21);
    public static final ComposableLambdaImpl lambda22 = new ComposableLambdaImpl(-1656051589, false, ScanScreenContent.LAMBDA_22);
    public static final ComposableLambdaImpl lambda23 = new ComposableLambdaImpl(345246244, false, ScanScreenContent.LAMBDA_23);
    public static final ComposableLambdaImpl lambda24 = new ComposableLambdaImpl(-1830670077, false, ScanScreenContent.LAMBDA_24);
    public static final ComposableLambdaImpl lambda25 = new ComposableLambdaImpl(378846788, false, ScanScreenContent.LAMBDA_25);
    public static final ComposableLambdaImpl lambda26 = new ComposableLambdaImpl(1122989883, false, ScanScreenContent.LAMBDA_26);
    public static final ComposableLambdaImpl lambda27 = new ComposableLambdaImpl(1790182998, false, ScanScreenContent.LAMBDA_27);
    public static final ComposableLambdaImpl lambda28 = new ComposableLambdaImpl(-44245761, false, ScanScreenContent.LAMBDA_28);
    public static final ComposableLambdaImpl lambda29 = new ComposableLambdaImpl(1561915815, false, ScanScreenContent.LAMBDA_29);
    public static final ComposableLambdaImpl lambda30 = new ComposableLambdaImpl(-312863248, false, ScanScreenContent.LAMBDA_30);
    public static final ComposableLambdaImpl lambda31 = new ComposableLambdaImpl(1226328134, false, ScanScreenContent.LAMBDA_31);
    public static final ComposableLambdaImpl lambda32 = new ComposableLambdaImpl(-87501752, false, RadarButtonContent.LAMBDA_32);
    public static final ComposableLambdaImpl lambda33 = new ComposableLambdaImpl(-670785843, false, OptionLabelContent.LAMBDA_33);
    public static final ComposableLambdaImpl lambda34 = new ComposableLambdaImpl(2080582494, false, OptionLabelContent.LAMBDA_34);
    public static final ComposableLambdaImpl lambda35 = new ComposableLambdaImpl(1464506009, false, RadarButtonContent.LAMBDA_35);
}
