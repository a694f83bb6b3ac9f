/*
 * Declares a suspending fetch of a list of hash entries from a URL, with the outcome wrapped in
 * ApiResult.
 */
package tv.sny.data.api.services.fwmvpd

import java.net.URL

import tv.sny.data.api.ApiResult

interface FwMvpdService {
    suspend fun fetchFwMvpd(url: URL): ApiResult<List<FwMvpdHashDto>>
}
