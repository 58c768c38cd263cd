/*
 * Exposes a fixed set of named strings as StringResource values, each bound to one byte slice of a
 * single shared strings.commonMain.cvr resource file. Reading a Res.string extension property
 * forwards to a lazily built property of CommonMainString0, and that property's first read runs a
 * private init_ function. The init_ function builds the StringResource from an id, a key and one
 * unqualified ResourceItem that holds the file path, a byte offset and a byte length. The cached
 * instances inside the object are the only shared state. _collectCommonMainString0Resources reads
 * every property to fill a caller's map by name, which builds all entries at once.
 */
@file:OptIn(InternalResourceApi::class)

package melrefen.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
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

  /**
   * Declared public, but an internal object caps its effective visibility, so no code outside the
   * module can read it.
   */
  public val app_name: StringResource by 
      lazy { init_app_name() }

  /**
   * Once read, the property keeps one StringResource instance for the life of the object. A val
   * backed by lazy offers no way to reset or replace it.
   */
  public val as_guest: StringResource by 
      lazy { init_as_guest() }

  /**
   * Declaration order follows the keys and has no effect on the byte layout. Moving a declaration
   * here changes no offset, because each init_ function carries its own offset and size.
   */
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

  /**
   * Declared between signup and subscription_remaining, like the keys around it, yet its slice is
   * the last one stored in the file.
   */
  public val state: StringResource by 
      lazy { init_state() }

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

  /**
   * Adding a string takes four parts with the same name: a property here, a map.put line, an
   * extension on Res.string and an init_ function. Without the map.put, the string is reachable
   * only through its extension, not by name.
   */
  public val welcome: StringResource by 
      lazy { init_welcome() }

  /**
   * If an init_ call threw, lazy would store no value and rethrow, and the next read would run the
   * initializer again. The init_ functions shown only build objects from constants.
   */
  public val yes: StringResource by 
      lazy { init_yes() }
}

/**
 * Copies every string resource of this set into the caller's map, keyed by name. Entries with
 * other names already in the map stay in place. The opt-in marker means any caller must itself opt
 * in to the internal resource API.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // put replaces any value already stored under the same key, so if two sets register one name,
  // the one collected last wins. Each key here must stay identical to the key field in the
  // matching init_ function, or a lookup by name returns a resource whose own key differs from the
  // name used.
  map.put("account", CommonMainString0.account)
  // Each second argument is a property read, so this call and every later one run the matching
  // lazy initializer. When the function returns, every entry of CommonMainString0 has been built,
  // not only the ones the caller needs.
  map.put("active_plans", CommonMainString0.active_plans)
  map.put("app_name", CommonMainString0.app_name)
  map.put("as_guest", CommonMainString0.as_guest)
  map.put("auto", CommonMainString0.auto)
  map.put("auto_select", CommonMainString0.auto_select)
  map.put("auto_server_select", CommonMainString0.auto_server_select)
  map.put("auto_switch", CommonMainString0.auto_switch)
  map.put("buy_new_plan", CommonMainString0.buy_new_plan)
  map.put("cancel", CommonMainString0.cancel)
  map.put("change", CommonMainString0.change)
  map.put("check", CommonMainString0.check)
  map.put("check_forget_password", CommonMainString0.check_forget_password)
  map.put("check_register", CommonMainString0.check_register)
  map.put("choose_server", CommonMainString0.choose_server)
  map.put("confirm", CommonMainString0.confirm)
  map.put("confirm_registration", CommonMainString0.confirm_registration)
  map.put("confirmed_email", CommonMainString0.confirmed_email)
  map.put("connected", CommonMainString0.connected)
  map.put("continue1", CommonMainString0.continue1)
  map.put("country", CommonMainString0.country)
  map.put("current_version", CommonMainString0.current_version)
  map.put("days", CommonMainString0.days)
  map.put("disabled", CommonMainString0.disabled)
  map.put("disconnected", CommonMainString0.disconnected)
  map.put("dns_activate", CommonMainString0.dns_activate)
  map.put("dns_connect_description", CommonMainString0.dns_connect_description)
  // The map key keeps the capital A. A lookup with an all-lowercase spelling would get null from
  // the map, because string keys compare case-sensitively.
  map.put("dns_deActive", CommonMainString0.dns_deActive)
  map.put("dns_disconnect_description", CommonMainString0.dns_disconnect_description)
  map.put("dns_flush_success", CommonMainString0.dns_flush_success)
  map.put("dns_radar", CommonMainString0.dns_radar)
  map.put("dns_radar_description", CommonMainString0.dns_radar_description)
  map.put("dont_have_account", CommonMainString0.dont_have_account)
  map.put("edit", CommonMainString0.edit)
  map.put("email", CommonMainString0.email)
  map.put("email_notregistered", CommonMainString0.email_notregistered)
  map.put("email_notvalid", CommonMainString0.email_notvalid)
  map.put("enabled", CommonMainString0.enabled)
  map.put("exit", CommonMainString0.exit)
  map.put("exit_account", CommonMainString0.exit_account)
  map.put("exit_account_success", CommonMainString0.exit_account_success)
  map.put("firstname", CommonMainString0.firstname)
  map.put("forget_password", CommonMainString0.forget_password)
  map.put("have_account", CommonMainString0.have_account)
  map.put("ip", CommonMainString0.ip)
  map.put("lastname", CommonMainString0.lastname)
  map.put("login", CommonMainString0.login)
  map.put("login_account", CommonMainString0.login_account)
  map.put("name", CommonMainString0.name)
  map.put("no", CommonMainString0.no)
  map.put("no_subscription", CommonMainString0.no_subscription)
  map.put("ok", CommonMainString0.ok)
  map.put("open_admin_router", CommonMainString0.open_admin_router)
  map.put("order_by", CommonMainString0.order_by)
  map.put("password", CommonMainString0.password)
  // Lookups are case-sensitive, so phonenumber or phone_number finds nothing for this entry.
  map.put("phoneNumber", CommonMainString0.phoneNumber)
  map.put("ping", CommonMainString0.ping)
  map.put("please_enter_code", CommonMainString0.please_enter_code)
  map.put("please_enter_email", CommonMainString0.please_enter_email)
  map.put("please_enter_password", CommonMainString0.please_enter_password)
  map.put("profile", CommonMainString0.profile)
  map.put("refresh", CommonMainString0.refresh)
  map.put("register", CommonMainString0.register)
  map.put("register_account", CommonMainString0.register_account)
  map.put("register_form", CommonMainString0.register_form)
  map.put("register_success", CommonMainString0.register_success)
  map.put("resend", CommonMainString0.resend)
  map.put("resend_code", CommonMainString0.resend_code)
  map.put("reset_password", CommonMainString0.reset_password)
  map.put("send", CommonMainString0.send)
  map.put("sent_code", CommonMainString0.sent_code)
  map.put("sent_code_email", CommonMainString0.sent_code_email)
  map.put("server_load", CommonMainString0.server_load)
  map.put("signin", CommonMainString0.signin)
  map.put("signup", CommonMainString0.signup)
  // Put in key order, which differs from byte order for this entry. The map stores resources, not
  // offsets, so the order of these calls never affects which bytes a lookup reads.
  map.put("state", CommonMainString0.state)
  map.put("subscription_remaining", CommonMainString0.subscription_remaining)
  map.put("try_again", CommonMainString0.try_again)
  map.put("tun_mode", CommonMainString0.tun_mode)
  map.put("update", CommonMainString0.update)
  map.put("update_application", CommonMainString0.update_application)
  map.put("update_version", CommonMainString0.update_version)
  map.put("username", CommonMainString0.username)
  map.put("version", CommonMainString0.version)
  map.put("vpn_activate", CommonMainString0.vpn_activate)
  map.put("vpn_connect_description", CommonMainString0.vpn_connect_description)
  map.put("vpn_connecting_description", CommonMainString0.vpn_connecting_description)
  map.put("vpn_deActive", CommonMainString0.vpn_deActive)
  map.put("vpn_disconnect_description", CommonMainString0.vpn_disconnect_description)
  map.put("vpn_radar", CommonMainString0.vpn_radar)
  map.put("welcome", CommonMainString0.welcome)
  // The value that put returns for a replaced key is discarded, so a name already added by another
  // set is overwritten without any report.
  map.put("yes", CommonMainString0.yes)
}

/**
 * The property only forwards to CommonMainString0. The init_ functions are private to this file,
 * so code elsewhere reaches each resource through these properties or through the collected map.
 * Every property below follows the same pattern.
 */
