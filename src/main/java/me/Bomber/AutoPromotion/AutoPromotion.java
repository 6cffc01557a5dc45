/*
 * A Bukkit plugin that gives a player a promotion kit and a new permissions group by command, and
 * greets players as they join. On enable it fills the config with defaults (messages, toggles, a
 * group name, and iron armor and tools), then registers itself for join events. On join, operators
 * get an update notice, and every player gets either three configured lines or a fixed notice.
 * When a player with AP.Promote runs a command, the plugin equips the configured armor and adds
 * the tools. It then optionally announces the promotion and sets the player's group through a
 * console command.
 */
package me.Bomber.AutoPromotion;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class acts as both plugin and listener, so onEnable passes this as both arguments when it
 * registers events.
 */
public class AutoPromotion extends JavaPlugin implements Listener {
public AutoPromotion plugin;
	
	@Override
	public void onDisable(){
		System.out.println("[AutoPromotion] Reloaded Version!");
		System.out.println("[AutoPromotion] Config saved!");
	}
 
	@Override
	public void onEnable(){
		// Defaults are written and saved before reloadConfig re-reads the file. This way both the
		// join handler and the command see a config with every key present.
		this.loadConfig();
		this.reloadConfig();
		System.out.println("[AutoPromotion] Reloaded Version!");
		System.out.println("[AutoPromotion] Config loaded!");
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(this, this);
	}
	
