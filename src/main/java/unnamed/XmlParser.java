package unnamed;

import java.util.StringTokenizer;

/**
 * Minimal tag splitter. It cuts the input at '<' and reports keys, values, attributes and end tags
 * to a static handler, so only one parse may run at a time.
 */
public class XmlParser
{

    private static ParserHandler handler;
    /**
     * Static, so the state of open versus closing quotes carries over between parse calls.
     */
    private static boolean openQuote = true;

    public XmlParser()
    {
    }

    public static void parse(String s, ParserHandler parserhandler)
    {
        handler = parserhandler;
        s = unescapeEntities(s);
        StringTokenizer stringtokenizer = new StringTokenizer(s, "<");
        while(stringtokenizer.hasMoreTokens()) 
        {
            String s1 = stringtokenizer.nextToken();
            // Skips declarations such as "?xml ...?>".
            if(!s1.startsWith("?"))
                parseTag(s1);
        }
    }

    /**
     * An '&' followed by anything other than the five entities is dropped. The substring calls
     * throw StringIndexOutOfBoundsException when an '&' lies within 3 to 5 characters of the end.
     */
    private static String unescapeEntities(String s)
    {
        StringBuffer stringbuffer = new StringBuffer();
        int i = 0;
        do
        {
            // Each i += n skips the rest of the entity; the i++ at the end of the loop consumes
            // the final character, so "&lt;" advances i by 4 in total.
            if(i >= s.length())
                break;
            char c = s.charAt(i);
            if(c == '&')
            {
                if(s.substring(i, i + 4).equals("&lt;"))
                {
                    stringbuffer.append('<');
                    i += 3;
                } else
                if(s.substring(i, i + 4).equals("&gt;"))
                {
                    stringbuffer.append('>');
                    i += 3;
                } else
                if(s.substring(i, i + 6).equals("&apos;"))
                {
                    stringbuffer.append("\u2019");
                    i += 5;
                } else
                if(s.substring(i, i + 6).equals("&quot;"))
                {
                    // alternate between opening and closing typographic quotes
                    if(openQuote)
                    {
                        stringbuffer.append("\u201C");
                        openQuote = false;
                    } else
                    {
                        stringbuffer.append("\u201D");
                        openQuote = true;
                    }
                    i += 5;
                } else
                if(s.substring(i, i + 5).equals("&amp;"))
                {
                    stringbuffer.append('&');
                    i += 4;
                }
            }
            else
                stringbuffer.append(c);
            i++;
        } while(true);
        return stringbuffer.toString();
    }

    private static void parseTag(String s)
    {
        StringTokenizer stringtokenizer = new StringTokenizer(s);
        // More than one whitespace token means attributes or text with spaces; a single token is a
        // bare open tag, close tag or self-closing tag.
        if(stringtokenizer.countTokens() > 1)
        {
            if(hasEquals(s))
                parseTagWithAttributes(s);
            else
            {
                if(s.indexOf(">") != -1)
                {
                    stringtokenizer = new StringTokenizer(s, ">");
                    String s2 = stringtokenizer.nextToken();
                    // A closing tag followed by text ends its element.
                    if(s2.startsWith("/"))
                        handler.endTag(s2.substring(1));
                    else
                        handler.setKey(s2);
                }
                String s1;
                // Joins the remaining text pieces without the '>' separators, so a value that
                // contains '>' loses it.
                for(s1 = ""; stringtokenizer.hasMoreTokens(); s1 += stringtokenizer.nextToken());
                handler.addValue(s1);
            }
        } else
        {
            String s3 = s.trim();
            if(s3.endsWith(">"))
                if(s3.endsWith("/>"))
                {
                    // "br/>" is reported as both the key "br" and the end tag "br".
                    handler.setKey(s3.substring(0, s3.length() - 2));
                    handler.endTag(s3.substring(0, s3.length() - 2));
                } else
                if(s3.endsWith(">") && !s3.startsWith("/"))
                    handler.setKey(s3.substring(0, s3.length() - 1));
                else
                    handler.endTag(s3.substring(1, s3.indexOf(">")));
            else
            if(s.startsWith("/"))
                handler.endTag(s.substring(1, s.indexOf(">")));
            else
            {
                // Token of the form "name>text": the name becomes the key and the text up to the
                // next '<' becomes the value.
                StringTokenizer stringtokenizer1 = new StringTokenizer(s, ">");
                String s4 = stringtokenizer1.nextToken();
                handler.setKey(s4);
                if(stringtokenizer1.hasMoreTokens())
                {
                    String s5 = stringtokenizer1.nextToken();
                    handler.addValue(s5);
                }
            }
        }
    }

    private static void parseTagWithAttributes(String s)
    {
        int i = s.indexOf('>');
        if(i == -1)
            return;
        String s1 = null;
        if(i + 1 < s.length())
            s1 = s.substring(i + 1);
        StringTokenizer stringtokenizer = new StringTokenizer(s);
        String s2 = stringtokenizer.nextToken();
        handler.setKey(s2);
        String s3 = "";
        // collect tokens until a complete name="value" pair is formed
        while(stringtokenizer.hasMoreTokens())
        {
            // Whitespace split a quoted value with spaces apart, so the pieces are joined again
            // with single spaces until a token holds '=' and exactly two quotes.
            s3 += stringtokenizer.nextToken();
            if(isAttributePair(s3))
            {
                parseAttribute(s3);
                s3 = "";
            } else
            {
                s3 += " ";
            }
        }

        if(s1 != null && s1.trim().length() > 0)
            handler.addValue(s1);
        if(s.indexOf("/>") != -1)
            handler.endTag(s2);
    }

    /**
     * True only for text with '=' and exactly two '"'; a value that contains a quote never
     * matches.
     */
    private static boolean isAttributePair(String s)
    {
        int i = 0;
        for(int j = 0; j < s.length(); j++)
            if(s.charAt(j) == '"')
                i++;

        return hasEquals(s) && i == 2;
    }

    private static boolean hasEquals(String s)
    {
        return s.indexOf("=") != -1;
    }

    private static void parseAttribute(String s)
    {
        StringTokenizer stringtokenizer = new StringTokenizer(s, "=");
        // An attribute value that contains '=' gives three tokens and is ignored.
        if(stringtokenizer.countTokens() == 2)
        {
            String s1 = stringtokenizer.nextToken();
            String s2 = stringtokenizer.nextToken();
            // Text after the closing '>', as in name="v">body, is cut off here; the whole body is
            // passed on as the element's value by parseTagWithAttributes.
            s2 = cutAfter(s2, "\"");
            s2 = cutBefore(s2, "\"");
            s2 = cutBefore(s2, ">");
            s2 = cutBefore(s2, "/>");
            handler.setAttribute(s1, s2);
        }
    }

    private static String cutBefore(String s, String s1)
    {
        if(s.indexOf(s1) > 0)
            return s.substring(0, s.indexOf(s1));
        else
            return s;
    }

    /**
     * Keeps the text between the first quote and the last character, for example "\"abc\">"
     * becomes "abc\"", which cutBefore then trims at the quote.
     */
    private static String cutAfter(String s, String s1)
    {
        if(s.indexOf(s1) > -1)
            return s.substring(s.indexOf(s1) + 1, s.length() - 1);
        else
            return s;
    }

}
