/*
 * Sort settings for a page, each field nullable and private.
 */
package app.gartemex

data class Sort2(
        private val direction: String?,
        private val property: String?,
        private val ignoreCase: Boolean?,
        private val nullHandling: String?,
        private val ascending: Boolean?
)
