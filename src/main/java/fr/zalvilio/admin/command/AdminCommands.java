/*
 * Builds the list of subcommands once. On each command registration event it creates an /admin
 * root gated by the gamemaster permission and attaches every subcommand under it. After the root
 * is registered, each subcommand registers its own top-level alias. Running /admin with no
 * subcommand prints the help text.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import fr.zalvilio.admin.magiccarpet.MagicCarpetService;
import fr.zalvilio.admin.spawn.AdminSpawnService;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public final class AdminCommands {
	private AdminCommands() {
	}

	public static void register(AdminSpawnService spawnService, MagicCarpetService magicCarpetService) {
		// The same instances serve every registration event, so the spawn and carpet commands
		// always point at the shared services.
		List<AdminCommand> commands = List.of(
			new SetSpawnCommand(spawnService),
			new MagicCarpetCommand(magicCarpetService),
			new FlyCommand(),
			new GodCommand(),
			new HealCommand(),
			new FeedCommand(),
			new RepairCommand(),
			new InventoryViewCommand("invsee", false),
			new InventoryViewCommand("endersee", true),
			new SpeedCommand()
		);
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			LiteralArgumentBuilder<CommandSourceStack> adminRoot = Commands.literal("admin")
				.requires(AdminPermissions::canUseAdmin)
				.executes(context -> showHelp(context.getSource()));
			for (AdminCommand command : commands) {
				adminRoot.then(command.build());
			}
			dispatcher.register(adminRoot);
			// Aliases are registered after the root. Each one calls build again, so its top-level
			// node is a separate tree from the one under /admin.
			for (AdminCommand command : commands) {
				command.registerAliases(dispatcher);
			}
		});
	}

	/**
	 * Always returns 1, so a bare /admin counts as a success.
	 */
	private static int showHelp(CommandSourceStack source) {
		source.sendSuccess(() -> Component.literal("Admin: commandes disponibles."), false);
		source.sendSuccess(() -> Component.literal("- /setspawn, /mc, /fly, /god, /heal, /feed, /repair, /invsee, /endersee, /speed"), false);
		return 1;
	}
}
