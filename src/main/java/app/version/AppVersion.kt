/*
 * Holds a version as four parts and orders versions by one packed integer code. Ordering uses only
 * the code, while equality and hashing use the raw parts. The Factory builds a version either from
 * a code or from a version name.
 */
package app.version

import java.util.regex.Pattern

class AppVersion(
    private val major: Int,
    private val minor: Int,
    private val patch: Int,
    private val rc: Int
) : Comparable<AppVersion> {
    /**
     * Each part is taken modulo 100 and given two decimal digits. For example, 2.3.4 with rc 1
     * packs to 2030401, and fromCode(2030401) unpacks it back to the same parts.
     */
    private val code: Int =
        major % 100 * 1000 * 1000 +
        minor % 100 * 10000 +
        patch % 100 * 100 +
        rc % 100

    override fun compareTo(other: AppVersion) =
        code.compareTo(other.code)

    override fun equals(other: Any?) =
        this === other
                || other is AppVersion
                && major == other.major
                && minor == other.minor
                && patch == other.patch
                && rc == other.rc

    override fun hashCode() =
        (((major * 31 + minor) * 31 + patch) * 31 + rc)

    override fun toString() =
        "Version(major=$major, minor=$minor, patch=$patch, rc=$rc)"

    companion object Factory {
        fun fromCode(version: Int) =
            AppVersion(version / (1000 * 1000), version % (1000 * 1000) / 10000, version % 10000 / 100, version % 100)

        fun parse(versionName: String): AppVersion {
            // Every digit run is a match, and each find below takes the next one in order.
            val matcher =
                Pattern.compile("(\\d+)", Pattern.MULTILINE)
                    .matcher(versionName.replace("-SNAPSHOT", "-RC0"))
            val parseInt = if (matcher.find()) matcher.group(0).toInt() else 0
            val parseInt1 = if (matcher.find()) matcher.group(0).toInt() else 0
            val parseInt2 = if (matcher.find()) matcher.group(0).toInt() else 0
            // A missing first, second or third number becomes 0, and a missing rc becomes 99. So
            // "1.2.3" gets rc 99, while "1.2.3-SNAPSHOT" is read as "1.2.3-RC0", gets rc 0 and
            // sorts below its release.
            val parseInt3 = if (matcher.find()) matcher.group(0).toInt() else 99
            return AppVersion(parseInt, parseInt1, parseInt2, parseInt3)
        }
    }
}
