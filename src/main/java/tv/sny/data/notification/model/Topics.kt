/*
 * Topics an endpoint can subscribe to through EndpointService.subscribeTopic.
 */
package tv.sny.data.notification.model

enum class Topics {
    LiveGames,
    UpcomingGames
}
