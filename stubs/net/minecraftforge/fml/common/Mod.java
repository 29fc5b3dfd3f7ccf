// Stand-in for Forge, not served here; left out of the jar.
package net.minecraftforge.fml.common;

/**
 * Lacks Forge's runtime retention.
 */
public @interface Mod {

	String value();

}
