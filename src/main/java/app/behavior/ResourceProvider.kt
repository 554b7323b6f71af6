/*
 * Holds mutable string settings for one API connection: endpoint, version, redirect address and
 * client credentials.
 */
package app.behavior

/**
 * The settings of the second (vehicle-sharing) API, read from resources by app.core.ApiConfig.
 */
interface ResourceProvider {
    var api: String
    var apiVersion: String
    var url: String
    var uri: String
    var clientId: String
    var clientSecret: String
    var maasId: String
}
