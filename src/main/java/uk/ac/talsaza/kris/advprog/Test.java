package uk.ac.talsaza.kris.advprog;

/**
 * One check that the Tester runs. Each check registers an instance of itself with the
 * TestCollector when its class is initialised.
 */
public interface Test
{
    String getName();

    /**
     * The section of the report that the test is listed under.
     */
    String getSection();

    int getSeverity();

    /**
     * Runs the test and returns whether it passed.
     */
    boolean performTest(Tester t);

    /**
     * Why the test failed, read after performTest has returned false.
     */
    String getFailReason();
}
