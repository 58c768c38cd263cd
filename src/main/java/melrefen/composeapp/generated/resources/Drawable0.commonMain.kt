/*
 * Maps each drawable name to a DrawableResource descriptor that names one file under
 * composeResources and has no qualifiers. A private init_ function builds each descriptor. A lazy
 * property of the private CommonMainDrawable0 object caches it, and an internal extension property
 * on Res.drawable of the same name hands it out. The collector function walks the same names and
 * fills a map the caller passes in. So for any drawable, the property, the accessor, the map key
 * and the id must all spell the name the same way. The file-wide opt-in lets every declaration
 * here use InternalResourceApi members.
 */
@file:OptIn(InternalResourceApi::class)

package melrefen.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Holds one DrawableResource per drawable, each built on first read through Kotlin's lazy
 * delegate. The default lazy mode is synchronized, so concurrent first reads still end with a
 * single instance per property, and every later read returns that same object. Being private, it
 * is reached only through the Res.drawable extensions and the collector function in this file.
 */
private object CommonMainDrawable0 {
  /**
   * Entries are kept in code-point order of their names. Uppercase sorts before lowercase, which
   * is why MelreFen comes before bell. The property name, the map key in the collector and the
   * text after "drawable:" in the id all read MelreFen. A rename has to change all three together,
   * or a lookup by name stops matching the accessor.
   */
  public val MelreFen: DrawableResource by lazy { init_MelreFen() }

  /**
   * After the first successful read, the same instance is returned and init_bell is not called
   * again. If the initializer throws, nothing is cached and the next read retries.
   */
  public val bell: DrawableResource by lazy { init_bell() }

  /**
   * The property name uses an underscore while its file uses a hyphen, so the file name cannot be
   * rebuilt from this name by string formatting alone.
   */
  public val compose_multiplatform: DrawableResource by lazy { init_compose_multiplatform() }

  /**
   * This is the only drawable outside the pg_ group whose init function names a PNG file; every
   * ic_ entry points to XML.
   */
  public val disabled: DrawableResource by lazy { init_disabled() }

  /**
   * 'd' (0x64) sorts below 'i' (0x69), so disabled comes before this first ic_ property.
   */
  public val ic_auto_select: DrawableResource by lazy { init_ic_auto_select() }

  /**
   * ic_back is a prefix of ic_background and its two longer relatives, so it leads them; each is
   * still its own property with its own initializer.
   */
  public val ic_back: DrawableResource by lazy { init_ic_back() }

  /**
   * Reading this property builds only its own descriptor; ic_backgroundColor and
   * ic_background_logo stay unbuilt until they are read themselves.
   */
  public val ic_background: DrawableResource by lazy { init_ic_background() }

  /**
   * 'C' (0x43) sorts before '_' (0x5F), so ic_backgroundColor precedes ic_background_logo.
   */
  public val ic_backgroundColor: DrawableResource by lazy { init_ic_backgroundColor() }

  public val ic_background_logo: DrawableResource by lazy { init_ic_background_logo() }

  /**
   * 'e' sorts before 'o', so ic_bell precedes ic_bolt.
   */
  public val ic_bell: DrawableResource by lazy { init_ic_bell() }

  public val ic_bolt: DrawableResource by lazy { init_ic_bolt() }

  /**
   * Comparing ic_ci with ic_cl, 'i' sorts before 'l', so ic_circleuser precedes ic_close.
   */
  public val ic_circleuser: DrawableResource by lazy { init_ic_circleuser() }

  public val ic_close: DrawableResource by lazy { init_ic_close() }

  /**
   * '_' (0x5F) sorts below 'e' (0x65), so ic_connect_type comes before ic_connected and
   * ic_connecting, which share its ic_connect stem.
   */
  public val ic_connect_type: DrawableResource by lazy { init_ic_connect_type() }

  /**
   * After the shared ic_connect, 'e' sorts before 'i', so ic_connected comes before ic_connecting.
   */
  public val ic_connected: DrawableResource by lazy { init_ic_connected() }

  /**
   * This is a separate lazy property from ic_connected, so reading one never builds the other.
   */
  public val ic_connecting: DrawableResource by lazy { init_ic_connecting() }

  /**
   * 'e' sorts before 'i', so ic_de_active_dns precedes ic_disconnect; the underscore after de is
   * never compared.
   */
  public val ic_de_active_dns: DrawableResource by lazy { init_ic_de_active_dns() }

  /**
   * Comparing ic_di with ic_dn, 'i' sorts first, so ic_disconnect comes before the ic_dns group.
   */
  public val ic_disconnect: DrawableResource by lazy { init_ic_disconnect() }

  /**
   * ic_dns is a prefix of ic_dns_fill, ic_dns_server and ic_dnslogo, so it leads that group.
   */
  public val ic_dns: DrawableResource by lazy { init_ic_dns() }

  /**
   * 'f' sorts before 's', so ic_dns_fill precedes ic_dns_server.
   */
  public val ic_dns_fill: DrawableResource by lazy { init_ic_dns_fill() }

