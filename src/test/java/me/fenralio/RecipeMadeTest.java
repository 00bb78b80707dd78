/*
 * Drives the plug-in end to end on the stub server, checking messages, the open view and the
 * static maps in StoredConfigurations. Each test starts the server over a fresh plugins folder,
 * then sends the one player's dispatched commands, inventory clicks and crafting events. The maps
 * are static, so each start replaces what an earlier start loaded and sword() reads the latest
 * load. start must come before run, click or craft, which use the server it sets.
 */
package me.fenralio;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import me.fenralio.config.StoredConfigurations;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plug-in from target/classes through the stand-in server's loader, as the server loads its jar. */
public class RecipeMadeTest {

	/**
	 * A new empty root per test, so a start with no files is a first start that writes the example
	 * files.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * The stub player starts as an operator, so it passes every permission check until op is
	 * cleared.
	 */
	private final Player player = new Player();
	private Server server;

	/** Starts the server; each pair of names and contents is written into the data folder first. */
	private void start(String... files) throws Exception {
		File data = new File(plugins.getRoot(), "RecipeMade");
		data.mkdirs();
		// Files go in before the load, so the plug-in reads them at enable; arguments come as
		// name, contents pairs.
		for (int i = 0; i < files.length; i += 2) Files.write(new File(data, files[i]).toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
		server = new Server();
		server.load(new File("target/classes"), plugins.getRoot());
	}

	private String run(String command) {
		player.messages.clear();
		server.dispatch(player, command);
		return String.join("\n", player.messages);
	}

	private ItemStack sword() {
		return StoredConfigurations.items.get("exampleitem");
	}

	@Test
	public void firstStartWritesAndLoadsTheExamples() throws Exception {
		start();
		assertTrue(new File(plugins.getRoot(), "RecipeMade/items.yml").isFile());
		assertTrue(new File(plugins.getRoot(), "RecipeMade/recipes.yml").isFile());
		assertEquals("DIAMOND_SWORD x1 \u00a76Example Sword", sword().toString());
		assertEquals(1, StoredConfigurations.recipes.size());
		assertEquals(sword(), StoredConfigurations.recipes.get(0)[9]);
	}

	@Test
	public void getItemGivesACopyAndAnswersAnUnknownKey() throws Exception {
		start();
		assertTrue(run("getItem exampleitem").contains("added to your inventory"));
		// addItem put a copy into empty slot 0, the held slot; stub stacks compare by serialized
		// map, so the copy equals the stored item.
		assertEquals(sword(), player.getInventory().getItemInMainHand());
		assertTrue(run("getitem nothing").contains("does not exist"));
	}

	@Test
	public void saveItemSavesTheHeldItemAndRefusesAnExistingKey() throws Exception {
		start();
		run("getItem exampleitem");
		assertTrue(run("saveitem copy").contains("saved"));
		assertTrue(run("saveitem copy").contains("already exists"));
		// With no key the command returns false and the reply is exactly the usage text from
		// plugin.yml.
		assertEquals("/saveitem <key>", run("saveitem"));
		ItemStack saved = sword();
		// A second start reloads items.yml into the static map, so finding copy there shows it was
		// written to disk.
		start();
		assertEquals(saved, StoredConfigurations.items.get("copy"));
	}

	@Test
	public void viewItemsNamesTheKeys() throws Exception {
		start();
		assertTrue(run("viewitems").contains("exampleitem"));
	}

	@Test
	public void withNoItemsNeitherItemsNorRecipesAreListed() throws Exception {
		start("items.yml", "");
		assertTrue(run("viewitems").contains("No items"));
		assertTrue(run("recipes").contains("hasn't added custom recipes"));
		assertNull(player.openView);
	}

	@Test
	public void recipesOpensPageOneWithTheExampleBox() throws Exception {
		start();
		run("recipes");
		assertTrue(player.openView.getName().endsWith("(page 1)"));
		ItemStack[] slots = player.openView.getContents();
		// The example's 3x3 cells 1, 2, 3, 4 and 6 show in the 9-wide view as slots 0, 1, 2, 9 and
		// 11, result at 12; centre 10 and bottom row 18 to 20 stay empty.
		for (int slot : new int[] {0, 1, 2, 9, 11, 12}) assertEquals(sword(), slots[slot]);
		for (int slot : new int[] {10, 18, 19, 20}) assertNull(slots[slot]);
		assertEquals("STAINED_GLASS_PANE x1 \u00a79[Navigation]", slots[4].toString());
	}

	@Test
	public void aPlayerWithoutThePermissionIsRefused() throws Exception {
		start();
		player.op = false;
		assertTrue(run("recipes").contains("don't have the required permissions"));
		assertNull(player.openView);
	}

	private String click(int slot, boolean right) throws Exception {
		InventoryClickEvent click = new InventoryClickEvent(player, player.openView, slot, right);
		server.getPluginManager().callEvent(click);
		// Each click in the view must come back cancelled by the plug-in; the title is read after
		// the click because a page change may open a new view.
		assertTrue(click.isCancelled());
		return player.openView.getName();
	}

	@Test
	public void fiveRecipesMakeTwoPagesThatClicksPageThroughAndWrapRound() throws Exception {
		String recipe = "{reward: exampleitem, recipe: ['exampleitem,0,0', '0,0,0', '0,0,0']}\n";
		start("recipes.yml", "a: " + recipe + "b: " + recipe + "c: " + recipe + "d: " + recipe + "e: " + recipe);
		run("recipes");
		// Four boxes fit on a page, with results at 12, 14, 39 and 41, so five recipes fill page 1
		// and page 2 holds only the fifth.
		for (int result : new int[] {12, 14, 39, 41}) assertEquals(sword(), player.openView.getContents()[result]);
		// With two pages each click on slot 4 moves to the other page, wrapping in both
		// directions.
		assertTrue(click(4, true).endsWith("(page 2)"));
		assertEquals(sword(), player.openView.getContents()[12]);
		assertNotEquals(sword(), player.openView.getContents()[14]);
		assertTrue(click(4, true).endsWith("(page 1)"));
		assertTrue(click(4, false).endsWith("(page 2)"));
		assertTrue(click(4, false).endsWith("(page 1)"));
		click(0, true);
		assertTrue(player.openView.getName().endsWith("(page 1)"));
	}

	private ItemStack craft(InventoryType type, int... filled) throws Exception {
		CraftingInventory grid = new CraftingInventory(type);
		for (int slot : filled) grid.setItem(slot, sword());
		server.getPluginManager().callEvent(new PrepareItemCraftEvent(grid));
		// Slot 0 is the result, set by the plug-in's listener; slots 1 to 9 (1 to 4 on the 2x2
		// grid) are filled by number.
		return grid.getContents()[0];
	}

	@Test
	public void theExampleGridOnAWorkbenchCraftsTheExampleSword() throws Exception {
		start();
		assertEquals(sword(), craft(InventoryType.WORKBENCH, 1, 2, 3, 4, 6));
		assertNull(craft(InventoryType.WORKBENCH, 1, 2, 3, 4, 6, 9));
		assertNull(craft(InventoryType.CRAFTING, 1, 2, 3, 4));
	}

	@Test
	public void recipesThatDoNotParseAreLeftOutWithAWarning() throws Exception {
		List<String> warnings = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { warnings.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		// The stub's Bukkit logger is the Minecraft logger, so the plug-in's warnings reach this
		// handler; finally removes it so later tests don't add to this list.
		Bukkit.getLogger().addHandler(handler);
		try {
			start("recipes.yml", "twoRows: {reward: exampleitem, recipe: ['0,0,0', '0,0,0']}\n"
					+ "fourColumns: {reward: exampleitem, recipe: ['0,0,0,0', '0,0,0', '0,0,0']}\n"
					+ "unknownItem: {reward: exampleitem, recipe: ['stone,0,0', '0,0,0', '0,0,0']}\n"
					+ "unknownReward: {reward: stone, recipe: ['0,0,0', '0,0,0', '0,0,0']}\n"
					+ "emptyExceptCentre: {reward: exampleitem, recipe: ['0,0,0', '0,exampleitem,0', '0,0,0']}\n");
		} finally {
			Bukkit.getLogger().removeHandler(handler);
		}
		assertEquals(1, StoredConfigurations.recipes.size());
		assertEquals(sword(), craft(InventoryType.WORKBENCH, 5));
		for (String key : new String[] {"twoRows", "fourColumns", "unknownItem", "unknownReward"}) {
			assertTrue(warnings.stream().anyMatch(warning -> warning.contains(key)));
		}
		assertTrue(warnings.stream().anyMatch(warning -> warning.contains("label: stone")));
	}
}
