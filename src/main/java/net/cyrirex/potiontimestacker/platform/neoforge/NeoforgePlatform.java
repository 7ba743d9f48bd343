/*
 * Gives the shared code the loader name "neoforge" and the config folder that NeoForge's FMLPaths
 * reports.
 */
package net.cyrirex.potiontimestacker.platform.neoforge;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;
import net.cyrirex.potiontimestacker.platform.Platform;

public class NeoforgePlatform implements Platform {
	@Override
	public String loader() {
		return "neoforge";
	}

	@Override
	public Path getConfigPath() {
		return FMLPaths.CONFIGDIR.get();
	}
}
