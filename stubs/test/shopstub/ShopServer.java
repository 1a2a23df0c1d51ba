// Stand-in for the shop's REST API (the "rest1" service of the shop's domain): no such server can
// be had here. An HTTP server on 127.0.0.1 only (com.sun.net.httpserver) over the state and rules
// in Shop, seeded from shop-seed.json. The app's domain is url(); its base URL is url() + "/rest1/".
// Also serves the stand-in's 3-D Secure ACS page (/acs), the page it returns to (/acs/return) and
// the card images its answers name (/img/...; customer avatars come inline as Base64).
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import javax.imageio.ImageIO;

public final class ShopServer {

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Shop shop;
    private final String url;

    private ShopServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getByAddress("localhost", new byte[] {127, 0, 0, 1});
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream seed = ShopServer.class.getResourceAsStream("shop-seed.json")) {
            if (seed == null) {
                throw new IOException("shopstub/shop-seed.json is not on the class path");
            }
            shop = new Shop(url, new InputStreamReader(seed, StandardCharsets.UTF_8));
        }
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0: a free one). */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    /** The shop's domain as the app's user types it: http://127.0.0.1:PORT */
    public String url() {
        return url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Every payment attempt and fund movement, in order (State 1 done, -1 refused, 5 awaiting 3-D). */
    public List<Shop.Transaction> transactions() {
        synchronized (shop) {
            return shop.transactionList();
        }
    }

    /** The customers, with their totals computed from their fund movements. */
    public List<Shop.Customer> customers() {
        synchronized (shop) {
            return shop.customerList();
        }
    }

    /** User names a password reminder was sent for. */
    public List<String> passwordResets() {
        synchronized (shop) {
            return shop.passwordResetList();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
                }
            }
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String method = exchange.getRequestMethod();
            synchronized (shop) {
                route(exchange, method, path, params);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", gson.toJson(Shop.failure("Sunucu hatası: " + e)));
        }
    }

    private void route(HttpExchange exchange, String method, List<String> path, Map<String, String> params)
            throws IOException {
        String first = path.isEmpty() ? "" : path.get(0);
        if (first.equals("rest1") && path.size() >= 3) {
            if (!method.equals("POST")) {
                json(exchange, 405, Shop.failure("Yalnızca POST kabul edilir."));
                return;
            }
            String op = path.get(1) + "/" + path.get(2);
            String arg = path.size() == 4 ? path.get(3) : null;
            if (path.size() > 4 || !OPS.containsKey(op) || OPS.get(op) != (arg != null)) {
                json(exchange, 404, Shop.failure("Bilinmeyen adres: /" + String.join("/", path)));
                return;
            }
            JsonObject answer;
            try {
                answer = op.equals("auth/login") ? shop.login(arg, params.get("pass")) : call(op, arg, params);
            } catch (Shop.Refusal refusal) {
                answer = Shop.failure(refusal.getMessage());
            }
            json(exchange, 200, answer);
        } else if (String.join("/", path).startsWith("srv/service/customer/forgot-password/") && path.size() == 5
                && method.equals("GET")) {
            json(exchange, 200, shop.forgotPassword(path.get(4)));
        } else if (path.equals(List.of("acs"))) {
            try {
                String to = shop.acs(params.get("TransactionNo"), params.get("MD"), params.get("Result"));
                exchange.getResponseHeaders().set("Location", to);
                send(exchange, 302, "text/html", "<html><body><a href=\"" + to + "\">Devam</a></body></html>");
            } catch (Shop.Refusal refusal) {
                send(exchange, 400, "text/html", "<html><body><h3>" + refusal.getMessage() + "</h3></body></html>");
            }
        } else if (path.equals(List.of("acs", "return"))) {
            send(exchange, 200, "text/html", "<html><body><h3>3-D Secure doğrulaması bitti (işlem "
                    + params.getOrDefault("transactionNo", "") + ").</h3></body></html>");
        } else if (path.size() == 3 && first.equals("img") && path.get(2).endsWith(".png")
                && shop.color(path.get(1), path.get(2).replace(".png", "")) != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            byte[] png = png(shop.color(path.get(1), path.get(2).replace(".png", "")));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
        } else {
            json(exchange, 404, Shop.failure("Bilinmeyen adres: /" + String.join("/", path)));
        }
    }

    /** The endpoints under /rest1/, each with whether it takes a path argument. */
    private static final Map<String, Boolean> OPS = Map.of(
            "auth/login", true,
            "fundMovement/getFundMovements", false,
            "fundMovement/pay", false,
            "fundMovement/getTransaction", true,
            "payment/getInstallmentList", false,
            "customer/getCustomers", false,
            "customer/getCustomerById", true,
            "customer/addCustomers", false);

    /** The token-checked endpoints under /rest1/. */
    private JsonObject call(String op, String arg, Map<String, String> params) {
        Shop.User user = shop.session(params.get("token"));
        switch (op) {
            case "fundMovement/getFundMovements":
                return shop.fundMovements(user, params);
            case "fundMovement/pay":
                return shop.pay(user, params.get("data"));
            case "fundMovement/getTransaction":
                return shop.transaction(user, arg);
            case "payment/getInstallmentList":
                return shop.installmentList(user, params.get("data"));
            case "customer/getCustomers":
                return shop.customers(user, params);
            case "customer/getCustomerById":
                return shop.customerById(user, arg, "true".equals(params.get("FetchAvatar")));
            case "customer/addCustomers":
                return shop.addCustomers(user, params.get("data"));
            default:
                throw new IllegalStateException(op);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** The image of png(color) as Base64, the form the customer avatars take in the answers. */
    static String base64Png(String color) {
        try {
            return Base64.getEncoder().encodeToString(png(color));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] png(String color) throws IOException {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 64, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Port from the first argument or -Dshop.port (default 8080); runs until stopped. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("shop.port", "8080"));
        ShopServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Shop API stand-in: domain " + server.url() + ", base URL " + server.url() + "/rest1/");
        new CountDownLatch(1).await();
    }
}
