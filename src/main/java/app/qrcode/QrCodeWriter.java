/*
 * Implements the ZXing Writer contract for QR codes only. encode checks the input and resolves the
 * error correction level and quiet-zone margin from optional hints. It hands symbol generation to
 * QrEncoder, then renderMatrix scales the module grid into a centred BitMatrix at least as large
 * as requested.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

import matrix.BitMatrix;

import encoder.ByteMatrix;
import encoder.QrCodeResult;
import encoder.QrEncoder;

public final class QrCodeWriter implements Writer {

    /**
     * Each module becomes a square of scale pixels, where scale is the largest whole factor that
     * fits the code plus a quiet zone on every side. Example: a 21-module code with quiet zone 4
     * pads to 29, and a 200x200 request gives scale 200/29 = 6 and left padding (200 - 126) / 2 =
     * 37. A request below 29 grows the output to 29 with scale 1.
     */
    private static BitMatrix renderMatrix(QrCodeResult code, int width, int height, int quietZone) {
        ByteMatrix input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        } else {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            int paddedWidth = inputWidth + (quietZone << 1);
            int paddedHeight = inputHeight + (quietZone << 1);
            int outputWidth = Math.max(width, paddedWidth);
            int outputHeight = Math.max(height, paddedHeight);
            int scale = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
            int leftPadding = (outputWidth - inputWidth * scale) / 2;
            int topPadding = (outputHeight - inputHeight * scale) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int outputY = topPadding;

            // The update clause moves the output row by one scaled cell while the body increments
            // the input row, so the two stay in step.
            for(int inputY = 0; inputY < inputHeight; outputY += scale) {
                int outputX = leftPadding;

                for(int inputX = 0; inputX < inputWidth; outputX += scale) {
                    if (input.get(inputX, inputY) == 1) {
                        output.setRegion(outputX, outputY, scale, scale);
                    }

                    ++inputX;
                }

                ++inputY;
            }

            return output;
        }
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format == BarcodeFormat.QR_CODE) {
            // Zero is accepted for either dimension; renderMatrix then falls back to the padded
            // code size.
            if (width >= 0 && height >= 0) {
                // Defaults are error correction level L and a quiet zone of 4 modules, used when
                // hints or their keys are absent.
                ErrorCorrectionLevel errorCorrection = ErrorCorrectionLevel.L;
                int quietZone = 4;
                if (hints != null) {
                    if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                        // The hint is matched by its string form against the level names, so
                        // either an ErrorCorrectionLevel or its name string works.
                        errorCorrection = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                    }

                    int margin = quietZone;
                    if (hints.containsKey(EncodeHintType.MARGIN)) {
                        // The margin is also read from the string form; a non-numeric value throws
                        // NumberFormatException out of encode.
                        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                    }

                    quietZone = margin;
                }

                QrCodeResult code = QrEncoder.encode(contents, errorCorrection, hints);
                return renderMatrix(code, width, height, quietZone);
            } else {
                throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
            }
        } else {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
    }
}
