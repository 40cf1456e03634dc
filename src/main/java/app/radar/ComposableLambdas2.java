package app.radar;

/* Composable lambda singletons for button and dialog contents */
public abstract class ComposableLambdas2 {
    /**
     * What each field shows comes from the instance in its second argument, not from the field
     * name. deleteButtonLambda shows backLabel's "‹ Volver", sessionsButtonLambda shows "Entiendo,
     * activar" and cancelButtonLambda shows "Cancelar". The integer first arguments are all
     * distinct from each other.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(725512435, false, RadarButtonContent.EmptyActionButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-684511842, false, ButtonLabel.backLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sessionsButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(311834009, false, ButtonLabel.confirmActivateLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(155853467, false, ButtonLabel.cancelActivateLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaE = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2049138784, false, OptionLabelContent.beforeRecording);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaF = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2127129055, false, OptionLabelContent.recordingInfo);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl exportButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1274069992, false, ButtonLabel.exportLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelDialogLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1497134682, false, ButtonLabel.cancelExportLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaI = new androidx.compose.runtime.internal.ComposableLambdaImpl(16972673, false, OptionLabelContent.exportRecordingPrompt);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaJ = new androidx.compose.runtime.internal.ComposableLambdaImpl(1821355138, false, RadarButtonContent.ConfirmDeleteOutlinedButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaK = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2047057660, false, RadarButtonContent.CancelOutlinedButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaL = new androidx.compose.runtime.internal.ComposableLambdaImpl(669233353, false, OptionLabelContent.deleteRecord);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaM = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1197508521, false, RadarButtonContent.MicrophonePermissionButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaN = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1803552701, false, RadarButtonContent.JsonExportButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaO = new androidx.compose.runtime.internal.ComposableLambdaImpl(632630252, false, RadarButtonContent.CsvExportButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaP = new androidx.compose.runtime.internal.ComposableLambdaImpl(498047563, false, RadarButtonContent.GeoJsonExportButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaQ = new androidx.compose.runtime.internal.ComposableLambdaImpl(2129986732, false, RadarButtonContent.KmlExportButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaR = new androidx.compose.runtime.internal.ComposableLambdaImpl(-161822195, false, RadarButtonContent.HeatMapButton);
    /**
     * deleteLambdaS holds the danger-coloured "Borrar". restartLambdaT holds the sessions label,
     * and micLambdaU holds "Reiniciar".
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteLambdaS = new androidx.compose.runtime.internal.ComposableLambdaImpl(1757369360, false, ButtonLabel.deleteLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl restartLambdaT = new androidx.compose.runtime.internal.ComposableLambdaImpl(2009882535, false, ButtonLabel.viewSessionsLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl micLambdaU = new androidx.compose.runtime.internal.ComposableLambdaImpl(101266051, false, ButtonLabel.restartLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl networkLambdaV = new androidx.compose.runtime.internal.ComposableLambdaImpl(1758492376, false, ButtonLabel.mobileNetworkSettingsLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl activateLambdaW = new androidx.compose.runtime.internal.ComposableLambdaImpl(808557539, false, ButtonLabel.microphonePermissionLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaX = new androidx.compose.runtime.internal.ComposableLambdaImpl(-238319529, false, OptionLabelContent.ultrasound);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambdaY = new androidx.compose.runtime.internal.ComposableLambdaImpl(-678066432, false, OptionLabelContent.fullSpectrum);
}
