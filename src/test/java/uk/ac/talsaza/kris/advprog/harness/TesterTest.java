/*
 * Runs the harness twice: once in this JVM on the shipped data/ folder, expecting all five checks
 * to pass, and once as a child JVM inside a temporary folder that holds altered copies of two data
 * files, expecting three named failures and exit code 1. The second run needs its own process
 * because Tester reads ./data relative to the working directory, and its test classes initialise
 * only once per JVM.
 */
package uk.ac.talsaza.kris.advprog.harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;

public class TesterTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runsAllFiveChecksPassingOnShippedData() throws Exception
    {
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        // Autoflush and UTF-8 on both sides make sure the whole report is in the buffer before it
        // is decoded.
        int failed = new Tester().run(new PrintStream(report, true, StandardCharsets.UTF_8));

        String out = report.toString(StandardCharsets.UTF_8);
        assertEquals(out, 0, failed);
        assertEquals(5, TestCollector.getInstance().getTests().size());
        // Sections print in first-seen order, and classes load in class-name order, so this
        // section belongs to the first registered check.
        assertTrue(out, out.startsWith("Flight Route\n"));
        assertTrue(out, out.endsWith("5 passed, 0 failed\n"));
    }

    @Test
    public void programReportsChecksFailingOnFaultyData() throws Exception
    {
        // Drop the first route, and give the malformed route a valid flight number.
        Path data = Files.createDirectories(folder.getRoot().toPath().resolve("data"));
        // These paths resolve against this JVM's working directory, so the tests must run from the
        // folder that holds data/.
        String mini = Files.readString(Paths.get("data/mini_routes.xml"));
        // (?s) lets the lazy .*? span newlines, so only the first Route element is removed.
        Files.writeString(data.resolve("mini_routes.xml"), mini.replaceFirst("(?s)<Route>.*?</Route>", ""));
        String malformed = Files.readString(Paths.get("data/malformed_routes1.xml"));
        Files.writeString(data.resolve("malformed_routes1.xml"), malformed.replace("18X9", "1849"));

        Path classes = Paths.get(Tester.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // The child uses the same Java installation, and its working directory makes ./data
        // resolve to the altered copies.
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classes.toString(), Tester.class.getName())
                .directory(folder.getRoot()).redirectErrorStream(true).start();
        // All output is read before waitFor so the child cannot block on a full pipe; merged
        // stderr keeps any stack trace in the message.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertEquals(out, 1, p.waitFor());
        assertTrue(out, out.contains("Data Correctness Test (severity 3): failed: The test failed because the wrong number of routes was returned by getAllRoutes()"));
        assertTrue(out, out.contains("Malformed Data Test 1 (severity 1): failed: Loading a malformed XML file (invalid flight number) did not raise"));
        assertTrue(out, out.contains("Reset Test (severity 1): failed: The test failed because the wrong number of routes was returned after loading mini_routes.xml\n"));
        assertTrue(out, out.contains("Loading Test (severity 4): passed"));
        // The other two of the five checks still pass.
        assertTrue(out, out.endsWith("2 passed, 3 failed\n"));
    }
}
