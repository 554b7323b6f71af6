/*
 * Two bike lookup failure types with no data; callers match on the subclass.
 */
package com.telmerio.cyclocity.vls.domain.bikes.usecase.exception

sealed class BikeException : Exception() {
    class NoBikeRetrieved : BikeException()
    class MoreThanOneBikeRetrieved : BikeException()
}
