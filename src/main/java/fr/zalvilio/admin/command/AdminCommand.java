/*
 * Contract for one admin subcommand. build supplies the node placed under /admin, and
 * registerAliases may add top-level copies; the default adds none.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;

public interface AdminCommand {
	LiteralArgumentBuilder<CommandSourceStack> build();

	default void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
	}
}
