package app.service

import auth.CargorooAuthResponse

interface ConfigService {
    /**
     * Takes no refresh flag, unlike most service methods, and returns io.reactivex.rxjava3.core.Maybe.
     */
    fun getConfig(): io.reactivex.rxjava3.core.Maybe<CargorooAuthResponse>
}
