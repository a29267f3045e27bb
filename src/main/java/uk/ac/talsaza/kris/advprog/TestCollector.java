package uk.ac.talsaza.kris.advprog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every test registered so far, in the order they were registered.
 */
public class TestCollector
{
    private static final TestCollector instance = new TestCollector();

    private final List<Test> tests = new ArrayList<>();

    private TestCollector()
    {
    }

    public static TestCollector getInstance()
    {
        return instance;
    }

    public void registerTest(Test test)
    {
        tests.add(test);
    }

    public List<Test> getTests()
    {
        return tests;
    }
}
