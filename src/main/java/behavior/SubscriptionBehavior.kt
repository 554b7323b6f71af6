package behavior

/**
 * The settings the subscription screens read (the active contract): the app's one AppBehavior.
 */
typealias SubscriptionBehavior = app.behavior.AppBehavior
