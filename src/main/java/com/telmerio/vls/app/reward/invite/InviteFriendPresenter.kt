/*
 * Loads the user's reward balance and configurations, decides whether an invitation is possible,
 * and submits the invitation. Both requests read the user id from the SessionView and run through
 * the injected use cases. The invite request also reads the account name. Both subscriptions are
 * added to the shared dialogs composite. ON_START from the observed lifecycle triggers
 * loadReward(true). An invite reports progress and then success or a classified error, and an
 * insufficient-rewards error reloads the reward.
 */
package com.telmerio.vls.app.reward.invite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import account3.AccountUseCase
import account3.RewardsUseCase
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import invite.InviteFriendActions
import invite.InviteFriendUseCases
import invite.InviteFriendView
import java.util.UUID
import javax.inject.Inject

class InviteFriendPresenter @Inject constructor(
    val view: InviteFriendView,
    val useCases: InviteFriendUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : InviteFriendActions, LifecycleEventObserver {

    override val dialogs = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onInviteClicked() {
        // The input is built on each click, so the session's current account name and id are read
        // at that moment.
        AccountUseCase.Input(getAccountName(), getUserId()).let { input ->
            useCases.inviteFriend().execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onInviteStarted(it) }
                .doFinally { view.hideLoading() }
                .subscribe({ view.showInviteFriendSuccess(it) }, { onInviteFriendFail(it) })
                .addTo(dialogs)
        }
    }

    /*
     * Shows why the user cannot invite a friend: locked account or no valid subscription.
     * With insufficient rewards, the reward is loaded again.
     */
    private fun onInviteFriendFail(e: Throwable) {
        // Unwraps a RetrofitApiException to the error it carries so the domain Error flags can be
        // checked; any other throwable is checked as it is.
        when (e) {
            is RetrofitApiException -> e.error
            else -> e
        }.let { error ->
            when (error) {
                is Error -> when {
                    error.isLockedAccount -> view.showLockedAccount()
                    error.isNoValidSubscription -> view.showNoValidSubscription()
                    // Reloads the balance so the view shows the current number of missing points.
                    error.isInsufficientRewards -> loadReward(true)
                }
            }
        }

        // Reached for every failure, whether or not one of the flags above matched.
        view.showLoadError(e)
    }

    /**
     * The cache flag goes straight into RewardsUseCase.Input; both callers here pass true.
     */
    fun loadReward(cache: Boolean) {
        RewardsUseCase.Input(getUserId(), cache).let { input ->
            useCases.loadReward().execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onLoadStarted(it) }
                .doFinally { view.showEmpty() }
                .subscribe(
                    { (reward, configurations) -> onRewardLoaded(Pair(reward, configurations)) },
                    { view.showLoadRewardFail(it) }
                )
                .addTo(dialogs)
        }
    }

    /**
     * Show reward information
     *
     * @param pair a pair contains current reward and configurations
     */
    private fun onRewardLoaded(pair: Pair<Reward, List<Configuration>>) {
        val reward = pair.first
        // Only the configuration named PROMOCODE matters. If none is found, configuration is null
        // and the else branch disables inviting.
        val configuration = pair.second.find { it.name == Configuration.Name.PROMOCODE }

        if (configuration?.enable == true) {
            view.showReward(reward, configuration)

            when {
                // Equality is enough to invite: with a reward of 100, a balance of 100 enables
                // inviting, while a balance of 60 leads to showMissingPoints(40).
                reward.balance >= configuration.reward -> view.enableInvite()
                else -> view.showMissingPoints(configuration.reward - reward.balance)
            }
        }
        else {
            view.disableInvite()
        }
    }

    private fun onInviteStarted(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showInviteProgress()
    }

    private fun onLoadStarted(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only start and stop are handled; every other lifecycle event is ignored.
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    /**
     * The cast throws if the session id is null or not a UUID.
     */
    private fun getUserId() = accountManager.sessionId as UUID

    private fun getAccountName(): String = accountManager.subtitle as String

    override fun onStart() {
        // Runs on each ON_START, so the balance is reloaded every time the screen becomes visible
        // again.
        loadReward(true)
    }
}
