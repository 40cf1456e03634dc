package app.render;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ImageReader;

import androidx.camera.core.ImageProcessingUtil;

import app.bitmap.BitmapPacket;
import app.bitmap.JpegPacket;
import app.bitmap.SavePacket;
import app.camera.ReaderSurface;
import app.capture.CaptureConfig;
import app.capture.CaptureFormat;
import app.capture.CaptureKind;
import app.capture.CaptureOptions;
import app.capture.CaptureResult;
import app.capture.CaptureState;
import app.capture.KindSource;
import app.capture.TagSet;
import app.function.Transform;
import app.future.PendingResult;
import app.futures.Futures;
import app.image.CaptureException;
import app.image.CapturedImage;
import app.image.CroppedImage;
import app.image.ImageInfoRecord;
import app.image.ReaderHolder;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.processing.Packet;
import app.scan.ScanUtils;
import app.text.StyleFlags;
import app.text.Weight;
import app.timeline.Segment;
import app.timeline.TimedSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * One object serves several callback interfaces, and mode selects the behaviour. Most interface
 * methods ignore mode and return neutral values.
 */
public final class ImageDecoder implements HitFilter, TimedSource, MenuCallback, KindSource, CaptureResult, Transform {
    public int mode;

    public ImageDecoder(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the shared Typeface.DEFAULT when flags match 0, weight is DEFAULT and the family is
     * null or empty. Otherwise weight and flags become a style, applied to the named family or, if
     * there is no family, to the default one.
     */
    public static Typeface createStyledTypeface(String str, Weight weight, int i) {
        if (StyleFlags.matches(i, 0) && ScanUtils.areEqual(weight, Weight.DEFAULT) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int style = ScanUtils.styleOf(weight, i);
        return str != null && str.length() != 0 ? Typeface.create(str, style) : Typeface.defaultFromStyle(style);
    }

    /**
     * Uses the same shortcut as above. Otherwise weight.value is passed as a numeric weight and
     * italic comes from flag 1. A null family falls back to Typeface.DEFAULT as the base.
     */
    public static Typeface createWeightedTypeface(String str, Weight weight, int i) {
        if (StyleFlags.matches(i, 0) && ScanUtils.areEqual(weight, Weight.DEFAULT) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(str == null ? Typeface.DEFAULT : Typeface.create(str, 0), weight.value, StyleFlags.matches(i, 1));
    }

    /**
     * Mode 15 decodes only cropRect from the JPEG bytes in packet.data. Every other mode goes
     * through an ImageReader sized to packet.size.
     */
    public Packet decodeImage(Packet packet) {
        try {
            switch (this.mode) {
                case 15: {
                    Rect cropRect = packet.cropRect;
                    byte[] data = (byte[]) packet.data;
                    BitmapRegionDecoder decoder;
                    try {
                        decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);
                    } catch (IOException e) {
                        // Decoder creation failures are wrapped so callers see a CaptureException
                        // rather than an IOException.
                        throw new CaptureException("Failed to decode JPEG.", e);
                    }
                    decoder.decodeRegion(cropRect, new BitmapFactory.Options());
                    packet.getClass();
                    Objects.requireNonNull(null);
                    throw null;
                }
                default: {
                    // Format 256 is ImageFormat.JPEG, and the reader holds at most 2 images.
                    ImageReader reader = ImageReader.newInstance(packet.size.getWidth(), packet.size.getHeight(), 256, 2);
                    ReaderSurface surface = new ReaderSurface(reader);
                    ReaderHolder holder = new ReaderHolder(surface);
                    CapturedImage image = ImageProcessingUtil.b(holder, (byte[]) packet.data);
                    holder.release();
                    Objects.requireNonNull(image);
                    packet.getClass();
                    Objects.requireNonNull(null);
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onChange(MenuModel menu, boolean z) {
    }

    @Override
    public Object transform(Object obj) {
        // Modes 15 and 17 decode, and mode 18 wraps an already captured image. Any mode not listed
        // returns its input unchanged.
        switch (this.mode) {
            case 14:
                ((JpegPacket) obj).getClass();
                new ByteArrayOutputStream();
                throw null;
            case 15:
                return decodeImage((Packet) obj);
            case 16:
                ((BitmapPacket) obj).getClass();
                throw null;
            case 17:
                return decodeImage((Packet) obj);
            // Tags and timestamp come from the source image. Rotation, transform, size and crop
            // come from the packet.
            case 18:
                Packet packet = (Packet) obj;
                CapturedImage image = (CapturedImage) packet.data;
                TagSet tags = image.info().getLayoutMode();
                long timestamp = image.info().getTimestamp();
                ImageInfoRecord info = new ImageInfoRecord(tags, timestamp, packet.rotation, packet.transform);
                CroppedImage cropped = new CroppedImage(image, packet.size, info);
                cropped.setCropRect(packet.cropRect);
                return cropped;
            case 19:
                ((SavePacket) obj).getClass();
                throw null;
            default:
                return obj;
        }
    }

    /**
     * The overrides below report empty or unknown state and ignore their arguments.
     */
    @Override
    public TagSet getLayoutMode() {
        return TagSet.DEFAULT;
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }

    @Override
    public void setState(CaptureConfig config) {
    }

    @Override
    public CaptureKind getKind() {
        return CaptureKind.UNKNOWN;
    }

    @Override
    public CaptureConfig getNode() {
        return null;
    }

    @Override
    public Rect getBounds() {
        return new Rect();
    }

    @Override
    public void onLayout(CaptureOptions options) {
    }

    @Override
    public boolean accepts(MenuModel menu) {
        return false;
    }

    @Override
    public void setLevel(int i) {
    }

    @Override
    public PendingResult createPlaceholder(int i) {
        // Always returns an already completed result holding 0.
        return Futures.completed(0);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Segment select(long j, Segment first, Segment second, Segment third) {
        // mode acts as a threshold in millions of j units; for example, mode 3 picks first while j
        // < 3,000,000. The cast to long keeps the product from overflowing int.
        return j < ((long) this.mode) * 1000000 ? first : second;
    }

    @Override
    public CaptureState getState() {
        return CaptureState.UNKNOWN;
    }

    @Override
    public CaptureFormat getFormat() {
        return CaptureFormat.UNKNOWN;
    }

    @Override
    public int getMode() {
        return this.mode;
    }

    @Override
    public PendingResult placeholder(boolean z) {
        return Futures.completed(null);
    }

    @Override
    public void reset() {
    }

    @Override
    public Segment choose(long j, Segment first, Segment second, Segment third) {
        return third;
    }

    /**
     * Keeps mode only for 2–8 and 25–29. Any other value becomes 1.
     */
    public ImageDecoder(int i, int i2) {
        this.mode = i;
        switch (i) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return;
            default:
                this.mode = 1;
                return;
        }
    }
}