internal val Res.string.account: StringResource
  get() = CommonMainString0.account

/**
 * Builds the resource from a single item: an empty qualifier set, the path of the shared strings
 * file, then a byte offset and a byte length inside that file. With no qualifiers, this one item
 * is picked for every language and configuration. The id is the key with a "string:" prefix. This
 * entry covers bytes 10 up to 37, since 10 + 27 = 37. All resources here point into the same file,
 * so their offset and size pairs must describe separate slices of it. A pair that no longer
 * matches the file reads part of a neighbouring entry.
 */
private fun init_account(): StringResource = StringResource(
  id = "string:account", 
  key = "account",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  10L,
  27L))
)

/**
 * The getter has no backing field, so every read goes back into the object's lazy delegate. Only
 * the first read anywhere, through this extension or through the collected map, builds the
 * resource.
 */
internal val Res.string.active_plans: StringResource
  get() = CommonMainString0.active_plans

/**
 * Entries follow each other with a one-byte gap. The previous one ends at 10 + 27 = 37, and this
 * one starts at 38. The same step (previous offset plus previous size plus one) holds for every
 * pair of neighbours in the file.
 */
private fun init_active_plans(): StringResource = StringResource(
  id = "string:active_plans", 
  key = "active_plans",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  38L,
  36L))
)

/**
 * Res.string.app_name and CommonMainString0.app_name give the same cached instance, because the
 * getter returns the object's property directly.
 */
internal val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * One more step of the gap rule: 38 + 36 + 1 = 75.
 */
private fun init_app_name(): StringResource = StringResource(
  id = "string:app_name", 
  key = "app_name",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  75L,
  32L))
)

internal val Res.string.as_guest: StringResource
  get() = CommonMainString0.as_guest

/**
 * Starts right after app_name: 75 + 32 + 1 = 108. Then 108 + 28 = 136 is the gap byte before
 * auto_select at 137.
 */
private fun init_as_guest(): StringResource = StringResource(
  id = "string:as_guest", 
  key = "as_guest",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  108L,
  28L))
)

internal val Res.string.auto: StringResource
  get() = CommonMainString0.auto

/**
 * File order is not the declaration order here. This entry starts at 260 because it sits after
 * auto_switch (224 + 35 + 1 = 260), while auto_select begins earlier at 137. In the shown offsets,
 * a key that is a prefix of other keys is stored after them. Do not assume offsets grow down this
 * file.
 */
