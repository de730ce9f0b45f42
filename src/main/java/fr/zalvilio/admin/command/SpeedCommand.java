/*
 * Scales the calling player's walking and flying speeds by one factor applied to fixed base
 * values, then syncs both speeds to the client.
 */
package fr.zalvilio.admin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;

public final class SpeedCommand implements AdminCommand {
	/**
	 * Base speeds that the factor multiplies; a factor of 1 restores 0.1 for walking and 0.05 for
	 * flying.
	 */
	private static final float DEFAULT_WALK_SPEED = 0.1F;
	private static final float DEFAULT_FLY_SPEED = 0.05F;

	@Override
	public LiteralArgumentBuilder<CommandSourceStack> build() {
		// Brigadier rejects values outside 0 to 10 before execution. A value of 0 sets both speeds
		// to zero.
		return Commands.literal("speed")
			.requires(AdminPermissions::canUseComfort)
			.then(Commands.argument("valeur", FloatArgumentType.floatArg(0.0F, 10.0F))
				.executes(context -> setSpeed(context.getSource(), FloatArgumentType.getFloat(context, "valeur"))));
	}

	@Override
	public void registerAliases(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(build());
	}

	private int setSpeed(CommandSourceStack source, float speed) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		Abilities abilities = player.getAbilities();
		// For example, factor 2 gives walking 0.2 and flying 0.1, and factor 0.5 gives 0.05 and
		// 0.025.
		abilities.setWalkingSpeed(DEFAULT_WALK_SPEED * speed);
		abilities.setFlyingSpeed(DEFAULT_FLY_SPEED * speed);
		player.onUpdateAbilities();
		// Locale.ROOT keeps a dot as the decimal separator; for example, 1.5 shows as 1.50.
		String display = String.format(Locale.ROOT, "%.2f", speed);
		source.sendSuccess(() -> AdminCommandFeedback.message("vitesse reglee sur " + display + "."), false);
		return 1;
	}
}
