package util;

public class StringUtils {

    public static String firstWord(String line) {
        // Only a space counts as a separator. A leading space gives index 0, so the whole line
        // comes back unchanged.
        int whitespaceIdx = line.indexOf(" ");
        return (whitespaceIdx > 0) ? line.substring(0, whitespaceIdx) : line;
    }

    /**
     * Returns only the first character of the given text, in upper case.
     */
    public static String capitalize(String firstChar) {
        // The text must not be empty, or substring throws.
        return firstChar.substring(0,1).toUpperCase();
    }
}
