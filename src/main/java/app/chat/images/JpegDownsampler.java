package app.chat.images;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import app.content.io.InputStreamHelper;
import app.promise.Resolver;

import bitmaps.BitmapDecoder;

import com.salesforce.android.service.common.utilities.spatial.Size;

import functional.Transformer;

import loader.ImageLoader;

import dagger.internal.Preconditions;

import imagemodel.JpegImage;
import imagemodel.Transformation;

import java.io.InputStream;

/**
 * JpegDownsampler class loads JpegImages and reduces their size before returning the reduced image.
 *
 * The downsampling first decodes the bounds and determines a starting sample size.
 * Sample sizes are powers of two.
 * After the sample size is set the bitmap is decoded and, if the transformation has a resize, resized.
 * The bitmap is then compressed and checked for the max allowable byte size.
 *
 * If the byte size is larger than the max allowed, the down sample size is increased by x2 and decoding is repeated.
 */
public class JpegDownsampler implements ImageLoader<JpegImage> {
    private final Transformation transformation;
    private final ContentResolver contentResolver;
    private final InputStreamHelper streamMarker;
    private final BitmapDecoder bitmapDecoder;

    @Override
    public void load(final Resolver<JpegImage> resolver) {
        streamMarker
                .openStream(contentResolver, transformation.getUri())
                .then(createDecoder())
                .into(resolver);
        resolver.complete();
    }

    /**
     * Returns the starting exponent, not the sample size itself. The pixel product times 4,
     * divided by 8, is compared with the same limit that isTooLarge uses. Example: 4000 x 3000
     * gives 48,000,000 / 8 / 2,411,724.8 ≈ 2.49, so log2 ≈ 1.32, which casts to 1 and gives a
     * first sample size of 2.
     */
    int computeSampleSize(Size size) {
        final double rawWidth = size.c();
        final double rawHeight = size.b();
        final double totalBytes = (rawWidth * rawHeight * 4);
        final double pow = totalBytes / 8 / 2_411_724.8;
        // A ratio below 1 gives a negative logarithm, which is clamped to 0, so the first pass
        // uses sample size 1.
        return (int) Math.max(Math.log(pow) / Math.log(2), 0);
    }

    private JpegDownsampler(final Builder builder) {
        transformation = builder.transformation;
        contentResolver = builder.contentResolver;
        streamMarker = builder.streamMarker;
        bitmapDecoder = builder.bitmapDecoder;
    }

    /**
     * Upper bound on the compressed byte count. An array of exactly 2,411,724 bytes passes.
     */
    boolean isTooLarge(byte[] bytes) {
        return bytes.length > 2_411_724;
    }

    Transformer<InputStream, JpegImage> createDecoder() {
        return new Transformer<InputStream, JpegImage>() {
            @Override
            public JpegImage apply(final InputStream input) {
                // The read limit must cover everything that decodeBounds and each decodeSampled
                // pass read, because the loop rewinds to this mark repeatedly.
                input.mark(streamMarker.available(input) * 3);
                final Size dim = bitmapDecoder.decodeBounds(input);
                int power = computeSampleSize(dim);
                Bitmap bitmap;
                byte[] bytes;
                do {
                    // Rewinds before every pass, because the bounds decode and any earlier pass
                    // have advanced the stream.
                    streamMarker.reset(input);
                    bitmap = bitmapDecoder.decodeSampled(input, (int) Math.pow(2, power));
                    // Incrementing here means a rejected result is retried at twice the previous
                    // sample size.
                    power++;
                    // The resize runs on every pass, so the size check measures the resized image.
                    if (transformation != null && transformation.getResize() != null) {
                        bitmap = bitmapDecoder.resize(bitmap, transformation.getResize().getSize());
                    }
                    // Quality stays at 100, so only the growing sample size can bring the byte
                    // count under the limit.
                    bytes = bitmapDecoder.compress(bitmap, Bitmap.CompressFormat.JPEG, 100);
                } while (isTooLarge(bytes));
                // Closed only after the loop, once no further reset can be needed.
                streamMarker.close(input);
                return new JpegImage(bytes, "image/jpg");
            }
        };
    }

    /**
     * Builder employed to construct an instance of {@link JpegDownsampler}.
     */
    public static class Builder {
        private Transformation transformation;
        private ContentResolver contentResolver;
        private InputStreamHelper streamMarker;
        private BitmapDecoder bitmapDecoder;
        private Context context;

        /**
         * Build an instance of {@link JpegDownsampler} with the arguments supplied to this builder.
         *
         * @return The constructed {@link JpegDownsampler}.
         */
        public JpegDownsampler build() {
            // Context is checked first because the content resolver is taken from it. The
            // remaining collaborators fall back to defaults when null.
            Preconditions.checkNotNullFromProvides(context);
            Preconditions.checkNotNullFromProvides(transformation);

            if (contentResolver == null) {
                contentResolver = context.getContentResolver();
            }

            if (streamMarker == null) {
                streamMarker = new InputStreamHelper();
            }

            if (bitmapDecoder == null) {
                bitmapDecoder = new BitmapDecoder();
            }

            return new JpegDownsampler(this);
        }

        /**
         * Set the transformation that supplies the image's URI and optional resize.
         * Argument should not be null.
         *
         * @param transformation The transformation of the image to load.
         * @return A reference to this object.
         */
        public Builder setTransformation(final Transformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * Set the context used to retrieve the ContentResolver.
         * Argument should not be null.
         *
         * @param context The context.
         * @return A reference to this object.
         */
        public Builder setContext(final Context context) {
            this.context = context;
            return this;
        }

    }
}