  public val ic_dns_server: DrawableResource by lazy { init_ic_dns_server() }

  /**
   * '_' sorts before lowercase letters, so ic_dns_server precedes ic_dnslogo.
   */
  public val ic_dnslogo: DrawableResource by lazy { init_ic_dnslogo() }

  /**
   * Comparing ic_dn with ic_do, 'n' sorts first, so ic_download follows ic_dnslogo.
   */
  public val ic_download: DrawableResource by lazy { init_ic_download() }

  /**
   * 'd' sorts before 'e' and 'e' before 'f', which places ic_external_link between ic_download and
   * ic_flag.
   */
  public val ic_external_link: DrawableResource by lazy { init_ic_external_link() }

  /**
   * 'a' sorts before 'u', so ic_flag precedes ic_flush_refresh.
   */
  public val ic_flag: DrawableResource by lazy { init_ic_flag() }

  /**
   * ic_flush_refresh and ic_refresh are unrelated properties, and sorting on the letter after ic_
   * puts them far apart.
   */
  public val ic_flush_refresh: DrawableResource by lazy { init_ic_flush_refresh() }

  public val ic_gear: DrawableResource by lazy { init_ic_gear() }

  /**
   * 'e' sorts before 'o', so ic_help_icon precedes ic_horizontal_lines.
   */
  public val ic_help_icon: DrawableResource by lazy { init_ic_help_icon() }

  public val ic_horizontal_lines: DrawableResource by lazy { init_ic_horizontal_lines() }

  /**
   * ic_logo is a prefix of ic_logo_button, so it sorts first; the two read different XML files.
   */
  public val ic_logo: DrawableResource by lazy { init_ic_logo() }

  public val ic_logo_button: DrawableResource by lazy { init_ic_logo_button() }

  /**
   * 'i' sorts before 'o', so ic_minimize precedes ic_more.
   */
  public val ic_minimize: DrawableResource by lazy { init_ic_minimize() }

  public val ic_more: DrawableResource by lazy { init_ic_more() }

  /**
   * 't' (0x74) sorts below 'w' (0x77), so ic_netshare precedes ic_newlogo.
   */
  public val ic_netshare: DrawableResource by lazy { init_ic_netshare() }

  /**
   * ic_newlogo, ic_logo, logo_final and pg_radar_newlogo are distinct properties; the shared word
   * logo links nothing in this object.
   */
  public val ic_newlogo: DrawableResource by lazy { init_ic_newlogo() }

  public val ic_order: DrawableResource by lazy { init_ic_order() }

  /**
   * 'l' sorts before 'o', so ic_plus precedes ic_power_icon.
   */
  public val ic_plus: DrawableResource by lazy { init_ic_plus() }

  /**
   * VpnPowerButton and VpnPowerButton2 read this through vectorResource, which needs a vector XML
   * file, and init_ic_power_icon names one.
   */
  public val ic_power_icon: DrawableResource by lazy { init_ic_power_icon() }

  /**
   * Comparing ic_po with ic_pr, 'o' sorts first, so ic_profile follows ic_power_icon.
   */
  public val ic_profile: DrawableResource by lazy { init_ic_profile() }

  public val ic_refresh: DrawableResource by lazy { init_ic_refresh() }

  /**
   * A name that is a prefix of another sorts first, so ic_refresh precedes ic_refresh2.
   */
  public val ic_refresh2: DrawableResource by lazy { init_ic_refresh2() }

  /**
   * 'e' sorts before 'h', so ic_settings precedes ic_shield.
   */
  public val ic_settings: DrawableResource by lazy { init_ic_settings() }

  public val ic_shield: DrawableResource by lazy { init_ic_shield() }

  /**
   * 'r' sorts before 'u', so ic_tray precedes ic_tun.
   */
  public val ic_tray: DrawableResource by lazy { init_ic_tray() }

  public val ic_tun: DrawableResource by lazy { init_ic_tun() }

  /**
   * 'p' sorts before 's', so ic_upload comes ahead of every ic_use name.
   */
  public val ic_upload: DrawableResource by lazy { init_ic_upload() }

  /**
   * ic_user is a prefix of ic_user_notfill and ic_userip, so it sorts ahead of both.
   */
  public val ic_user: DrawableResource by lazy { init_ic_user() }

  /**
   * '_' (0x5F) sorts below 'i' (0x69), so ic_user_notfill precedes ic_userip.
   */
  public val ic_user_notfill: DrawableResource by lazy { init_ic_user_notfill() }

  public val ic_userip: DrawableResource by lazy { init_ic_userip() }

  /**
   * ic_usetime shares only ic_use with the three names before it; 'r' sorts before 't', so they
   * all come first.
   */
  public val ic_usetime: DrawableResource by lazy { init_ic_usetime() }

  /**
   * 'e' sorts before 'i', so ic_vertical_lines precedes ic_visibility.
   */
  public val ic_vertical_lines: DrawableResource by lazy { init_ic_vertical_lines() }

