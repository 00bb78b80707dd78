/*
 * Setting an ItemStack stores its plain map straight away, unlike Bukkit, which keeps the object
 * and tags it with its class on save.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's FileConfiguration, written for this project: a tree of maps addressed by dotted paths. */
@SuppressWarnings("unchecked")
public class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<>();

	/** Only the top-level keys: the plug-in asks for no deeper ones. */
	public Set<String> getKeys(boolean deep) {
		return root.keySet();
	}

	private Object get(String path) {
		Object value = root;
		for (String part : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map || value instanceof List ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object values = get(path);
		if (values instanceof List) for (Object value : (List<?>) values) list.add(String.valueOf(value));
		return list;
	}

	/** Null when the path holds no item stack. */
	public ItemStack getItemStack(String path) {
		try {
			return ItemStack.deserialize((Map<String, Object>) get(path));
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * A null value stays as a null entry here, while Bukkit's set removes the key.
	 */
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] parts = path.split("\\.");
		for (int i = 0; i < parts.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(parts[i], key -> new LinkedHashMap<String, Object>());
		section.put(parts[parts.length - 1], value instanceof ItemStack ? ((ItemStack) value).serialize() : value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		}
	}
}
