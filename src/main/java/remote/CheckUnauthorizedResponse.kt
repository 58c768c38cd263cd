/*
 * Turns a 401 response into a ResponseException; any other status returns without effect.
 */
package remote

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

internal suspend fun checkUnauthorizedResponse(response: HttpResponse) {
    if (response.status == HttpStatusCode.Unauthorized) {
        throw ResponseException(response, "Unauthorized")
    }
}
