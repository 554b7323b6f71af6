/*
 * Declares ApiContract as a subtype of BaseContract that adds no members of its own.
 */
package api3

interface ApiContract : BaseContract
