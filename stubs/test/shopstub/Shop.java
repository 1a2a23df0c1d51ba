// Stand-in for the shop's REST API (the "rest1" service of the shop's domain): no such server can
// be had here. This class is its state in memory (users and their sessions, customers, card
// programs, fund movements), seeded from shop-seed.json, and the API's rules; ShopServer serves it
// over HTTP. JSON field names are the Java field names of the app's api/response, message and
// request classes.
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

public final class Shop {

    /** A login: a shop user (type "admin") or a customer (type "customer", with its customerId). */
    public static final class User {
        public String userId;
        public String username;
        public String password;
        public String type;
        public String customerId = "";
        public String email = "";

        boolean isCustomer() {
            return "customer".equals(type);
        }
    }

    /** A customer; the fields are those of the app's message.Customer. */
    public static final class Customer {
        public String CustomerId;
        public String CustomerCode;
        public String Name;
        public String Surname;
        public String Email;
        public String Avatar = "";
        public String Mobile = "";
        public String CompanyName = "";
        public String Phone = "";
        public String OfficePhone = "";
        public double TotalDept;
        public double TotalReceivable;
    }

    /** A bank's card program: BIN prefixes, look, and commission % per installment count. */
    public static final class CardProgram {
        public String cardId;
        public String bankId;
        public String bankCode;
        public String bank;
        public String cardName;
        public String brand;
        public String imageUrl;
        public String colorCode;
        public String colorCodeTop;
        public String colorCodeText;
        public int sortNumber;
        public int secure3d = 2;
        public List<String> bins = new ArrayList<>();
        public Map<String, Double> rates = new HashMap<>();
        public Map<String, Double> businessRates = new HashMap<>();
        public Map<String, Integer> plus = new HashMap<>();
    }

    /** A payment or fund movement; the first nine fields are the app's message.TransactionItem. */
    public static final class Transaction {
        public String Name;
        public double Receivable;
        public double Debt;
        public boolean IsDeleted;
        public String PaymentType = "";
        public String CustomerBankCard = "";
        public String Description = "";
        public String Installment = "";
        public long CreateDateTimeStamp;
        public String TransactionNo;
        public String CustomerId;
        /** STATE_DONE, STATE_REFUSED or STATE_3D. */
        public int State = STATE_DONE;
        public double TotalAmount;
        public String TransactionMessage = "";
        transient String md;
        transient String returnScheme;
    }

