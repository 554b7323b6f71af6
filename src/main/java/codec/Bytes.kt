package codec

import hex.HexDigits

object Bytes {
    /**
     * Byte extension to Convert to Hex String.<br></br>
     *
     * @code 10010100 converts to String "94".
     * @return String Hex
     */
    @JvmStatic
    fun Byte.byteToHex(): String {
        val digits = HexDigits.digits()
        val i = toInt()
        // Byte 0x94 is -108, which sign-extends to 0xFFFFFF94. Masking each nibble with 0xf gives
        // 9 and 4, so "94".
        return String(charArrayOf(digits[i shr 4 and 0xf], digits[i and 0xf]))
    }

    /**
     * Int extension to Convert to Hex String, without leading zeros.<br></br>
     *
     * @return String Hex
     */
    @JvmStatic
    fun Int.intToHex(): String {
        // Stripping leading zeros from 0 would leave an empty string.
        if (this == 0) {
            return "0"
        } else {
            val length = 8
            val rebandChars = CharArray(length)
            val digits: CharArray = HexDigits.digits()
            rebandChars[0] = digits[this shr 28 and 0x0000000f]
            rebandChars[1] = digits[this shr 24 and 0x0000000f]
            rebandChars[2] = digits[this shr 20 and 0x0000000f]
            rebandChars[3] = digits[this shr 16 and 0x0000000f]
            rebandChars[4] = digits[this shr 12 and 0x0000000f]
            rebandChars[5] = digits[this shr 8 and 0x0000000f]
            rebandChars[6] = digits[this shr 4 and 0x0000000f]
            rebandChars[7] = digits[this and 0x0000000f]
            var startingPos = 0
            // 0x100 becomes "100". Negative values keep all 8 digits because their top nibble is
            // non-zero.
            while (startingPos < length && rebandChars[startingPos] == '0') {
                startingPos++
            }
            return String(rebandChars, startingPos, length - startingPos)
        }
    }

    /**
     * Compares [byteCount] bytes of [a] starting at [aOffset] with [b] starting at [bOffset].
     */
    @JvmStatic
    fun arrayRangeEquals(
        a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int
    ): Boolean {
        // A byteCount of zero or less returns true. A range past either array's end throws
        // ArrayIndexOutOfBoundsException.
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    /**
     * Throws if [offset] and [byteCount] do not describe a range inside [size].
     */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Infix or binds tighter than <, so a negative offset or byteCount makes the OR negative.
        // Using size - offset avoids overflowing offset + byteCount.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Reverses the memory Bytes order for this [Int].
     * @return Int
     */
    @JvmStatic
    fun Int.reverseIntBytes(): Int {
        // Infix calls apply left to right, so the mask comes before the shift.
        val b1 = this and 0xff shl 24
        val b2 = this and 0xff00.inv() ushr 24
        val b3 = this and 0xff0000 ushr 8
        val b4 = this and 0xff00 shl 8
        return b1 or b2 or b3 or b4
    }

    /**
     * Reverses the byte order of this [Short].
     */
    @JvmStatic
    fun Short.reverseShortBytes(): Short {
        // Masking to 0xffff drops the sign extension from toInt. For example, 0x1234 becomes
        // 0x3412.
        val unsigned = toInt() and 0xffff
        val reversed = unsigned and 0xff shl 8 or (unsigned and 0xff00 ushr 8)
        return reversed.toShort()
    }
}