  /**
   * ic_visibility is a prefix of ic_visibility_off, so it sorts first; each name has its own lazy
   * delegate and its own file.
   */
  public val ic_visibility: DrawableResource by lazy { init_ic_visibility() }

  public val ic_visibility_off: DrawableResource by lazy { init_ic_visibility_off() }

  /**
   * This is the last ic_ name: 'i' sorts before 'k', so every ic_ property comes ahead of key.
   */
  public val ic_wifi: DrawableResource by lazy { init_ic_wifi() }

  /**
   * key is an unprefixed name like bell and mail, so it sorts by its own first letter, between
   * ic_wifi and logo_final.
   */
  public val key: DrawableResource by lazy { init_key() }

  /**
   * logo_final is a prefix of logo_final2, so it sorts first; the two are separate drawables with
   * separate XML files.
   */
  public val logo_final: DrawableResource by lazy { init_logo_final() }

  public val logo_final2: DrawableResource by lazy { init_logo_final2() }

  /**
   * 'l' sorts before 'm' and 'm' before 'p', so mail sits between logo_final2 and the pg_ group.
   */
  public val mail: DrawableResource by lazy { init_mail() }

  /**
   * pg_dns_logo and ic_dns are unrelated entries despite the shared word dns.
   */
  public val pg_dns_logo: DrawableResource by lazy { init_pg_dns_logo() }

  /**
   * 'a' sorts before 'r', so pg_earth_flag precedes pg_error_image.
   */
  public val pg_earth_flag: DrawableResource by lazy { init_pg_earth_flag() }

  public val pg_error_image: DrawableResource by lazy { init_pg_error_image() }

  /**
   * 'e' sorts before 'i' and 'i' before 'l', which places pg_iran_flag between pg_error_image and
   * pg_loading.
   */
  public val pg_iran_flag: DrawableResource by lazy { init_pg_iran_flag() }

  public val pg_loading: DrawableResource by lazy { init_pg_loading() }

  /**
   * 'n' sorts before 'r', so pg_radar_newlogo precedes pg_radar_round.
   */
  public val pg_radar_newlogo: DrawableResource by lazy { init_pg_radar_newlogo() }

  public val pg_radar_round: DrawableResource by lazy { init_pg_radar_round() }

  /**
   * 'r' sorts before 's' and 's' before 'v', so pg_split_tunnel sits between the radar pair and
   * pg_vpn_logo.
   */
  public val pg_split_tunnel: DrawableResource by lazy { init_pg_split_tunnel() }

  /**
   * This is the last property of the object; the collector's last put and the file's last accessor
   * and init function are for this same name.
   */
  public val pg_vpn_logo: DrawableResource by lazy { init_pg_vpn_logo() }
}

