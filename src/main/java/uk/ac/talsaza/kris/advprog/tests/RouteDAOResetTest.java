/*
 * Checks that reset() empties a RouteDAO and that the same instance can load again. It loads
 * ./data/mini_routes.xml and expects four routes, resets and expects getNumberOfRoutes() to be
 * zero, then reloads and expects four again. The steps must run in this order, since each check
 * depends on the state left by the one before. A failure at any step stores a message in reason
 * and returns false, and any exception is caught, printed and reported as a failure.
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

public class RouteDAOResetTest implements Test
{
    static
    {
        TestCollector.getInstance().registerTest(new RouteDAOResetTest());
    }

    String reason = "";

    @Override
    public String getName()
    {
        return "RouteDAO Reset Test";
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
            routes.loadRouteData(Paths.get("./data/mini_routes.xml"));

            // Check we have the correct number of routes.
            List<Route> list = routes.getAllRoutes();

            // A null list makes size() throw, which ends up in the catch below as an exception
            // failure.
            if (list.size() != 4)
            {
                reason = "The test failed because the wrong number of routes was returned after loading mini_routes.xml";
				return false;
            }

            // Now reset the DAO.
            routes.reset();

            // Check the number of routes again.
            if (routes.getNumberOfRoutes() != 0)
            {
                reason = "The test failed because the number of routes reported by the DAO after resetting was not zero";
                return false;
            }

            // Reload!
            routes.loadRouteData(Paths.get("./data/mini_routes.xml"));
            // Fetched again after the reload instead of reusing the earlier reference, so the size
            // reflects the DAO's current state. Any count other than four fails.
            list = routes.getAllRoutes();

            // Check for a second time!
            if (list.size() != 4)
            {
                reason = "The test failed because the wrong number of routes was returned after loading mini_routes.xml a second time after resetting";
                return false;
            }

            // If we get this far then it must be passed!
            return true;
        }

        catch (Exception e)
        {
            reason = "The test failed because an exception was thrown by the RouteDAO: " + e;
            // Prints the stack trace as well as storing the exception's text in reason.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String getFailReason()
    {
        return reason;
    }
}
