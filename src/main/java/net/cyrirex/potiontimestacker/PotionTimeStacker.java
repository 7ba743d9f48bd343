/*
 * Central static hub for the mod: it exposes the mod id, a logger, the game rules registered by
 * the NeoForge entrypoint, the loaded config and an identifier helper. The loader-specific
 * entrypoints call its initialize hooks, which only log startup details at debug level. The
 * platform object is created during class initialization and supplies both the loader name for
 * those log lines and the path used to load the config.
 */
package net.cyrirex.potiontimestacker;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;
import net.cyrirex.potiontimestacker.platform.Platform;
import net.cyrirex.potiontimestacker.platform.neoforge.NeoforgeEntrypoint;
import net.cyrirex.potiontimestacker.platform.neoforge.NeoforgePlatform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PotionTimeStacker {
	public static final String MOD_ID = "potiontimestacker";
	public static final String MOD_VERSION = "0.1.2";
	public static final String MOD_FRIENDLY_NAME = "Potion Time Stacker";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Each accessor resolves the deferred holder on every call rather than caching it, so it only
	 * works after the entrypoint's register has been attached and the registry populated.
	 */
	public static GameRule<Boolean> STACK_POTIONS() { return NeoforgeEntrypoint.STACK_POTIONS.get(); }
	public static GameRule<Boolean> STACK_SPLASH_POTIONS() { return NeoforgeEntrypoint.STACK_SPLASH_POTIONS.get(); }
	public static GameRule<Integer> MAX_DURATION() { return NeoforgeEntrypoint.MAX_DURATION.get(); }


	public static void onInitialize() {
		LOGGER.debug("Initializing {} on {}", MOD_ID, xplat().loader());
		LOGGER.debug("{}: { version: {}; friendly_name: {} }", MOD_ID, MOD_VERSION, MOD_FRIENDLY_NAME);
	}

	public static void onInitializeClient() {
		LOGGER.debug("Initializing {} Client on {}", MOD_ID, xplat().loader());
		LOGGER.debug("{}: { version: {}; friendly_name: {} }", MOD_ID, MOD_VERSION, MOD_FRIENDLY_NAME);
	}

	/**
	 * Must stay above CONFIG: static fields initialize in textual order, and CONFIG calls xplat(),
	 * which would return null if PLATFORM were not yet assigned.
	 */
	private static final Platform PLATFORM = createPlatformInstance();
	static Platform xplat() { return PLATFORM; }
	private static Platform createPlatformInstance() { return new NeoforgePlatform(); }

    /**
     * Loaded once when the class initializes, from a TOML file located through the platform's
     * config path and the mod id.
     */
    public static final PTSConfig CONFIG = PTSConfig.createToml(xplat().getConfigPath(),"", MOD_ID, PTSConfig.class);

	/**
	 * Places the path under this mod's namespace, so id("x") yields potiontimestacker:x.
	 */
	public static Identifier id(String path) {
		return id(MOD_ID, path);
	}

	private static Identifier id(String namespace, String path) {
		return Identifier.fromNamespaceAndPath(namespace, path);
	}
}
