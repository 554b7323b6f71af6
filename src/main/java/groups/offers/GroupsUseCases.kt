/*
 * Gives access to the use case that supplies groupings.
 */
package groups.offers

import groupings.GroupingsUseCase

interface GroupsUseCases {
    fun getGroups(): GroupingsUseCase
}
