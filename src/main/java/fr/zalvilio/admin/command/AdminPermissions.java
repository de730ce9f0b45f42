/*
 * Every admin check comes down to the gamemaster command permission. canSetSpawn and canUseComfort
 * both delegate to canUseAdmin, so changing that one method changes all three.
 */
package fr.zalvilio.admin.command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.permissions.Permissions;

public final class AdminPermissions {
	private AdminPermissions() {
	}

	public static boolean canUseAdmin(CommandSourceStack source) {
		return source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER);
	}

	public static boolean canSetSpawn(CommandSourceStack source) {
		return canUseAdmin(source);
	}

	public static boolean canUseComfort(CommandSourceStack source) {
		return canUseAdmin(source);
	}
}
