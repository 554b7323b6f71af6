// Stand-in for the back end's storage: in memory, seeded from the data folder's JSON files at start.
package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** What the server knows. Every method is synchronized: handlers run on several threads. */
public final class State {

    /** A signed-up user of the identity service. */
    static final class User {
        final String email;
        String password;
        final String contract;
        /** part: account: set once the registration link is used (the identity's e-mail_verified). */
        boolean verified;

        User(String email, String password, String contract) {
            this.email = email;
            this.password = password;
            this.contract = contract;
        }
    }

    final JsonNode config;
    final ArrayNode contracts;
    final ArrayNode stations;
    final ArrayNode parks;
    final ArrayNode offers;
    final ArrayNode offerGroups;
    final ArrayNode contents;
    // --- part: subscribe (supplements of the offers, their items) ---
    final ArrayNode supplements;
    final ArrayNode items;
    final ArrayNode campaigns;
    /** The contract's shops: none until a test's own call sets them (setShops). */
    final ArrayNode shops;
    // --- part: account (the sponsor welcome screen) ---
    final ArrayNode sponsorings;
    final ArrayNode assets;
    final Jwt jwt;

    private final ObjectMapper json;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<UUID, ObjectNode> accounts = new LinkedHashMap<>();
    private final Set<String> clientRefreshTokens = new HashSet<>();
    private final Map<String, String> loginCodes = new LinkedHashMap<>();
    private final Map<String, String> identityRefreshTokens = new LinkedHashMap<>();
    private final Map<UUID, List<ObjectNode>> processes = new LinkedHashMap<>();
    private final Map<UUID, List<ObjectNode>> subscriptions = new LinkedHashMap<>();
    private final Map<UUID, List<ObjectNode>> devices = new LinkedHashMap<>();
    private final Set<UUID> paid = new HashSet<>();
    private long nextExecutionId = 1;

    State(File dataDir, ObjectMapper json) throws IOException {
        this.json = json;
        this.config = json.readTree(new File(dataDir, "config.json"));
        this.contracts = (ArrayNode) json.readTree(new File(dataDir, "contracts.json"));
        this.stations = (ArrayNode) json.readTree(new File(dataDir, "stations.json"));
        this.parks = (ArrayNode) json.readTree(new File(dataDir, "parks.json"));
        this.offers = (ArrayNode) json.readTree(new File(dataDir, "offers.json"));
        this.offerGroups = (ArrayNode) json.readTree(new File(dataDir, "offer-groups.json"));
        this.contents = (ArrayNode) json.readTree(new File(dataDir, "contents.json"));
        this.sponsorings = (ArrayNode) json.readTree(new File(dataDir, "sponsoring.json"));
        this.assets = (ArrayNode) json.readTree(new File(dataDir, "assets.json"));
        this.jwt = new Jwt(config.path("authKey").asText(), json);
        this.bikes = readArray(json, dataDir, "bikes.json");
        this.parkings = readArray(json, dataDir, "parkings.json");
        this.badges = readArray(json, dataDir, "badges.json");
        this.options = readArray(json, dataDir, "options.json");
        // part: subscribe: the offers' supplements and the items they offer
        this.supplements = readArray(json, dataDir, "supplements.json");
        this.items = readArray(json, dataDir, "items.json");
        this.campaigns = readArray(json, dataDir, "campaigns.json");
        this.shops = json.createArrayNode();
        // part: content: the FAQs and the news feed
        this.faqs = readArray(json, dataDir, "faqs.json");
        this.news = readArray(json, dataDir, "news.json");
    }

    // --- client (app) tokens ---

    synchronized String newClientRefreshToken() {
        String token = UUID.randomUUID().toString();
        clientRefreshTokens.add(token);
        return token;
    }

    synchronized boolean isClientRefreshToken(String token) {
        return clientRefreshTokens.contains(token);
    }

    /** Forgets every refresh token handed out, as a server restart or a revocation would. */
    public synchronized void revokeRefreshTokens() {
        clientRefreshTokens.clear();
        identityRefreshTokens.clear();
    }

