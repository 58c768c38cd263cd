/*
 * Registers six fonts as FontResource values. Each init_ function builds a resource with the id
 * "font:<name>" and one file path. Each Res.font property returns the matching CommonMainFont0
 * member, and _collectCommonMainFont0Resources copies those members into a caller's map keyed by
 * the bare name, so both routes read the same member for a name.
 */
@file:OptIn(InternalResourceApi::class)

package melrefen.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("conthrax", CommonMainFont0.conthrax)
  map.put("gothic", CommonMainFont0.gothic)
  map.put("gothicMedium", CommonMainFont0.gothicMedium)
  map.put("kalameh", CommonMainFont0.kalameh)
  map.put("robotoMedium", CommonMainFont0.robotoMedium)
  map.put("robotoRegular", CommonMainFont0.robotoRegular)
}

/**
 * The getter reads CommonMainFont0 on every access, since an extension property holds no value of
 * its own.
 */
internal val Res.font.conthrax: FontResource
  get() = CommonMainFont0.conthrax

/**
 * The single item has an empty qualifier set, so it carries no locale, theme or density
 * conditions. The path's extension must match the packaged file: .otf here, .ttf for kalameh and
 * both roboto fonts.
 */
internal fun init_conthrax(): FontResource = FontResource(
  "font:conthrax",
    setOf(
      ResourceItem(emptySet(),
      "composeResources/melrefen.composeapp.generated.resources/font/conthrax.otf", -1, -1),
    )
)

internal val Res.font.gothic: FontResource
  get() = CommonMainFont0.gothic

internal fun init_gothic(): FontResource = FontResource(
  "font:gothic",
    setOf(
      ResourceItem(emptySet(),
      "composeResources/melrefen.composeapp.generated.resources/font/gothic.otf", -1, -1),
    )
)

internal val Res.font.gothicMedium: FontResource
  get() = CommonMainFont0.gothicMedium

internal fun init_gothicMedium(): FontResource = FontResource(
  "font:gothicMedium",
    setOf(
      ResourceItem(emptySet(),
      "composeResources/melrefen.composeapp.generated.resources/font/gothicMedium.otf", -1, -1),
    )
)

internal val Res.font.kalameh: FontResource
  get() = CommonMainFont0.kalameh

internal fun init_kalameh(): FontResource = FontResource(
  "font:kalameh",
    setOf(
      ResourceItem(emptySet(),
      "composeResources/melrefen.composeapp.generated.resources/font/kalameh.ttf", -1, -1),
    )
)

internal val Res.font.robotoMedium: FontResource
  get() = CommonMainFont0.robotoMedium

internal fun init_robotoMedium(): FontResource = FontResource(
  "font:robotoMedium",
    setOf(
      ResourceItem(emptySet(),
      "composeResources/melrefen.composeapp.generated.resources/font/robotoMedium.ttf", -1, -1),
    )
)

internal val Res.font.robotoRegular: FontResource
  get() = CommonMainFont0.robotoRegular

internal fun init_robotoRegular(): FontResource = FontResource(
  "font:robotoRegular",
    setOf(
      ResourceItem(emptySet(),
      "composeResources/melrefen.composeapp.generated.resources/font/robotoRegular.ttf", -1, -1),
    )
)
