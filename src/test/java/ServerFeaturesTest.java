import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import Base.Main;

class ServerFeaturesTest {

	static final File DIR = new File("plugins/ServerFeatures");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Player alice = new Player("alice");
	Main main;

	@BeforeEach
	void start() {
		File[] files = DIR.listFiles();
		if (files != null) for (File file : files) file.delete();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		enable();
	}

	void enable() {
		main = new Main();
		main.onEnable();
	}

	String printed() {
		String text = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return text;
	}

	String run(Player player, String command, String... args) {
		printed();
		main.getCommand(command).execute(player, command, args);
		return printed();
	}

	String join(Player player) throws Exception {
		printed();
		main.getServer().getPluginManager().callEvent(new PlayerJoinEvent(player));
		return printed();
	}

	String read(String file) throws IOException {
		return Files.readString(new File(DIR, file).toPath());
	}

	// Main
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
		Files.writeString(new File(DIR, "config.yml").toPath(), read("config.yml").replaceFirst("Enable: true", "Enable: false"));
		enable();
		assertTrue(read("config.yml").contains("Enable: false"));
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, "website"));
	}

	// Command_Website, Command_TeamSpeak
	@ParameterizedTest
	@CsvSource({"website, sf.website, Commands.Website.Enable, Our Website: example.com", "teamspeak, sf.teamspeak, Commands.TeamSpeak.Enable, Our TeamSpeak IP: example.com"})
	void sendsTheConfiguredMessageWithPermissionWhileEnabled(String command, String node, String enable, String message) {
		assertEquals("[alice] §cYou don't have permissions to do that!\n", run(alice, command));
		alice.addPermission(node);
		assertEquals("[alice] " + message + "\n", run(alice, command));
		main.getConfig().set(enable, false);
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, command));
	}

	// WartungModus
	@Test
	void servermodeOnAndOffIsSaved() throws IOException {
		alice.setOp(true);
		assertEquals("[alice] §aServermode is successful enabled!\n[console] §aServermode is successful enabled!\n", run(alice, "servermode", "on"));
		assertTrue(read("config.yml").contains("Activ: true"));
		assertEquals("[alice] §aServermode is successful disabled!\n[console] §aServermode is successful disabled!\n", run(alice, "servermode", "off"));
		assertTrue(read("config.yml").contains("Activ: false"));
	}

	@Test
	void joinDuringMaintenanceKicksPlayersWithoutOpOrJoinPermission() throws Exception {
		Player bob = new Player("bob");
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
		assertEquals("[alice] §aThe maintenance work already disabled!\n", run(alice, "servermode", "off"));
		run(alice, "servermode", "on");
		assertEquals("[alice] §aThis server is already in maintenance work!\n", run(alice, "servermode", "on"));
		main.getConfig().set("Features.ServerMode.Enable", false);
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, "servermode", "off"));
	}

	// Command_Report
	@Test
	void reportStoresOneReasonPerName() throws IOException {
		assertEquals("[alice] §aYou reported §ccarl\n", run(alice, "report", "carl", "griefing"));
		assertEquals("Reports:\n  carl: griefing\n", read("reports.yml"));
		alice.addPermission("sf.report.get");
		assertEquals("[alice] §aYou reported §ccarl\n[alice] §cPlayer §6carl §care reported!\n[alice] §cReason: spam\n", run(alice, "report", "carl", "spam"));
		assertEquals("Reports:\n  carl: spam\n", read("reports.yml"));
	}

	@Test
	void reportNeedsTwoArgumentsAndTheFeature() {
		assertEquals("[alice] §c/report <Player> <Grund>\n", run(alice, "report", "carl"));
		main.getConfig().set("Features.Reports.Enable", false);
		assertEquals("[alice] §cThis Command is disabled\n", run(alice, "report", "carl", "griefing"));
	}

}
