package app.validation

class CheckDigitValidator {
    companion object {
        private val letters = arrayOf('T', 'R', 'W', 'A', 'G', 'M', 'Y', 'F', 'P', 'D', 'X', 'B', 'N', 'J', 'Z', 'S', 'Q', 'V', 'H', 'L', 'C', 'K', 'E')
        // A leading X, Y or Z stands for the digit 0, 1 or 2
        private val digitMap = mapOf('X' to '0', 'Y' to '1', 'Z' to '2')
    }

    // The ninth character must be the check letter for the number formed by the first eight
    fun isValid(value: String): Boolean {
        val builder = StringBuilder(value)
        if (builder.length != 9) return false

        val prefix = builder[0]
        // Only X, Y or Z may lead; any other letter rejects the value.
        if (prefix.isLetter()) {
            digitMap[prefix]?.let { builder.setCharAt(0, it) } ?: return false
        }

        // Any non-digit among the first eight characters makes parsing fail, which rejects the
        // value.
        val digits = builder.take(8).toString().takeIf { !it.startsWith('-') }?.toIntOrNull() ?: return false
        // The eight digits modulo 23 pick the check letter, e.g. 12345678 % 23 = 14 gives 'Z'.
        return builder[8] == letters[digits % 23]
    }
}
