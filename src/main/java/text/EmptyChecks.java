/*
 * Three static predicates, each of which counts null as empty.
 */
package text;

import java.util.Collection;

/**
 * Null and emptiness checks on strings, used by the routing model and its JSON adapters.
 */
public final class EmptyChecks {

    private EmptyChecks() {
    }

    /**
     * Whitespace counts as content here: "  " is not empty here, while isNullOrEmpty trims it and
     * treats it as empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }
}
