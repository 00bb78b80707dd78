/*
 * Plugin entry point. It builds one FileManager over the data folder. On enable it registers the
 * listener and four command executors, then loads stored items and recipes into
 * StoredConfigurations.
 */
package me.fenralio.recipemade;

import me.fenralio.command.CreateItem;
import me.fenralio.command.GetItems;
import me.fenralio.command.ViewItems;
import me.fenralio.command.ViewRecipes;
import me.fenralio.config.FileManager;
import me.fenralio.config.StoredConfigurations;

import org.bukkit.plugin.java.JavaPlugin;

public class RecipeMade extends JavaPlugin{

    private FileManager fileManager;

    public RecipeMade(){
        fileManager = new FileManager(getDataFolder());
    }



    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new ListenerManager(), this);
        getCommand("recipes").setExecutor(new ViewRecipes());
        getCommand("getItem").setExecutor(new GetItems());
        getCommand("viewitems").setExecutor(new ViewItems());
        // Only the saveitem command receives the shared FileManager.
        getCommand("saveitem").setExecutor(new CreateItem(fileManager));



        //Read the items and recipes from the config.
        StoredConfigurations.items = fileManager.getConfigItems(this.getDataFolder());
        // Recipes are built from the items just loaded, so this must run after the items are read.
        StoredConfigurations.recipes = fileManager.getConfigRecipes(StoredConfigurations.items);
    }
}
