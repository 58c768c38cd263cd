/*
 * An Android VpnService subclass declared with no members of its own.
 */
package com.example.radarpro.service.vpn.service

import android.net.VpnService

class SoftEtherVpnService : VpnService()
