/*
 * Checks that a RouteDAO, after loading ./data/mini_routes.xml, reports exactly four routes
 * through both getAllRoutes() and getNumberOfRoutes(), and that the first route holds the expected
 * flight details. The static block registers one instance with TestCollector when the class is
 * initialised. performTest runs its checks in order and stops at the first failure, after writing
 * a message into reason for getFailReason to return. Any exception thrown while loading or
 * querying is caught and turned into a failure message, so performTest returns false rather than
 * throwing.
 */
package uk.ac.talsaza.kris.advprog.tests;

import baseclasses.IRouteDAO;
import baseclasses.Route;

import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;

public class RouteDAOLoadingCorrectnessTest implements Test
{
    static
    {
        TestCollector.getInstance().registerTest(new RouteDAOLoadingCorrectnessTest());
    }

    /**
     * Written only on failing paths and never cleared, so it holds the message from this
     * instance's most recent failure.
     */
    String reason = "";

    @Override
    public String getName()
    {
        return "RouteDAO Data Correctness Test";
    }

    @Override
    public String getSection()
    {
        return "Flight Route";
    }

    @Override
    public int getSeverity()
    {
        return 3;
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

            // Check we haven't failed horribly.
            if (allRoutes == null)
            {
                reason = "The test failed because the RouteDAO's getAllRoutes() method returned null after loading data";
                return false;
            }

            // Check we have the correct number of routes.
            if(allRoutes.size() != 4)
            {
                reason = "The test failed because the wrong number of routes was returned by getAllRoutes() after loading data";
                return false;
            }

            // Check the DAO's getNumberOfRoutes() method.
            if(routes.getNumberOfRoutes() != 4)
            {
                reason = "The test failed because the wrong number of routes was returned by getNumberOfRoutes() after loading data";
                return false;
            }

            // Check the correctness of the first route.
            Route r = allRoutes.get(0);

            // The OR short-circuits at the first mismatching field. Times and the duration are
            // compared as parsed values, and PT4H25M is the gap from 13:40 to 18:05. A null field
            // would throw NullPointerException from equals and be reported by the catch.
            if(r.getFlightNumber() != 1848 ||
                    !r.getDayOfWeek().equals("Tue") ||
                    !r.getDepartureTime().equals(LocalTime.parse("13:40")) ||
                    !r.getDepartureAirport().equals("Belfast") ||
                    !r.getDepartureAirportCode().equals("BFS") ||
                    !r.getArrivalTime().equals(LocalTime.parse("18:05")) ||
                    !r.getArrivalAirport().equals("Tenerife-Sur") ||
                    !r.getArrivalAirportCode().equals("TFS") ||
                    !r.getDuration().equals(Duration.parse("PT4H25M"))
                    )
            {
                reason = "The test failed because one of the routes in mini_routes.xml had the wrong information after loading";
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
