package remote

import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import utils.AppUserManager

internal suspend fun refreshBearerTokens(param: RefreshTokensParams): BearerTokens? {
    // A null refresh result yields empty-string tokens, so this never returns null.
    val token = AppUserManager.refreshToken()
    val access = token?.accessToken ?: ""
    val refresh = token?.refreshToken ?: ""
    return BearerTokens(access, refresh)
}
