/*
 * Stand-in for the quotation REST backend behind webservice/ApiInterface (JSON in, JSON out, with
 * the field names of the app's model classes). Users and companies come from stubs/data; the
 * quotations (carts) that postSaveProduct stores live here, and the cart calls read and change
 * them. A cart answers as one Datum with its QuotationList lines; its PDF is served at pdf/<id>.pdf.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Backend {

    private static final String SENT_TO_SAP = "Article already sent to SAP cannot be removed/updated";
    private static final String[] LINE_FIELDS = {"article", "article_description", "barcode", "batch", "branch_stock",
            "company_code", "added_date", "item_discount", "one_uom_quantity", "price_for_each", "quantity", "sale_type",
            "selling_price_for_each", "uae_stock", "uom", "actual_price", "mc"};
    private static final String[] CUSTOMER_FIELDS = {"emp_id", "customer_id", "customer_name", "area", "contact_no",
            "contact_person", "credit_limit", "email", "is_one_time"};

    private final StandInServers servers;
    private final JsonArray users;
    private final JsonArray companies;
    /** The stored carts, each a Datum. */
    public final List<JsonObject> carts = new ArrayList<>();
    /** The FCM id each user's device registered at its last login, for pushing price requests. */
    public final Map<String, String> fcmIds = new HashMap<>();
    private int nextId = 1;

    Backend(StandInServers servers) throws IOException {
        this.servers = servers;
        users = new JsonParser().parse(new String(Files.readAllBytes(servers.data.resolve("users.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        companies = new JsonParser().parse(new String(Files.readAllBytes(servers.data.resolve("companies.json")), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject request = new JsonParser().parse(new String(StandInServers.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer;
        switch (call) {
            case "login": answer = login(request); break;
            case "company_details": answer = companyDetails(request); break;
            case "product_list":
            case "my_placed_orders": answer = carts(request.get("emp_id").getAsString(), 1, "Carts of " + request.get("emp_id").getAsString()); break;
            case "save_product": answer = save(request); break;
            case "update_quantity":
            case "update_quantity_batch":
            case "update_actual_price":
            case "delete_product": answer = changeLine(call, request); break;
            case "send_sap_number": answer = sapNumbers(request); break;
            case "send_mail":
            case "order_send_mail": answer = mail(request); break;
            default:
                StandInServers.send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        if (answer == null) {
            StandInServers.send(exchange, 404, "text/plain", "Quotation not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInServers.send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject login(JsonObject request) {
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("user_code").getAsString().equals(string(request, "user_name"))
                    && user.get("user_pwd").getAsString().equals(string(request, "password"))) {
                fcmIds.put(user.get("user_code").getAsString(), string(request, "fcm_id"));
                JsonObject data = user.deepCopy();
                data.remove("user_pwd");
                JsonArray userData = new JsonArray();
                userData.add(data);
                JsonObject answer = status(1, "msg", "Login successful");
                answer.add("userData", userData);
                answer.addProperty("gcm_reg", true);
                return answer;
            }
        }
        return status(0, "msg", "Invalid Employee ID or Password");
    }

    private JsonObject companyDetails(JsonObject request) {
        for (JsonElement company : companies) {
            if (company.getAsJsonObject().get("company_id").getAsString().equals(string(request, "company_id"))) {
                JsonObject answer = status(1, "message", "Company details");
                answer.add("data", company);
                return answer;
            }
        }
        return status(0, "message", "No such company");
    }

    /**
     * type New stores a new cart, unless the customer has one (status 2); Add appends the lines to
     * that cart, Delete replaces its lines, Replace stores a further cart (a new order). A cart with
     * lines already in SAP can't be changed (status 3).
     */
    private JsonObject save(JsonObject request) {
        String type = string(request, "type");
        JsonObject existing = find(string(request, "emp_id"), string(request, "customer_id"), string(request, "customer_name"));
        if (type.equals("New") && existing != null) {
            return status(2, "message", "This customer already has a cart on the server. ");
        }
        if ((type.equals("Add") || type.equals("Delete")) && existing != null && sentLines(existing) > 0) {
            return status(3, "message", "Please complete the previous order of this customer first");
        }
        if (!type.equals("New") && !type.equals("Add") && !type.equals("Delete") && !type.equals("Replace")) {
            return status(0, "message", "Unknown type " + type);
        }
        JsonObject cart = existing;
        if (cart == null || type.equals("Replace") || type.equals("New")) {
            cart = new JsonObject();
            cart.addProperty("id", String.valueOf(nextId++));
            for (String field : CUSTOMER_FIELDS) {
                cart.addProperty(field, string(request, field));
            }
            cart.addProperty("created_date", now());
            cart.addProperty("is_order_placed", "0");
            for (String field : new String[]{"delivery_address", "remark", "delivery_charge"}) {
                cart.addProperty(field, "");
            }
            cart.addProperty("pdf_url", servers.url() + "pdf/" + cart.get("id").getAsString() + ".pdf");
            cart.add("quotation_list", new JsonArray());
            carts.add(cart);
        }
        if (type.equals("Delete")) {
            cart.add("quotation_list", new JsonArray());
        }
        if (!type.equals("Add")) {
            cart.addProperty("header_discount", string(request, "header_discount"));
        }
        for (JsonElement element : request.getAsJsonArray("quotation")) {
            JsonObject quotation = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("id", String.valueOf(nextId++));
            line.addProperty("quotation_customer_id", cart.get("id").getAsString());
            line.addProperty("quotation_customer_name", string(cart, "customer_name"));
            for (String field : LINE_FIELDS) {
                line.addProperty(field, string(quotation, field));
            }
            line.addProperty("total_price", string(quotation, "price"));
            line.addProperty("created_date", now());
            line.addProperty("sap_number", "0");
            cart.getAsJsonArray("quotation_list").add(line);
        }
        total(cart);
        return status(1, "message", "Quotation saved");
    }

    /** The quantity, batch and actual-price updates and the removal of one line not yet in SAP. */
    private JsonObject changeLine(String call, JsonObject request) {
        JsonObject cart = find(string(request, "emp_id"), string(request, "customer_id"), string(request, "customer_name"));
        JsonObject line = null;
        for (JsonElement element : cart == null ? new JsonArray() : cart.getAsJsonArray("quotation_list")) {
            JsonObject candidate = element.getAsJsonObject();
            boolean sameBatch = string(candidate, "batch").equals(string(request, "batch"));
            // a batch update names the new batch: it changes the article's line of another batch
            if (string(candidate, "article").equals(string(request, "article")) && (sameBatch || call.equals("update_quantity_batch"))
                    && (line == null || sameBatch)) {
                line = candidate;
            }
        }
        if (line == null) {
            return status(0, "message", "Article not found in the cart");
        }
        if (!string(line, "sap_number").equals("0")) {
            return status(0, "message", SENT_TO_SAP);
        }
        String message;
        if (call.equals("delete_product")) {
            cart.getAsJsonArray("quotation_list").remove(line);
            if (cart.getAsJsonArray("quotation_list").size() == 0) {
                carts.remove(cart);
            }
            message = "Article removed";
        } else if (call.equals("update_actual_price")) {
            line.addProperty("actual_price", string(request, "actual_price"));
            message = "Actual price updated";
        } else {
            line.addProperty("quantity", string(request, "quantity"));
            line.addProperty("item_discount", string(request, "discount"));
            line.addProperty("batch", string(request, "batch"));
            double each = Math.max(number(line, "price_for_each"), number(line, "selling_price_for_each"));
            line.addProperty("total_price", format(each * number(line, "quantity") * number(line, "one_uom_quantity")));
            message = "Quantity updated";
        }
        total(cart);
        return carts(string(request, "emp_id"), 1, message);
    }

    private JsonObject sapNumbers(JsonObject request) {
        for (JsonElement element : request.getAsJsonArray("cart_items")) {
            JsonObject item = element.getAsJsonObject();
            for (JsonObject cart : carts) {
                for (JsonElement line : cart.getAsJsonArray("quotation_list")) {
                    if (string(line.getAsJsonObject(), "id").equals(string(item, "id"))) {
                        line.getAsJsonObject().addProperty("sap_number", string(item, "sap_number"));
                    }
                }
                cart.addProperty("is_order_placed", sentLines(cart) == cart.getAsJsonArray("quotation_list").size() ? "1" : "0");
            }
        }
        return carts(string(request, "emp_id"), 1, "SAP number saved");
    }

    /** Keeps the delivery details on the cart and answers the link of its PDF; null if no such cart. */
    private JsonObject mail(JsonObject request) {
        JsonObject cart = null;
        for (JsonObject candidate : carts) {
            if (string(candidate, "id").equals(string(request, "quotation_customer_id"))) {
                cart = candidate;
            }
        }
        if (cart == null) {
            return null;
        }
        cart.addProperty("delivery_address", string(request, "delivery_address"));
        cart.addProperty("remark", string(request, "remark"));
        cart.addProperty("delivery_charge", string(request, "delivery_charge"));
        JsonObject answer = status(1, "message", "Quotation mailed to " + string(request, "email"));
        answer.addProperty("pdf_url", string(cart, "pdf_url"));
        return answer;
    }

    /** GET pdf/<cart id>.pdf: the quotation as it stands. */
    synchronized void handlePdf(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pdf/".length());
        for (JsonObject cart : carts) {
            if (name.equals(string(cart, "id") + ".pdf")) {
                StandInServers.send(exchange, 200, "application/pdf", Pdf.page(quotationText(cart)));
                return;
            }
        }
        StandInServers.send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> quotationText(JsonObject cart) {
        List<String> text = new ArrayList<>();
        text.add("Quotation " + string(cart, "id") + "    " + string(cart, "created_date"));
        text.add("Customer: " + string(cart, "customer_name") + " (" + string(cart, "customer_id") + ")");
        text.add("Delivery address: " + string(cart, "delivery_address"));
        text.add("");
        for (JsonElement element : cart.getAsJsonArray("quotation_list")) {
            JsonObject line = element.getAsJsonObject();
            text.add(string(line, "article") + "  " + string(line, "article_description") + "  " + string(line, "quantity")
                    + " " + string(line, "uom") + "  total " + string(line, "total_price") + "  discount " + string(line, "item_discount"));
        }
        text.add("");
        text.add("Total: " + string(cart, "total_amount") + "   Discount: " + string(cart, "header_discount"));
        text.add("VAT: " + string(cart, "cust_vat_amount") + "   Net total: " + string(cart, "net_total"));
        text.add("Note: " + string(cart, "remark") + "   Delivery charge: " + string(cart, "delivery_charge"));
        return text;
    }

    private JsonObject carts(String employee, int status, String message) {
        JsonObject answer = status(status, "message", message);
        JsonArray data = new JsonArray();
        for (JsonObject cart : carts) {
            if (string(cart, "emp_id").equals(employee)) {
                data.add(cart);
            }
        }
        answer.add("data", data);
        return answer;
    }

    /** The latest cart of this employee for this customer. */
    private JsonObject find(String employee, String customerId, String customerName) {
        JsonObject found = null;
        for (JsonObject cart : carts) {
            if (string(cart, "emp_id").equals(employee) && string(cart, "customer_id").equals(customerId)
                    && string(cart, "customer_name").equals(customerName)) {
                found = cart;
            }
        }
        return found;
    }

    private static int sentLines(JsonObject cart) {
        int sent = 0;
        for (JsonElement line : cart.getAsJsonArray("quotation_list")) {
            sent += string(line.getAsJsonObject(), "sap_number").equals("0") ? 0 : 1;
        }
        return sent;
    }

    /** Lines less their discounts, less the header discount, plus the employee's VAT percentage. */
    private void total(JsonObject cart) {
        double total = 0;
        for (JsonElement element : cart.getAsJsonArray("quotation_list")) {
            total += number(element.getAsJsonObject(), "total_price") - number(element.getAsJsonObject(), "item_discount");
        }
        double afterDiscount = total - number(cart, "header_discount");
        double vat = afterDiscount * vatPercent(string(cart, "emp_id")) / 100;
        cart.addProperty("total_amount", format(total));
        cart.addProperty("cust_total_amount_after_discount", format(afterDiscount));
        cart.addProperty("cust_vat_amount", format(vat));
        cart.addProperty("net_total", format(afterDiscount + vat));
        cart.addProperty("updated_date", now());
    }

    private double vatPercent(String employee) {
        for (JsonElement user : users) {
            if (string(user.getAsJsonObject(), "user_code").equals(employee)) {
                return number(user.getAsJsonObject(), "vat_amount");
            }
        }
        return 0;
    }

    private static JsonObject status(int status, String messageField, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty(messageField, message);
        return answer;
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(JsonObject object, String field) {
        String value = string(object, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
