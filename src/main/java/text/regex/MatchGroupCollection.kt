package text.regex

/**
 * Groups of a match; get returns null for a group that took part in no match.
 */
public interface MatchGroupCollection : Collection<MatchGroup> {
    /**
     * Returns the group at the given [index].
     */
    public operator fun get(index: Int): MatchGroup?
}
