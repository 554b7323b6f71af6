/*
 * Describes a group header row. The no-argument constructor makes a default item with id -1 and an
 * empty title. Expansion state and item count are read through a Delegate, which must be assigned
 * before either property is read.
 */
package app.ui.list

class ExpandableItem private constructor(val isDefault: Boolean, val id: Int, val title: CharSequence) {

    constructor() : this(true, -1, "")
    constructor(id: Int, title: CharSequence) : this(false, id, title)

    val itemCount: Int
        get() = delegate.getItemCount()

    val isExpanded: Boolean
        get() = delegate.isExpanded()

    /**
     * Equality and hash go by id alone, so any two default items compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || other is ExpandableItem && other.id == this.id
    }

    override fun hashCode(): Int {
        return id
    }

    interface Delegate {
        fun isExpanded(): Boolean
        fun getItemCount(): Int
    }

    lateinit var delegate: Delegate
}