/**
 * Adds every drawable in this object to the caller's map, keyed by the same name as its accessor.
 * Reading each property here runs every lazy initializer, so after one call none of these
 * resources waits for first access any more. The map is not cleared first: entries under other
 * keys stay, and an entry already under one of these keys is replaced by the value from this
 * object. Callers must opt in to InternalResourceApi to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are put in byte order of their names, which is why the capitalised MelreFen comes before
  // bell. The order has no effect on lookups, since each put is keyed by name.
  map.put("MelreFen", CommonMainDrawable0.MelreFen)
  // put returns the value it replaced, and that value is ignored here; a second call with a fresh
  // map gives the same entries.
  map.put("bell", CommonMainDrawable0.bell)
  // The key is the property name with an underscore, not the file name with a hyphen, so a lookup
  // by file name would find nothing.
  map.put("compose_multiplatform", CommonMainDrawable0.compose_multiplatform)
  // The key drops the .png extension that init_disabled's path carries; no key here includes a
  // file extension.
  map.put("disabled", CommonMainDrawable0.disabled)
  // Reading the property inside the put builds its descriptor if no earlier read has, so this call
  // may run init_ic_auto_select.
  map.put("ic_auto_select", CommonMainDrawable0.ic_auto_select)
  // ic_back, ic_background, ic_backgroundColor and ic_background_logo are four keys, and a lookup
  // by ic_back returns only this one.
  map.put("ic_back", CommonMainDrawable0.ic_back)
  map.put("ic_background", CommonMainDrawable0.ic_background)
  // Keys are case-sensitive, so ic_backgroundColor and ic_background are separate entries. Each
  // must stay spelled exactly as its accessor.
  map.put("ic_backgroundColor", CommonMainDrawable0.ic_backgroundColor)
  map.put("ic_background_logo", CommonMainDrawable0.ic_background_logo)
  // ic_bell is a separate key from bell and points to a different file, so neither one stands in
  // for the other.
  map.put("ic_bell", CommonMainDrawable0.ic_bell)
  // Each key is a string literal, so a property rename that misses the literal still compiles but
  // leaves the old name as the key.
  map.put("ic_bolt", CommonMainDrawable0.ic_bolt)
  map.put("ic_circleuser", CommonMainDrawable0.ic_circleuser)
  map.put("ic_close", CommonMainDrawable0.ic_close)
  // ic_connect_type, ic_connected and ic_connecting are three keys; a lookup must match the full
  // string, not the shared stem.
  map.put("ic_connect_type", CommonMainDrawable0.ic_connect_type)
  map.put("ic_connected", CommonMainDrawable0.ic_connected)
  map.put("ic_connecting", CommonMainDrawable0.ic_connecting)
  map.put("ic_de_active_dns", CommonMainDrawable0.ic_de_active_dns)
  map.put("ic_disconnect", CommonMainDrawable0.ic_disconnect)
  // A lookup of ic_dns returns only this entry; ic_dns_fill and ic_dns_server are never reached by
  // prefix.
  map.put("ic_dns", CommonMainDrawable0.ic_dns)
  map.put("ic_dns_fill", CommonMainDrawable0.ic_dns_fill)
  map.put("ic_dns_server", CommonMainDrawable0.ic_dns_server)
  // There is no underscore between dns and logo here, unlike pg_dns_logo, so the two spellings are
  // different keys.
  map.put("ic_dnslogo", CommonMainDrawable0.ic_dnslogo)
  map.put("ic_download", CommonMainDrawable0.ic_download)
  map.put("ic_external_link", CommonMainDrawable0.ic_external_link)
  map.put("ic_flag", CommonMainDrawable0.ic_flag)
  // ic_flush_refresh, ic_refresh and ic_refresh2 are three keys with three descriptors.
  map.put("ic_flush_refresh", CommonMainDrawable0.ic_flush_refresh)
  map.put("ic_gear", CommonMainDrawable0.ic_gear)
  map.put("ic_help_icon", CommonMainDrawable0.ic_help_icon)
  map.put("ic_horizontal_lines", CommonMainDrawable0.ic_horizontal_lines)
  // ic_logo, ic_logo_button, ic_newlogo, logo_final and logo_final2 are five keys, each mapped to
  // its own descriptor.
  map.put("ic_logo", CommonMainDrawable0.ic_logo)
  map.put("ic_logo_button", CommonMainDrawable0.ic_logo_button)
  map.put("ic_minimize", CommonMainDrawable0.ic_minimize)
  map.put("ic_more", CommonMainDrawable0.ic_more)
  map.put("ic_netshare", CommonMainDrawable0.ic_netshare)
  // ic_newlogo and pg_radar_newlogo differ in both prefix and file format: XML here, PNG there.
  map.put("ic_newlogo", CommonMainDrawable0.ic_newlogo)
  map.put("ic_order", CommonMainDrawable0.ic_order)
  map.put("ic_plus", CommonMainDrawable0.ic_plus)
  // This entry is the same cached object as Res.drawable.ic_power_icon, so a resource fetched from
  // the map is identical to the one VpnPowerButton reads.
  map.put("ic_power_icon", CommonMainDrawable0.ic_power_icon)
  map.put("ic_profile", CommonMainDrawable0.ic_profile)
  map.put("ic_refresh", CommonMainDrawable0.ic_refresh)
  // If the 2 were dropped, this put would replace the ic_refresh entry put on the line above.
  map.put("ic_refresh2", CommonMainDrawable0.ic_refresh2)
  map.put("ic_settings", CommonMainDrawable0.ic_settings)
  map.put("ic_shield", CommonMainDrawable0.ic_shield)
  map.put("ic_tray", CommonMainDrawable0.ic_tray)
  map.put("ic_tun", CommonMainDrawable0.ic_tun)
  map.put("ic_upload", CommonMainDrawable0.ic_upload)
  // ic_user, ic_user_notfill and ic_userip follow in sort order, and each is matched only by its
  // full key.
  map.put("ic_user", CommonMainDrawable0.ic_user)
  map.put("ic_user_notfill", CommonMainDrawable0.ic_user_notfill)
  map.put("ic_userip", CommonMainDrawable0.ic_userip)
  map.put("ic_usetime", CommonMainDrawable0.ic_usetime)
  map.put("ic_vertical_lines", CommonMainDrawable0.ic_vertical_lines)
  // ic_visibility and ic_visibility_off are put separately; neither key is built from the other.
  map.put("ic_visibility", CommonMainDrawable0.ic_visibility)
  map.put("ic_visibility_off", CommonMainDrawable0.ic_visibility_off)
  map.put("ic_wifi", CommonMainDrawable0.ic_wifi)
  // key is simply this drawable's name, used as a map key like every other name here.
  map.put("key", CommonMainDrawable0.key)
  map.put("logo_final", CommonMainDrawable0.logo_final)
  // As with ic_refresh2, dropping the 2 would make this put overwrite the logo_final entry from
  // the line above.
  map.put("logo_final2", CommonMainDrawable0.logo_final2)
  map.put("mail", CommonMainDrawable0.mail)
  // The pg_ keys keep their prefix, so this function puts nothing under dns_logo.
  map.put("pg_dns_logo", CommonMainDrawable0.pg_dns_logo)
  map.put("pg_earth_flag", CommonMainDrawable0.pg_earth_flag)
  map.put("pg_error_image", CommonMainDrawable0.pg_error_image)
  // Keys here are names only; nothing in the map records that this entry is a PNG.
  map.put("pg_iran_flag", CommonMainDrawable0.pg_iran_flag)
  map.put("pg_loading", CommonMainDrawable0.pg_loading)
  map.put("pg_radar_newlogo", CommonMainDrawable0.pg_radar_newlogo)
  map.put("pg_radar_round", CommonMainDrawable0.pg_radar_round)
  // This key is written the same way as the PNG keys around it; the format shows only in
  // init_pg_split_tunnel's path.
  map.put("pg_split_tunnel", CommonMainDrawable0.pg_split_tunnel)
  // This is the last put; the function returns nothing, so the caller's map is its only output.
  map.put("pg_vpn_logo", CommonMainDrawable0.pg_vpn_logo)
}

/**
 * Each read returns the object cached in CommonMainDrawable0, so two reads of this accessor give
 * the identical instance.
 */
