/*
 * Holds the font resources as properties; each one is created by its init function on first read
 * and is cached from then on, so a font is built only once something reads it.
 */
package melrefen.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource

internal object CommonMainFont0 {
  public val conthrax: FontResource by 
      lazy { init_conthrax() }

  public val gothic: FontResource by 
      lazy { init_gothic() }

  public val gothicMedium: FontResource by 
      lazy { init_gothicMedium() }

  public val kalameh: FontResource by 
      lazy { init_kalameh() }

  public val robotoMedium: FontResource by 
      lazy { init_robotoMedium() }

  public val robotoRegular: FontResource by 
      lazy { init_robotoRegular() }
}