private fun init_auto(): StringResource = StringResource(
  id = "string:auto", 
  key = "auto",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  260L,
  20L))
)

internal val Res.string.auto_select: StringResource
  get() = CommonMainString0.auto_select

/**
 * Follows as_guest: 108 + 28 + 1 = 137. The three auto_ entries fill bytes 137 to 258 before auto
 * itself.
 */
private fun init_auto_select(): StringResource = StringResource(
  id = "string:auto_select", 
  key = "auto_select",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  137L,
  35L))
)

internal val Res.string.auto_server_select: StringResource
  get() = CommonMainString0.auto_server_select

/**
 * Second of the auto_ group in byte order: 137 + 35 + 1 = 173. It spans 50 bytes, so 173 + 50 =
 * 223 is the gap before auto_switch.
 */
private fun init_auto_server_select(): StringResource = StringResource(
  id = "string:auto_server_select", 
  key = "auto_server_select",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  173L,
  50L))
)

internal val Res.string.auto_switch: StringResource
  get() = CommonMainString0.auto_switch

/**
 * Follows auto_server_select at 173 + 50 + 1 = 224. Then 224 + 35 = 259 is the gap byte, which is
 * why auto, stored next, begins at 260.
 */
private fun init_auto_switch(): StringResource = StringResource(
  id = "string:auto_switch", 
  key = "auto_switch",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  224L,
  35L))
)

internal val Res.string.buy_new_plan: StringResource
  get() = CommonMainString0.buy_new_plan

/**
 * Picks up right after auto: 260 + 20 + 1 = 281. In the file, auto therefore sits between
 * auto_switch and this entry.
 */
private fun init_buy_new_plan(): StringResource = StringResource(
  id = "string:buy_new_plan", 
  key = "buy_new_plan",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  281L,
  36L))
)

internal val Res.string.cancel: StringResource
  get() = CommonMainString0.cancel

/**
 * Continues the plain sequence after buy_new_plan: 281 + 36 + 1 = 318. Then 318 + 22 = 340 is the
 * gap byte before change.
 */
private fun init_cancel(): StringResource = StringResource(
  id = "string:cancel", 
  key = "cancel",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  318L,
  22L))
)

internal val Res.string.change: StringResource
  get() = CommonMainString0.change

/**
 * Starts at 318 + 22 + 1 = 341. cancel and change are both 22 bytes, so swapping their offsets
 * would still read whole slices, each under the other's key, and nothing would flag it.
 */
private fun init_change(): StringResource = StringResource(
  id = "string:change", 
  key = "change",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  341L,
  22L))
)

internal val Res.string.check: StringResource
  get() = CommonMainString0.check

/**
 * Out of declaration order for the same reason as auto. It follows check_register (414 + 54 + 1 =
 * 469), and choose_server then starts at 469 + 21 + 1 = 491.
 */
private fun init_check(): StringResource = StringResource(
  id = "string:check", 
  key = "check",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  469L,
  21L))
)

internal val Res.string.check_forget_password: StringResource
  get() = CommonMainString0.check_forget_password

/**
 * Comes directly after change (341 + 22 + 1 = 364), ahead of the shorter check key.
 */
private fun init_check_forget_password(): StringResource = StringResource(
  id = "string:check_forget_password", 
  key = "check_forget_password",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  364L,
  49L))
)

internal val Res.string.check_register: StringResource
  get() = CommonMainString0.check_register

/**
 * Sits between check_forget_password and check: 364 + 49 + 1 = 414. Its 54 bytes put the gap at
 * 414 + 54 = 468.
 */
private fun init_check_register(): StringResource = StringResource(
  id = "string:check_register", 
  key = "check_register",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  414L,
  54L))
)

internal val Res.string.choose_server: StringResource
  get() = CommonMainString0.choose_server

/**
 * Resumes the plain sequence after check, the shortest check key: 469 + 21 + 1 = 491. Its 41 bytes
 * put the gap at 532.
 */
private fun init_choose_server(): StringResource = StringResource(
  id = "string:choose_server", 
  key = "choose_server",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  491L,
  41L))
)

internal val Res.string.confirm: StringResource
  get() = CommonMainString0.confirm

/**
 * Placed after both longer confirm keys. confirmed_email ends at 590 + 43 = 633, so this starts at
 * 634, and connected follows at 634 + 27 + 1 = 662.
 */
private fun init_confirm(): StringResource = StringResource(
  id = "string:confirm", 
  key = "confirm",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  634L,
  27L))
)

internal val Res.string.confirm_registration: StringResource
  get() = CommonMainString0.confirm_registration

/**
 * Starts the confirm group in the file at 491 + 41 + 1 = 533, right after choose_server.
 */
private fun init_confirm_registration(): StringResource = StringResource(
  id = "string:confirm_registration", 
  key = "confirm_registration",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  533L,
  56L))
)

internal val Res.string.confirmed_email: StringResource
  get() = CommonMainString0.confirmed_email

/**
 * Follows confirm_registration at 533 + 56 + 1 = 590. confirm is a prefix of this key as well, and
 * it is stored after this entry at 634.
 */
private fun init_confirmed_email(): StringResource = StringResource(
  id = "string:confirmed_email", 
  key = "confirmed_email",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  590L,
  43L))
)

internal val Res.string.connected: StringResource
  get() = CommonMainString0.connected