internal val Res.drawable.MelreFen: DrawableResource
  get() = CommonMainDrawable0.MelreFen

/**
 * The id is "drawable:" plus the accessor name. The item set holds one entry whose qualifier set
 * is empty, so this single file is used whatever locale, theme or density is active. Adding a
 * variant means adding another ResourceItem with its own qualifiers. This item points to an .ico
 * file, unlike the XML and PNG files of every other drawable here, so whatever renders it has to
 * accept that format.
 */
private fun init_MelreFen(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:MelreFen",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/MelreFen.ico", -1, -1),
    )
)

/**
 * internal limits the accessor to this module, and the getter has no backing field, so every read
 * goes to the lazy property.
 */
internal val Res.drawable.bell: DrawableResource
  get() = CommonMainDrawable0.bell

/**
 * The two -1 arguments are the offset and size of the item, and every item in this file passes
 * that same pair.
 */
private fun init_bell(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:bell",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/bell.xml", -1, -1),
    )
)

/**
 * Code reaches this drawable only by the underscore name; no accessor uses the hyphenated file
 * name.
 */
internal val Res.drawable.compose_multiplatform: DrawableResource
  get() = CommonMainDrawable0.compose_multiplatform

/**
 * The id and the map key keep the underscore form, but the path names compose-multiplatform.xml
 * with a hyphen. This function only builds the descriptor and opens no file, so a path that no
 * longer matches a file goes unnoticed here and fails only when the resource is read.
 */
private fun init_compose_multiplatform(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:compose_multiplatform",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1, -1),
    )
)

/**
 * The first read through this accessor runs init_disabled, unless the collector has already read
 * the property.
 */
internal val Res.drawable.disabled: DrawableResource
  get() = CommonMainDrawable0.disabled

/**
 * The function is private to the file and is called only from the disabled lazy delegate; each
 * call would build a new, separate descriptor.
 */
private fun init_disabled(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:disabled",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/disabled.png", -1, -1),
    )
)

/**
 * It is declared as an extension on Res.drawable, so callers write Res.drawable.ic_auto_select,
 * the way VpnPowerButton reads ic_power_icon.
 */
internal val Res.drawable.ic_auto_select: DrawableResource
  get() = CommonMainDrawable0.ic_auto_select

/**
 * The outer setOf holds a single ResourceItem, so the library has no variant to choose between.
 */
private fun init_ic_auto_select(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_auto_select",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_auto_select.xml", -1, -1),
    )
)

internal val Res.drawable.ic_back: DrawableResource
  get() = CommonMainDrawable0.ic_back

/**
 * The path runs through composeResources, then the package name as one folder, then drawable, then
 * the file name with its extension.
 */
private fun init_ic_back(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_back",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_back.xml", -1, -1),
    )
)

internal val Res.drawable.ic_background: DrawableResource
  get() = CommonMainDrawable0.ic_background

/**
 * The id and the file name share the stem ic_background, but only the path decides which file is
 * read.
 */
private fun init_ic_background(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_background.xml", -1, -1),
    )
)

/**
 * The accessor keeps the capital C, so Res.drawable.ic_backgroundcolor would not resolve.
 */
internal val Res.drawable.ic_backgroundColor: DrawableResource
  get() = CommonMainDrawable0.ic_backgroundColor

/**
 * The path keeps the mixed case of the name. On a case-sensitive file system the file on disk must
 * match that case exactly, or the read fails.
 */
private fun init_ic_backgroundColor(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_backgroundColor",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_backgroundColor.xml", -1, -1),
    )
)

internal val Res.drawable.ic_background_logo: DrawableResource
  get() = CommonMainDrawable0.ic_background_logo

/**
 * The path keeps both underscores of ic_background_logo; no hyphenated form appears, unlike
 * compose-multiplatform.
 */
private fun init_ic_background_logo(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_background_logo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_background_logo.xml", -1, -1),
    )
)

/**
 * Res.drawable.ic_bell and Res.drawable.bell return different objects built from different files.
 */
internal val Res.drawable.ic_bell: DrawableResource
  get() = CommonMainDrawable0.ic_bell

