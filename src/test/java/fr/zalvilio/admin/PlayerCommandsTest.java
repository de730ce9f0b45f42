/*
 * Tests the /fly, /god, /heal, /feed, /repair, /speed, /invsee and /endersee commands, which work
 * both alone and under /admin. Each test reads back abilities, health packets, inventories or the
 * opened menu, then the chat lines the command sent. Alice, an operator, runs them, and Bob is the
 * target. In the last test Bob is instead the caller who gets refused.
 */
package fr.zalvilio.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundSetHealthPacket;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends AdminServerTest {
	@Test
	void flyTogglesAndTurningItOffStopsFlying() throws Exception {
		run(alice, "/fly");
		assertTrue(alice.getAbilities().mayfly);
		// Alice is set flying by hand, so the next toggle shows that turning fly off also ends the
		// flight and not only the permission.
		alice.getAbilities().flying = true;
		run(alice, "/admin fly");
		assertFalse(alice.getAbilities().mayfly);
		assertFalse(alice.getAbilities().flying);
		assertEquals(List.of("Admin: fly active.", "Admin: fly desactive."), chat(alice));
	}

	@Test
	void godToggles() throws Exception {
		run(alice, "/god");
		assertTrue(alice.getAbilities().invulnerable);
		run(alice, "/god");
		assertFalse(alice.getAbilities().invulnerable);
		assertEquals(List.of("Admin: god active.", "Admin: god desactive."), chat(alice));
	}

	@Test
	void healAndFeedRestoreTheNamedPlayer() throws Exception {
		bob.setHealth(4.0F);
		bob.getFoodData().setFoodLevel(3);
		run(alice, "/heal Bob");
		assertEquals(20.0F, bob.getHealth());
		// The packet holds health, food and saturation: heal raises health to 20 but leaves food
		// at 3 and saturation at 5.0.
		assertEquals(new ClientboundSetHealthPacket(20.0F, 3, 5.0F), bob.connection.sent.get(0));
		run(alice, "/admin feed Bob");
		// Feed sends a second packet with food 20 and saturation 20.0, and the healed health is
		// kept.
		assertEquals(new ClientboundSetHealthPacket(20.0F, 20, 20.0F), bob.connection.sent.get(1));
		assertEquals(List.of("Admin: Bob soigne.", "Admin: Bob rassasie."), chat(alice));
	}

	@Test
	void unknownPlayerIsAnErrorAndChangesNothing() {
		bob.setHealth(4.0F);
		// Carol is not on the server, so the name lookup throws before anything changes.
		assertThrows(CommandSyntaxException.class, () -> run(alice, "/heal Carol"));
		// With no player name the command is incomplete and must throw without opening a menu.
		assertThrows(CommandSyntaxException.class, () -> run(alice, "/invsee"));
		assertEquals(4.0F, bob.getHealth());
		// containerMenu is still the player's own inventory menu, so no screen was opened.
		assertSame(alice.inventoryMenu, alice.containerMenu);
	}

	@Test
	void repairMendsTheHeldItemOnly() throws Exception {
		assertEquals(0, run(alice, "/repair"));
		alice.getInventory().setItem(0, new ItemStack("stone", 1, 0, 0));
		// A stone and an undamaged sword both return 0 with the message that no repair is needed.
		assertEquals(0, run(alice, "/repair"));
		ItemStack sword = new ItemStack("iron_sword", 1, 0, 250);
		alice.getInventory().setItem(0, sword);
		assertEquals(0, run(alice, "/repair"));
		sword.setDamageValue(100);
		// Once the sword has damage 100 the command returns 1 and sets the damage to 0 on the same
		// held stack object.
		assertEquals(1, run(alice, "/repair"));
		assertEquals(0, sword.getDamageValue());
		assertEquals(List.of("Admin: aucun objet en main.", "Admin: cet objet n'a pas besoin d'etre repare.",
			"Admin: cet objet n'a pas besoin d'etre repare.", "Admin: objet repare."), chat(alice));
	}

	@Test
	void speedScalesWalkAndFlyWithinBounds() throws Exception {
		run(alice, "/speed 2");
		// Speed 2 multiplies Minecraft's default walk speed 0.1 and fly speed 0.05, giving 0.2 and
		// 0.1.
		assertEquals(0.2F, alice.getAbilities().getWalkingSpeed(), 1e-6);
		assertEquals(0.1F, alice.getAbilities().getFlyingSpeed(), 1e-6);
		assertEquals(List.of("Admin: vitesse reglee sur 2.00."), chat(alice));
		// 11 and -1 are out of range, "vite" is not a number, and a missing value leaves the
		// command incomplete, so each one throws and the speed stays at 0.2.
		for (String bad : List.of("/speed 11", "/speed -1", "/speed vite", "/speed")) {
			assertThrows(CommandSyntaxException.class, () -> run(alice, bad));
		}
		assertEquals(0.2F, alice.getAbilities().getWalkingSpeed(), 1e-6);
	}

	@Test
	void invseeEditsTheTargetsLiveInventory() throws Exception {
		ItemStack apple = new ItemStack("apple", 5, 0, 0);
		// In a Minecraft player inventory, slot 40 is the offhand.
		bob.getInventory().setItem(40, apple);
		run(alice, "/invsee Bob");
		ChestMenu menu = (ChestMenu) alice.containerMenu;
		// Five rows of nine give 45 slots: the 41 inventory slots, 0 to 40, plus 4 to spare.
		assertEquals(5, menu.getRowCount());
		assertEquals("Inventaire: Bob", ((ClientboundOpenScreenPacket) alice.connection.sent.get(0)).title().getString());
		Container view = menu.getContainer();
		// The view returns Bob's own stack and not a copy, so any edit goes straight to his
		// inventory.
		assertSame(apple, view.getItem(40));
		// Taking 2 of the 5 apples through the view leaves 3 in Bob's slot 40.
		assertEquals(2, view.removeItem(40, 2).getCount());
		assertEquals(3, bob.getInventory().getItem(40).getCount());
		view.setItem(1, apple);
		assertSame(apple, bob.getInventory().getItem(1));
		// Slots 41 to 44 have no inventory slot behind them, so an item set there is dropped and
		// the slot reads empty.
		for (int slot = 41; slot < 45; slot++) {
			view.setItem(slot, apple);
			assertTrue(view.getItem(slot).isEmpty());
		}
		assertEquals(List.of("Admin: inventaire ouvert pour Bob."), chat(alice));
	}

	@Test
	void enderseeEditsTheTargetsEnderChest() throws Exception {
		run(alice, "/admin endersee Bob");
		ChestMenu menu = (ChestMenu) alice.containerMenu;
		// Three rows make 27 slots, the size of the ender chest, so slot 26 is its last.
		assertEquals(3, menu.getRowCount());
		assertEquals("Ender chest: Bob", ((ClientboundOpenScreenPacket) alice.connection.sent.get(0)).title().getString());
		ItemStack pearl = new ItemStack("ender_pearl", 1, 0, 0);
		menu.getContainer().setItem(26, pearl);
		assertSame(pearl, bob.getEnderChestInventory().getItem(26));
		assertEquals(List.of("Admin: ender chest ouvert pour Bob."), chat(alice));
	}

	@Test
	void nonOperatorIsRefusedEverywhere() {
		// invsee and endersee name Alice, so a refusal cannot come from a missing argument.
		for (String command : List.of("setspawn", "mc", "fly", "god", "heal", "feed", "repair", "invsee Alice", "endersee Alice", "speed 2")) {
			assertThrows(CommandSyntaxException.class, () -> run(bob, "/" + command));
			assertThrows(CommandSyntaxException.class, () -> run(bob, "/admin " + command));
		}
		assertFalse(bob.getAbilities().mayfly);
		assertSame(bob.inventoryMenu, bob.containerMenu);
		assertEquals(List.of(), chat(bob));
	}
}
