/*
 * Builds bearer tokens from the stored token, substituting empty strings for missing parts; never
 * returns null.
 */
package remote

import io.ktor.client.plugins.auth.providers.BearerTokens
import utils.AppUserManager

internal suspend fun loadBearerTokens(): BearerTokens? {
    val access = AppUserManager.token.accessToken ?: ""
    val refresh = AppUserManager.token.refreshToken ?: ""
    return BearerTokens(access, refresh)
}
