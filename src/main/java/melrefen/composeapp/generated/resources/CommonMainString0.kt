package melrefen.composeapp.generated.resources

import org.jetbrains.compose.resources.StringResource

/**
 * The opt-in covers the whole object, so every property and init_ call here may use members the
 * library marks with InternalResourceApi without repeating the annotation on each one.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object CommonMainString0 {
  /**
   * Each property is built by its matching init_ function only on first read and then cached. With
   * the default lazy mode that first read is synchronized, so concurrent readers get one shared
   * instance. Reading one string never builds the others.
   */
  public val account: StringResource by 
      lazy { init_account() }

  /**
   * The property name and the init_ suffix are spelled identically for every entry. Renaming one
   * without the other breaks the build.
   */
  public val active_plans: StringResource by 
      lazy { init_active_plans() }

  public val app_name: StringResource by 
      lazy { init_app_name() }

  public val as_guest: StringResource by 
      lazy { init_as_guest() }

  public val auto: StringResource by 
      lazy { init_auto() }

  public val auto_select: StringResource by 
      lazy { init_auto_select() }

  public val auto_server_select: StringResource by 
      lazy { init_auto_server_select() }

  public val auto_switch: StringResource by 
      lazy { init_auto_switch() }

  public val buy_new_plan: StringResource by 
      lazy { init_buy_new_plan() }

  public val cancel: StringResource by 
      lazy { init_cancel() }

  public val change: StringResource by 
      lazy { init_change() }

  public val check: StringResource by 
      lazy { init_check() }

  public val check_forget_password: StringResource by 
      lazy { init_check_forget_password() }

  public val check_register: StringResource by 
      lazy { init_check_register() }

  public val choose_server: StringResource by 
      lazy { init_choose_server() }

  public val confirm: StringResource by 
      lazy { init_confirm() }

  public val confirm_registration: StringResource by 
      lazy { init_confirm_registration() }

  public val confirmed_email: StringResource by 
      lazy { init_confirmed_email() }

  public val connected: StringResource by 
      lazy { init_connected() }

  /**
   * The name is continue1, and references elsewhere must use exactly this spelling.
   */
  public val continue1: StringResource by 
      lazy { init_continue1() }

  public val country: StringResource by 
      lazy { init_country() }

  public val current_version: StringResource by 
      lazy { init_current_version() }

  public val days: StringResource by 
      lazy { init_days() }

  public val disabled: StringResource by 
      lazy { init_disabled() }

  public val disconnected: StringResource by 
      lazy { init_disconnected() }

  public val dns_activate: StringResource by 
      lazy { init_dns_activate() }

  public val dns_connect_description: StringResource by 
      lazy { init_dns_connect_description() }

  /**
   * The capital A in dns_deActive is part of the name, and vpn_deActive is spelled the same way.
   * Kotlin names are case-sensitive, so callers must match the case exactly.
   */
  public val dns_deActive: StringResource by 
      lazy { init_dns_deActive() }

  public val dns_disconnect_description: StringResource by 
      lazy { init_dns_disconnect_description() }

  public val dns_flush_success: StringResource by 
      lazy { init_dns_flush_success() }

  public val dns_radar: StringResource by 
      lazy { init_dns_radar() }

  public val dns_radar_description: StringResource by 
      lazy { init_dns_radar_description() }

  public val dont_have_account: StringResource by 
      lazy { init_dont_have_account() }

  public val edit: StringResource by 
      lazy { init_edit() }

  public val email: StringResource by 
      lazy { init_email() }

  /**
   * email_notregistered and email_notvalid have no underscore after "not". Keep the spelling as it
   * stands when referencing them.
   */
  public val email_notregistered: StringResource by 
      lazy { init_email_notregistered() }

  public val email_notvalid: StringResource by 
      lazy { init_email_notvalid() }

  public val enabled: StringResource by 
      lazy { init_enabled() }

  public val exit: StringResource by 
      lazy { init_exit() }

  public val exit_account: StringResource by 
      lazy { init_exit_account() }

  public val exit_account_success: StringResource by 
      lazy { init_exit_account_success() }

  public val firstname: StringResource by 
      lazy { init_firstname() }

  public val forget_password: StringResource by 
      lazy { init_forget_password() }

  public val have_account: StringResource by 
      lazy { init_have_account() }

  public val ip: StringResource by 
      lazy { init_ip() }

  public val lastname: StringResource by 
      lazy { init_lastname() }

  public val login: StringResource by 
      lazy { init_login() }

  public val login_account: StringResource by 
      lazy { init_login_account() }

  public val name: StringResource by 
      lazy { init_name() }

  public val no: StringResource by 
      lazy { init_no() }

  public val no_subscription: StringResource by 
      lazy { init_no_subscription() }

  public val ok: StringResource by 
      lazy { init_ok() }

  public val open_admin_router: StringResource by 
      lazy { init_open_admin_router() }

  public val order_by: StringResource by 
      lazy { init_order_by() }

  public val password: StringResource by 
      lazy { init_password() }

  /**
   * phoneNumber is camelCase while most entries here use underscores. Use it as written.
   */
  public val phoneNumber: StringResource by 
      lazy { init_phoneNumber() }

  public val ping: StringResource by 
      lazy { init_ping() }

  public val please_enter_code: StringResource by 
      lazy { init_please_enter_code() }

  public val please_enter_email: StringResource by 
      lazy { init_please_enter_email() }

  public val please_enter_password: StringResource by 
      lazy { init_please_enter_password() }

  public val profile: StringResource by 
      lazy { init_profile() }

  public val refresh: StringResource by 
      lazy { init_refresh() }

  public val register: StringResource by 
      lazy { init_register() }

  public val register_account: StringResource by 
      lazy { init_register_account() }

  public val register_form: StringResource by 
      lazy { init_register_form() }

  public val register_success: StringResource by 
      lazy { init_register_success() }

  public val resend: StringResource by 
      lazy { init_resend() }

  public val resend_code: StringResource by 
      lazy { init_resend_code() }

  public val reset_password: StringResource by 
      lazy { init_reset_password() }

  public val send: StringResource by 
      lazy { init_send() }

  public val sent_code: StringResource by 
      lazy { init_sent_code() }

  public val sent_code_email: StringResource by 
      lazy { init_sent_code_email() }

  public val server_load: StringResource by 
      lazy { init_server_load() }

  public val signin: StringResource by 
      lazy { init_signin() }

  public val signup: StringResource by 
      lazy { init_signup() }

  public val subscription_remaining: StringResource by 
      lazy { init_subscription_remaining() }

  public val try_again: StringResource by 
      lazy { init_try_again() }

  public val tun_mode: StringResource by 
      lazy { init_tun_mode() }

  public val update: StringResource by 
      lazy { init_update() }

  public val update_application: StringResource by 
      lazy { init_update_application() }

  public val update_version: StringResource by 
      lazy { init_update_version() }

  public val username: StringResource by 
      lazy { init_username() }

  public val version: StringResource by 
      lazy { init_version() }

  public val vpn_activate: StringResource by 
      lazy { init_vpn_activate() }

  public val vpn_connect_description: StringResource by 
      lazy { init_vpn_connect_description() }

  public val vpn_connecting_description: StringResource by 
      lazy { init_vpn_connecting_description() }

  public val vpn_deActive: StringResource by 
      lazy { init_vpn_deActive() }

  public val vpn_disconnect_description: StringResource by 
      lazy { init_vpn_disconnect_description() }

  public val vpn_radar: StringResource by 
      lazy { init_vpn_radar() }

  public val welcome: StringResource by 
      lazy { init_welcome() }

  public val yes: StringResource by 
      lazy { init_yes() }
}
