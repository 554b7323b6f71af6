/*
 * Dagger bindings for the groups offers screen. The fragment serves as GroupsView,
 * GroupsOffersPresenter as GroupsPresenter, and GroupingsUseCaseImpl as GroupingsUseCase. That use
 * case is then wrapped in a private holder, provided as GroupsUseCases, whose getGroups returns
 * the same instance.
 */
package groups.offers

import com.telmerio.vls.app.offers.groups.GroupsOffersFragment
import com.telmerio.vls.app.offers.groups.GroupsOffersPresenter
import groupings.GroupingsUseCase
import dagger.Module
import dagger.Provides

@Module
class GroupsOffersModule {

    @Provides
    fun provideView(fragment: GroupsOffersFragment): GroupsView = fragment

    @Provides
    fun providePresenter(impl: GroupsOffersPresenter): GroupsPresenter = impl

    @Provides
    fun provideGetGroups(impl: GroupingsUseCase.GroupingsUseCaseImpl): GroupingsUseCase = impl

    @Provides
    fun provideGetGroupsProvider(getGroups: GroupingsUseCase): GroupsUseCases = GroupsUseCasesHolder(getGroups)

    private class GroupsUseCasesHolder constructor(private val groups: GroupingsUseCase) : GroupsUseCases {
        override fun getGroups() = groups
    }
}
