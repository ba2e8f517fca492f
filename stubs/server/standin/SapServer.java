/*
 * Stand-in for SAP's two RFC SOAP services that the app calls with ksoap2 and Basic credentials:
 * ZAPP_GET_STOCK_MULTIPLE answers a T_DATA item per plant and batch of each article asked, and
 * ZAPP_CREATE_SO creates a sale order when every item's quantity is in stock in the order's sales
 * organisation (taking it out of stock), or answers EX_VBELN 0 with the short items flagged
 * NO_STOCK_IND and their CHARG_LIST. Stock comes from stubs/data/sap_stock.txt
 * (MATNR;WERKS;CHARG;ATP); quantities are compared in the order's own unit.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

class SapServer {

    private static final String RFC = "urn:sap-com:document:sap:rfc:functions";

    /** One batch of an article in a plant; atp falls as orders take it. */
    private static class Stock {
        final String article, plant, batch;
        double atp;

        Stock(String[] fields) {
            article = fields[0];
            plant = fields[1];
            batch = fields[2];
            atp = Double.parseDouble(fields[3]);
        }
    }

    private final List<Stock> stock = new ArrayList<>();
    private long nextOrder = 80000001L;

    SapServer(Path stockFile) throws IOException {
        for (String line : Files.readAllLines(stockFile)) {
            if (!line.trim().isEmpty()) {
                stock.add(new Stock(line.trim().split(";")));
            }
        }
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        if (!StandInServers.authorized(exchange, "MOBSERVICE", "PRODUCTION_PASSWORD_PLACEHOLDER")
                && !StandInServers.authorized(exchange, "MOBSERVICE", "QUALITY_PASSWORD_PLACEHOLDER")) {
            StandInServers.send(exchange, 401, "text/html", "<html><body>Unauthorized</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Element function;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(new ByteArrayInputStream(StandInServers.body(exchange)));
            function = children(child(request.getDocumentElement(), "Body")).get(0);
        } catch (Exception e) {
            StandInServers.send(exchange, 500, "text/xml", fault("Bad request: " + e.getMessage()));
            return;
        }
        String name = function.getLocalName();
        String answer;
        if (name.equals("ZAPP_GET_STOCK_MULTIPLE")) {
            answer = stock(function);
        } else if (name.equals("ZAPP_CREATE_SO")) {
            answer = createOrder(function);
        } else {
            StandInServers.send(exchange, 500, "text/xml", fault("Unknown function " + name));
            return;
        }
        StandInServers.send(exchange, 200, "text/xml", envelope("<n0:" + name + "Response xmlns:n0=\"" + RFC + "\">"
                + answer + "</n0:" + name + "Response>").getBytes(StandardCharsets.UTF_8));
    }

    private String stock(Element function) {
        StringBuilder rows = new StringBuilder("<T_DATA>");
        for (Element item : children(child(function, "T_DATA"))) {
            String article = text(item, "MATNR");
            for (Stock batch : stock) {
                if (batch.article.equals(article)) {
                    rows.append("<item>").append(tag("MATNR", article)).append(tag("WERKS", batch.plant))
                            .append(tag("CHARG", batch.batch)).append(tag("ATP", quantity(batch.atp)))
                            .append(tag("TOT_QTY", quantity(total(article, batch.plant, "")))).append("</item>");
                }
            }
        }
        return rows.append("</T_DATA>").toString();
    }

    private String createOrder(Element function) {
        String plant = text(function, "IM_VKORG");
        List<Element> items = children(child(function, "T_ITEM"));
        StringBuilder rows = new StringBuilder("<T_ITEM>");
        int short_ = 0;
        for (Element item : items) {
            String article = text(item, "MATNR");
            boolean enough = Double.parseDouble(text(item, "QTY")) <= total(article, plant, text(item, "CHARG"));
            StringBuilder batches = new StringBuilder();
            for (Stock batch : stock) {
                if (!enough && batch.article.equals(article)) {
                    batches.append(batches.length() > 0 ? ";" : "").append(batch.plant).append(',')
                            .append(batch.batch).append(',').append(quantity(batch.atp));
                }
            }
            short_ += enough ? 0 : 1;
            rows.append("<item>").append(tag("MATNR", article)).append(tag("QTY", text(item, "QTY")))
                    .append(tag("SPCL_TEXT", "")).append(tag("NO_STOCK_IND", enough ? "" : "X"))
                    .append(tag("CHARG_LIST", batches.toString())).append(tag("PRC_DIFF_IND", ""))
                    .append(tag("PRC_DIFF_NEW", "")).append(tag("INDICATOR1", "")).append("</item>");
        }
        rows.append("</T_ITEM>");
        if (short_ > 0) {
            return tag("EX_CL_MSG", "") + tag("EX_SO_MSG", short_ + " item(s) short of stock") + tag("EX_VBELN", "0") + rows;
        }
        for (Element item : items) {
            take(text(item, "MATNR"), plant, text(item, "CHARG"), Double.parseDouble(text(item, "QTY")));
        }
        return tag("EX_CL_MSG", "") + tag("EX_SO_MSG", "0") + tag("EX_VBELN", String.format(Locale.US, "%010d", nextOrder++)) + rows;
    }

    /** Stock of the article in the plant, in one batch or (batch empty) in all. */
    private double total(String article, String plant, String batch) {
        double total = 0;
        for (Stock row : stock) {
            if (row.article.equals(article) && row.plant.equals(plant) && (batch.isEmpty() || row.batch.equals(batch))) {
                total += row.atp;
            }
        }
        return total;
    }

    private void take(String article, String plant, String batch, double quantity) {
        for (Stock row : stock) {
            if (quantity > 0 && row.article.equals(article) && row.plant.equals(plant) && (batch.isEmpty() || row.batch.equals(batch))) {
                double taken = Math.min(quantity, row.atp);
                row.atp -= taken;
                quantity -= taken;
            }
        }
    }

    private static String quantity(double value) {
        return String.format(Locale.US, "%.3f", value);
    }

    private static String tag(String name, String value) {
        return value.isEmpty() ? "<" + name + "/>" : "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    private static String envelope(String body) {
        return "<soap-env:Envelope xmlns:soap-env=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap-env:Header/><soap-env:Body>"
                + body + "</soap-env:Body></soap-env:Envelope>";
    }

    private static byte[] fault(String message) {
        return envelope("<soap-env:Fault><faultcode>soap-env:Client</faultcode><faultstring>" + message
                + "</faultstring></soap-env:Fault>").getBytes(StandardCharsets.UTF_8);
    }

    private static Element child(Element parent, String name) {
        for (Element child : children(parent)) {
            if (name.equals(child.getLocalName())) {
                return child;
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    private static List<Element> children(Element parent) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    private static String text(Element parent, String name) {
        return child(parent, name).getTextContent().trim();
    }
}
