package text.regex

/**
 * Outcome of one regex match, giving access to its capturing groups.
 */
public interface MatchResult {
    /**
     * Provides access to groups matched as the result of a match operation.
     */
    public val groups: MatchGroupCollection

    /**
     * Strings matched by the capturing groups.
     */
    public val groupValues: List<String>

    /**
     * Returns a [Destructured] view on this [MatchResult].
     */
    public fun destructured(): Destructured = Destructured(this)


    /**
     * Represents destructured groups of the match result.
     */
    class Destructured(val match: MatchResult)
}
