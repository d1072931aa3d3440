// Stand-in for the tips server, which can't be had here: a small JDK-only HTTP server on this machine.
// It answers a POST to /Android/Get_Tips_Data with the JSON array of tips read from TIPS_FILE.
// Run: java stubs/TipsServer.java PORT TIPS_FILE
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TipsServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Android/Get_Tips_Data", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                System.out.println("POST /Android/Get_Tips_Data " + request);
                byte[] tips = Files.readAllBytes(Paths.get(args[1]));
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, tips.length);
                exchange.getResponseBody().write(tips);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Tips server on port " + port + ", serving " + args[1]);
    }
}
