package com.unity3d.player;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's servers (the device report's collector and the SDK's action server),
 * on this machine: each GET is answered 200, and its path and query are printed and kept.
 */
public class GameServer {

    public final List<String> requests = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public GameServer(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String request = exchange.getRequestURI().toString();
                System.out.println("GameServer got: " + request);
                requests.add(request);
                byte[] body = "ok".getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
