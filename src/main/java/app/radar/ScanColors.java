package app.radar;

/**
 * Holds content lambdas from ScanScreenContent, OptionLabelContent and RadarButtonContent. Each
 * one is wrapped once when the class loads and then shared by every reader of its field. Field
 * lambdaN always wraps the constant with the same number, paired with a fixed integer. Repointing
 * a field or changing its integer alters every screen that reads that field. Nothing here is a
 * colour despite the class name.
 */
public abstract class ScanColors {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1638127144, false, ScanScreenContent.LAMBDA_1);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(461611286, false, ScanScreenContent.LAMBDA_2);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(661925553, false, OptionLabelContent.LAMBDA_3);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(190336448, false, OptionLabelContent.LAMBDA_4);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1507188649, false, RadarButtonContent.LAMBDA_5);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2121726368, false, RadarButtonContent.LAMBDA_6);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1570321788, false, RadarButtonContent.LAMBDA_7);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda8 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-801466113, false, OptionLabelContent.LAMBDA_8);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda9 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1328123537, false, RadarButtonContent.LAMBDA_9);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda10 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1838050753, false, ScanScreenContent.LAMBDA_10);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda11 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1975870465, false, ScanScreenContent.LAMBDA_11);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda12 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-864711361, false, ScanScreenContent.LAMBDA_12);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda13 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-18104330, false, ScanScreenContent.LAMBDA_13);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda14 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-152027518, false, ScanScreenContent.LAMBDA_14);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda15 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1460716567, false, ScanScreenContent.LAMBDA_15);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda16 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1935730752, false, ScanScreenContent.LAMBDA_16);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda17 = new androidx.compose.runtime.internal.ComposableLambdaImpl(996507904, false, ScanScreenContent.LAMBDA_17);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda18 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-93616578, false, ScanScreenContent.LAMBDA_18);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda19 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1641833957, false, ScanScreenContent.LAMBDA_19);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda20 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1135227208, false, ScanScreenContent.LAMBDA_20);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda21 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-919248755, false, OptionLabelContent.LAMBDA_21);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda22 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1656051589, false, ScanScreenContent.LAMBDA_22);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda23 = new androidx.compose.runtime.internal.ComposableLambdaImpl(345246244, false, ScanScreenContent.LAMBDA_23);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda24 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1830670077, false, ScanScreenContent.LAMBDA_24);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda25 = new androidx.compose.runtime.internal.ComposableLambdaImpl(378846788, false, ScanScreenContent.LAMBDA_25);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda26 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1122989883, false, ScanScreenContent.LAMBDA_26);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda27 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1790182998, false, ScanScreenContent.LAMBDA_27);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda28 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-44245761, false, ScanScreenContent.LAMBDA_28);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda29 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1561915815, false, ScanScreenContent.LAMBDA_29);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda30 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-312863248, false, ScanScreenContent.LAMBDA_30);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda31 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1226328134, false, ScanScreenContent.LAMBDA_31);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda32 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-87501752, false, RadarButtonContent.LAMBDA_32);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda33 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-670785843, false, OptionLabelContent.LAMBDA_33);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda34 = new androidx.compose.runtime.internal.ComposableLambdaImpl(2080582494, false, OptionLabelContent.LAMBDA_34);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda35 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1464506009, false, RadarButtonContent.LAMBDA_35);
}
