package app.park.di

import account4.AccountForm
import app.park.ParkLookup
import app.park.ParkMatch

/**
 * Set of use cases for a [com.telmerio.vls.app.park.ParkFragment]
 */
interface ParkUseCases {
    /**
     * The authentication use case
     */
    val authenticateUseCase: AccountForm

    /**
     * Use case for loading park
     */
    val loadParkUseCase: ParkLookup

    /**
     * Use case for opening a park
     */
    val openParkUseCase: ParkMatch
}
