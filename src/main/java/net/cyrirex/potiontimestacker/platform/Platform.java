package net.cyrirex.potiontimestacker.platform;

import java.nio.file.Path;

/**
 * What the shared code asks of the loader it runs on.
 */
public interface Platform {
	String loader();

	Path getConfigPath();
}
