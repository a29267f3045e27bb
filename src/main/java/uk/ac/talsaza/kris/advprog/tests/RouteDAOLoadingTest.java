/*
 * Checks only that loading ./data/mini_routes.xml into a RouteDAO yields a non-null, non-empty
 * list whose first element is not null, without checking counts or field values. The static block
 * registers one instance with TestCollector when the class is initialised. Each failed check
 * stores its message in reason, which getFailReason returns, and then returns false. Any exception
 * is caught and reported the same way.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.IRouteDAO;
import baseclasses.Route;

import java.nio.file.Paths;
import java.util.List;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;

public class RouteDAOLoadingTest implements Test
{
    static
    {
        TestCollector.getInstance().registerTest(new RouteDAOLoadingTest());
    }

    String reason = "";

    @Override
    public String getName()
    {
        return "RouteDAO Loading Test";
    }

    @Override
    public String getSection()
    {
        return "Flight Route";
    }

    @Override
    public int getSeverity()
    {
        return 4;
    }

    @Override
    public boolean performTest(Tester t)
    {
        try
        {
            // Load the data.
            IRouteDAO routes = new RouteDAO();
            routes.loadRouteData(Paths.get("./data/mini_routes.xml"));

            // Get all of the routes.
            List<Route> allRoutes = routes.getAllRoutes();

            // Check we have something (at least)?
            if (allRoutes == null)
            {
                reason = "The test failed because the RouteDAO's getAllRoutes() method returned null after loading data";
                return false;
            }

            // Check we have some routes?
            if(allRoutes.isEmpty())
            {
                reason = "The test failed because the RouteDAO's getAllRoutes() method returned an empty list after loading data";
                return false;
            }

            // Check we have an object for the first route.
            if(allRoutes.get(0) == null)
            {
                reason = "The test failed because one of the routes returned by the RouteDAO's getAllRoutes() method was null";
                return false;
            }

            // If we get this far then we must have passed.
            return true;
        }

        catch (Exception e)
        {
            reason = "The test failed because an exception was thrown by the RouteDAO: " + e;
            return false;
        }
    }

    @Override
    public String getFailReason()
    {
        return reason;
    }
}
