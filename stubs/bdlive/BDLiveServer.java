// Stand-in for the disc's BD-Live server: a small HTTP server on loopback that the player's HTTP
// proxy setting (http.proxyHost/http.proxyPort) points the disc's host names at. It answers the
// FeatureData service from the trailers in its data folder and serves their files and the
// connection-check file.
package bdlive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BDLiveServer {
    private static final Pattern MESSAGES = Pattern.compile("<messages\\s+folder=\"([^\"]*)\"\\s+type=\"([^\"]*)\"[^>]*?version=\"([^\"]*)\"");

    private final File data;
    private final HttpServer server;
    /** Bytes per second at which files are sent; 0 sends them at once. */
    private volatile int bytesPerSecond;

    public BDLiveServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "bdlive");
            thread.setDaemon(true);
            return thread;
        }));
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void setBytesPerSecond(int bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("/BDLiveServices/service.asmx/FeatureData")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] answer = featureData(body, exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } else {
                File file = new File(data, URLDecoder.decode(path, "UTF-8"));
                if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()
                        || !file.getCanonicalPath().startsWith(data.getCanonicalPath() + File.separator)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                exchange.sendResponseHeaders(200, file.length());
                send(file, exchange.getResponseBody());
            }
        } finally {
            exchange.close();
        }
    }

    private void send(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] chunk = new byte[bytesPerSecond > 0 ? Math.max(1, bytesPerSecond / 10) : 65536];
            for (int read; (read = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, read);
                out.flush();
                if (bytesPerSecond > 0) {
                    try {
                        Thread.sleep(read * 1000L / bytesPerSecond);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * The answer to a FeatureData request (the form field xmlString): one message per trailer
     * folder in the requested folder, or a status other than 100 for a folder or type it lacks.
     */
    String featureData(String request, String host) throws IOException {
        Matcher messages = MESSAGES.matcher(request);
        File folder = messages.find() ? new File(data, messages.group(1)) : null;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        xml.append("<api type=\"FeatureData\" typeId=\"50\" messageType=\"Response\">\n");
        if (folder == null || !folder.isDirectory() || !"PGDownloadTrailers".equals(messages.group(2))) {
            xml.append("<statusCode id=\"300\" type=\"Error\">Unknown folder or type</statusCode>\n</api>\n");
            return xml.toString();
        }
        xml.append("<statusCode id=\"100\" type=\"Information\">Success</statusCode>\n");
        xml.append("<feature type=\"Mail\" typeId=\"15\" action=\"GetMessages\">\n");
        xml.append("<messages folder=\"").append(folder.getName()).append("\" version=\"").append(messages.group(3)).append("\">\n");
        File[] trailers = folder.listFiles(File::isDirectory);
        Arrays.sort(trailers);
        for (File trailer : trailers) {
            appendMessage(xml, trailer, "http://" + host + "/" + folder.getName() + "/" + trailer.getName() + "/");
        }
        xml.append("</messages>\n</feature>\n</api>\n");
        return xml.toString();
    }

    /** A trailer folder holds trailer.properties and the files it names. */
    private void appendMessage(StringBuilder xml, File trailer, String url) throws IOException {
        Properties info = new Properties();
        try (InputStream in = new FileInputStream(new File(trailer, "trailer.properties"))) {
            info.load(in);
        }
        xml.append("<message id=\"").append(info.getProperty("id")).append("\">\n");
        xml.append("<subject>").append(escape(info.getProperty("subject"))).append("</subject>\n");
        xml.append("<messageBody>").append(escape(info.getProperty("body"))).append("</messageBody>\n");
        xml.append("<offset videoTimeDuration=\"").append(info.getProperty("duration")).append("\"/>\n");
        xml.append("<parameter name=\"BDPlaylistID\" value=\"").append(info.getProperty("playlist")).append("\"/>\n");
        for (String type : new String[] { "BigImage", "SmallImage", "HeaderImage" }) {
            String image = info.getProperty(type);
            if (image != null) {
                xml.append("<resourceFile type=\"").append(type).append("\" uri=\"").append(url).append(image).append("\"/>\n");
            }
        }
        long offset = 0;
        for (String clip : info.getProperty("clips").trim().split("\\s+")) {
            long size = new File(trailer, clip).length();
            xml.append("<resourceFile type=\"AudioVideoProgressive\" uri=\"").append(url).append(clip)
                    .append("\" discOffset=\"").append(offset).append("\" fileSizeInBytes=\"").append(size)
                    .append("\" localStorage=\"").append(clip).append("\"/>\n");
            offset += size;
        }
        xml.append("</message>\n");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Arguments: the data folder and the port to listen on. */
    public static void main(String[] args) throws IOException {
        BDLiveServer server = new BDLiveServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("BD-Live server on port " + server.start());
    }
}
