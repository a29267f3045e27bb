package uk.ac.talsaza.kris.advprog;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

/**
 * Loads the checks, runs them and reports. The checks read ./data/..., so start it from the
 * folder that holds data/.
 */
public class Tester
{
    private static final String TEST_PACKAGE = "uk.ac.talsaza.kris.advprog.tests";

    public static void main(String[] args) throws Exception
    {
        int failed = new Tester().run(System.out);
        System.exit(failed == 0 ? 0 : 1);
    }

    /**
     * Loads the checks, runs every registered test and prints the report grouped by section.
     *
     * @return the number of tests that failed
     */
    public int run(PrintStream out) throws IOException, URISyntaxException, ClassNotFoundException
    {
        loadTests();

        Map<String, List<Test>> sections = new LinkedHashMap<>();
        for (Test test : TestCollector.getInstance().getTests())
        {
            sections.computeIfAbsent(test.getSection(), s -> new ArrayList<>()).add(test);
        }

        int passed = 0;
        int failed = 0;
        for (Map.Entry<String, List<Test>> section : sections.entrySet())
        {
            out.println(section.getKey());
            for (Test test : section.getValue())
            {
                String line = "  " + test.getName() + " (severity " + test.getSeverity() + "): ";
                if (test.performTest(this))
                {
                    passed++;
                    out.println(line + "passed");
                }
                else
                {
                    failed++;
                    out.println(line + "failed: " + test.getFailReason());
                }
            }
        }
        out.println(passed + " passed, " + failed + " failed");
        return failed;
    }

    /**
     * Initialises every class of the tests package found in a classes folder on the classpath, in
     * order of class name, so that each check's static block registers it.
     */
    private void loadTests() throws IOException, URISyntaxException, ClassNotFoundException
    {
        ClassLoader loader = Tester.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> folders = loader.getResources(TEST_PACKAGE.replace('.', '/'));
        while (folders.hasMoreElements())
        {
            try (Stream<Path> files = Files.list(Paths.get(folders.nextElement().toURI())))
            {
                files.map(f -> f.getFileName().toString())
                        .filter(f -> f.endsWith(".class"))
                        .forEach(f -> names.add(TEST_PACKAGE + "." + f.substring(0, f.length() - 6)));
            }
        }
        for (String name : names)
        {
            Class.forName(name, true, loader);
        }
    }
}
