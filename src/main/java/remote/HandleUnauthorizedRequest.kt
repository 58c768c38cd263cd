/*
 * On a 401 ResponseException, refreshes and saves the token, rethrowing the original error when
 * refresh yields null; other errors are ignored.
 */
package remote

import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.http.HttpStatusCode
import utils.AppUserManager

internal suspend fun handleUnauthorizedRequest(e: Throwable, request: HttpRequest) {
    if (e is ResponseException && e.response.status == HttpStatusCode.Unauthorized) {
        val jwtDto = AppUserManager.refreshToken() ?: throw e
        AppUserManager.saveToken(jwtDto)
    }
}
