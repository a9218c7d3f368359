/*
 * Reads a file into a string and parses it as XML into the handler. Parse exceptions are logged,
 * not rethrown.
 */
package unnamed;

import java.io.File;
import java.io.StringWriter;

public class FileLoader
{
    public static void loadFile(File file, ParserHandler handler)
    {
        StringWriter contents = DiscIdUtil.readFileToString(file);
        try
        {
            XmlParser.parse(contents.toString(), handler);
        }
        catch(Exception e)
        {
            Log.logError(e, false);
        }
    }
}
