/*
 * Stand-in for skin-support's SkinMaterialViewInflater (design-library views), which no registry serves here.
 * The stand-in re-skins no views.
 */
package skin.support.design.app;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
}