/**
 * This has the same shape as init_bell with a different id and path; swapping the two paths would
 * swap the images and raise no error.
 */
private fun init_ic_bell(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_bell",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_bell.xml", -1, -1),
    )
)

internal val Res.drawable.ic_bolt: DrawableResource
  get() = CommonMainDrawable0.ic_bolt

private fun init_ic_bolt(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_bolt",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_bolt.xml", -1, -1),
    )
)

internal val Res.drawable.ic_circleuser: DrawableResource
  get() = CommonMainDrawable0.ic_circleuser

private fun init_ic_circleuser(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_circleuser",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_circleuser.xml", -1, -1),
    )
)

internal val Res.drawable.ic_close: DrawableResource
  get() = CommonMainDrawable0.ic_close

private fun init_ic_close(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_close.xml", -1, -1),
    )
)

internal val Res.drawable.ic_connect_type: DrawableResource
  get() = CommonMainDrawable0.ic_connect_type

/**
 * The id drawable:ic_connect_type carries the same name as the property and the map key.
 */
private fun init_ic_connect_type(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_connect_type",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_connect_type.xml", -1, -1),
    )
)

/**
 * This returns the same instance as the ic_connected entry that the collector puts in the map.
 */
internal val Res.drawable.ic_connected: DrawableResource
  get() = CommonMainDrawable0.ic_connected

private fun init_ic_connected(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_connected",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_connected.xml", -1, -1),
    )
)

internal val Res.drawable.ic_connecting: DrawableResource
  get() = CommonMainDrawable0.ic_connecting

private fun init_ic_connecting(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_connecting",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_connecting.xml", -1, -1),
    )
)

/**
 * The accessor name keeps the underscore between de and active, so it must be spelled
 * ic_de_active_dns at every call site.
 */
internal val Res.drawable.ic_de_active_dns: DrawableResource
  get() = CommonMainDrawable0.ic_de_active_dns

private fun init_ic_de_active_dns(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_de_active_dns",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_de_active_dns.xml", -1, -1),
    )
)

internal val Res.drawable.ic_disconnect: DrawableResource
  get() = CommonMainDrawable0.ic_disconnect

private fun init_ic_disconnect(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_disconnect",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_disconnect.xml", -1, -1),
    )
)

internal val Res.drawable.ic_dns: DrawableResource
  get() = CommonMainDrawable0.ic_dns

/**
 * Both the prefix of the id and the folder in the path are drawable.
 */
private fun init_ic_dns(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_dns",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_dns.xml", -1, -1),
    )
)

internal val Res.drawable.ic_dns_fill: DrawableResource
  get() = CommonMainDrawable0.ic_dns_fill

private fun init_ic_dns_fill(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_dns_fill",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_dns_fill.xml", -1, -1),
    )
)

internal val Res.drawable.ic_dns_server: DrawableResource
  get() = CommonMainDrawable0.ic_dns_server

private fun init_ic_dns_server(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_dns_server",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_dns_server.xml", -1, -1),
    )
)

/**
 * This accessor is spelled without an underscore before logo, unlike pg_dns_logo's accessor.
 */
internal val Res.drawable.ic_dnslogo: DrawableResource
  get() = CommonMainDrawable0.ic_dnslogo

private fun init_ic_dnslogo(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_dnslogo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_dnslogo.xml", -1, -1),
    )
)

internal val Res.drawable.ic_download: DrawableResource
  get() = CommonMainDrawable0.ic_download

private fun init_ic_download(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_download",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_download.xml", -1, -1),
    )
)

internal val Res.drawable.ic_external_link: DrawableResource
  get() = CommonMainDrawable0.ic_external_link

/**
 * Like every init function here, this passes -1, -1 and an empty qualifier set, with only the id
 * and path changing.
 */
private fun init_ic_external_link(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_external_link",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_external_link.xml", -1, -1),
    )
)

internal val Res.drawable.ic_flag: DrawableResource
  get() = CommonMainDrawable0.ic_flag

private fun init_ic_flag(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_flag",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_flag.xml", -1, -1),
    )
)

internal val Res.drawable.ic_flush_refresh: DrawableResource
  get() = CommonMainDrawable0.ic_flush_refresh

private fun init_ic_flush_refresh(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_flush_refresh",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_flush_refresh.xml", -1, -1),
    )
)

internal val Res.drawable.ic_gear: DrawableResource
  get() = CommonMainDrawable0.ic_gear

private fun init_ic_gear(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_gear",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_gear.xml", -1, -1),
    )
)

internal val Res.drawable.ic_help_icon: DrawableResource
  get() = CommonMainDrawable0.ic_help_icon

private fun init_ic_help_icon(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_help_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_help_icon.xml", -1, -1),
    )
)

internal val Res.drawable.ic_horizontal_lines: DrawableResource
  get() = CommonMainDrawable0.ic_horizontal_lines

private fun init_ic_horizontal_lines(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_horizontal_lines",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_horizontal_lines.xml", -1, -1),
    )
)

