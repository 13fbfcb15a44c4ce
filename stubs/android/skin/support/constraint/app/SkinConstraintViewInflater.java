/*
 * Stand-in for skin-support's SkinConstraintViewInflater (ConstraintLayout views), which no registry serves here.
 * The stand-in re-skins no views.
 */
package skin.support.constraint.app;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
}
