/*
 * Keeps the last fetched profile, VPN accounts and socials lists in memory for the life of the
 * process. Each store call replaces the previous value wholesale and accepts null, so getters
 * return null until something is stored.
 */
package utils

import data.model.ResponseSocialsDto
import data.model.ResponseUserDto
import data.model.ResponseVpnAccountDto

object AppStoreData {

    private var socials: List<ResponseSocialsDto>? = null
    private var profile: ResponseUserDto? = null
    private var accounts: List<ResponseVpnAccountDto>? = null

    fun storeProfile(profile: ResponseUserDto?) {
        this.profile = profile
    }

    fun getProfile(): ResponseUserDto? {
        return profile
    }

    /**
     * Only the profile has a clear method; accounts and socials stay until they are overwritten,
     * for example by storing null.
     */
    fun removeProfile() {
        profile = null
    }

    fun storeAccounts(accounts: List<ResponseVpnAccountDto>?) {
        this.accounts = accounts
    }

    fun getAccounts(): List<ResponseVpnAccountDto>? {
        return accounts
    }

    fun storeSocials(socials: List<ResponseSocialsDto>?) {
        this.socials = socials
    }

    fun getSocials(): List<ResponseSocialsDto>? {
        return socials
    }
}