/**
 * Res.drawable.ic_logo is a different object from Res.drawable.logo_final; the two names share the
 * word logo and nothing else.
 */
internal val Res.drawable.ic_logo: DrawableResource
  get() = CommonMainDrawable0.ic_logo

/**
 * The path ends in ic_logo.xml, and no other descriptor here names that file.
 */
private fun init_ic_logo(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_logo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_logo.xml", -1, -1),
    )
)

internal val Res.drawable.ic_logo_button: DrawableResource
  get() = CommonMainDrawable0.ic_logo_button

private fun init_ic_logo_button(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_logo_button",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_logo_button.xml", -1, -1),
    )
)

internal val Res.drawable.ic_minimize: DrawableResource
  get() = CommonMainDrawable0.ic_minimize

private fun init_ic_minimize(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_minimize",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_minimize.xml", -1, -1),
    )
)

internal val Res.drawable.ic_more: DrawableResource
  get() = CommonMainDrawable0.ic_more

private fun init_ic_more(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_more",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_more.xml", -1, -1),
    )
)

internal val Res.drawable.ic_netshare: DrawableResource
  get() = CommonMainDrawable0.ic_netshare

private fun init_ic_netshare(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_netshare",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_netshare.xml", -1, -1),
    )
)

internal val Res.drawable.ic_newlogo: DrawableResource
  get() = CommonMainDrawable0.ic_newlogo

private fun init_ic_newlogo(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_newlogo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_newlogo.xml", -1, -1),
    )
)

internal val Res.drawable.ic_order: DrawableResource
  get() = CommonMainDrawable0.ic_order

private fun init_ic_order(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_order",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_order.xml", -1, -1),
    )
)

internal val Res.drawable.ic_plus: DrawableResource
  get() = CommonMainDrawable0.ic_plus

private fun init_ic_plus(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_plus",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_plus.xml", -1, -1),
    )
)

/**
 * VpnPowerButton reads this accessor on each composition; after the first read it gets the cached
 * descriptor back.
 */
internal val Res.drawable.ic_power_icon: DrawableResource
  get() = CommonMainDrawable0.ic_power_icon

/**
 * The .xml path is what lets vectorResource in VpnPowerButton load this drawable as a vector.
 */
private fun init_ic_power_icon(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_power_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_power_icon.xml", -1, -1),
    )
)

internal val Res.drawable.ic_profile: DrawableResource
  get() = CommonMainDrawable0.ic_profile

private fun init_ic_profile(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_profile",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_profile.xml", -1, -1),
    )
)

internal val Res.drawable.ic_refresh: DrawableResource
  get() = CommonMainDrawable0.ic_refresh

private fun init_ic_refresh(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_refresh",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_refresh.xml", -1, -1),
    )
)

internal val Res.drawable.ic_refresh2: DrawableResource
  get() = CommonMainDrawable0.ic_refresh2

/**
 * The 2 appears in the id, the path and the key; dropping it from the path alone would load
 * ic_refresh.xml under this id.
 */
private fun init_ic_refresh2(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_refresh2",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_refresh2.xml", -1, -1),
    )
)

internal val Res.drawable.ic_settings: DrawableResource
  get() = CommonMainDrawable0.ic_settings

private fun init_ic_settings(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_settings",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_settings.xml", -1, -1),
    )
)

internal val Res.drawable.ic_shield: DrawableResource
  get() = CommonMainDrawable0.ic_shield

private fun init_ic_shield(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_shield",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_shield.xml", -1, -1),
    )
)

internal val Res.drawable.ic_tray: DrawableResource
  get() = CommonMainDrawable0.ic_tray

private fun init_ic_tray(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tray",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_tray.xml", -1, -1),
    )
)

internal val Res.drawable.ic_tun: DrawableResource
  get() = CommonMainDrawable0.ic_tun

private fun init_ic_tun(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_tun",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_tun.xml", -1, -1),
    )
)

internal val Res.drawable.ic_upload: DrawableResource
  get() = CommonMainDrawable0.ic_upload

private fun init_ic_upload(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_upload",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_upload.xml", -1, -1),
    )
)

internal val Res.drawable.ic_user: DrawableResource
  get() = CommonMainDrawable0.ic_user

private fun init_ic_user(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_user",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_user.xml", -1, -1),
    )
)

/**
 * Res.drawable.ic_user_notfill and Res.drawable.ic_user are separate accessors backed by separate
 * lazy properties.
 */
internal val Res.drawable.ic_user_notfill: DrawableResource
  get() = CommonMainDrawable0.ic_user_notfill

private fun init_ic_user_notfill(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_user_notfill",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_user_notfill.xml", -1, -1),
    )
)

internal val Res.drawable.ic_userip: DrawableResource
  get() = CommonMainDrawable0.ic_userip

private fun init_ic_userip(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_userip",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_userip.xml", -1, -1),
    )
)

internal val Res.drawable.ic_usetime: DrawableResource
  get() = CommonMainDrawable0.ic_usetime

private fun init_ic_usetime(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_usetime",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_usetime.xml", -1, -1),
    )
)

