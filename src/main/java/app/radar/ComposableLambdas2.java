package app.radar;

/* Composable lambda singletons for button and dialog contents */
public abstract class ComposableLambdas2 {
    /**
     * What each field shows comes from the instance in its second argument, not from the field
     * name. deleteButtonLambda shows backLabel's "‹ Volver", sessionsButtonLambda shows "Entiendo,
     * activar" and cancelButtonLambda shows "Cancelar". The integer first arguments are all
     * distinct from each other.
     */
    public static final s0.c_2 headerLambda = new s0.c_2(725512435, RadarButtonContent.EmptyActionButton, false);
    public static final s0.c_2 deleteButtonLambda = new s0.c_2(-684511842, ButtonLabel.backLabel, false);
    public static final s0.c_2 sessionsButtonLambda = new s0.c_2(311834009, ButtonLabel.confirmActivateLabel, false);
    public static final s0.c_2 cancelButtonLambda = new s0.c_2(155853467, ButtonLabel.cancelActivateLabel, false);
    public static final s0.c_2 dialogLambdaE = new s0.c_2(-2049138784, OptionLabelContent.beforeRecording, false);
    public static final s0.c_2 dialogLambdaF = new s0.c_2(-2127129055, OptionLabelContent.recordingInfo, false);
    public static final s0.c_2 exportButtonLambda = new s0.c_2(1274069992, ButtonLabel.exportLabel, false);
    public static final s0.c_2 cancelDialogLambda = new s0.c_2(-1497134682, ButtonLabel.cancelExportLabel, false);
    public static final s0.c_2 dialogLambdaI = new s0.c_2(16972673, OptionLabelContent.exportRecordingPrompt, false);
    public static final s0.c_2 dialogLambdaJ = new s0.c_2(1821355138, RadarButtonContent.ConfirmDeleteOutlinedButton, false);
    public static final s0.c_2 dialogLambdaK = new s0.c_2(-2047057660, RadarButtonContent.CancelOutlinedButton, false);
    public static final s0.c_2 dialogLambdaL = new s0.c_2(669233353, OptionLabelContent.deleteRecord, false);
    public static final s0.c_2 dialogLambdaM = new s0.c_2(-1197508521, RadarButtonContent.MicrophonePermissionButton, false);
    public static final s0.c_2 dialogLambdaN = new s0.c_2(-1803552701, RadarButtonContent.JsonExportButton, false);
    public static final s0.c_2 dialogLambdaO = new s0.c_2(632630252, RadarButtonContent.CsvExportButton, false);
    public static final s0.c_2 dialogLambdaP = new s0.c_2(498047563, RadarButtonContent.GeoJsonExportButton, false);
    public static final s0.c_2 dialogLambdaQ = new s0.c_2(2129986732, RadarButtonContent.KmlExportButton, false);
    public static final s0.c_2 dialogLambdaR = new s0.c_2(-161822195, RadarButtonContent.HeatMapButton, false);
    /**
     * deleteLambdaS holds the danger-coloured "Borrar". restartLambdaT holds the sessions label,
     * and micLambdaU holds "Reiniciar".
     */
    public static final s0.c_2 deleteLambdaS = new s0.c_2(1757369360, ButtonLabel.deleteLabel, false);
    public static final s0.c_2 restartLambdaT = new s0.c_2(2009882535, ButtonLabel.viewSessionsLabel, false);
    public static final s0.c_2 micLambdaU = new s0.c_2(101266051, ButtonLabel.restartLabel, false);
    public static final s0.c_2 networkLambdaV = new s0.c_2(1758492376, ButtonLabel.mobileNetworkSettingsLabel, false);
    public static final s0.c_2 activateLambdaW = new s0.c_2(808557539, ButtonLabel.microphonePermissionLabel, false);
    public static final s0.c_2 dialogLambdaX = new s0.c_2(-238319529, OptionLabelContent.ultrasound, false);
    public static final s0.c_2 dialogLambdaY = new s0.c_2(-678066432, OptionLabelContent.fullSpectrum, false);
}
