// Stand-in for the coursework project's interface, which the harness is dropped into; only what
// the checks call.
package baseclasses;

import java.nio.file.Path;
import java.util.List;

public interface IRouteDAO
{
    /**
     * Adds the routes in the file to those already loaded.
     */
    void loadRouteData(Path path) throws DataLoadingException;

    /**
     * All loaded routes, in the order they were read.
     */
    List<Route> getAllRoutes();

    int getNumberOfRoutes();

    /**
     * Forgets every loaded route.
     */
    void reset();
}
