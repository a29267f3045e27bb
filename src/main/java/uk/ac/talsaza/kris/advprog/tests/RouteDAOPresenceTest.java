/*
 * Passes if a RouteDAO can be constructed without throwing an Exception. The constructed object is
 * discarded.
 */
package uk.ac.talsaza.kris.advprog.tests;

import solution.RouteDAO;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;

public class RouteDAOPresenceTest implements Test
{
	static
	{
		TestCollector.getInstance().registerTest(new RouteDAOPresenceTest());
	}

	String reason = "";

	@Override
	public String getName()
	{
		return "RoutesDAO Presence Test";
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
			new RouteDAO();
		}

		catch (Exception e)
		{
			return false;
		}

		return true;
	}

	@Override
	public String getFailReason()
	{
		// A fixed message is enough, because an exception from the constructor is the only failing
		// path.
		return "The test failed because the RouteDAO class could not be constructed";
	}
}