/**
 * The slice before this one is confirm, not confirmed_email: 634 + 27 + 1 = 662. All three confirm
 * entries therefore lie together between 533 and 661.
 */
private fun init_connected(): StringResource = StringResource(
  id = "string:connected", 
  key = "connected",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  662L,
  29L))
)

internal val Res.string.continue1: StringResource
  get() = CommonMainString0.continue1

/**
 * connected spans 662 + 29 = 691, so this slice starts one byte later at 692. Both slices are 29
 * bytes long.
 */
private fun init_continue1(): StringResource = StringResource(
  id = "string:continue1", 
  key = "continue1",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  692L,
  29L))
)

internal val Res.string.country: StringResource
  get() = CommonMainString0.country

/**
 * Starts at 692 + 29 + 1 = 722. From continue1 onward, byte order matches declaration order until
 * the dns_radar pair.
 */
private fun init_country(): StringResource = StringResource(
  id = "string:country", 
  key = "country",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  722L,
  27L))
)

internal val Res.string.current_version: StringResource
  get() = CommonMainString0.current_version

/**
 * Starts at 722 + 27 + 1 = 750. Then 750 + 43 = 793 is the gap byte, and days starts at 794.
 */
private fun init_current_version(): StringResource = StringResource(
  id = "string:current_version", 
  key = "current_version",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  750L,
  43L))
)

internal val Res.string.days: StringResource
  get() = CommonMainString0.days

/**
 * Starts at 750 + 43 + 1 = 794. Several entries are 20 bytes long (auto, edit, exit, name, ping,
 * send and this one), so a length alone never identifies a slice, while each offset here is
 * unique.
 */
private fun init_days(): StringResource = StringResource(
  id = "string:days", 
  key = "days",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  794L,
  20L))
)

internal val Res.string.disabled: StringResource
  get() = CommonMainString0.disabled

/**
 * Starts at 794 + 20 + 1 = 815. disabled and enabled lie far apart in the file, at 815 and 1636,
 * so editing one never moves the other.
 */
private fun init_disabled(): StringResource = StringResource(
  id = "string:disabled", 
  key = "disabled",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  815L,
  28L))
)

internal val Res.string.disconnected: StringResource
  get() = CommonMainString0.disconnected

/**
 * Starts at 815 + 28 + 1 = 844. connected is at 662, so the two related keys are not adjacent, and
 * each maps only to its own offset.
 */
private fun init_disconnected(): StringResource = StringResource(
  id = "string:disconnected", 
  key = "disconnected",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  844L,
  36L))
)

internal val Res.string.dns_activate: StringResource
  get() = CommonMainString0.dns_activate

/**
 * Starts at 844 + 36 + 1 = 881, the first dns_ slice in byte order.
 */
private fun init_dns_activate(): StringResource = StringResource(
  id = "string:dns_activate", 
  key = "dns_activate",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  881L,
  32L))
)

internal val Res.string.dns_connect_description: StringResource
  get() = CommonMainString0.dns_connect_description

/**
 * Starts at 881 + 32 + 1 = 914. At 91 bytes it puts the gap byte at 914 + 91 = 1005, with
 * dns_deActive starting at 1006.
 */
private fun init_dns_connect_description(): StringResource = StringResource(
  id = "string:dns_connect_description", 
  key = "dns_connect_description",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  914L,
  91L))
)

internal val Res.string.dns_deActive: StringResource
  get() = CommonMainString0.dns_deActive

/**
 * Starts at 914 + 91 + 1 = 1006. Then 1006 + 36 = 1042 is the gap byte before
 * dns_disconnect_description at 1043.
 */
private fun init_dns_deActive(): StringResource = StringResource(
  id = "string:dns_deActive", 
  key = "dns_deActive",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1006L,
  36L))
)

internal val Res.string.dns_disconnect_description: StringResource
  get() = CommonMainString0.dns_disconnect_description

/**
 * At 98 bytes this is the longest slice in the file. It ends at 1043 + 98 = 1141, and
 * dns_flush_success starts at 1142.
 */
private fun init_dns_disconnect_description(): StringResource = StringResource(
  id = "string:dns_disconnect_description", 
  key = "dns_disconnect_description",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1043L,
  98L))
)

internal val Res.string.dns_flush_success: StringResource
  get() = CommonMainString0.dns_flush_success

/**
 * Starts at 1043 + 98 + 1 = 1142. dns_radar_description follows at 1142 + 85 + 1 = 1228, ahead of
 * dns_radar.
 */
private fun init_dns_flush_success(): StringResource = StringResource(
  id = "string:dns_flush_success", 
  key = "dns_flush_success",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1142L,
  85L))
)

internal val Res.string.dns_radar: StringResource
  get() = CommonMainString0.dns_radar

/**
 * Stored after its own description. dns_radar_description spans 1228 + 81, so this begins at 1310,
 * and dont_have_account begins at 1310 + 37 + 1 = 1348.
 */
private fun init_dns_radar(): StringResource = StringResource(
  id = "string:dns_radar", 
  key = "dns_radar",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1310L,
  37L))
)

internal val Res.string.dns_radar_description: StringResource
  get() = CommonMainString0.dns_radar_description

/**
 * Stored before the shorter dns_radar key, even though it is declared after it. Its 81 bytes end
 * at the gap byte 1228 + 81 = 1309.
 */
private fun init_dns_radar_description(): StringResource = StringResource(
  id = "string:dns_radar_description", 
  key = "dns_radar_description",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1228L,
  81L))
)

