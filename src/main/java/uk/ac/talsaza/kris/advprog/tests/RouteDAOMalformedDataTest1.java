/*
 * Passes only when loading ./data/malformed_routes1.xml into a RouteDAO throws a
 * DataLoadingException. A normal return from loading fails, and so does any other exception type.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.DataLoadingException;
import baseclasses.IRouteDAO;

import java.nio.file.Paths;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;

public class RouteDAOMalformedDataTest1 implements Test
{
    static
    {
        TestCollector.getInstance().registerTest(new RouteDAOMalformedDataTest1());
    }

    String reason = "";

    @Override
    public String getName()
    {
        return "RouteDAO Malformed Data Test 1";
    }

    @Override
    public String getSection()
    {
        return "Flight Route";
    }

    @Override
    public int getSeverity()
    {
        return 1;
    }

    @Override
    public boolean performTest(Tester t)
    {
        try
        {
            // Load the data.
            IRouteDAO routes = new RouteDAO();
            routes.loadRouteData(Paths.get("./data/malformed_routes1.xml"));

            // Reached only when loadRouteData returns without throwing, which counts as a failure
            // here.
            reason = "Loading a malformed XML file (invalid flight number) did not raise a DataLoadingException";
            return false;
        }
        catch (Exception e)
        {
            // Sorting by type inside one catch keeps every other exception from escaping
            // performTest and lets it be reported with its message and stack trace.
            if(e instanceof DataLoadingException)
            {
                return true;
            }
            else
            {
                reason = "The test failed because the wrong type of exception was thrown when " +
                        "loading a malformed XML file (invalid flight number)" + e;
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public String getFailReason()
    {
        return reason;
    }
}