    String accessToken(String subject) {
        return jwt.sign(subject, config.path("accessTokenSeconds").asLong(3600));
    }

    // --- identities and accounts ---

    synchronized User user(String email) {
        return users.get(email.toLowerCase());
    }

    /** Signs up: a user of the identity service and its account on the contract. */
    synchronized ObjectNode createUser(String email, String password, String contract, String type) {
        users.put(email.toLowerCase(), new User(email, password, contract));
        return createAccount(email, contract, type);
    }

    /** part: account: the account of the e-mail on the contract (also for an identity of another contract). */
    synchronized ObjectNode createAccount(String email, String contract, String type) {
        ObjectNode account = json.createObjectNode();
        UUID id = UUID.randomUUID();
        account.put("id", id.toString());
        account.put("email", email);
        account.put("createdAt", System.currentTimeMillis());
        account.put("contractCode", contract);
        account.putNull("firstName");
        account.putNull("lastName");
        account.put("sex", "UNKNOWN");
        account.put("optInSystem", "UNSEEN");
        account.put("optInPartner", "UNSEEN");
        account.putArray("children");
        account.put("completion", 0.0);
        account.putNull("paymentInfosId");
        account.putArray("stations");
        account.put("isAnonymous", false);
        account.put("isLocked", false);
        account.putArray("tags");
        account.put("type", type == null ? "END_USER" : type);
        accounts.put(id, account);
        return account;
    }

    synchronized void deleteUser(String email) {
        User user = users.remove(email.toLowerCase());
        if (user != null) {
            accounts.values().removeIf(a -> a.path("email").asText().equalsIgnoreCase(email));
        }
    }

    synchronized String newLoginCode(String email) {
        String code = UUID.randomUUID().toString();
        loginCodes.put(code, email);
        return code;
    }

    /** The email a login code was given for; a code is good once. */
    synchronized String useLoginCode(String code) {
        return loginCodes.remove(code);
    }

    synchronized String newIdentityRefreshToken(String email) {
        String token = UUID.randomUUID().toString();
        identityRefreshTokens.put(token, email);
        return token;
    }

    synchronized String identityRefreshTokenOwner(String token) {
        return identityRefreshTokens.get(token);
    }

    synchronized ObjectNode account(UUID id) {
        return accounts.get(id);
    }

