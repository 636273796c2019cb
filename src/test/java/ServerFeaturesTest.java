/*
 * Tests the plug-in's Main class against the stub server. Before each test, the
 * plugins/ServerFeatures folder is emptied, the online-player set is cleared, stdout is captured
 * into a buffer and a fresh Main is enabled. The stub players, the console and kicks all print to
 * stdout. So run and join clear the buffer, do one command or one join, and return exactly what
 * was printed, and each assertion compares the whole chat output. The config.yml and reports.yml
 * files are read back from disk to check what Main saved.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import Base.Main;

class ServerFeaturesTest {

	static final File DIR = new File("plugins/ServerFeatures");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * JUnit creates a new test instance for each test method, so the permissions and op status
	 * given to alice in one test do not carry into the next.
	 */
	final Player alice = new Player("alice");
	/**
	 * The stub console reports isOp as true, so it passes every hasPermission check.
	 */
	final CommandSender console = Bukkit.getConsoleSender();
	Main main;

	@BeforeEach
	void start() {
		File[] files = DIR.listFiles();
		// listFiles gives null while the folder does not exist, for example on the first run; only
		// files directly inside the folder are deleted.
		if (files != null) for (File file : files) file.delete();
		// Online players live in a static set in the stub Bukkit, so without clearing it, players
		// joined in an earlier test would still get report notices.
		Bukkit.getOnlinePlayers().clear();
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		enable();
	}

	void enable() {
		// A new Main has no config loaded, so its first getConfig reads config.yml from disk;
		// calling this mid-test therefore acts like a restart over the saved files.
		main = new Main();
		main.onEnable();
	}

	String printed() {
		String text = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return text;
	}

	String run(CommandSender sender, String command, String... args) {
		// Discards earlier output so the result holds only what this command printed.
		printed();
		// getCommand gives null for a name that plugin.yml does not declare, so such a name would
		// throw here.
		main.getCommand(command).execute(sender, command, args);
		return printed();
	}

	String join(Player player) throws Exception {
		printed();
		// The stub adds the player online before calling the join listeners, so a kick prints here
		// and removes the player again.
		main.getServer().join(player);
		return printed();
	}

	String read(String file) throws IOException {
		return Files.readString(new File(DIR, file).toPath());
	}

	@Test
	void startWritesEveryDefaultAndKeepsEditedValues() throws IOException {
		assertEquals("[ServerFeatures] has Started! Version: 1.0\n", printed());
		assertEquals("""
		# This a the Config from this Plugin!
		Commands:
		  Website:
		    Message: 'Our Website: example.com'
		    Enable: true
		  TeamSpeak:
		    Message: 'Our TeamSpeak IP: example.com'
		    Enable: true
		Features:
		  ServerMode:
		    KickMessage: §c§lThis Server is in maintenance work
		    Enable: true
		    Activ: false
		  Reports:
		    Enable: true
		""", read("config.yml"));
		assertTrue(new File(DIR, "reports.yml").exists());
		// replaceFirst turns off only the first Enable, under Commands.Website, so the second
		// enable must keep that edit rather than write back the default.
		Files.writeString(new File(DIR, "config.yml").toPath(), read("config.yml").replaceFirst("Enable: true", "Enable: false"));
		enable();
		assertTrue(read("config.yml").contains("Enable: false"));
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, "website"));
	}

	@ParameterizedTest
	@CsvSource({"website, sf.website, Commands.Website.Enable, Our Website: example.com", "teamspeak, sf.teamspeak, Commands.TeamSpeak.Enable, Our TeamSpeak IP: example.com"})
	void sendsTheConfiguredMessageWithPermissionWhileEnabled(String command, String node, String enable, String message) {
		assertEquals("[alice] §cYou don't have permissions to do that!\n", run(alice, command));
		alice.addPermission(node);
		assertEquals("[alice] " + message + "\n", run(alice, command));
		// The console passes without any node because the stub counts it as an operator.
		assertEquals("[console] " + message + "\n", run(console, command));
		// The change is made only in memory, and the next command already sees it without a save.
		main.getConfig().set(enable, false);
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, command));
	}

	@Test
	void servermodeOnAndOffIsSaved() throws IOException {
		// The confirmation goes to the sender and also to the console, so with the console as
		// sender the line appears twice.
		assertEquals("[console] §aServermode is successful enabled!\n[console] §aServermode is successful enabled!\n", run(console, "servermode", "on"));
		assertTrue(read("config.yml").contains("Activ: true"));
		alice.setOp(true);
		assertEquals("[alice] §aServermode is successful disabled!\n[console] §aServermode is successful disabled!\n", run(alice, "servermode", "off"));
		assertTrue(read("config.yml").contains("Activ: false"));
	}

	@Test
	void joinDuringMaintenanceKicksPlayersWithoutOpOrJoinPermission() throws Exception {
		Player bob = new Player("bob");
		// Maintenance is still off, so the join prints nothing.
		assertEquals("", join(bob));
		main.getConfig().set("Features.ServerMode.Activ", true);
		assertEquals("bob was kicked: §c§lThis Server is in maintenance work\n", join(bob));
		alice.setOp(true);
		assertEquals("", join(alice));
		bob.addPermission("sf.servermode.join");
		assertEquals("", join(bob));
	}

	@Test
	void servermodeChecksPermissionStateArgumentAndFeature() {
		assertEquals("[alice] §cYou don't have permissions to do that!\n", run(alice, "servermode", "on"));
		alice.addPermission("sf.servermode");
		assertEquals("[alice] §c/servermode <on|off>\n", run(alice, "servermode"));
		// Activ starts false, so off reports that maintenance is already disabled.
		assertEquals("[alice] §aThe maintenance work already disabled!\n", run(alice, "servermode", "off"));
		run(alice, "servermode", "on");
		assertEquals("[alice] §aThis server is already in maintenance work!\n", run(alice, "servermode", "on"));
		main.getConfig().set("Features.ServerMode.Enable", false);
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, "servermode", "off"));
	}

	@Test
	void reportStoresOneReasonPerNameAndTellsStaffOnline() throws Exception {
		assertEquals("[alice] §aYou reported §ccarl\n", run(alice, "report", "carl", "griefing"));
		assertEquals("Reports:\n  carl: griefing\n", read("reports.yml"));
		Player bob = new Player("bob");
		bob.addPermission("sf.report.get");
		join(bob);
		// alice never joined in this test, so only bob, holding sf.report.get, gets the notice;
		// the new reason replaces carl's old one.
		assertEquals("[console] §aYou reported §ccarl\n[bob] §cPlayer §6carl §care reported!\n[bob] §cReason: spam\n", run(console, "report", "carl", "spam"));
		assertEquals("Reports:\n  carl: spam\n", read("reports.yml"));
	}

	@Test
	void reportNeedsTwoArgumentsAndTheFeature() {
		assertEquals("[alice] §c/report <Player> <Grund>\n", run(alice, "report", "carl"));
		main.getConfig().set("Features.Reports.Enable", false);
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, "report", "carl", "griefing"));
	}

}