	@EventHandler
	public void Join(PlayerJoinEvent e) {
		Player player = e.getPlayer();
	    if(player.isOp()){
	    	player.sendMessage(ChatColor.RED + "http://plugins.example/autopromotion/");
	    	player.sendMessage(ChatColor.RED + "Check my developer site for new Updates! You see this message, because you are an operator!");
	    }
	    
	    // The fallback of false only matters if the key is absent. loadConfig already sets this
	    // key's default to false.
	    Boolean JMSG = getConfig().getBoolean("Join.message.enabled", false);
	    if(JMSG == true){
	    	String message = getConfig().getString("Config.messages.Join");
		    String message2 = getConfig().getString("Config.messages.Join2");
		    String message3 = getConfig().getString("Config.messages.Join3");
		    player.sendMessage(ChatColor.GREEN + message);
		    player.sendMessage(ChatColor.GREEN + message2);
		    player.sendMessage(ChatColor.GREEN + message3);
	    }else{
	    	// With join messages disabled, every player still gets this fixed line.
	    	player.sendMessage(ChatColor.GREEN + "This server is running AutoPromotion-RELOADED!");
	    }
	}
	
 
	public boolean onCommand(CommandSender sender, Command command,String commandLabel, String[] args) {
		Player player = null;
 
		// Non-player senders such as the console skip the whole block. They get no reply, and the
		// method still returns true.
		if (sender instanceof Player) {
			player = (Player)sender;
			// Promotes for any command other than /promote, or for /promote without arguments
			if (!command.getName().equalsIgnoreCase("Promote") || player == null || args.length == 0) {
				if(player.hasPermission("AP.Promote")){
					String cmdmsg = getConfig().getString("Config.messages.PromoteCMD");
				    player.sendMessage("[AutoPromotion RELOADED] " + cmdmsg);
				    //Helmet
				    ItemStack helmet = getConfig().getItemStack("AutoPromotion.Helmet");
				    // The configured item replaces whatever is in the helmet slot. The three armor
				    // calls below do the same for their slots.
				    player.getInventory().setHelmet(helmet);
				    //Chest
				    ItemStack chest = getConfig().getItemStack("AutoPromotion.Chest");
				    player.getInventory().setChestplate(chest);
				    //Leg
				    ItemStack leg = getConfig().getItemStack("AutoPromotion.Legs");
				    player.getInventory().setLeggings(leg);
				    //Boot
				    ItemStack boots = getConfig().getItemStack("AutoPromotion.Boots");
				    player.getInventory().setBoots(boots);
				    
				    //Spade
				    ItemStack Spade = this.getConfig().getItemStack("AutoPromotion.Spade");
			    	// addItem fills free slots and returns what did not fit. Since that result is
			    	// ignored, a full inventory ends up with fewer tools.
			    	player.getInventory().addItem(Spade);
			    	//Pickaxe
				    ItemStack Pickaxe = this.getConfig().getItemStack("AutoPromotion.Pickaxe");
			    	player.getInventory().addItem(Pickaxe);
			    	//Sword
				    ItemStack Sword = this.getConfig().getItemStack("AutoPromotion.Sword");
			    	player.getInventory().addItem(Sword);
			    	//Hoe
				    ItemStack Hoe = this.getConfig().getItemStack("AutoPromotion.Hoe");
			    	player.getInventory().addItem(Hoe);
			    	//Axe
				    ItemStack Axe = this.getConfig().getItemStack("AutoPromotion.Axe");
			    	player.getInventory().addItem(Axe);
				    
				    Boolean BMSG = getConfig().getBoolean("Broadcast.enabled", false);
				    if(BMSG == true){
				    	String rundruf = getConfig().getString("Config.messages.broadcast");
					    // The configured text is appended straight after the name. That is why its
					    // default begins with a space, for example "Steve is now a member of
					    // <Servername>!".
					    Bukkit.broadcastMessage(ChatColor.GREEN + player.getName() + rundruf);
				    }

				    Boolean SayMSG = getConfig().getBoolean("Server-Message.enabled", false);
				    if(SayMSG == true){
				    	String rundruf2 = getConfig().getString("Config.messages.Server");
				    	// The text is sent through the server's say command, run as the console.
				    	// This happens only when Server-Message.enabled is true, which is false by
				    	// default.
				    	getServer().dispatchCommand(getServer().getConsoleSender(), "say " + player.getName() + rundruf2);
				    }
				    
				    String group = getConfig().getString("Config.pex.group");
				    // This step runs on every permitted promotion, whatever the message toggles
				    // are. With the default group it sends, for example, "pex user Steve group set
				    // Member" as the console.
				    getServer().dispatchCommand(getServer().getConsoleSender(), "pex user " + player.getName() + " group set " + group);
				}else{
					player.sendMessage(ChatColor.RED + "[AutoPromotion-RELOADED] you don't have permissions to do that!");
				}
			}
		}
		// Returning true means Bukkit never prints the command's usage text, even when nothing was
		// done.
		return true;
	}
	
	  
	  /**
	   * addDefault only supplies values for keys the saved file lacks. copyDefaults(true) then
	   * copies those defaults into the config so that saveConfig writes them out, while values a
	   * server owner has already edited stay unchanged.
	   */
	  private void loadConfig() {
			final String path1 = "Config.messages.broadcast";
			getConfig().addDefault(path1, " is now a member of <Servername>!");
			
			final String path2 = "Config.pex.group";
			getConfig().addDefault(path2, "Member");
			
			final String path3 = "Config.messages.Server";
			getConfig().addDefault(path3, " is now a member of <Servername>!");
			
			
			final String helmetPath = "AutoPromotion.Helmet";
			getConfig().addDefault(helmetPath, new ItemStack(Material.IRON_HELMET));

			final String chestPath = "AutoPromotion.Chest";
			getConfig().addDefault(chestPath, new ItemStack(Material.IRON_CHESTPLATE));

			final String legPath = "AutoPromotion.Legs";
			getConfig().addDefault(legPath, new ItemStack(Material.IRON_LEGGINGS));
			
			final String bootPath = "AutoPromotion.Boots";
			getConfig().addDefault(bootPath, new ItemStack(Material.IRON_BOOTS));
			
			final String swordPath = "AutoPromotion.Sword";
			getConfig().addDefault(swordPath, new ItemStack(Material.IRON_SWORD));
			
			
			final String Spadepath = "AutoPromotion.Spade";
			getConfig().addDefault(Spadepath, new ItemStack(Material.IRON_SPADE));
			
			final String Pickaxepath = "AutoPromotion.Pickaxe";
			getConfig().addDefault(Pickaxepath, new ItemStack(Material.IRON_PICKAXE));
			

			final String Swordpath = "AutoPromotion.Sword";
			// This is the same key as swordPath above, so the call just sets the same default
			// again.
			getConfig().addDefault(Swordpath, new ItemStack(Material.IRON_SWORD));
			

			final String Hoepath = "AutoPromotion.Hoe";
			getConfig().addDefault(Hoepath, new ItemStack(Material.IRON_HOE));
			

			final String Axepath = "AutoPromotion.Axe";
			getConfig().addDefault(Axepath, new ItemStack(Material.IRON_AXE));
			
			final String path6 = "Config.messages.Join";
			getConfig().addDefault(path6, "Change if you want join messages!");
			final String path7 = "Config.messages.Join2";
			getConfig().addDefault(path7, "EXAMPLE SERVER IP: <127.0.0.1>");
			final String path8 = "Config.messages.Join3";
			getConfig().addDefault(path8, "EXAMPLE TEAMSPEAK IP: <127.0.0.1>");
			
			final String path9 = "Config.messages.PromoteCMD";
			getConfig().addDefault(path9, "Welcome to the Server!");
			
			
			final String BroadcastPath = "Broadcast.enabled";
			getConfig().addDefault(BroadcastPath, true);
			final String EnableServerPath = "Server-Message.enabled";
			getConfig().addDefault(EnableServerPath, false);
			final String JoinMessagePath = "Join.message.enabled";
			getConfig().addDefault(JoinMessagePath, false);
			
			
			getConfig().options().header("AutoPromotion");
			// Without copyDefaults, saveConfig would leave the defaults out of the written file.
			// They would then exist only in memory.
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
}
