package melrefen.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * Each property waits to call its init_ function until it is first read, so reading one drawable
 * never builds the others. Because the object is internal, it is visible only inside this module.
 */
internal object CommonMainDrawable0 {
  /**
   * Entries are kept in code-point order of their names. Uppercase sorts before lowercase, which
   * is why MelreFen comes before bell.
   */
  public val MelreFen: DrawableResource by 
      lazy { init_MelreFen() }

  /**
   * After the first successful read, the same instance is returned and init_bell is not called
   * again. If the initializer throws, nothing is cached and the next read retries.
   */
  public val bell: DrawableResource by 
      lazy { init_bell() }

  public val compose_multiplatform: DrawableResource by 
      lazy { init_compose_multiplatform() }

  public val ic_auto_select: DrawableResource by 
      lazy { init_ic_auto_select() }

  public val ic_back: DrawableResource by 
      lazy { init_ic_back() }

  public val ic_background: DrawableResource by 
      lazy { init_ic_background() }

  /**
   * 'C' (0x43) sorts before '_' (0x5F), so ic_backgroundColor precedes ic_background_logo.
   */
  public val ic_backgroundColor: DrawableResource by 
      lazy { init_ic_backgroundColor() }

  public val ic_background_logo: DrawableResource by 
      lazy { init_ic_background_logo() }

  public val ic_bell: DrawableResource by 
      lazy { init_ic_bell() }

  public val ic_bolt: DrawableResource by 
      lazy { init_ic_bolt() }

  public val ic_circleuser: DrawableResource by 
      lazy { init_ic_circleuser() }

  public val ic_close: DrawableResource by 
      lazy { init_ic_close() }

  public val ic_connect_type: DrawableResource by 
      lazy { init_ic_connect_type() }

  public val ic_connected: DrawableResource by 
      lazy { init_ic_connected() }

  public val ic_connecting: DrawableResource by 
      lazy { init_ic_connecting() }

  public val ic_de_active_dns: DrawableResource by 
      lazy { init_ic_de_active_dns() }

  public val ic_disconnect: DrawableResource by 
      lazy { init_ic_disconnect() }

  public val ic_dns: DrawableResource by 
      lazy { init_ic_dns() }

  public val ic_dns_fill: DrawableResource by 
      lazy { init_ic_dns_fill() }

  public val ic_dns_server: DrawableResource by 
      lazy { init_ic_dns_server() }

  /**
   * '_' sorts before lowercase letters, so ic_dns_server precedes ic_dnslogo.
   */
  public val ic_dnslogo: DrawableResource by 
      lazy { init_ic_dnslogo() }

  public val ic_download: DrawableResource by 
      lazy { init_ic_download() }

  public val ic_external_link: DrawableResource by 
      lazy { init_ic_external_link() }

  public val ic_flag: DrawableResource by 
      lazy { init_ic_flag() }

  public val ic_flush_refresh: DrawableResource by 
      lazy { init_ic_flush_refresh() }

  public val ic_help_icon: DrawableResource by 
      lazy { init_ic_help_icon() }

  public val ic_horizontal_lines: DrawableResource by 
      lazy { init_ic_horizontal_lines() }

  public val ic_logo: DrawableResource by 
      lazy { init_ic_logo() }

  public val ic_logo_button: DrawableResource by 
      lazy { init_ic_logo_button() }

  public val ic_minimize: DrawableResource by 
      lazy { init_ic_minimize() }

  public val ic_more: DrawableResource by 
      lazy { init_ic_more() }

  public val ic_netshare: DrawableResource by 
      lazy { init_ic_netshare() }

  public val ic_newlogo: DrawableResource by 
      lazy { init_ic_newlogo() }

  public val ic_order: DrawableResource by 
      lazy { init_ic_order() }

  public val ic_plus: DrawableResource by 
      lazy { init_ic_plus() }

  public val ic_power_icon: DrawableResource by 
      lazy { init_ic_power_icon() }

  public val ic_profile: DrawableResource by 
      lazy { init_ic_profile() }

  public val ic_refresh: DrawableResource by 
      lazy { init_ic_refresh() }

  /**
   * A name that is a prefix of another sorts first, so ic_refresh precedes ic_refresh2.
   */
  public val ic_refresh2: DrawableResource by 
      lazy { init_ic_refresh2() }

  public val ic_settings: DrawableResource by 
      lazy { init_ic_settings() }

  public val ic_shield: DrawableResource by 
      lazy { init_ic_shield() }

  public val ic_tray: DrawableResource by 
      lazy { init_ic_tray() }

  public val ic_tun: DrawableResource by 
      lazy { init_ic_tun() }

  public val ic_upload: DrawableResource by 
      lazy { init_ic_upload() }

  public val ic_user: DrawableResource by 
      lazy { init_ic_user() }

  public val ic_user_notfill: DrawableResource by 
      lazy { init_ic_user_notfill() }

  public val ic_userip: DrawableResource by 
      lazy { init_ic_userip() }

  public val ic_usetime: DrawableResource by 
      lazy { init_ic_usetime() }

  public val ic_vertical_lines: DrawableResource by 
      lazy { init_ic_vertical_lines() }

  public val ic_visibility: DrawableResource by 
      lazy { init_ic_visibility() }

  public val ic_visibility_off: DrawableResource by 
      lazy { init_ic_visibility_off() }

  public val ic_wifi: DrawableResource by 
      lazy { init_ic_wifi() }

  public val key: DrawableResource by 
      lazy { init_key() }

  public val logo_final: DrawableResource by 
      lazy { init_logo_final() }

  public val logo_final2: DrawableResource by 
      lazy { init_logo_final2() }

  public val mail: DrawableResource by 
      lazy { init_mail() }

  public val pg_dns_logo: DrawableResource by 
      lazy { init_pg_dns_logo() }

  public val pg_earth_flag: DrawableResource by 
      lazy { init_pg_earth_flag() }

  public val pg_error_image: DrawableResource by 
      lazy { init_pg_error_image() }

  public val pg_iran_flag: DrawableResource by 
      lazy { init_pg_iran_flag() }

  public val pg_loading: DrawableResource by 
      lazy { init_pg_loading() }

  public val pg_radar_newlogo: DrawableResource by 
      lazy { init_pg_radar_newlogo() }

  public val pg_radar_round: DrawableResource by 
      lazy { init_pg_radar_round() }

  public val pg_split_tunnel: DrawableResource by 
      lazy { init_pg_split_tunnel() }

  public val pg_vpn_logo: DrawableResource by 
      lazy { init_pg_vpn_logo() }
}
