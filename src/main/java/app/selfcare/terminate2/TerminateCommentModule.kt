/*
 * Supplies the terminate-comment screen's dependencies. The presenter and the fragment are
 * returned unchanged as their contract interfaces. The case sender and the shop fetcher are
 * bundled into one private holder, which is the use-case object the presenter is given. The
 * fragment therefore acts as the view.
 */
package app.selfcare.terminate2

import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment
import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentPresenter
import domain.selfcare.SelfCareCaseUseCase
import app.shop.query.ShopFetcher

class TerminateCommentModule {

    fun providePresenter(
        impl: SelfCareSubscriptionTerminateCommentPresenter
    ): TerminateCommentPresenter {
        return impl
    }

    fun provideUseCases(
        sendSelfCareUseCase: SelfCareCaseUseCase,
        loadCrcShopUseCase: ShopFetcher
    ): TerminateCommentUseCases {
        return TerminateCommentUseCasesImpl(
            sendSelfCareUseCase, loadCrcShopUseCase
        )
    }

    fun provideView(
        fragment: SelfCareSubscriptionTerminateCommentFragment
    ): TerminateCommentView {
        return fragment
    }

    private class TerminateCommentUseCasesImpl(
        override val sendSelfCareUseCase: SelfCareCaseUseCase,
        override val loadCrcShopUseCase: ShopFetcher
    ) : TerminateCommentUseCases
}
