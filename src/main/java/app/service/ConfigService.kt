package app.service

import auth.CargorooAuthResponse

interface ConfigService {
    /**
     * Takes no refresh flag, unlike most service methods, and returns fo.i_2.
     */
    fun getConfig(): fo.i_2<CargorooAuthResponse>
}
