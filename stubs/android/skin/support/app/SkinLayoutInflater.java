/*
 * Stand-in for skin-support's SkinLayoutInflater, which no registry serves here: the type that
 * SkinCompatManager.addInflater takes. The stand-in re-skins no views, so it needs no members.
 */
package skin.support.app;

public interface SkinLayoutInflater {
}
