// Stand-in for the coursework solution under test: a working route DAO that reads the XML route
// files in data/.
package solution;

import baseclasses.DataLoadingException;
import baseclasses.IRouteDAO;
import baseclasses.Route;

import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RouteDAO implements IRouteDAO
{
    private final List<Route> routes = new ArrayList<>();

    @Override
    public void loadRouteData(Path path) throws DataLoadingException
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(path.toFile());
            NodeList nodes = doc.getElementsByTagName("Route");
            // Read the whole file first, so that a bad route adds none of the file's routes.
            List<Route> loaded = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++)
            {
                Element e = (Element) nodes.item(i);
                loaded.add(new Route(
                        Integer.parseInt(field(e, "FlightNumber")),
                        field(e, "DayOfWeek"),
                        LocalTime.parse(field(e, "DepartureTime")),
                        field(e, "DepartureAirport"),
                        field(e, "DepartureAirportCode"),
                        LocalTime.parse(field(e, "ArrivalTime")),
                        field(e, "ArrivalAirport"),
                        field(e, "ArrivalAirportCode"),
                        Duration.parse(field(e, "Duration"))));
            }
            routes.addAll(loaded);
        }
        catch (Exception e)
        {
            throw new DataLoadingException("Could not load routes from " + path, e);
        }
    }

    /**
     * The trimmed text of the route's child element with the given name.
     */
    private static String field(Element route, String name)
    {
        return route.getElementsByTagName(name).item(0).getTextContent().trim();
    }

    @Override
    public List<Route> getAllRoutes()
    {
        return new ArrayList<>(routes);
    }

    @Override
    public int getNumberOfRoutes()
    {
        return routes.size();
    }

    @Override
    public void reset()
    {
        routes.clear();
    }
}
