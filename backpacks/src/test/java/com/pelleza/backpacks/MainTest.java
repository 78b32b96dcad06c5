/*
 * Each test plays scripted console lines through ServerConsole and checks the printed transcript
 * or the files in the data folder. The tests cover enabling, opening one's own or another's
 * backpack, keeping contents across restarts and rejoins, and the two death settings. "join NAME
 * PERM..." grants exactly the listed permissions and "cmd NAME ..." runs a command as that player.
 * "put NAME SLOT TYPE AMOUNT" fills a slot of the open inventory, and "close", "die" and "quit"
 * fire the matching events. Each test starts from an empty data folder.
 */
package com.pelleza.backpacks;

import static com.pelleza.backpacks.ServerConsole.play;
import static com.pelleza.backpacks.ServerConsole.playWithConfig;
import static com.pelleza.backpacks.ServerConsole.read;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Plays each job at the stand-in server's console.
 *
 */
public class MainTest {

	@Before
	public void clearDataFolder() {
		ServerConsole.clearDataFolder();
	}

	/**
	 * Writes both death keys into config.yml. For example, (true, false) gives
	 * "empty-backpack-on-death: true\ndrop-backpack-items-on-death: false".
	 */
	private String playDeath(boolean empty, boolean drop, String... lines) throws Exception {
		return playWithConfig("empty-backpack-on-death: " + empty + "\ndrop-backpack-items-on-death: " + drop, lines);
	}

	@Test
	public void enableWritesConfigAndRegistersCommand() throws Exception {
		// A bare "backpack" is dispatched as the console, which holds every permission. The
		// player-only reply therefore shows the command was registered. config.yml was written by
		// the plugin, since this test never writes one.
		String out = play("backpack");
		assertTrue(read("config.yml").contains("empty-backpack-on-death: false"));
		assertTrue(out.contains("[console] This command is only available to players!"));
	}

	@Test
	public void backpackOpensOwnWithHighestLimitRows() throws Exception {
		// Alice's two limits expect 5 rows, so the highest limit wins. Bob has a limit but no
		// backpack.use and is refused. Carol has backpack.use but no limit, so no backpack is
		// found.
		String out = play("join alice backpack.use backpack.limit.5 backpack.limit.2", "cmd alice backpack",
				"join bob backpack.limit.1", "cmd bob backpack", "join carol backpack.use", "cmd carol backpack");
		assertTrue(out.contains("alice opened alice's Backpack, 5 rows: empty\n[alice] Your backpack has been opened."));
		assertTrue(out.contains("[bob] You do not have permission to use this command."));
		assertTrue(out.contains("[carol] Cannot find backpack!"));
	}

	@Test
	public void backpackNameOpensOthers() throws Exception {
		// Bob joins first, so the name lookup finds him. zed never joined, so the lookup returns
		// null and the user is not found.
		String out = play("join bob backpack.limit.3", "join alice backpack.use backpack.use.other", "cmd alice backpack bob",
				"cmd alice backpack zed", "join carol backpack.use", "cmd carol backpack bob");
		assertTrue(out.contains("alice opened bob's Backpack, 3 rows"));
		assertTrue(out.contains("[alice] Could not find that user."));
		assertTrue(out.contains("[carol] You do not have permission to use this command."));
	}

	@Test
	public void closedBackpackKeptAfterRestart() throws Exception {
		// Skipping config.yml leaves only alice's file, named after her UUID. The second play
		// starts a new server that reads that file back.
		play("join alice backpack.use backpack.limit.1", "cmd alice backpack", "put alice 3 DIAMOND 5", "put alice 4 STONE 1", "close alice");
		assertTrue(read(ServerConsole.DATA.list((folder, name) -> !name.equals("config.yml"))[0]).contains("STONE"));
		String out = play("join alice backpack.use backpack.limit.1", "cmd alice backpack");
		assertTrue(out.contains("alice opened alice's Backpack, 1 rows: 3:DIAMOND x5 4:STONE x1"));
	}

	@Test
	public void rejoinKeepsLastKnownSizeAndItems() throws Exception {
		// Slot 9 is in the second row, so it fits the 2-row backpack. Each quit closes the
		// inventory first, which saves it.
		String out = play("join alice backpack.use backpack.limit.2", "cmd alice backpack", "put alice 9 DIAMOND 5", "quit alice",
				"join alice backpack.use", "cmd alice backpack", "quit alice", "join alice backpack.use backpack.limit.4", "cmd alice backpack");
		// Alice rejoins with no limit node and still gets 2 rows, the last size known.
		assertTrue(out.contains("alice opened alice's Backpack, 2 rows: 9:DIAMOND x5"));
		// Rejoining with backpack.limit.4 grows the backpack to 4 rows and keeps the item.
		assertTrue(out.contains("alice opened alice's Backpack, 4 rows: 9:DIAMOND x5"));
	}

	@Test
	public void deathEmptiesAndDropsBackpack() throws Exception {
		String out = playDeath(true, true, "join alice backpack.use backpack.limit.1", "cmd alice backpack", "put alice 0 DIAMOND 5",
				"close alice", "die alice", "cmd alice backpack");
		assertTrue(out.contains("alice died, dropping [DIAMOND x5]"));
		assertTrue(out.contains("alice opened alice's Backpack, 1 rows: empty"));
	}

	@Test
	public void deathBranches() throws Exception {
		// Bob holds backpack.exempt.empty-on-death, so emptying skips him.
		String[] lines = { "join alice backpack.use backpack.limit.1", "cmd alice backpack", "put alice 0 DIAMOND 5", "close alice",
				"join bob backpack.use backpack.limit.1 backpack.exempt.empty-on-death", "cmd bob backpack", "put bob 0 STONE 1", "close bob",
				"die alice", "die bob", "cmd alice backpack", "cmd bob backpack" };
		// Emptying without dropping clears alice's backpack, but nothing falls.
		String out = playDeath(true, false, lines);
		assertTrue(out.contains("alice died, dropping []"));
		assertTrue(out.contains("alice opened alice's Backpack, 1 rows: empty"));
		assertTrue(out.contains("bob opened bob's Backpack, 1 rows: 0:STONE x1"));
		// Dropping without emptying drops nothing, and alice keeps her diamonds.
		out = playDeath(false, true, lines);
		assertFalse(out.contains("dropping [DIAMOND x5]"));
		assertTrue(out.contains("alice opened alice's Backpack, 1 rows: 0:DIAMOND x5"));
	}

}
