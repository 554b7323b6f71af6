package math

/**
 * Stub base class.
 */
open class RoundingBase
