/*
 * Checks the bare /admin command. For Alice, an operator, it returns 1 and prints a header
 * followed by the list of admin commands. For Bob it throws CommandSyntaxException and sends him
 * no chat at all.
 */
package fr.zalvilio.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import org.junit.jupiter.api.Test;

class AdminModTest extends AdminServerTest {
	@Test
	void adminShowsHelpToOperatorsOnly() throws Exception {
		assertEquals(1, run(alice, "/admin"));
		assertEquals(List.of("Admin: commandes disponibles.", "- /setspawn, /mc, /fly, /god, /heal, /feed, /repair, /invsee, /endersee, /speed"), chat(alice));

		assertThrows(CommandSyntaxException.class, () -> run(bob, "/admin"));
		assertEquals(List.of(), chat(bob));
	}
}
