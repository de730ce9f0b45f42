/*
 * Shared helpers that read a player's profile name and put the "Admin: " prefix on chat feedback;
 * for example, message("ok") yields "Admin: ok".
 */
package fr.zalvilio.admin.command;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class AdminCommandFeedback {
	private AdminCommandFeedback() {
	}

	public static String playerName(ServerPlayer player) {
		return player.getGameProfile().name();
	}

	public static Component message(String message) {
		return Component.literal("Admin: " + message);
	}
}
