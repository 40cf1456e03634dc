package app.radar;

public abstract class DeviceMatchers {
    /**
     * Short tokens are wrapped in \b so they do not match inside longer words. For example, "tv"
     * is not found in "tvbox".
     */
    public static final q2.d_2 tvPattern = new q2.d_2("\\btv\\b|televis");
    public static final q2.d_2 wearablePattern = new q2.d_2("watch|reloj|miband|fitbit|amazfit|smartband|pulsera|\\bband\\b|\\bfit\\b");
    public static final q2.d_2 audioPattern = new q2.d_2("buds|airpods|headset|auric|pods|jbl|bose|speaker|altav|soundcore");
    public static final q2.d_2 carPattern = new q2.d_2("obd|elm327|carplay|\\bcar\\b");
    public static final q2.d_2 keyboardPattern = new q2.d_2("keyboard|teclado");
    public static final q2.d_2 mousePattern = new q2.d_2("mouse|rat[oó]n");
    public static final q2.d_2 printerPattern = new q2.d_2("printer|impres");
}
