package remote

import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import utils.AppUserManager

internal suspend fun refreshBearerTokens(param: RefreshTokensParams): BearerTokens? {
    // A null refresh result returns null, so the failed refresh keeps no empty tokens.
    val token = AppUserManager.refreshToken() ?: return null
    val access = token.accessToken ?: ""
    val refresh = token.refreshToken ?: ""
    return BearerTokens(access, refresh)
}
