/*
 * Sets up the mod when the server loads it. One shared spawn service and one shared magic carpet
 * service are created statically. Both are hooked to server start, server stop and the end of
 * every server tick. The same two instances are handed to the command registry, so commands and
 * tick handlers act on the same objects. On stop, both services are reset, and the carpet service
 * receives the stopping server.
 */
package fr.zalvilio.admin;

import fr.zalvilio.admin.command.AdminCommands;
import fr.zalvilio.admin.magiccarpet.MagicCarpetService;
import fr.zalvilio.admin.spawn.AdminSpawnService;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdminMod implements ModInitializer {
	public static final String MOD_ID = "admin";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	private static final AdminSpawnService SPAWN_SERVICE = new AdminSpawnService();
	private static final MagicCarpetService MAGIC_CARPET_SERVICE = new MagicCarpetService();

	@Override
	public void onInitialize() {
		ServerLifecycleEvents.SERVER_STARTED.register(SPAWN_SERVICE::onServerStarted);
		// The services are static fields and outlive a single server run, so they are reset on
		// every stop.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			SPAWN_SERVICE.reset();
			MAGIC_CARPET_SERVICE.reset(server);
		});
		ServerTickEvents.END_SERVER_TICK.register(SPAWN_SERVICE::tick);
		ServerTickEvents.END_SERVER_TICK.register(MAGIC_CARPET_SERVICE::tick);
		AdminCommands.register(SPAWN_SERVICE, MAGIC_CARPET_SERVICE);
		LOGGER.info("Admin charge: commandes serveur pretes.");
	}

	/**
	 * Builds an identifier in this mod's namespace; for example, id("x") gives admin:x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
