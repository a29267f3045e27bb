// Stand-in for the coursework project's exception, thrown when route data can't be loaded.
package baseclasses;

public class DataLoadingException extends Exception
{
    public DataLoadingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