internal val Res.string.dont_have_account: StringResource
  get() = CommonMainString0.dont_have_account

/**
 * dns_radar spans 1310 + 37 = 1347, which is the gap byte, so this slice starts at 1348. Then 1348
 * + 97 = 1445 is the gap before edit.
 */
private fun init_dont_have_account(): StringResource = StringResource(
  id = "string:dont_have_account", 
  key = "dont_have_account",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1348L,
  97L))
)

internal val Res.string.edit: StringResource
  get() = CommonMainString0.edit

/**
 * Starts at 1348 + 97 + 1 = 1446. Its 20 bytes end at the gap byte 1466, just before the email
 * group.
 */
private fun init_edit(): StringResource = StringResource(
  id = "string:edit", 
  key = "edit",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1446L,
  20L))
)

internal val Res.string.email: StringResource
  get() = CommonMainString0.email

/**
 * The shortest key of the email group comes last. email_notvalid ends at 1539 + 62 = 1601, so this
 * starts at 1602.
 */
private fun init_email(): StringResource = StringResource(
  id = "string:email", 
  key = "email",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1602L,
  33L))
)

internal val Res.string.email_notregistered: StringResource
  get() = CommonMainString0.email_notregistered

/**
 * Opens the email group in byte order at 1446 + 20 + 1 = 1467, right after edit. At 71 bytes it
 * ends with the gap byte at 1538.
 */
private fun init_email_notregistered(): StringResource = StringResource(
  id = "string:email_notregistered", 
  key = "email_notregistered",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1467L,
  71L))
)

internal val Res.string.email_notvalid: StringResource
  get() = CommonMainString0.email_notvalid

/**
 * Starts at 1467 + 71 + 1 = 1539. email, the key that prefixes both neighbours, is stored after
 * this one.
 */
private fun init_email_notvalid(): StringResource = StringResource(
  id = "string:email_notvalid", 
  key = "email_notvalid",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1539L,
  62L))
)

internal val Res.string.enabled: StringResource
  get() = CommonMainString0.enabled

/**
 * email spans 1602 + 33 = 1635, so this slice starts at 1636. enabled shares no prefix with its
 * neighbours, so it takes its plain place in the sequence.
 */
private fun init_enabled(): StringResource = StringResource(
  id = "string:enabled", 
  key = "enabled",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1636L,
  27L))
)

internal val Res.string.exit: StringResource
  get() = CommonMainString0.exit

/**
 * Both exit_account keys come first, in the order exit_account_success (1664), then exit_account
 * (1717). This one follows at 1717 + 32 + 1 = 1750.
 */
private fun init_exit(): StringResource = StringResource(
  id = "string:exit", 
  key = "exit",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1750L,
  20L))
)

internal val Res.string.exit_account: StringResource
  get() = CommonMainString0.exit_account

/**
 * The second exit slice in byte order: 1664 + 52 + 1 = 1717. Its 32 bytes put the gap at 1749.
 */
private fun init_exit_account(): StringResource = StringResource(
  id = "string:exit_account", 
  key = "exit_account",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1717L,
  32L))
)

internal val Res.string.exit_account_success: StringResource
  get() = CommonMainString0.exit_account_success

/**
 * Picks up right after enabled: 1636 + 27 + 1 = 1664. It is declared last of the exit keys but is
 * stored first.
 */
private fun init_exit_account_success(): StringResource = StringResource(
  id = "string:exit_account_success", 
  key = "exit_account_success",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1664L,
  52L))
)

internal val Res.string.firstname: StringResource
  get() = CommonMainString0.firstname

/**
 * exit spans 1750 + 20 = 1770, so this slice starts at 1771.
 */
private fun init_firstname(): StringResource = StringResource(
  id = "string:firstname", 
  key = "firstname",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1771L,
  33L))
)

internal val Res.string.forget_password: StringResource
  get() = CommonMainString0.forget_password

/**
 * Starts at 1771 + 33 + 1 = 1805. check_forget_password is a separate slice at 364, and the shared
 * ending of the names has no effect on the layout.
 */
private fun init_forget_password(): StringResource = StringResource(
  id = "string:forget_password", 
  key = "forget_password",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1805L,
  79L))
)

internal val Res.string.have_account: StringResource
  get() = CommonMainString0.have_account

/**
 * Starts at 1805 + 79 + 1 = 1885. dont_have_account at 1348 is a separate slice, not a neighbour
 * of this one.
 */
private fun init_have_account(): StringResource = StringResource(
  id = "string:have_account", 
  key = "have_account",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1885L,
  52L))
)

internal val Res.string.ip: StringResource
  get() = CommonMainString0.ip

/**
 * Starts at 1885 + 52 + 1 = 1938. Its size of 14 is the smallest used in the file, shared with no
 * and ok.
 */
private fun init_ip(): StringResource = StringResource(
  id = "string:ip", 
  key = "ip",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1938L,
  14L))
)

internal val Res.string.lastname: StringResource
  get() = CommonMainString0.lastname

/**
 * ip spans 1938 + 14 = 1952, so this slice starts at 1953. firstname, at 1771, is not adjacent to
 * it.
 */
private fun init_lastname(): StringResource = StringResource(
  id = "string:lastname", 
  key = "lastname",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1953L,
  28L))
)

internal val Res.string.login: StringResource
  get() = CommonMainString0.login

/**
 * login_account precedes this entry: 1982 + 41 + 1 = 2024.
 */
