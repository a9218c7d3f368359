package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules the BD-Live jobs rest on: tag parsing, the server's answer and its status. */
public class ProtocolTest {
    private static final String ANSWER = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<api type=\"FeatureData\" typeId=\"50\" messageType=\"Response\">\n"
            + "<statusCode id=\"100\" type=\"Information\">Success</statusCode>\n"
            + "<messages folder=\"TrailersGlobal\" version=\"1\">\n"
            + "<message id=\"7\">\n"
            + "<subject>Rock &amp; Roll &quot;Live&quot; \u2014 Part 2</subject>\n"
            + "<messageBody>It&apos;s here</messageBody>\n"
            + "<offset videoTimeDuration=\"2.5\"/>\n"
            + "<parameter name=\"BDPlaylistID\" value=\"812\"/>\n"
            + "<resourceFile type=\"BigImage\" uri=\"http://host/t/big.png\"/>\n"
            + "<resourceFile type=\"AudioVideoProgressive\" uri=\"http://host/t/a.m2ts\" discOffset=\"0\" fileSizeInBytes=\"100\" localStorage=\"a.m2ts\"/>\n"
            + "<resourceFile type=\"AudioVideoProgressive\" uri=\"http://host/t/b.m2ts\" discOffset=\"100\" fileSizeInBytes=\"50\" localStorage=\"b.m2ts\"/>\n"
            + "</message>\n</messages>\n</api>\n";

    @Test
    public void theParserReportsKeysValuesAttributesAndEndTags() {
        final List<String> events = new ArrayList<String>();
        XmlParser.parse("<a x=\"one two\" y=\"3\"/><b>two words</b><c/>", new StatusInfo() {
            public void setKey(String key) {
                events.add("key " + key);
            }

            public void addValue(String value) {
                events.add("value " + value);
            }

            public void setAttribute(String name, String value) {
                events.add(name + "=" + value);
            }

            public void endTag(String tag) {
                events.add("end " + tag);
            }
        });

        assertEquals("[key a, x=one two, y=3, end a, key b, value two words, end b, key c, end c]", events.toString());
    }

    @Test
    public void eachMessageOfTheAnswerBecomesATitleItem() throws Exception {
        ResponseParser parser = new ResponseParser();
        XmlParser.parse(ANSWER, parser);
        TitleItem item = (TitleItem) parser.getMessages().get(0);

        assertEquals(1, parser.getMessages().size());
        assertEquals("Rock & Roll \u201CLive\u201D - Part 2", item.getDescription());
        assertEquals("It\u2019s here", item.getName());
        assertEquals(2.5f, item.getProgress(), 0f);
        assertEquals("812", item.getLabel());
        assertEquals(150L, item.getSpace());
        assertEquals(2, item.getClipList().size());
        ClipEntry clip = (ClipEntry) item.getClipList().get(1);
        assertEquals("http://host/t/b.m2ts", clip.getUrl());
        assertEquals("50", clip.getSize());
        assertEquals("b.m2ts", clip.getFileName());
    }

    private static void check(String status) throws ResponseException {
        ResponseParser parser = new ResponseParser();
        XmlParser.parse("<api>" + status + "</api>", parser);
        new TimedRequest(null).checkResponse(parser);
    }

    @Test
    public void onlyStatus100AndInformationOrWarningAnswersPass() throws Exception {
        check("<statusCode id=\"100\" type=\"Error\">Success</statusCode>");
        check("<statusCode id=\"12\" type=\"Warning\">Old version</statusCode>");
        check("<statusCode id=\"13\" type=\"information\">Nothing new</statusCode>");
        try {
            check("<statusCode id=\"300\" type=\"Error\">Unknown folder</statusCode>");
            fail("an error status passed");
        } catch (ResponseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("300") && e.getMessage().contains("Unknown folder"));
        }
    }

    private static List<String> headers() {
        DiscHeaders headers = new DiscHeaders();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < headers.size(); i++) {
            names.add(headers.getName(i) + "=" + headers.getValue(i));
        }
        return names;
    }

    @Test
    public void discHeadersCarryThePlayersIdsOnlyWhenItIsOnlineCapable() {
        System.setProperty("bluray.vfs.root", PlayerHarness.DISC.getPath());
        DiscIdUtil.overrideDiscId = "ABCDEF";
        System.setProperty("aacs.bluray.online.capability", "NO");
        assertEquals("[Disc-Id=00000000-0000-0000-0000-000000ABCDEF, Organization-Id=7fff0001, "
                + "Player-Id=00000000-0000-0000-0000-000000000000, PMSN=null]", headers().toString());

        System.setProperty("aacs.bluray.online.capability", "YES");
        List<String> online = headers();
        assertEquals(7, online.size());
        assertTrue(online.get(4), online.get(4).equals("Unformatted-Disc-Id=ABCDEF"));
        assertTrue(online.get(3), online.get(3).matches("PMSN=[0-9A-F]{32}"));
    }
}
