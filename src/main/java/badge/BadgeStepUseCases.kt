/*
 * Groups the three use cases the badge step needs so they are injected as one dependency.
 */
package badge

import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import app.badges.GetBadgeDetails as LoadBadgeLogoUseCase

interface BadgeStepUseCases {

    val loadDataUseCase: SubscribeUseCase

    val loadPackageUseCase: SubscriptionPaymentUseCase

    val loadBadgeLogoUseCase: LoadBadgeLogoUseCase
}