private fun init_login(): StringResource = StringResource(
  id = "string:login", 
  key = "login",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2024L,
  21L))
)

internal val Res.string.login_account: StringResource
  get() = CommonMainString0.login_account

/**
 * Stored before login: 1953 + 28 + 1 = 1982. Its 41 bytes put the gap at 2023.
 */
private fun init_login_account(): StringResource = StringResource(
  id = "string:login_account", 
  key = "login_account",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  1982L,
  41L))
)

internal val Res.string.name: StringResource
  get() = CommonMainString0.name

/**
 * login spans 2024 + 21 = 2045, which gives 2046 here. name is not a prefix of any key in this
 * set, so it keeps its plain place.
 */
private fun init_name(): StringResource = StringResource(
  id = "string:name", 
  key = "name",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2046L,
  20L))
)

internal val Res.string.no: StringResource
  get() = CommonMainString0.no

/**
 * Follows no_subscription (2067 + 55 + 1 = 2123). ok comes after it at 2123 + 14 + 1 = 2138.
 */
private fun init_no(): StringResource = StringResource(
  id = "string:no", 
  key = "no",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2123L,
  14L))
)

internal val Res.string.no_subscription: StringResource
  get() = CommonMainString0.no_subscription

/**
 * Stored ahead of no, the shorter key that prefixes it: 2046 + 20 + 1 = 2067.
 */
private fun init_no_subscription(): StringResource = StringResource(
  id = "string:no_subscription", 
  key = "no_subscription",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2067L,
  55L))
)

internal val Res.string.ok: StringResource
  get() = CommonMainString0.ok

/**
 * no spans 2123 + 14 = 2137, the gap byte, so this slice starts at 2138. Both no and ok are 14
 * bytes.
 */
private fun init_ok(): StringResource = StringResource(
  id = "string:ok", 
  key = "ok",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2138L,
  14L))
)

internal val Res.string.open_admin_router: StringResource
  get() = CommonMainString0.open_admin_router

/**
 * Starts at 2138 + 14 + 1 = 2153. Its 57 bytes end at the gap byte 2210.
 */
private fun init_open_admin_router(): StringResource = StringResource(
  id = "string:open_admin_router", 
  key = "open_admin_router",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2153L,
  57L))
)

internal val Res.string.order_by: StringResource
  get() = CommonMainString0.order_by

/**
 * Starts at 2153 + 57 + 1 = 2211.
 */
private fun init_order_by(): StringResource = StringResource(
  id = "string:order_by", 
  key = "order_by",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2211L,
  28L))
)

internal val Res.string.password: StringResource
  get() = CommonMainString0.password

/**
 * Starts at 2211 + 28 + 1 = 2240. please_enter_password and reset_password are separate slices,
 * and editing this offset never shifts them.
 */
private fun init_password(): StringResource = StringResource(
  id = "string:password", 
  key = "password",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2240L,
  28L))
)

internal val Res.string.phoneNumber: StringResource
  get() = CommonMainString0.phoneNumber

/**
 * Starts at 2240 + 28 + 1 = 2269. Its 35 bytes put the gap at 2304, just before ping.
 */
private fun init_phoneNumber(): StringResource = StringResource(
  id = "string:phoneNumber", 
  key = "phoneNumber",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2269L,
  35L))
)

internal val Res.string.ping: StringResource
  get() = CommonMainString0.ping

/**
 * Starts at 2269 + 35 + 1 = 2305.
 */
private fun init_ping(): StringResource = StringResource(
  id = "string:ping", 
  key = "ping",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2305L,
  20L))
)

internal val Res.string.please_enter_code: StringResource
  get() = CommonMainString0.please_enter_code

/**
 * Starts at 2305 + 20 + 1 = 2326. It is the first of the three please_enter_ slices, which are
 * stored in declaration order because none prefixes another.
 */
private fun init_please_enter_code(): StringResource = StringResource(
  id = "string:please_enter_code", 
  key = "please_enter_code",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2326L,
  57L))
)

internal val Res.string.please_enter_email: StringResource
  get() = CommonMainString0.please_enter_email

/**
 * Starts at 2326 + 57 + 1 = 2384.
 */
private fun init_please_enter_email(): StringResource = StringResource(
  id = "string:please_enter_email", 
  key = "please_enter_email",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2384L,
  58L))
)

internal val Res.string.please_enter_password: StringResource
  get() = CommonMainString0.please_enter_password

/**
 * Starts at 2384 + 58 + 1 = 2443. At 65 bytes it ends with the gap byte at 2508.
 */
private fun init_please_enter_password(): StringResource = StringResource(
  id = "string:please_enter_password", 
  key = "please_enter_password",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2443L,
  65L))
)

internal val Res.string.profile: StringResource
  get() = CommonMainString0.profile

/**
 * Starts at 2443 + 65 + 1 = 2509.
 */
private fun init_profile(): StringResource = StringResource(
  id = "string:profile", 
  key = "profile",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2509L,
  27L))
)

internal val Res.string.refresh: StringResource
  get() = CommonMainString0.refresh

/**
 * Starts at 2509 + 27 + 1 = 2537. profile and refresh are both 27 bytes.
 */
private fun init_refresh(): StringResource = StringResource(
  id = "string:refresh", 
  key = "refresh",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2537L,
  27L))
)

internal val Res.string.register: StringResource
  get() = CommonMainString0.register

/**
 * The three longer register_ keys occupy bytes 2565 to 2711. This entry starts at 2664 + 48 + 1 =
 * 2713, and resend_code starts at 2713 + 28 + 1 = 2742.
 */