    /** A refused call: answered as success false with this text. */
    static final class Refusal extends RuntimeException {
        Refusal(String text) {
            super(text);
        }
    }

    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<CardProgram> cards = new ArrayList<>();
        List<Transaction> transactions = new ArrayList<>();
    }

    /** Pay states, as GetPaymentPresenter maps them: 1 success, -1 unsuccessful, 5 needs 3-D. */
    public static final int STATE_DONE = 1;
    public static final int STATE_REFUSED = -1;
    public static final int STATE_3D = 5;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String url;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final List<CardProgram> cards;
    private final List<Transaction> transactions;
    private final List<String> passwordResets = new ArrayList<>();
    private long nextTransactionNo = 100001;
    private int nextCustomerId = 1;

    Shop(String url, Reader seedJson) {
        this.url = url;
        Seed seed = gson.fromJson(seedJson, Seed.class);
        seed.users.forEach(u -> users.put(u.username.toLowerCase(Locale.ROOT), u));
        for (Customer c : seed.customers) {
            customers.put(c.CustomerId, c);
            nextCustomerId = Math.max(nextCustomerId, Integer.parseInt(c.CustomerId) + 1);
        }
        cards = seed.cards;
        transactions = seed.transactions;
        for (Transaction t : transactions) {
            t.Name = fullName(customers.get(t.CustomerId));
            if (t.TransactionMessage.isEmpty()) {
                t.TransactionMessage = t.Description + ". İşlem no: " + t.TransactionNo;
            }
            nextTransactionNo = Math.max(nextTransactionNo, Long.parseLong(t.TransactionNo) + 1);
        }
    }

    // ---- sessions ----

    JsonObject login(String username, String pass) {
        User user = username == null ? null : users.get(username.toLowerCase(Locale.ROOT));
        if (user == null || !user.password.equals(pass)) {
            throw new Refusal("Kullanıcı adı veya şifre hatalı.");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), user);
        JsonObject session = new JsonObject();
        session.addProperty("tableId", user.isCustomer() ? user.customerId : user.userId);
        session.addProperty("type", user.type);
        session.addProperty("token", token.toString());
        session.addProperty("userId", user.userId);
        session.addProperty("username", user.username);
        JsonObject answer = success(array(session));
        answer.add("message", messages("Giriş başarılı."));
        return answer;
    }

    /** The user a token was issued to, or a refusal. */
    User session(String token) {
        User user = token == null ? null : sessions.get(token);
        if (user == null) {
            throw new Refusal("Oturum geçersiz, lütfen tekrar giriş yapın.");
        }
        return user;
    }

    /** ForgotPasswordResponseItem: status 1 when the user (name or e-mail) is known. */
    JsonObject forgotPassword(String name) {
        JsonObject answer = new JsonObject();
        User user = name == null ? null : users.values().stream()
                .filter(u -> u.username.equalsIgnoreCase(name) || u.email.equalsIgnoreCase(name))
                .findFirst().orElse(null);
        if (user == null) {
            answer.addProperty("status", 0);
            answer.addProperty("statusText", "Bu kullanıcı adı ya da e-posta ile kayıtlı kullanıcı yok.");
        } else {
            // No e-mail is sent, although statusText says a reset link went to the user's address.
            // The username is only appended to passwordResets, which tests read through
            // passwordResetList.
            passwordResets.add(user.username);
            answer.addProperty("status", 1);
            answer.addProperty("statusText", "Şifre yenileme bağlantısı " + user.email + " adresine gönderildi.");
        }
        return answer;
    }

    // ---- fund movements and payments ----

    JsonObject fundMovements(User user, Map<String, String> params) {
        List<JsonObject> rows = new ArrayList<>();
        for (Transaction t : transactions) {
            if (t.State == STATE_DONE && (!user.isCustomer() || user.customerId.equals(t.CustomerId))) {
                rows.add(gson.toJsonTree(t).getAsJsonObject());
            }
        }
        return success(query(rows, params, Transaction.class));
    }

    JsonObject installmentList(User user, String data) {
        JsonObject request = object(data);
        double price = number(request, "Price");
        if (!(price > 0)) {
            throw new Refusal("Tutar sıfırdan büyük olmalı.");
        }
        String bin = text(request, "Bin").trim();
        boolean business = "1".equals(text(request, "IsBusiness").trim());
        if (bin.isEmpty()) {
            JsonArray list = new JsonArray();
            cards.stream().sorted(Comparator.comparingInt(c -> c.sortNumber)).forEach(card -> {
                JsonObject info = new JsonObject();
                info.addProperty("cardId", card.cardId);
                info.addProperty("bankId", card.bankId);
                info.addProperty("cardName", card.cardName);
                info.addProperty("colorCode", card.colorCode);
                info.addProperty("colorCodeTop", card.colorCodeTop);
                info.addProperty("colorCodeText", card.colorCodeText);
                info.addProperty("imageUrl", url + card.imageUrl);
                info.addProperty("currency", "TRY");
                info.addProperty("colorAble", 1);
                info.addProperty("sortNumber", card.sortNumber);
                JsonArray rows = new JsonArray();
                counts(card, business).forEach(n -> rows.add(installment(card, business, n, price)));
                info.add("installments", rows);
                list.add(info);
            });
            return success(list);
        }
        if (!bin.matches("\\d{6}")) {
            throw new Refusal("BIN 6 haneli olmalı.");
        }
        CardProgram card = program(bin);
        JsonObject info = new JsonObject();
        JsonArray rows = new JsonArray();
        info.addProperty("isIsBusiness", business);
        info.addProperty("creditdebit", "credit");
        if (card == null) {
            // a card of no program here: single payment only, through the shop's default POS
            info.addProperty("bankId", "");
            info.addProperty("brand", brand(bin));
            info.addProperty("issuer", "");
            info.addProperty("singlePosId", "default");
            info.addProperty("singleAmount", round(price));
            info.add("singlePosOptions", posOptions(2));
        } else {
            info.addProperty("bankId", card.bankId);
            info.addProperty("bankCode", card.bankCode);
            info.addProperty("brand", card.brand);
            info.addProperty("issuer", card.bank);
            info.addProperty("imageUrl", url + card.imageUrl);
            info.addProperty("singlePosId", "pos-" + card.cardId);
            info.addProperty("singleAmount", total(card, business, 1, price));
            info.add("singlePosOptions", posOptions(card.secure3d));
            counts(card, business).stream().filter(n -> n > 1)
                    .forEach(n -> rows.add(installment(card, business, n, price)));
        }
        info.add("installments", rows);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", info);
        return answer;
    }

    /** fundMovement/pay: PosTransactionResponseItem with state 1, -1 or 5 (ACS form in data.data). */
    JsonObject pay(User user, String data) {
        Transaction t = new Transaction();
        try {
            JsonObject request = object(data);
            double price = number(request, "Price");
            if (!(price > 0)) {
                throw new Refusal("Tutar sıfırdan büyük olmalı.");
            }
            Customer customer = customers.get(text(request, "CustomerId"));
            if (customer == null || (user.isCustomer() && !user.customerId.equals(customer.CustomerId))) {
                throw new Refusal("Müşteri bulunamadı.");
            }
            t.TransactionNo = String.valueOf(nextTransactionNo++);
            t.CustomerId = customer.CustomerId;
            t.Name = fullName(customer);
            t.Receivable = round(price);
            t.CreateDateTimeStamp = Instant.now().getEpochSecond();
            t.Description = text(request, "Description").isBlank() ? "Kredi kartı ile ödeme" : text(request, "Description");
            String number = text(request, "CardNumber").replace(" ", "");
            CardProgram card = number.length() >= 6 ? program(number.substring(0, 6)) : null;
            t.PaymentType = "Kredi Kartı";
            t.CustomerBankCard = (card == null ? "" : card.bank + " ") + masked(number);
            transactions.add(t);

            int installmentId = (int) number(request, "InstallmentId");
            boolean business = (installmentId % 1000) / 100 == 1;
            int count = installmentId == 0 ? 1 : installmentId % 100;
            // A real card payment is authorized by the card's issuer. Here only formats are
            // checked: a holder name, 12 to 19 digits passing Luhn, a month and two-digit year not
            // in the past, and a three-digit CVC. Any card that passes these checks is charged its
            // full total.
            checkCard(request, number);
            if (installmentId != 0 && (card == null || installmentId / 1000 != Integer.parseInt(card.cardId)
                    || !counts(card, business).contains(count))) {
                throw new Refusal("Seçilen taksit bu kart için geçerli değil.");
            }
            int plus = card == null ? 0 : card.plus.getOrDefault(String.valueOf(count), 0);
            t.TotalAmount = card == null ? round(price) : total(card, business, count, price);
            t.Installment = count == 1 ? "Tek Çekim" : count + (plus > 0 ? "+" + plus : "") + " Taksit";
            // Under 3-D Secure, the challenge page belongs to the card issuer's access control
            // server. This form instead posts to this shop's own url + "/acs", and acs settles the
            // payment there.
            if (number(request, "Secure3d") == 1 || (card != null && card.secure3d == 1)) {
                byte[] md = new byte[12];
                random.nextBytes(md);
                t.md = String.format("%024x", new BigInteger(1, md));
                t.returnScheme = text(request, "ReturnScheme").isBlank() ? "Android_TSoft_Close" : text(request, "ReturnScheme");
                t.State = STATE_3D;
                t.TransactionMessage = "3-D Secure doğrulaması bekleniyor.";
                String fields = hidden("TransactionNo", t.TransactionNo) + hidden("MD", t.md);
                JsonObject acs = new JsonObject();
                acs.addProperty("formUrl", url + "/acs");
                acs.addProperty("hiddenFields", fields);
                acs.addProperty("acsForm", "<form id=\"acs\" method=\"post\" action=\"" + url + "/acs\">" + fields
                        + "</form><script>document.getElementById('acs').submit();</script>");
                return payAnswer(t, acs);
            }
            complete(t);
            return payAnswer(t, null);
        } catch (Refusal refusal) {
            t.State = STATE_REFUSED;
            t.TransactionMessage = refusal.getMessage();
            return payAnswer(t, null);
        }
    }

    /** The ACS page's work: completes a 3-D transaction and gives the return URL, or refuses. */
    String acs(String transactionNo, String md, String result) {
        Transaction t = find(transactionNo);
        if (t == null || t.md == null || !t.md.equals(md)) {
            throw new Refusal("3-D Secure isteği geçersiz.");
        }
        if (t.State == STATE_3D) {
            // An issuer's ACS authenticates the cardholder. Here the caller's result alone decides
            // the outcome: null, empty or "ok" (any case) completes the payment, and any other
            // value refuses it.
            if (result == null || result.isEmpty() || result.equalsIgnoreCase("ok")) {
                complete(t);
            } else {
                t.State = STATE_REFUSED;
                t.TransactionMessage = "3-D Secure doğrulaması başarısız.";
            }
        }
        return url + "/acs/return?mobilekey=" + t.returnScheme + "&transactionNo=" + t.TransactionNo;
    }

    /** fundMovement/getTransaction: TransactionCheckoutResponseItem; successCheckout empty unless done. */
    JsonObject transaction(User user, String no) {
        Transaction t = find(no);
        if (t == null || (user.isCustomer() && !user.customerId.equals(t.CustomerId))) {
            throw new Refusal("İşlem bulunamadı: " + no);
        }
        JsonObject result = new JsonObject();
        result.addProperty("transactionNo", t.TransactionNo);
        result.addProperty("state", t.State);
        result.addProperty("transactionMessage", t.TransactionMessage);
        result.addProperty("successCheckout", t.State == STATE_DONE ? t.TransactionMessage : "");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", result);
        return answer;
    }

    // ---- customers ----

    JsonObject customers(User user, Map<String, String> params) {
        boolean avatar = "true".equals(params.get("FetchAvatar"));
        List<JsonObject> rows = new ArrayList<>();
        for (Customer c : customers.values()) {
            if (!user.isCustomer() || user.customerId.equals(c.CustomerId)) {
                rows.add(gson.toJsonTree(withTotals(c, avatar)).getAsJsonObject());
            }
        }
        return success(query(rows, params, Customer.class));
    }

    JsonObject customerById(User user, String id, boolean avatar) {
        Customer c = customers.get(id);
        if (c == null || (user.isCustomer() && !user.customerId.equals(id))) {
            throw new Refusal("Müşteri bulunamadı: " + id);
        }
        return success(array(gson.toJsonTree(withTotals(c, avatar))));
    }

    /** customer/addCustomers: data is a JSON array of AddCustomerRequest; all are added or none. */
    JsonObject addCustomers(User user, String data) {
        if (user.isCustomer()) {
            throw new Refusal("Bu işlem için yetkiniz yok.");
        }
        JsonArray list;
        try {
            list = JsonParser.parseString(data == null ? "" : data).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("Geçersiz veri.");
        }
        if (list.size() == 0) {
            throw new Refusal("Eklenecek müşteri yok.");
        }
        List<JsonObject> requests = new ArrayList<>();
        Set<String> emails = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        users.values().forEach(u -> emails.add(u.email));
        customers.values().forEach(c -> emails.add(c.Email));
        for (JsonElement element : list) {
            JsonObject r = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            if (text(r, "Name").isBlank() || text(r, "Surname").isBlank()) {
                throw new Refusal("Ad ve soyad zorunludur.");
            }
            if (!text(r, "Email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Refusal("Geçerli bir e-posta adresi girin.");
            }
            if (!emails.add(text(r, "Email").trim()) || users.containsKey(text(r, "Email").trim().toLowerCase(Locale.ROOT))) {
                throw new Refusal("Bu e-posta adresi zaten kayıtlı: " + text(r, "Email").trim());
            }
            if (text(r, "Password").length() < 6) {
                throw new Refusal("Şifre en az 6 karakter olmalı.");
            }
            requests.add(r);
        }
        List<String> names = new ArrayList<>();
        for (JsonObject r : requests) {
            Customer c = new Customer();
            c.CustomerId = String.valueOf(nextCustomerId++);
            c.CustomerCode = String.format("C%04d", Integer.parseInt(c.CustomerId));
            c.Name = text(r, "Name").trim();
            c.Surname = text(r, "Surname").trim();
            c.Email = text(r, "Email").trim();
            c.Mobile = text(r, "Mobile");
            c.Phone = text(r, "Phone");
            c.CompanyName = text(r, "CompanyName");
            c.OfficePhone = text(r, "OfficePhone");
            customers.put(c.CustomerId, c);
            User login = new User();
            login.userId = String.valueOf(users.size() + 1);
            login.username = c.Email.toLowerCase(Locale.ROOT);
            login.password = text(r, "Password");
            login.type = "customer";
            login.customerId = c.CustomerId;
            login.email = c.Email;
            users.put(login.username, login);
            names.add(fullName(c));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("message", messages("Müşteri eklendi: " + String.join(", ", names)));
        return answer;
    }

    // ---- read accessors for tests (copies) ----

    List<Transaction> transactionList() {
        return new ArrayList<>(transactions);
    }

    List<Customer> customerList() {
        return customers.values().stream().map(c -> withTotals(c, false)).collect(Collectors.toList());
    }

    List<String> passwordResetList() {
        return new ArrayList<>(passwordResets);
    }

    String color(String kind, String id) {
        if (kind.equals("card")) {
            return cards.stream().filter(c -> c.cardId.equals(id)).map(c -> c.colorCode).findFirst().orElse(null);
        }
        return customers.containsKey(id) ? String.format("#%06x", customers.get(id).Email.hashCode() & 0x7f7f7f) : null;
    }

    // ---- rules ----

    private void checkCard(JsonObject request, String number) {
        if (text(request, "CardHolder").isBlank()) {
            throw new Refusal("Kart sahibinin adı girilmeli.");
        }
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            throw new Refusal("Kart numarası geçersiz.");
        }
        String month = text(request, "ExpireMonth");
        String year = text(request, "ExpireYear");
        if (!month.matches("0[1-9]|1[0-2]") || !year.matches("\\d{2}")) {
            throw new Refusal("Son kullanma tarihi geçersiz.");
        }
        if (YearMonth.of(2000 + Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now())) {
            throw new Refusal("Kartın son kullanma tarihi geçmiş.");
        }
        if (!text(request, "Cvc").matches("\\d{3}")) {
            throw new Refusal("CVV 3 haneli olmalı.");
        }
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private void complete(Transaction t) {
        t.State = STATE_DONE;
        t.TransactionMessage = String.format(Locale.ROOT, "Ödeme alındı: %.2f TL, %s. İşlem no: %s",
                t.TotalAmount, t.Installment, t.TransactionNo);
    }

    private JsonObject payAnswer(Transaction t, JsonObject acs) {
        JsonObject result = new JsonObject();
        result.addProperty("state", t.State);
        result.addProperty("transactionNo", t.TransactionNo);
        result.addProperty("posTransactionNo", t.TransactionNo == null ? null : "POS" + t.TransactionNo);
        result.addProperty("transactionMessage", t.TransactionMessage);
        if (t.State == STATE_DONE) {
            JsonObject checkout = new JsonObject();
            checkout.addProperty("message", t.TransactionMessage);
            result.add("successCheckout", checkout);
        }
        if (acs != null) {
            result.add("data", acs);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", t.State != STATE_REFUSED);
        answer.add("data", result);
        if (t.State == STATE_REFUSED) {
            answer.add("message", messages(t.TransactionMessage));
        }
        return answer;
    }

    private CardProgram program(String bin) {
        return cards.stream().filter(c -> c.bins.contains(bin)).findFirst().orElse(null);
    }

    private static List<Integer> counts(CardProgram card, boolean business) {
        return (business ? card.businessRates : card.rates).keySet().stream()
                .map(Integer::parseInt).sorted().collect(Collectors.toList());
    }

    private static double total(CardProgram card, boolean business, int count, double price) {
        double rate = (business ? card.businessRates : card.rates).get(String.valueOf(count));
        return round(price * (1 + rate / 100));
    }

    /** One Installment row; ids are cardId*1000 + 100 if business + count, 0 for single payment. */
    private JsonObject installment(CardProgram card, boolean business, int count, double price) {
        double rate = (business ? card.businessRates : card.rates).get(String.valueOf(count));
        int plus = card.plus.getOrDefault(String.valueOf(count), 0);
        double total = total(card, business, count, price);
        JsonObject row = new JsonObject();
        row.addProperty("id", count == 1 ? 0 : Integer.parseInt(card.cardId) * 1000 + (business ? 100 : 0) + count);
        row.addProperty("installment", count == 1 ? 0 : count);
        row.addProperty("plusInstallment", plus);
        row.addProperty("installmentAmount", round(total / (count + plus)));
        row.addProperty("commission", BigDecimal.valueOf(rate).stripTrailingZeros().toPlainString());
        row.add("posOptions", posOptions(card.secure3d));
        row.addProperty("totalAmount", total);
        return row;
    }

    private static JsonObject posOptions(int secure3d) {
        JsonObject options = new JsonObject();
        options.addProperty("baseSecure3D", secure3d);
        options.addProperty("mandatoryCvv", 1);
        return options;
    }

    private Customer withTotals(Customer c, boolean avatar) {
        Customer copy = gson.fromJson(gson.toJson(c), Customer.class);
        copy.TotalDept = 0;
        copy.TotalReceivable = 0;
        for (Transaction t : transactions) {
            if (t.State == STATE_DONE && !t.IsDeleted && c.CustomerId.equals(t.CustomerId)) {
                copy.TotalDept = round(copy.TotalDept + t.Debt);
                copy.TotalReceivable = round(copy.TotalReceivable + t.Receivable);
            }
        }
        // the app shows the avatar from Base64 image data (BindingAdapters.bindBase64Image)
        copy.Avatar = avatar ? ShopServer.base64Png(color("avatar", c.CustomerId)) : "";
        return copy;
    }

    private Transaction find(String no) {
        return transactions.stream().filter(t -> t.TransactionNo != null && t.TransactionNo.equals(no))
                .findFirst().orElse(null);
    }

    /** limit, orderby ("Field" or "Field desc") and f ("Field | value [| equal|notequal|like]"). */
    private static JsonArray query(List<JsonObject> rows, Map<String, String> params, Class<?> type) {
        Set<String> fields = new TreeSet<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isTransient(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                fields.add(field.getName());
            }
        }
        String filter = params.getOrDefault("f", "");
        if (!filter.isBlank()) {
            String[] parts = filter.split("\\|");
            String op = parts.length == 3 ? parts[2].trim().toLowerCase(Locale.ROOT) : "equal";
            if (parts.length < 2 || parts.length > 3 || !fields.contains(parts[0].trim())
                    || !List.of("equal", "notequal", "like").contains(op)) {
                throw new Refusal("Geçersiz filtre: " + filter);
            }
            String value = parts[1].trim();
            rows.removeIf(row -> {
                String cell = cell(row, parts[0].trim());
                boolean equal = cell.equals(value) || (isNumber(cell) && isNumber(value)
                        && Double.parseDouble(cell) == Double.parseDouble(value));
                switch (op) {
                    case "equal": return !equal;
                    case "notequal": return equal;
                    default: return !cell.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                }
            });
        }
        String orderby = params.getOrDefault("orderby", "").trim();
        if (!orderby.isEmpty()) {
            String[] words = orderby.split("\\s+");
            if (!fields.contains(words[0]) || words.length > 2
                    || (words.length == 2 && !words[1].matches("(?i)asc|desc"))) {
                throw new Refusal("Geçersiz sıralama: " + orderby);
            }
            Comparator<JsonObject> order = (a, b) -> {
                String x = cell(a, words[0]);
                String y = cell(b, words[0]);
                return isNumber(x) && isNumber(y) ? Double.compare(Double.parseDouble(x), Double.parseDouble(y))
                        : x.compareToIgnoreCase(y);
            };
            rows.sort(words.length == 2 && words[1].equalsIgnoreCase("desc") ? order.reversed() : order);
        }
        int limit = rows.size();
        if (params.containsKey("limit")) {
            try {
                limit = Integer.parseInt(params.get("limit").trim());
            } catch (NumberFormatException e) {
                limit = -1;
            }
            if (limit <= 0) {
                throw new Refusal("Geçersiz limit: " + params.get("limit"));
            }
        }
        JsonArray out = new JsonArray();
        rows.stream().limit(limit).forEach(out::add);
        return out;
    }

    // ---- small helpers ----

    private static String cell(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isNumber(String s) {
        return s.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?");
    }

    private static JsonObject object(String data) {
        try {
            return JsonParser.parseString(data == null ? "" : data).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal("Geçersiz veri.");
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
        try {
            return text(o, key).isBlank() ? 0 : Double.parseDouble(text(o, key).trim());
        } catch (NumberFormatException e) {
            throw new Refusal("Geçersiz değer: " + key);
        }
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String masked(String number) {
        if (number.length() < 10) {
            return number;
        }
        String digits = number.substring(0, 6) + "*".repeat(number.length() - 10) + number.substring(number.length() - 4);
        return digits.replaceAll("(.{4})(?!$)", "$1 ");
    }

    private static String brand(String bin) {
        switch (bin.charAt(0)) {
            case '4': return "Visa";
            case '5': return "MasterCard";
            case '9': return "Troy";
            case '3': return "American Express";
            case '6': return "Discover";
            default: return "";
        }
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\">";
    }

    private static String fullName(Customer c) {
        return c == null ? "" : c.Name + " " + c.Surname;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray a = new JsonArray();
        a.add(element);
        return a;
    }

    static JsonArray messages(String text) {
        JsonArray texts = new JsonArray();
        texts.add(text);
        JsonObject message = new JsonObject();
        message.add("text", texts);
        return array(message);
    }

    static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }

    static JsonObject failure(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.add("message", messages(text));
        return answer;
    }
}