internal val Res.drawable.ic_vertical_lines: DrawableResource
  get() = CommonMainDrawable0.ic_vertical_lines

private fun init_ic_vertical_lines(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_vertical_lines",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_vertical_lines.xml", -1, -1),
    )
)

internal val Res.drawable.ic_visibility: DrawableResource
  get() = CommonMainDrawable0.ic_visibility

private fun init_ic_visibility(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_visibility",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_visibility.xml", -1, -1),
    )
)

internal val Res.drawable.ic_visibility_off: DrawableResource
  get() = CommonMainDrawable0.ic_visibility_off

private fun init_ic_visibility_off(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_visibility_off",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_visibility_off.xml", -1, -1),
    )
)

internal val Res.drawable.ic_wifi: DrawableResource
  get() = CommonMainDrawable0.ic_wifi

private fun init_ic_wifi(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_wifi",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/ic_wifi.xml", -1, -1),
    )
)

/**
 * key is an ordinary Kotlin identifier rather than a keyword, so Res.drawable.key needs no
 * backticks.
 */
internal val Res.drawable.key: DrawableResource
  get() = CommonMainDrawable0.key

private fun init_key(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:key",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/key.xml", -1, -1),
    )
)

internal val Res.drawable.logo_final: DrawableResource
  get() = CommonMainDrawable0.logo_final

private fun init_logo_final(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:logo_final",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/logo_final.xml", -1, -1),
    )
)

internal val Res.drawable.logo_final2: DrawableResource
  get() = CommonMainDrawable0.logo_final2

/**
 * The 2 in logo_final2.xml keeps this path apart from logo_final.xml.
 */
private fun init_logo_final2(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:logo_final2",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/logo_final2.xml", -1, -1),
    )
)

internal val Res.drawable.mail: DrawableResource
  get() = CommonMainDrawable0.mail

private fun init_mail(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:mail",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/mail.xml", -1, -1),
    )
)

internal val Res.drawable.pg_dns_logo: DrawableResource
  get() = CommonMainDrawable0.pg_dns_logo

/**
 * The pg_ drawables mostly point to PNG files instead of XML. Only the extension in the path tells
 * the formats apart, since the DrawableResource type is the same for both.
 */
private fun init_pg_dns_logo(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_dns_logo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_dns_logo.png", -1, -1),
    )
)

/**
 * The accessor keeps the pg_ prefix, so callers write Res.drawable.pg_earth_flag.
 */
internal val Res.drawable.pg_earth_flag: DrawableResource
  get() = CommonMainDrawable0.pg_earth_flag

/**
 * This is a raster PNG, unlike the XML vectors, so scaling it well above its pixel size can blur
 * it.
 */
private fun init_pg_earth_flag(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_earth_flag",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_earth_flag.png", -1, -1),
    )
)

internal val Res.drawable.pg_error_image: DrawableResource
  get() = CommonMainDrawable0.pg_error_image

private fun init_pg_error_image(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_error_image",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_error_image.png", -1, -1),
    )
)

internal val Res.drawable.pg_iran_flag: DrawableResource
  get() = CommonMainDrawable0.pg_iran_flag

/**
 * Like the other pg_ PNGs, it is a single file with no qualifiers, so the same image is used under
 * every locale.
 */
private fun init_pg_iran_flag(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_iran_flag",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_iran_flag.png", -1, -1),
    )
)

internal val Res.drawable.pg_loading: DrawableResource
  get() = CommonMainDrawable0.pg_loading

private fun init_pg_loading(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_loading.png", -1, -1),
    )
)

internal val Res.drawable.pg_radar_newlogo: DrawableResource
  get() = CommonMainDrawable0.pg_radar_newlogo

private fun init_pg_radar_newlogo(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_radar_newlogo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_radar_newlogo.png", -1, -1),
    )
)

internal val Res.drawable.pg_radar_round: DrawableResource
  get() = CommonMainDrawable0.pg_radar_round

/**
 * pg_radar_round.png and pg_radar_newlogo.png are separate files with separate descriptors.
 */
private fun init_pg_radar_round(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_radar_round",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_radar_round.png", -1, -1),
    )
)

internal val Res.drawable.pg_split_tunnel: DrawableResource
  get() = CommonMainDrawable0.pg_split_tunnel

/**
 * This one shares the pg_ prefix with the PNG drawables but points to an XML file, so the prefix
 * says nothing about the format.
 */
private fun init_pg_split_tunnel(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_split_tunnel",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_split_tunnel.xml", -1, -1),
    )
)

/**
 * This is the last accessor; like the others it forwards to CommonMainDrawable0 and adds no logic.
 */
internal val Res.drawable.pg_vpn_logo: DrawableResource
  get() = CommonMainDrawable0.pg_vpn_logo

/**
 * Adding a drawable takes a new function like this one, plus a property, a put and an accessor
 * that all use the same name.
 */
private fun init_pg_vpn_logo(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pg_vpn_logo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/melrefen.composeapp.generated.resources/drawable/pg_vpn_logo.png", -1, -1),
    )
)