private fun init_register(): StringResource = StringResource(
  id = "string:register", 
  key = "register",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2713L,
  28L))
)

internal val Res.string.register_account: StringResource
  get() = CommonMainString0.register_account

/**
 * Opens the register group at 2537 + 27 + 1 = 2565, ahead of the shorter register key.
 */
private fun init_register_account(): StringResource = StringResource(
  id = "string:register_account", 
  key = "register_account",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2565L,
  48L))
)

internal val Res.string.register_form: StringResource
  get() = CommonMainString0.register_form

/**
 * Starts at 2565 + 48 + 1 = 2614.
 */
private fun init_register_form(): StringResource = StringResource(
  id = "string:register_form", 
  key = "register_form",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2614L,
  49L))
)

internal val Res.string.register_success: StringResource
  get() = CommonMainString0.register_success

/**
 * Starts at 2614 + 49 + 1 = 2664, the last of the longer register_ keys before register itself.
 */
private fun init_register_success(): StringResource = StringResource(
  id = "string:register_success", 
  key = "register_success",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2664L,
  48L))
)

internal val Res.string.resend: StringResource
  get() = CommonMainString0.resend

/**
 * Comes after resend_code (2742 + 35 + 1 = 2778) and before reset_password at 2778 + 22 + 1 =
 * 2801.
 */
private fun init_resend(): StringResource = StringResource(
  id = "string:resend", 
  key = "resend",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2778L,
  22L))
)

internal val Res.string.resend_code: StringResource
  get() = CommonMainString0.resend_code

/**
 * Stored ahead of resend. register spans 2713 + 28 = 2741, which is the gap byte, and this slice
 * runs from 2742 to the next gap at 2777.
 */
private fun init_resend_code(): StringResource = StringResource(
  id = "string:resend_code", 
  key = "resend_code",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2742L,
  35L))
)

internal val Res.string.reset_password: StringResource
  get() = CommonMainString0.reset_password

/**
 * resend spans 2778 + 22 = 2800, the gap byte, so this slice starts at 2801. send follows at 2801
 * + 46 + 1 = 2848.
 */
private fun init_reset_password(): StringResource = StringResource(
  id = "string:reset_password", 
  key = "reset_password",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2801L,
  46L))
)

internal val Res.string.send: StringResource
  get() = CommonMainString0.send

/**
 * Ends with the gap byte at 2848 + 20 = 2868, before sent_code_email. send is not a prefix of the
 * sent_ keys, so it keeps its plain place.
 */
private fun init_send(): StringResource = StringResource(
  id = "string:send", 
  key = "send",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2848L,
  20L))
)

internal val Res.string.sent_code: StringResource
  get() = CommonMainString0.sent_code

/**
 * sent_code_email is stored first at 2869, so this starts at 2869 + 47 + 1 = 2917.
 */
private fun init_sent_code(): StringResource = StringResource(
  id = "string:sent_code", 
  key = "sent_code",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2917L,
  29L))
)

internal val Res.string.sent_code_email: StringResource
  get() = CommonMainString0.sent_code_email

/**
 * Starts at 2848 + 20 + 1 = 2869, stored ahead of the shorter sent_code key.
 */
private fun init_sent_code_email(): StringResource = StringResource(
  id = "string:sent_code_email", 
  key = "sent_code_email",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2869L,
  47L))
)

internal val Res.string.server_load: StringResource
  get() = CommonMainString0.server_load

/**
 * sent_code spans 2917 + 29 = 2946, the gap byte, so this slice starts at 2947.
 */
private fun init_server_load(): StringResource = StringResource(
  id = "string:server_load", 
  key = "server_load",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2947L,
  35L))
)

internal val Res.string.signin: StringResource
  get() = CommonMainString0.signin

/**
 * Starts at 2947 + 35 + 1 = 2983.
 */
private fun init_signin(): StringResource = StringResource(
  id = "string:signin", 
  key = "signin",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  2983L,
  30L))
)

internal val Res.string.signup: StringResource
  get() = CommonMainString0.signup

/**
 * Starts at 2983 + 30 + 1 = 3014. signin and signup are both 30 bytes.
 */
private fun init_signup(): StringResource = StringResource(
  id = "string:signup", 
  key = "signup",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3014L,
  30L))
)

internal val Res.string.state: StringResource
  get() = CommonMainString0.state

/**
 * Stored last in the file, right after yes: 3735 + 15 + 1 = 3751, and its slice ends at 3751 + 21
 * = 3772. It has no place between signup and subscription_remaining, since those are packed at
 * 3014 + 30 + 1 = 3045.
 */
private fun init_state(): StringResource = StringResource(
  id = "string:state", 
  key = "state",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3751L,
  21L))
)

internal val Res.string.subscription_remaining: StringResource
  get() = CommonMainString0.subscription_remaining

/**
 * Follows signup directly: 3014 + 30 + 1 = 3045. No other slice lies between them.
 */
private fun init_subscription_remaining(): StringResource = StringResource(
  id = "string:subscription_remaining", 
  key = "subscription_remaining",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3045L,
  62L))
)

internal val Res.string.try_again: StringResource
  get() = CommonMainString0.try_again

/**
 * Starts at 3045 + 62 + 1 = 3108.
 */
private fun init_try_again(): StringResource = StringResource(
  id = "string:try_again", 
  key = "try_again",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3108L,
  29L))
)

