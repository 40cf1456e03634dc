/*
 * Compiled regular expressions that sort a device into TV, wearable, audio, car, keyboard, mouse
 * or printer by the text of its name, mixing English and Spanish fragments. They have no
 * case-insensitive option, so letters match only as the lower case written here. Short words such
 * as tv, band, fit and car are wrapped in \b so that they match only as whole words.
 */
package app.radar;

public abstract class DeviceMatchers {
    public static final kotlin.text.Regex tvPattern = new kotlin.text.Regex("\\btv\\b|televis");
    public static final kotlin.text.Regex wearablePattern = new kotlin.text.Regex("watch|reloj|miband|fitbit|amazfit|smartband|pulsera|\\bband\\b|\\bfit\\b");
    public static final kotlin.text.Regex audioPattern = new kotlin.text.Regex("buds|airpods|headset|auric|pods|jbl|bose|speaker|altav|soundcore");
    public static final kotlin.text.Regex carPattern = new kotlin.text.Regex("obd|elm327|carplay|\\bcar\\b");
    public static final kotlin.text.Regex keyboardPattern = new kotlin.text.Regex("keyboard|teclado");
    public static final kotlin.text.Regex mousePattern = new kotlin.text.Regex("mouse|rat[oó]n");
    public static final kotlin.text.Regex printerPattern = new kotlin.text.Regex("printer|impres");
}
