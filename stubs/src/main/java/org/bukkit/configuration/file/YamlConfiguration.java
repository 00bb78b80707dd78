package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's YamlConfiguration, written for this project; YAML through snakeyaml, UTF-8 on disk. */
public class YamlConfiguration extends FileConfiguration {

	/** An empty file, or one that can't be read, gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) config.root = loaded;
		} catch (IOException | RuntimeException e) {
			// A missing file is warned about; Bukkit passes it silently.
			Bukkit.getLogger().warning("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
