// Stand-in for the coursework project's route, one scheduled flight; only what the checks call.
package baseclasses;

import java.time.Duration;
import java.time.LocalTime;

/**
 * Holds one route's nine values, set once by the constructor from the parsed XML fields in
 * RouteDAO and only read back through getters.
 */
public class Route
{
    private final int flightNumber;
    private final String dayOfWeek;
    private final LocalTime departureTime;
    private final String departureAirport;
    private final String departureAirportCode;
    private final LocalTime arrivalTime;
    private final String arrivalAirport;
    private final String arrivalAirportCode;
    private final Duration duration;

    public Route(int flightNumber, String dayOfWeek, LocalTime departureTime, String departureAirport,
            String departureAirportCode, LocalTime arrivalTime, String arrivalAirport,
            String arrivalAirportCode, Duration duration)
    {
        this.flightNumber = flightNumber;
        this.dayOfWeek = dayOfWeek;
        this.departureTime = departureTime;
        this.departureAirport = departureAirport;
        this.departureAirportCode = departureAirportCode;
        this.arrivalTime = arrivalTime;
        this.arrivalAirport = arrivalAirport;
        this.arrivalAirportCode = arrivalAirportCode;
        this.duration = duration;
    }

    public int getFlightNumber()
    {
        return flightNumber;
    }

    public String getDayOfWeek()
    {
        return dayOfWeek;
    }

    public LocalTime getDepartureTime()
    {
        return departureTime;
    }

    public String getDepartureAirport()
    {
        return departureAirport;
    }

    public String getDepartureAirportCode()
    {
        return departureAirportCode;
    }

    public LocalTime getArrivalTime()
    {
        return arrivalTime;
    }

    public String getArrivalAirport()
    {
        return arrivalAirport;
    }

    public String getArrivalAirportCode()
    {
        return arrivalAirportCode;
    }

    public Duration getDuration()
    {
        return duration;
    }
}
