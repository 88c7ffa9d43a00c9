/*
 * Stand-in for the NFZ eWUS service, which can't be had here: an HTTPS server on this machine with
 * the Auth (login) and ServiceBroker (checkCWU) endpoints, on the production and -auth-test paths.
 * Its accounts and registry are accounts.txt and registry.txt beside it; its certificate is
 * localhost.p12 (password changeit). Faults come in HTTP 200 bodies, which both of the app's
 * calls read. Run alone: java -cp target/classes ewus.EwusServer [port] (default 18443).
 */
package ewus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serves the two eWUS calls separately for each environment path. A login finds the account line
 * by domain and login, then checks the password, and for accounts with a non-empty operator type
 * also checks that type and the SWD or doctor identifier; it then stores a new session and token
 * in that environment's map. A checkCWU must present that same session and token pair. It then
 * checks that the PESEL is 11 digits and builds the status from the PESEL's registry line, with
 * status 0 when the PESEL is not in the registry. Patient details are added only when the status
 * is 1. A body that does not parse as XML makes the handler throw an IOException rather than
 * return a fault.
 */
public class EwusServer {
    private static final String[] ENVIRONMENTS = {"ws-broker-server-ewus", "ws-broker-server-ewus-auth-test"};
    private static final String ENVELOPE = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
            + "xmlns:com=\"http://xml.kamsoft.pl/ws/common\" xmlns:kaas=\"http://xml.kamsoft.pl/ws/kaas/login_types\" "
            + "xmlns:brok=\"http://xml.kamsoft.pl/ws/broker\">%s</soapenv:Envelope>";

    private final List<String[]> accounts = read("accounts.txt");
    private final Map<String, String[]> registry = new HashMap<>();
    /** session id to token, one map an environment: a login is good only where it was made */
    private final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();
    private final HttpsServer server;
    private final AtomicLong operations = new AtomicLong(System.currentTimeMillis());

    public EwusServer(int port) throws Exception {
        for (String[] person : read("registry.txt")) registry.put(person[0], person);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = EwusServer.class.getResourceAsStream("localhost.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (String environment : ENVIRONMENTS) {
            sessions.put(environment, new ConcurrentHashMap<>());
            server.createContext("/" + environment + "/services/Auth", exchange -> answer(exchange, login(environment, parse(exchange))));
            server.createContext("/" + environment + "/services/ServiceBroker", exchange -> answer(exchange, checkCwu(environment, parse(exchange))));
        }
        server.start();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18443;
        new EwusServer(port);
        System.out.println("eWUS stand-in at https://localhost:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    /** Checks the credential items against the accounts; a good login gets a new session and token. */
    private String login(String environment, Document request) {
        Map<String, String> items = new HashMap<>();
        NodeList names = request.getElementsByTagNameNS("*", "name");
        NodeList values = request.getElementsByTagNameNS("*", "stringValue");
        for (int i = 0; i < names.getLength() && i < values.getLength(); i++)
            items.put(names.item(i).getTextContent(), values.item(i).getTextContent());
        String password = text(request, "password");
        for (String[] account : accounts) {
            if (!account[0].equals(items.get("domain")) || !account[1].equals(items.get("login"))) continue;
            if (!account[2].equals(password))
                return fault("Niepoprawne hasło dla użytkownika " + account[1] + ".");
            String idKey = "SWD".equals(account[3]) ? "idntSwd" : "idntLek";
            if (!account[3].isEmpty() && !(account[3].equals(items.get("type")) && account[4].equals(items.get(idKey))))
                return fault("Niepoprawny typ lub identyfikator operatora.");
            String session = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
            sessions.get(environment).put(session, token);
            return String.format(ENVELOPE, "<soapenv:Header><com:session id=\"" + session + "\"/><com:authToken id=\"" + token
                    + "\"/></soapenv:Header><soapenv:Body><kaas:loginReturn>[000] Użytkownik " + escape(account[1])
                    + " został prawidłowo zalogowany" + (environment.endsWith("test") ? " na serwerze testowym." : ".")
                    + "</kaas:loginReturn></soapenv:Body>");
        }
        return fault("Nieznany użytkownik " + items.get("login") + " w oddziale " + items.get("domain") + ".");
    }

    /** Answers a checkCWU for a session of this environment from the registry. */
    private String checkCwu(String environment, Document request) {
        String session = attribute(request, "session"), token = attribute(request, "authToken");
        if (session.isEmpty() || !token.equals(sessions.get(environment).get(session)))
            return fault("SessionExceptionMsg");
        String pesel = text(request, "numer_pesel");
        if (!pesel.matches("\\d{11}"))
            return fault("Niepoprawny numer PESEL: " + pesel + ".");
        String[] person = registry.get(pesel);
        StringBuilder answer = new StringBuilder("<ewus:status_cwu_odp xmlns:ewus=\"https://ewus.nfz.gov.pl/ws/broker/ewus/status_cwu/v5\" id_operacji=\"")
                .append(operations.incrementAndGet()).append("\"><ewus:status_cwu>").append(person == null ? "0" : person[1])
                .append("</ewus:status_cwu><ewus:numer_pesel>").append(escape(pesel)).append("</ewus:numer_pesel>");
        if (person != null && "1".equals(person[1])) {
            answer.append("<ewus:pacjent><ewus:data_waznosci_potwierdzenia>").append(person[6])
                    .append("</ewus:data_waznosci_potwierdzenia><ewus:status_ubezp")
                    .append(person[3].isEmpty() ? "" : " ozn_rec=\"" + person[3] + "\"").append(">").append(person[2])
                    .append("</ewus:status_ubezp><ewus:imie>").append(escape(person[4])).append("</ewus:imie><ewus:nazwisko>")
                    .append(escape(person[5])).append("</ewus:nazwisko>");
            if (person.length > 7 && !person[7].isEmpty()) {
                answer.append("<ewus:informacje_dodatkowe>");
                for (String info : person[7].split("\\^")) {
                    String[] parts = info.split("\\|");
                    answer.append("<ewus:informacja kod=\"").append(escape(parts[0])).append("\" poziom=\"").append(parts[1])
                            .append("\" wartosc=\"").append(escape(parts[2])).append("\"/>");
                }
                answer.append("</ewus:informacje_dodatkowe>");
            }
            answer.append("</ewus:pacjent>");
        }
        answer.append("</ewus:status_cwu_odp>");
        return String.format(ENVELOPE, "<soapenv:Body><brok:executeServiceReturn><brok:date>" + escape(text(request, "date"))
                + "</brok:date><brok:payload><brok:textload>" + answer + "</brok:textload></brok:payload></brok:executeServiceReturn></soapenv:Body>");
    }

    private static String fault(String message) {
        return String.format(ENVELOPE, "<soapenv:Body><soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>"
                + escape(message) + "</faultstring></soapenv:Fault></soapenv:Body>");
    }

    private static Document parse(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new ByteArrayInputStream(in.readAllBytes()));
        } catch (Exception e) {
            throw new IOException("Not a SOAP request", e);
        }
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(Document document, String localName) {
        NodeList nodes = document.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    private static String attribute(Document document, String localName) {
        NodeList nodes = document.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? "" : ((Element) nodes.item(0)).getAttribute("id");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The ;-separated lines of a data file beside this class, comments left out. */
    private static List<String[]> read(String file) {
        List<String[]> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(EwusServer.class.getResourceAsStream(file), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine())
                if (!line.isEmpty() && !line.startsWith("#")) lines.add(line.split(";", -1));
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
        return lines;
    }
}
