/*
 * Runs scripted console lines through ServerConsole and checks the printed transcript for two
 * behaviours: the backpack command's checks against the rbp.use and rbp.use.other permissions, and
 * what death does to a backpack when only drop-backpack-items-on-death is set. Each test starts
 * from an empty data folder.
 */
package com.pelleza.backpacks;

import static com.pelleza.backpacks.ServerConsole.play;
import static com.pelleza.backpacks.ServerConsole.playWithConfig;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Plays at the stand-in server's console what this edition does differently.
 *
 */
public class EarlierEditionTest {

	@Before
	public void clearDataFolder() {
		ServerConsole.clearDataFolder();
	}

	@Test
	public void backpackChecksRbpPermissions() throws Exception {
		// Alice holds rbp.use, so she may open her own backpack. Bob holds only backpack.use and
		// is refused. Alice lacks rbp.use.other, so naming bob is refused. Carol holds no limit
		// node, yet the 1 row expected for her comes from alice's limit.
		String out = play("join alice rbp.use backpack.limit.1", "cmd alice backpack", "join bob backpack.use backpack.limit.1",
				"cmd bob backpack", "cmd alice backpack bob", "join carol rbp.use rbp.use.other", "cmd carol backpack alice");
		// The row count is the slot count divided by 9, so backpack.limit.1 prints "1 rows".
		assertTrue(out.contains("alice opened alice's Backpack, 1 rows: empty\n[alice] Your backpack has been opened."));
		assertTrue(out.contains("[bob] You do not have permission to use this command."));
		assertTrue(out.contains("[alice] You do not have permission to use this command."));
		assertTrue(out.contains("carol opened alice's Backpack, 1 rows"));
	}

	@Test
	public void deathDropsAndEmptiesOnlyWhenDropIsSet() throws Exception {
		// Closing before dying fires the close event while the diamonds are still in the backpack.
		String[] lines = { "join alice rbp.use backpack.limit.1", "cmd alice backpack", "put alice 0 DIAMOND 5", "close alice", "die alice",
				"cmd alice backpack" };
		// empty-backpack-on-death is absent here and reads as false, yet the backpack is expected
		// to be emptied. Dropping alone empties it.
		String out = playWithConfig("drop-backpack-items-on-death: true", lines);
		assertTrue(out.contains("alice died, dropping [DIAMOND x5]"));
		assertTrue(out.contains("alice opened alice's Backpack, 1 rows: empty"));
		// playWithConfig clears the data folder again, so this run does not see alice's file from
		// the first run.
		out = playWithConfig("drop-backpack-items-on-death: false", lines);
		assertTrue(out.contains("alice died, dropping []"));
		assertTrue(out.contains("alice opened alice's Backpack, 1 rows: 0:DIAMOND x5"));
	}

}