internal val Res.string.tun_mode: StringResource
  get() = CommonMainString0.tun_mode

/**
 * Starts at 3108 + 29 + 1 = 3138.
 */
private fun init_tun_mode(): StringResource = StringResource(
  id = "string:tun_mode", 
  key = "tun_mode",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3138L,
  28L))
)

internal val Res.string.update: StringResource
  get() = CommonMainString0.update

/**
 * Last of the update group. update_version spans 3218 + 46, so this sits at 3265, and username
 * follows at 3265 + 22 + 1 = 3288.
 */
private fun init_update(): StringResource = StringResource(
  id = "string:update", 
  key = "update",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3265L,
  22L))
)

internal val Res.string.update_application: StringResource
  get() = CommonMainString0.update_application

/**
 * tun_mode spans 3138 + 28 = 3166, the gap byte, so the update group opens here at 3167.
 */
private fun init_update_application(): StringResource = StringResource(
  id = "string:update_application", 
  key = "update_application",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3167L,
  50L))
)

internal val Res.string.update_version: StringResource
  get() = CommonMainString0.update_version

/**
 * Starts at 3167 + 50 + 1 = 3218, ahead of the shorter update key.
 */
private fun init_update_version(): StringResource = StringResource(
  id = "string:update_version", 
  key = "update_version",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3218L,
  46L))
)

internal val Res.string.username: StringResource
  get() = CommonMainString0.username

/**
 * Starts at 3265 + 22 + 1 = 3288. update is not a prefix of this key, so username takes its plain
 * place after the update group.
 */
private fun init_username(): StringResource = StringResource(
  id = "string:username", 
  key = "username",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3288L,
  28L))
)

internal val Res.string.version: StringResource
  get() = CommonMainString0.version

/**
 * Starts at 3288 + 28 + 1 = 3317. current_version at 750 and update_version at 3218 are separate
 * slices.
 */
private fun init_version(): StringResource = StringResource(
  id = "string:version", 
  key = "version",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3317L,
  27L))
)

internal val Res.string.vpn_activate: StringResource
  get() = CommonMainString0.vpn_activate

/**
 * Starts at 3317 + 27 + 1 = 3345, the first vpn_ slice in byte order.
 */
private fun init_vpn_activate(): StringResource = StringResource(
  id = "string:vpn_activate", 
  key = "vpn_activate",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3345L,
  32L))
)

internal val Res.string.vpn_connect_description: StringResource
  get() = CommonMainString0.vpn_connect_description

/**
 * Starts at 3345 + 32 + 1 = 3378. Its 87 bytes end with the gap byte at 3465.
 */
private fun init_vpn_connect_description(): StringResource = StringResource(
  id = "string:vpn_connect_description", 
  key = "vpn_connect_description",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3378L,
  87L))
)

internal val Res.string.vpn_connecting_description: StringResource
  get() = CommonMainString0.vpn_connecting_description

/**
 * Here the plain order holds, because vpn_connect_description is not a prefix of this key. It is
 * stored first: 3378 + 87 + 1 = 3466.
 */
private fun init_vpn_connecting_description(): StringResource = StringResource(
  id = "string:vpn_connecting_description", 
  key = "vpn_connecting_description",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3466L,
  90L))
)

internal val Res.string.vpn_deActive: StringResource
  get() = CommonMainString0.vpn_deActive

/**
 * vpn_connecting_description spans 3466 + 90 = 3556, so this slice starts at 3557. It has the same
 * 32-byte size as vpn_activate.
 */
private fun init_vpn_deActive(): StringResource = StringResource(
  id = "string:vpn_deActive", 
  key = "vpn_deActive",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3557L,
  32L))
)

internal val Res.string.vpn_disconnect_description: StringResource
  get() = CommonMainString0.vpn_disconnect_description

/**
 * Starts at 3557 + 32 + 1 = 3590. Its 78 bytes put the gap at 3668.
 */
private fun init_vpn_disconnect_description(): StringResource = StringResource(
  id = "string:vpn_disconnect_description", 
  key = "vpn_disconnect_description",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3590L,
  78L))
)

internal val Res.string.vpn_radar: StringResource
  get() = CommonMainString0.vpn_radar

/**
 * Starts at 3590 + 78 + 1 = 3669. No vpn_radar_description key exists in this set, so unlike
 * dns_radar this entry keeps its plain place.
 */
private fun init_vpn_radar(): StringResource = StringResource(
  id = "string:vpn_radar", 
  key = "vpn_radar",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3669L,
  37L))
)

internal val Res.string.welcome: StringResource
  get() = CommonMainString0.welcome

/**
 * Starts at 3669 + 37 + 1 = 3707. dns_radar and vpn_radar are both 37 bytes.
 */
private fun init_welcome(): StringResource = StringResource(
  id = "string:welcome", 
  key = "welcome",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3707L,
  27L))
)

/**
 * Like every extension here it is internal, so Res.string.yes is visible only inside this module.
 */
internal val Res.string.yes: StringResource
  get() = CommonMainString0.yes

/**
 * The last slice before state's. It runs from 3735 to 3735 + 15 = 3750. Under the one-byte-gap
 * rule, state, stored after this one, starts at 3751.
 */
private fun init_yes(): StringResource = StringResource(
  id = "string:yes", 
  key = "yes",
  items = setOf(ResourceItem(
    setOf(),
  "composeResources/melrefen.composeapp.generated.resources/values/strings.commonMain.cvr",
  3735L,
  15L))
)
