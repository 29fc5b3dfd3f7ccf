/*
 * Declares an empty Forge mod class, registered under the mod id evranor.
 */
package com.evranor;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge finds and loads this class through this annotation.
 */
@Mod("evranor")
public class EvraNor {
}
