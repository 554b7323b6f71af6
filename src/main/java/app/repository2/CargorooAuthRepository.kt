/*
 * Implements ConfigService by asking the auth service for an access token with the client id and
 * secret from the resource provider. The response is mapped to the token model and subscribed on
 * the computation scheduler.
 */
package app.repository2

import auth.CargorooAuthResponse as CargorooAuthResponse2
import io.reactivex.rxjava3.core.Maybe
import app.mapper4.CargorooAuthMapper
import app.mvp.SchedulerProvider
import api.CargorooAuthService
import app.service.ConfigService
import app.behavior.AppBehavior
import javax.inject.Inject

/**
 * All four dependencies come from the constructor through Inject.
 */
class CargorooAuthRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: CargorooAuthService,
    private val schedulers: SchedulerProvider,
    private val mapper: CargorooAuthMapper,
) : ConfigService {

    /**
     * Asks for a token with the configured credentials; the result is not cached, so each call
     * makes a new request.
     */
    override fun getConfig(): Maybe<CargorooAuthResponse2> =
        api.getAccessToken(
            clientId = behavior.resourceProvider.clientId,
            clientSecret = behavior.resourceProvider.clientSecret
        )
            .map { response -> mapper.toAuthToken(response) }
            .subscribeOn(schedulers.computationScheduler)
}
