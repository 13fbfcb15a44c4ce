/*
 * Stand-in for skin-support's SkinCardViewInflater (CardView views), which no registry serves here.
 * The stand-in re-skins no views.
 */
package skin.support.app;

public class SkinCardViewInflater implements SkinLayoutInflater {
}