    synchronized ObjectNode accountByEmail(String email) {
        for (ObjectNode account : accounts.values()) {
            if (account.path("email").asText().equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    /** part: account: the e-mail's account on the contract (an identity may have one on several contracts). */
    synchronized ObjectNode accountByEmail(String email, String contract) {
        for (ObjectNode account : accounts.values()) {
            if (account.path("email").asText().equalsIgnoreCase(email) && account.path("contractCode").asText().equals(contract)) return account;
        }
        return null;
    }

    /** part: account: a confirmed new e-mail: the identity and its accounts take the new address. */
    synchronized void changeEmail(String email, String newEmail) {
        User user = users.remove(email.toLowerCase());
        if (user == null) return;
        User moved = new User(newEmail, user.password, user.contract);
        moved.verified = user.verified;
        users.put(newEmail.toLowerCase(), moved);
        for (ObjectNode account : accounts.values()) {
            if (account.path("email").asText().equalsIgnoreCase(email)) account.put("email", newEmail);
        }
    }

    /** part: account: the account's process of that execution id, or null. */
    synchronized ObjectNode process(UUID accountId, long executionId) {
        for (ObjectNode process : processes.getOrDefault(accountId, Collections.emptyList())) {
            if (process.path("executionId").asLong() == executionId) return process;
        }
        return null;
    }

    // --- payments, processes, subscriptions ---

    /** Marks the account's payments as accepted (a test's own call; unpaid otherwise). */
    public synchronized void setPaid(UUID accountId, boolean isPaid) {
        if (isPaid) paid.add(accountId); else paid.remove(accountId);
        // part: data: the account names its means of payment once it has one (GET .../payment)
        ObjectNode account = accounts.get(accountId);
        if (account != null) account.put("paymentInfosId", isPaid ? paymentInfosId(accountId) : null);
    }

    static String paymentInfosId(UUID accountId) {
        return UUID.nameUUIDFromBytes(("payment:" + accountId).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    public synchronized boolean isPaid(UUID accountId) {
        return paid.contains(accountId);
    }

    synchronized long recordProcess(UUID accountId, ObjectNode process) {
        long executionId = nextExecutionId++;
        process.put("executionId", executionId);
        processes.computeIfAbsent(accountId, k -> new ArrayList<>()).add(process);
        return executionId;
    }

    /** The processes received for the account, oldest first. */
    public synchronized List<ObjectNode> processes(UUID accountId) {
        return new ArrayList<>(processes.getOrDefault(accountId, Collections.emptyList()));
    }

    synchronized void addSubscription(UUID accountId, ObjectNode subscription) {
        subscriptions.computeIfAbsent(accountId, k -> new ArrayList<>()).add(subscription);
    }

    public synchronized List<ObjectNode> subscriptions(UUID accountId) {
        return new ArrayList<>(subscriptions.getOrDefault(accountId, Collections.emptyList()));
    }

    synchronized void addDevice(UUID accountId, ObjectNode device) {
        List<ObjectNode> list = devices.computeIfAbsent(accountId, k -> new ArrayList<>());
        list.removeIf(d -> d.path("deviceToken").equals(device.path("deviceToken")));
        list.add(device);
    }

    synchronized boolean removeDevice(UUID accountId, JsonNode device) {
        return devices.getOrDefault(accountId, new ArrayList<>()).removeIf(d -> d.path("deviceToken").equals(device.path("deviceToken")));
    }

    public synchronized List<ObjectNode> devices(UUID accountId) {
        return new ArrayList<>(devices.getOrDefault(accountId, Collections.emptyList()));
    }

    // --- part: content (the complaint mails received) ---

    private final Map<UUID, List<ObjectNode>> mails = new LinkedHashMap<>();

    synchronized void addMail(UUID accountId, ObjectNode mail) {
        mails.computeIfAbsent(accountId, k -> new ArrayList<>()).add(mail);
    }

    /** The complaint mails received from the account, oldest first. */
    public synchronized List<ObjectNode> mails(UUID accountId) {
        return new ArrayList<>(mails.getOrDefault(accountId, Collections.emptyList()));
    }

    // --- part: content (the FAQs and the news feed, read from data/ at start) ---

    final ArrayNode faqs;
    private final ArrayNode news;

    /** Publishes a news item (the data file's shape: guid, platforms, author, pubDate, title, description). */
    public synchronized void addNews(ObjectNode item) {
        news.add(item);
    }

    /** Withdraws the news item of that guid. */
    public synchronized void removeNews(String guid) {
        for (int i = news.size() - 1; i >= 0; i--) {
            if (news.get(i).path("guid").asText().equals(guid)) news.remove(i);
        }
    }

    synchronized List<JsonNode> news() {
        List<JsonNode> list = new ArrayList<>();
        news.forEach(list::add);
        return list;
    }

    // --- part: payments (balance, transactions, trips, station events, rewards) ---

    private final Map<UUID, ObjectNode> balances = new LinkedHashMap<>();
    private final Map<UUID, List<ObjectNode>> transactions = new LinkedHashMap<>();
    private final Map<UUID, List<ObjectNode>> trips = new LinkedHashMap<>();
    private final List<ObjectNode> events = new ArrayList<>();
    private final List<ObjectNode> rewardConfigurations = new ArrayList<>();

    /** Sets the account's balance, in minor units as the API sends it (a test's own call; 0 otherwise). */
    public synchronized void setBalance(UUID accountId, int due, int dueToControl, int credit) {
        ObjectNode balance = json.createObjectNode();
        balance.put("due", due);
        balance.put("dueToControl", dueToControl);
        balance.put("credit", credit);
        balances.put(accountId, balance);
    }

    synchronized ObjectNode balance(UUID accountId) {
        ObjectNode balance = balances.get(accountId);
        if (balance != null) return balance;
        ObjectNode none = json.createObjectNode();
        none.put("due", 0);
        none.put("dueToControl", 0);
        none.put("credit", 0);
        return none;
    }

    /** part: subscribe: the contract's shops (the API's JSON shape) from now on; an empty list removes them. */
    public synchronized void setShops(List<ObjectNode> list) {
        shops.removeAll();
        list.forEach(shops::add);
    }

    /** Sets how complete the account's profile is (1.0: complete; a test's own call; a PATCH of the account sets it too). */
    public synchronized void setCompletion(UUID accountId, double completion) {
        accounts.get(accountId).put("completion", completion);
    }

    /** Adds a transaction (the API's JSON shape) to the account's history. */
    public synchronized void addTransaction(UUID accountId, ObjectNode transaction) {
        transactions.computeIfAbsent(accountId, k -> new ArrayList<>()).add(transaction);
    }

    public synchronized List<ObjectNode> transactions(UUID accountId) {
        return new ArrayList<>(transactions.getOrDefault(accountId, Collections.emptyList()));
    }

    /** Adds a trip (the API's JSON shape) to the account's history. */
    public synchronized void addTrip(UUID accountId, ObjectNode trip) {
        trips.computeIfAbsent(accountId, k -> new ArrayList<>()).add(trip);
    }

    public synchronized List<ObjectNode> trips(UUID accountId) {
        return new ArrayList<>(trips.getOrDefault(accountId, Collections.emptyList()));
    }

    /** Adds an active station event (the API's JSON shape). */
    public synchronized void addEvent(ObjectNode event) {
        events.add(event);
    }

    synchronized List<ObjectNode> events() {
        return new ArrayList<>(events);
    }

    /** Adds a rewards configuration (the API's JSON shape). */
    public synchronized void addRewardConfiguration(ObjectNode configuration) {
        rewardConfigurations.add(configuration);
    }

    synchronized List<ObjectNode> rewardConfigurations() {
        return new ArrayList<>(rewardConfigurations);
    }

    private final Map<UUID, List<ObjectNode>> tripRatings = new LinkedHashMap<>();

    /** Records a trip's rating (the Rate the app sends, with the trip id). */
    synchronized void addTripRating(UUID accountId, ObjectNode rating) {
        tripRatings.computeIfAbsent(accountId, k -> new ArrayList<>()).add(rating);
    }

    public synchronized List<ObjectNode> tripRatings(UUID accountId) {
        return new ArrayList<>(tripRatings.getOrDefault(accountId, Collections.emptyList()));
    }

    // --- part: self-care (the sales the self-care lists show, the vias granted, full stations) ---

    private final Map<UUID, List<ObjectNode>> sales = new LinkedHashMap<>();

    /** Adds a sale of the account (the API's JSON shape: date, amount, status, saleAdditionnalInfo, ...). */
    public synchronized void addSale(UUID accountId, ObjectNode sale) {
        sales.computeIfAbsent(accountId, k -> new ArrayList<>()).add(sale);
    }

    public synchronized List<ObjectNode> sales(UUID accountId) {
        return new ArrayList<>(sales.getOrDefault(accountId, Collections.emptyList()));
    }

    private final Map<UUID, List<ObjectNode>> vias = new LinkedHashMap<>();

    synchronized void addVia(UUID subscriptionId, ObjectNode via) {
        vias.computeIfAbsent(subscriptionId, k -> new ArrayList<>()).add(via);
    }

    /** The free minutes (vias) granted on the subscription, oldest first. */
    public synchronized List<ObjectNode> vias(UUID subscriptionId) {
        return new ArrayList<>(vias.getOrDefault(subscriptionId, Collections.emptyList()));
    }

    private final List<Runnable> stationsToRestore = new ArrayList<>();

    /**
     * Fills the station (a test's own call): bikes are docked at it until no stand is free, and its
     * open data says so. {@link #restoreStations()} takes them away again.
     */
    public synchronized void fillStation(String contract, long number) {
        for (JsonNode open : stations) {
            if (!open.path("contractName").asText().equals(contract) || open.path("number").asLong() != number) continue;
            ObjectNode station = (ObjectNode) open;
            ObjectNode before = station.deepCopy();
            int docked = bikes(contract, "stationNumber", String.valueOf(number)).size();
            int free = station.path("mainStands").path("capacity").asInt() - docked;
            List<JsonNode> added = new ArrayList<>();
            for (int i = 0; i < free; i++) {
                ObjectNode bike = ((ObjectNode) bikes.get(0)).deepCopy();
                bike.put("id", UUID.randomUUID().toString()).put("number", 9000 + number * 100 + i).put("contractName", contract)
                    .put("type", "MECHANICAL").put("stationNumber", number).put("standNumber", docked + i + 1).put("status", "AVAILABLE");
                bikes.add(bike);
                added.add(bike);
            }
            for (String stands : new String[] {"totalStands", "mainStands"}) {
                ObjectNode availabilities = (ObjectNode) station.path(stands).path("availabilities");
                availabilities.put("stands", 0).put("bikes", availabilities.path("bikes").asInt() + free)
                    .put("mechanicalBikes", availabilities.path("mechanicalBikes").asInt() + free);
            }
            stationsToRestore.add(() -> {
                station.setAll(before);
                for (int i = bikes.size() - 1; i >= 0; i--) {
                    JsonNode bike = bikes.get(i);
                    if (added.stream().anyMatch(b -> b == bike)) bikes.remove(i);
                }
            });
        }
    }

    private final Map<UUID, java.util.Set<String>> refusedProcesses = new LinkedHashMap<>();

    /** Has the back end refuse the account's processes of that type (a test's own call): they answer in error. */
    public synchronized void refuseProcesses(UUID accountId, String type) {
        refusedProcesses.computeIfAbsent(accountId, k -> new java.util.HashSet<>()).add(type);
    }

    synchronized boolean refusesProcess(UUID accountId, String type) {
        return refusedProcesses.getOrDefault(accountId, Collections.emptySet()).contains(type);
    }

    /** Puts back the stations that fillStation filled. */
    public synchronized void restoreStations() {
        stationsToRestore.forEach(Runnable::run);
        stationsToRestore.clear();
    }

    JsonNode offer(String contract, long id) {
        for (JsonNode offer : offers) {
            if (offer.path("id").asLong() == id && offer.path("contractCode").asText().equals(contract)) return offer;
        }
        return null;
    }

    // --- part: account (rewards of an account, deleting an account) ---

    private final Map<UUID, ObjectNode> rewards = new LinkedHashMap<>();

    /** The account's reward points (none until a test's own call sets some): balance and auto-spend. */
    public synchronized ObjectNode reward(UUID accountId) {
        ObjectNode account = accounts.get(accountId);
        return rewards.computeIfAbsent(accountId, id -> {
            ObjectNode reward = json.createObjectNode();
            reward.put("contractName", account == null ? null : account.path("contractCode").asText());
            reward.put("accountId", id.toString());
            reward.put("balance", 0);
            reward.put("autoSpend", false);
            return reward;
        });
    }

    public synchronized void setRewardBalance(UUID accountId, int balance) {
        reward(accountId).put("balance", balance);
    }

    /** Deletes the account (the identity user stays until its own deletion). */
    synchronized boolean deleteAccount(UUID accountId) {
        rewards.remove(accountId);
        return accounts.remove(accountId) != null;
    }

    // --- part: account (the identity's e-mail links: registration, password reset, new e-mail) ---

    private final Map<String, String> linkTokens = new LinkedHashMap<>();
    private final Map<String, String> mailedLinks = new LinkedHashMap<>();
    private final Map<String, String> linkStates = new LinkedHashMap<>();

    /** "Sends" the user the link of purpose (registration, reset or redefineMail) with a new token. */
    synchronized void mailLink(String contract, String email, String purpose) {
        mailLink(contract, email, purpose, email, null);
    }

    /**
     * Mails the link of the user [email] to the mailbox [to] (a new e-mail's), on the app's redirect
     * host (config linkHost); [state] (a process id) comes back with the link's login code.
     */
    synchronized void mailLink(String contract, String email, String purpose, String to, String state) {
        String token = UUID.randomUUID().toString();
        linkTokens.put(token, purpose + ":" + email.toLowerCase());
        if (state != null) linkStates.put(token, state);
        mailedLinks.put(to.toLowerCase(), "http://" + config.path("linkHost").asText() + "/identities/contracts/" + contract + "/verify/" + email + "/" + purpose + "?token=" + token);
    }

    /** The state mailed with the link's token (null for none); read it before useLinkToken. */
    synchronized String linkState(String token) {
        return linkStates.get(token);
    }

    /** The last link mailed to the e-mail (what the user's mailbox holds), or null. */
    public synchronized String mailedLink(String email) {
        return mailedLinks.get(email.toLowerCase());
    }

    /** True once for the token of a link of purpose mailed to the e-mail. */
    synchronized boolean useLinkToken(String token, String email, String purpose) {
        String owner = linkTokens.get(token);
        if (owner == null || !owner.equals(purpose + ":" + email.toLowerCase())) return false;
        linkTokens.remove(token);
        return true;
    }

    // --- part: data (bikes, bookings, parkings and their openings, badges, options, documents) ---

    final ArrayNode bikes;
    final ArrayNode parkings;
    final ArrayNode badges;
    final ArrayNode options;
    private final Map<UUID, List<ObjectNode>> bookings = new LinkedHashMap<>();
    private final Map<UUID, List<ObjectNode>> parkOpenings = new LinkedHashMap<>();
    private final Map<UUID, ObjectNode> documents = new LinkedHashMap<>();

    private static ArrayNode readArray(ObjectMapper json, File dataDir, String name) throws IOException {
        File file = new File(dataDir, name);
        return file.exists() ? (ArrayNode) json.readTree(file) : json.createArrayNode();
    }

    synchronized ObjectNode bike(String contract, String id) {
        for (JsonNode bike : bikes) {
            if (bike.path("id").asText().equalsIgnoreCase(id) && bike.path("contractName").asText().equals(contract)) return (ObjectNode) bike;
        }
        return null;
    }

    /** The contract's bikes whose field has the value (all of them when the value is null). */
    synchronized List<ObjectNode> bikes(String contract, String field, String value) {
        List<ObjectNode> result = new ArrayList<>();
        for (JsonNode bike : bikes) {
            if (bike.path("contractName").asText().equals(contract) && (value == null || bike.path(field).asText().equals(value))) {
                result.add(((ObjectNode) bike).deepCopy());
            }
        }
        return result;
    }

    /** Ends the bookings whose time is over: their bikes are available again. */
    synchronized void expireBookings() {
        long now = System.currentTimeMillis();
        for (List<ObjectNode> list : bookings.values()) {
            list.removeIf(booking -> {
                if (booking.path("endTime").asLong() > now) return false;
                ObjectNode bike = bike(booking.path("contractName").asText(), booking.path("bikeId").asText());
                if (bike != null && "RESERVED".equals(bike.path("status").asText())) bike.put("status", "AVAILABLE");
                return true;
            });
        }
    }

    /** The account's bookings that are running. */
    public synchronized List<ObjectNode> bookings(UUID accountId) {
        expireBookings();
        return new ArrayList<>(bookings.getOrDefault(accountId, Collections.emptyList()));
    }

    /** Books the bike: it is reserved for the account until the booking's end time. */
    synchronized void addBooking(UUID accountId, ObjectNode booking, ObjectNode bike) {
        bike.put("status", "RESERVED");
        bookings.computeIfAbsent(accountId, k -> new ArrayList<>()).add(booking);
    }

    /** Ends a booking at once (a test's own call, as the time running out would). */
    public synchronized void endBookings(UUID accountId) {
        for (ObjectNode booking : bookings.getOrDefault(accountId, Collections.emptyList())) booking.put("endTime", 0L);
        expireBookings();
    }

    /** The bike leaves its stand for a trip. */
    synchronized void rentBike(ObjectNode bike) {
        bike.put("status", "RENTED");
        bike.putNull("stationNumber");
        bike.putNull("standNumber");
    }

    synchronized void addParkOpening(UUID accountId, ObjectNode opening) {
        parkOpenings.computeIfAbsent(accountId, k -> new ArrayList<>()).add(opening);
    }

    /** The park gates the account opened, oldest first. */
    public synchronized List<ObjectNode> parkOpenings(UUID accountId) {
        return new ArrayList<>(parkOpenings.getOrDefault(accountId, Collections.emptyList()));
    }

    synchronized void putDocument(ObjectNode document) {
        documents.put(UUID.fromString(document.path("id").asText()), document);
    }

    synchronized ObjectNode document(UUID id) {
        return documents.get(id);
    }

    synchronized boolean removeDocument(UUID id) {
        return documents.remove(id) != null;
    }

    // --- part: map (the bikes' locks: stubs/ble-lock) ---
    /** Told the bike number and token of each trip the server starts (a bike's lock takes its trip's token). */
    public static volatile java.util.function.BiConsumer<Integer, String> tripStarted = (bike, token) -> { };

    /**
     * Gives the station overflow stands (a test's own call: bikes may then be returned beside its
     * full stands, locked by their own lock); {@link #restoreStations()} takes them away again.
     */
    public synchronized void openOverflow(String contract, long number, int stands) {
        for (JsonNode open : stations) {
            if (!open.path("contractName").asText().equals(contract) || open.path("number").asLong() != number) continue;
            ObjectNode station = (ObjectNode) open;
            JsonNode overflow = station.get("overflow"), overflowStands = station.get("overflowStands");
            station.put("overflow", true).putObject("overflowStands").put("capacity", stands).putObject("availabilities")
                .put("stands", stands).put("bikes", 0).put("mechanicalBikes", 0).put("electricalBikes", 0)
                .put("electricalInternalBatteryBikes", 0).put("electricalRemovableBatteryBikes", 0);
            stationsToRestore.add(() -> {
                station.set("overflow", overflow);
                station.set("overflowStands", overflowStands);
            });
        }
    }

    /** Told by a bike's lock that it closed at a station (bike number, station number): the running state's {@link #lockClosedAt}. */
    public static volatile java.util.function.BiConsumer<Integer, Long> lockClosed = (bike, station) -> { };

    /** part: map: told each request's path before it is answered (a test may hold one route's answer there). */
    public static volatile java.util.function.Consumer<String> answering = path -> { };

    {
        lockClosed = this::lockClosedAt;
    }

    /** The bike locked at the station: its running trip ends there (as a dock's report of the return would end it). */
    synchronized void lockClosedAt(int bikeNumber, long station) {
        for (List<ObjectNode> list : trips.values()) {
            for (ObjectNode trip : list) {
                if ("STARTED".equals(trip.path("status").asText()) && trip.path("bikeNumber").asInt() == bikeNumber) {
                    trip.put("status", "FINISHED").put("endStation", station).put("endDateTime", System.currentTimeMillis());
                }
            }
        }
    }

    /** A new trip's token, handed to the bike's lock. */
    static String tripToken(int bikeNumber) {
        String token = UUID.randomUUID().toString();
        tripStarted.accept(bikeNumber, token);
        return token;
    }

    // --- part: content (the contract's features and reward rules, for a test that sets one) ---
    /** Sets the contract's feature [name] to [value] (a test's own call); null removes the feature. */
    public synchronized void setFeature(String contract, String name, String value) {
        for (JsonNode c : contracts) {
            if (!c.path("name").asText().equals(contract)) continue;
            ArrayNode features = (ArrayNode) c.path("features");
            for (int i = features.size() - 1; i >= 0; i--) {
                if (features.get(i).path("name").asText().equals(name)) features.remove(i);
            }
            if (value != null) {
                ObjectNode feature = features.addObject().put("name", name).put("active", true);
                feature.putObject("parameter").put("name", "value").put("value", value);
            }
        }
    }

    /** Takes out again a reward rule that a test added. */
    public synchronized void removeRewardConfiguration(ObjectNode configuration) {
        rewardConfigurations.remove(configuration);
    }
}
