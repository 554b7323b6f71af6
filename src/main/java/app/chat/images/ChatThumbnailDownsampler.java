package app.chat.images;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import app.content.io.InputStreamHelper;
import app.promise.Resolver;

import bitmaps.BitmapDecoder;

import com.salesforce.android.service.common.utilities.spatial.Size;

import chatresources.DimensionResources;

import functional.Transformer;

import loader.ImageLoader;

import dagger.internal.Preconditions;

import imagemodel.ThumbnailImage;
import imagemodel.Transformation;

import java.io.InputStream;

/**
 * The ChatThumbnailDownsampler loads a thumbnail image and reduces it in size.
 *
 * The downsampling first decodes the bounds and determines a sample size from the thumbnail height.
 * After the sample size is set the bitmap is decoded and, if the transformation has a resize, resized.
 */
public class ChatThumbnailDownsampler implements ImageLoader<ThumbnailImage> {
    private final Transformation transformation;
    private final ContentResolver contentResolver;
    /**
     * Pixel height taken from the builder, and always greater than 0 after build.
     */
    private final int thumbnailHeight;
    private final InputStreamHelper streamMarker;
    private final BitmapDecoder bitmapDecoder;

    @Override
    public void load(final Resolver<ThumbnailImage> resolver) {
        streamMarker
                .openStream(contentResolver, transformation.getUri())
                .then(createDecoder())
                .into(resolver);
        resolver.complete();
    }

    private ChatThumbnailDownsampler(final Builder builder) {
        transformation = builder.transformation;
        thumbnailHeight = builder.thumbnailHeight;
        contentResolver = builder.contentResolver;
        streamMarker = builder.streamMarker;
        bitmapDecoder = builder.bitmapDecoder;
    }

    Transformer<InputStream, ThumbnailImage> createDecoder() {
        return new Transformer<InputStream, ThumbnailImage>() {
            @Override
            public ThumbnailImage apply(final InputStream input) {
                // Only one reset follows this mark, so the read limit needs to cover only the
                // bounds decode.
                input.mark(streamMarker.available(input));
                final Size dim = bitmapDecoder.decodeBounds(input);
                // Rewinds so that decodeSampled reads from the mark again after decodeBounds
                // advanced the stream.
                streamMarker.reset(input);
                // This value goes to decodeSampled as it is, not as a power of two.
                final int size = computeSampleSize(dim, thumbnailHeight);
                final Bitmap sampledBitmap = bitmapDecoder.decodeSampled(input, size);
                // Closed before the optional resize, which works only on the decoded bitmap.
                streamMarker.close(input);
                Bitmap bitmap = sampledBitmap;
                if (transformation != null && transformation.getResize() != null) {
                    bitmap = bitmapDecoder.resize(sampledBitmap, transformation.getResize().getSize());
                }
                // The transformation travels with the bitmap inside the thumbnail.
                return new ThumbnailImage(transformation, bitmap);
            }
        };
    }

    /**
     * Returns the divisor directly. For example, b() of 1200 with a thumbnail height of 300 gives
     * 4. A b() value below the height gives 0, and the height is never 0 because build rejects it.
     */
    int computeSampleSize(Size size, int maxThumbnailHeight) {
        return (int) Math.floor(size.b() / maxThumbnailHeight);
    }

    /**
     * Builder employed to construct an instance of {@link ChatThumbnailDownsampler}.
     */
    public static class Builder {
        private Transformation transformation;
        /**
         * Boxed so that null can mean not set until build fills it.
         */
        private Integer thumbnailHeight;
        private ContentResolver contentResolver;
        private InputStreamHelper streamMarker;
        private BitmapDecoder bitmapDecoder;
        private Context context;

        /**
         * Build an instance of {@link ChatThumbnailDownsampler} with the arguments supplied to this builder.
         *
         * @return The constructed {@link ChatThumbnailDownsampler}.
         */
        public ChatThumbnailDownsampler build() {
            // Context is checked first because the height, the content resolver and the defaults
            // all rely on it.
            Preconditions.checkNotNullFromProvides(context);
            Preconditions.checkNotNullFromProvides(transformation);

            // When no height was set, it is read from the dimension resource as a pixel size.
            if (thumbnailHeight == null) {
                thumbnailHeight = context.getResources().getDimensionPixelSize(DimensionResources.CHAT_IMAGE_THUMBNAIL_HEIGHT);
            }

            if (contentResolver == null) {
                contentResolver = context.getContentResolver();
            }

            if (streamMarker == null) {
                streamMarker = new InputStreamHelper();
            }

            if (bitmapDecoder == null) {
                bitmapDecoder = new BitmapDecoder();
            }

            // Placed after the resource lookup so that a resource resolving to 0 pixels is
            // rejected too, since computeSampleSize divides by this value.
            Preconditions.checkArgument(thumbnailHeight > 0,
                    "The dimension resource 'chat_image_thumbnail_height' must be defined and greater than 0dp.");

            return new ChatThumbnailDownsampler(this);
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
         * Set the context used to retrieve the ContentResolver and the thumbnail height.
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
