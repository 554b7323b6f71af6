// Stand-in for the back end's endpoints: the paths, query parameters and JSON shapes are those of
// the app's Retrofit interfaces (api/, app/remote/api/) and their models.
package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.UUID;

import standin.server.StandInServer.Call;
import standin.server.StandInServer.Reply;

/**
 * The endpoints, in groups; each part of the app adds the endpoints its jobs call in a group of
 * its own. The main API (/contracts/..., /identities/...) wants a valid client access token
 * ("Authorization: Taknv1 <jwt>") and the account calls also the user's identity token
 * ("Identity: <jwt>"), as the app's interceptors send them.
 */
final class Routes {

    private static final String C = "/contracts/([^/]+)";
    private static final String ACCOUNT = C + "/accounts/([0-9a-fA-F-]{36})";

    private Routes() {
    }

    static void install(StandInServer s) {
        State st = s.state;

        // --- group: auth (client tokens, refresh) ---
        s.route("POST", "/auth/environments/([^/]+)/client_tokens", call -> {
            JsonNode body = call.body;
            if (body == null || !st.config.path("authCode").asText().equals(body.path("code").asText())
                    || !st.config.path("authKey").asText().equals(body.path("key").asText())) {
                return s.error(401, "auth.exception.bad.credentials", "Unknown client");
            }
            ObjectNode token = s.json.createObjectNode();
            token.put("refreshToken", st.newClientRefreshToken());
            token.put("accessToken", st.accessToken("client:" + call.param(0)));
            return s.ok(token);
        });
        s.route("POST", "/auth/access_tokens", call -> {
            String refresh = call.body == null ? null : call.body.path("refreshToken").asText(null);
            if (refresh == null || !st.isClientRefreshToken(refresh)) {
                return s.error(401, "auth.exception.invalid.refresh.token", "Refresh token refused");
            }
            ObjectNode token = s.json.createObjectNode();
            token.put("accessToken", st.accessToken("client"));
            return s.ok(token);
        });

        // --- group: open data (stations, parks) ---
        s.route("GET", "/vls/v3/stations", call -> {
            if (!openDataKey(st, call)) return s.error(403, "opendata.exception.key", "Bad apiKey");
            return s.ok(byField(s, st.stations, "contractName", call.query.get("contract")));
        });
        s.route("GET", "/vls/v3/stations/([0-9]+)", call -> {
            if (!openDataKey(st, call)) return s.error(403, "opendata.exception.key", "Bad apiKey");
            for (JsonNode station : byField(s, st.stations, "contractName", call.query.get("contract"))) {
                if (station.path("number").asText().equals(call.param(0))) return s.ok(station);
            }
            return s.error(404, "opendata.exception.station.not.found", "No such station");
        });
        s.route("GET", "/parking/v1/contracts/([^/]+)/parks", call -> {
            if (!openDataKey(st, call)) return s.error(403, "opendata.exception.key", "Bad apiKey");
            return s.ok(byField(s, st.parks, "contractName", call.param(0)));
        });

        // --- group: start (contract, contents, offers) ---
        s.route("GET", C, call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            for (JsonNode contract : st.contracts) {
                if (contract.path("name").asText().equals(call.param(0))) return s.ok(contract);
            }
            return s.error(404, "contract.exception.not.found", "No such contract");
        });
        s.route("GET", C + "/contents", call -> {
            Reply denied = checkClient(s, call);
            return denied != null ? denied : s.ok(byField(s, byField(s, st.contents, "contractName", call.param(0)),
                    "contentType", call.query.get("contentType")));
        });
        s.route("GET", C + "/offers", call -> {
            Reply denied = checkClient(s, call);
            return denied != null ? denied : s.ok(byField(s, st.offers, "contractCode", call.param(0)));
        });
        s.route("GET", C + "/offers/([0-9]+)", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            JsonNode offer = st.offer(call.param(0), Long.parseLong(call.param(1)));
            return offer != null ? s.ok(offer) : s.error(404, "offer.exception.not.found", "No such offer");
        });
        s.route("GET", C + "/offerGroups", call -> {
            Reply denied = checkClient(s, call);
            return denied != null ? denied : s.ok(byField(s, st.offerGroups, "contractCode", call.param(0)));
        });
        s.route("GET", C + "/offerGroups/([0-9]+)/offers", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ArrayNode result = s.array();
            for (JsonNode group : byField(s, st.offerGroups, "contractCode", call.param(0))) {
                if (group.path("id").asText().equals(call.param(1))) {
                    for (JsonNode id : group.path("offerIds")) {
                        JsonNode offer = st.offer(call.param(0), id.asLong());
                        if (offer != null) result.add(offer);
                    }
                }
            }
            return s.ok(result);
        });

        // --- group: identities (sign-up, sign-in, identity tokens) ---
        s.route("POST", "/identities/contracts/([^/]+)/users", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            String email = call.body == null ? "" : call.body.path("email").asText("");
            String password = call.body == null ? "" : call.body.path("password").asText("");
            if (!email.contains("@") || password.isEmpty()) {
                return s.error(400, "identities.exception.bad.request", "Email and password are required");
            }
            // part: account: an e-mail known on another contract gets its account on this one with its own PIN
            State.User known = st.user(email);
            if (known != null && !known.contract.equals(call.param(0)) && st.accountByEmail(email, call.param(0)) == null) {
                if (!known.password.equals(password)) return s.error(401, "identities.exception.bad.logon", "Bad e-mail or password");
                st.createAccount(email, call.param(0), call.body.path("type").asText(null));
                return s.ok(userJson(s, known));
            }
            if (st.user(email) != null) {
                return s.error(409, "identities.exception.user.already.exists", "This e-mail is already used");
            }
            st.createUser(email, password, call.param(0), call.body.path("type").asText(null));
            st.mailLink(call.param(0), email, "registration"); // part: account (the activation link)
            return s.ok(userJson(s, st.user(email)));
        });
        s.route("GET", "/identities/contracts/([^/]+)/users/(?!login)([^/]+)/?", call -> { // part: account: not the contract's login below
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            State.User user = st.user(call.param(1));
            return user != null ? s.ok(userJson(s, user)) : s.error(404, "identities.exception.notfound.user", "Unknown user");
        });
        s.route("DELETE", "/identities/contracts/([^/]+)/users/([^/]+)/?", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            if (st.user(call.param(1)) == null) return s.error(404, "identities.exception.notfound.user", "Unknown user");
            st.deleteUser(call.param(1));
            return new Reply(204, null);
        });
        StandInServer.Handler login = call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            String email = call.query.getOrDefault("email", "");
            State.User user = st.user(email);
            if (user == null || !user.password.equals(call.query.get("password"))) {
                return s.error(401, "identities.exception.bad.logon", "Bad e-mail or password");
            }
            String code = st.newLoginCode(user.email);
            String redirect = call.query.get("redirect_uri");
            if (redirect != null && !redirect.isEmpty()) {
                // As the identity service does: back to the app's redirect page with the code.
                return new Reply(302, null).header("Location", redirect + "?code=" + code);
            }
            ObjectNode body = s.json.createObjectNode();
            body.put("code", code);
            body.putNull("state");
            return s.ok(body);
        };
        s.route("GET", "/identities/users/login", login);
        s.route("GET", "/identities/contracts/([^/]+)/users/login", login);
        s.route("POST", "/identities/token", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            String grant = call.query.getOrDefault("grant_type", "");
            String email;
            if (grant.equals(st.config.path("grantAuthorizationCode").asText())) {
                email = st.useLoginCode(call.query.getOrDefault("code", ""));
            } else if (grant.equals(st.config.path("grantRefreshToken").asText())) {
                email = st.identityRefreshTokenOwner(call.query.getOrDefault("refresh_token", ""));
            } else {
                return s.error(400, "identities.exception.grant.type", "Unknown grant_type");
            }
            if (email == null) return s.error(401, "identities.exception.invalid.grant", "Code or refresh token refused");
            ObjectNode payload = s.json.createObjectNode();
            payload.putNull("action");
            payload.putNull("context");
            payload.put("id_token", st.jwt.sign(email, st.config.path("idTokenSeconds").asLong(3600)));
            payload.put("refresh_token", st.newIdentityRefreshToken(email));
            return s.ok(payload);
        });

        // --- group: accounts ---
        s.route("GET", C + "/accounts/([^/]+@[^/]+)/id", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ObjectNode account = st.accountByEmail(call.param(1), call.param(0));
            if (account == null) return s.error(404, "account.exception.not.found", "No account for this e-mail");
            denied = checkIdentity(s, call, account);
            return denied != null ? denied : s.ok(account.path("id"));
        });
        s.route("GET", ACCOUNT, call -> {
            ObjectNode account = ownAccount(s, call);
            return account == null ? lastDenial(s, call) : s.ok(account);
        });
        s.route("POST", ACCOUNT + "/devices", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            st.addDevice(UUID.fromString(call.param(1)), (ObjectNode) call.body);
            return s.ok(call.body);
        });
        s.route("DELETE", ACCOUNT + "/devices", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            return st.removeDevice(UUID.fromString(call.param(1)), call.body) ? s.ok(call.body)
                    : s.error(404, "messages.exception.device.not.found", "Unknown device");
        });

        // --- group: map (routing: the bike routes between two points, api4/HttpRoutingApi) ---
        s.route("POST", "/routing/api/v2/computedroutes", call -> {
            if (!routingKey(st, call)) return s.error(403, "routing.exception.key", "Bad Api-Key");
            JsonNode points = call.body == null ? null : call.body.path("waypoints");
            if (points == null || points.size() < 2) return s.error(400, "routing.exception.waypoints", "Two waypoints are needed");
            String profile = call.body.path("bikeDetails").path("profile").asText("");
            String[] kinds = profile.equals("BEGINNER") ? new String[] {"SAFER"}
                    : profile.equals("EXPERT") ? new String[] {"FASTER"}
                    : profile.equals("RIDE") ? new String[] {"RIDE"} : new String[] {"SAFER", "RIDE"};
            ArrayNode result = s.array();
            for (String kind : kinds) {
                result.add(route(s, kind, points.get(0), points.get(points.size() - 1)));
            }
            return s.ok(result);
        });
        s.route("GET", "/routing/api/v2/computedroutes/([^/]+)", call -> {
            if (!routingKey(st, call)) return s.error(403, "routing.exception.key", "Bad Api-Key");
            // ids are "<kind>:<lat1>,<lng1>:<lat2>,<lng2>", so a route can be fetched again by its id
            String[] parts = java.net.URLDecoder.decode(call.param(0), "UTF-8").split(":");
            if (parts.length != 3) return s.error(404, "routing.exception.route.not.found", "No such route");
            ObjectNode from = s.json.createObjectNode(), to = s.json.createObjectNode();
            from.put("latitude", Double.parseDouble(parts[1].split(",")[0]));
            from.put("longitude", Double.parseDouble(parts[1].split(",")[1]));
            to.put("latitude", Double.parseDouble(parts[2].split(",")[0]));
            to.put("longitude", Double.parseDouble(parts[2].split(",")[1]));
            return s.ok(s.array().add(route(s, parts[0], from, to)));
        });

        s.route("GET", ACCOUNT + "/alerts", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode alerts = s.array();
            long now = System.currentTimeMillis();
            boolean valid = st.subscriptions(UUID.fromString(call.param(1))).stream().anyMatch(sub -> {
                for (JsonNode period : sub.path("periods")) {
                    if (period.path("validityStart").asLong() <= now && now < period.path("validityEnd").asLong()) return true;
                }
                return false;
            });
            if (!valid) {
                ObjectNode alert = alerts.addObject();
                alert.put("value", "NO_VALID_SUBSCRIPTIONS");
                alert.put("isBlockingStatus", false);
                alert.putNull("subscriptionId");
            }
            return s.ok(alerts);
        });
        // the shops shown on the map (app/remote/api/ShopApi): none in this contract unless a test sets them (part: subscribe)
        s.route("GET", C + "/shops", call -> s.ok(byField(s, st.shops, "contractName", call.param(0))));

        // --- group: processes and subscriptions ---
        s.route("POST", ACCOUNT + "/processes", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            UUID accountId = UUID.fromString(call.param(1));
            ObjectNode process = ((ObjectNode) call.body).deepCopy();
            long executionId = st.recordProcess(accountId, process);
            ObjectNode result = s.json.createObjectNode();
            result.put("executionId", executionId);
            result.set("type", process.path("type"));
            result.put("toResume", false);
            result.put("startTime", java.time.Instant.now().toString());
            result.put("endTime", java.time.Instant.now().toString());
            ObjectNode results = result.putObject("results");
            String type = process.path("type").asText();
            // part: self-care: the processes a test has the back end refuse, and the incident found for a bike already returned
            if (selfCareProcess(s, call.param(0), accountId, process, result)) return s.ok(result);
            // part: account: a new e-mail is mailed its link, with the process's id; the confirmation changes the address
            if ("REDEFINE_ACCOUNT_EMAIL".equals(type)) {
                st.mailLink(call.param(0), account.path("email").asText(), "redefineMail", typed(process.path("parameters").path("newMail")), String.valueOf(executionId));
            }
            // part: account: only a subscriber sponsors, and a friend who has a subscription is not sponsored
            if ("CREATE_SPONSORSHIP_PROMOCODE".equals(type)) {
                ObjectNode friend = st.accountByEmail(typed(process.path("parameters").path("email")), call.param(0));
                String refused = st.subscriptions(accountId).isEmpty() ? "lt.subscription.not.found"
                        : friend != null && !st.subscriptions(UUID.fromString(friend.path("id").asText())).isEmpty() ? "lt.subscription.found" : null;
                if (refused != null) {
                    result.put("inError", true);
                    result.put("errorCode", refused);
                    process.put("status", "REFUSED");
                    return s.ok(result);
                }
            }
            // part: payments: a rejected transaction paid again is refused while the account is unpaid
            if ("INVOICE_TRANSACTION".equals(type) && !st.isPaid(accountId)) {
                result.put("inError", true);
                result.put("errorCode", "payment.exception");
                process.put("status", "REFUSED");
                return s.ok(result);
            }
            // part: payments: a regularization done marks its transaction (the regulation it names) paid
            if ("INVOICE_TRANSACTION".equals(type)) {
                for (ObjectNode transaction : st.transactions(accountId)) {
                    if (transaction.path("regulationId").asText().equalsIgnoreCase(typed(process.path("parameters").path("transactionId")))) transaction.put("status", "PAID");
                }
            }
            // part: subscribe: registering a card is an authorisation the billing service refuses while the account is unpaid
            if ("REGISTER_PAYMENT_METHOD".equals(type) && !st.isPaid(accountId)) {
                result.put("inError", true);
                result.put("errorCode", "payment.exception");
                process.put("status", "REFUSED");
                return s.ok(result);
            }
            // part: subscribe: a new badge for a subscription (its reedit amount paid by the billing service)
            if ("CHANGE_BADGE".equals(type)) {
                ObjectNode changed = null;
                for (ObjectNode sub : st.subscriptions(accountId)) {
                    if (sub.path("id").asText().equalsIgnoreCase(typed(process.path("parameters").path("subscriptionId")))) changed = sub;
                }
                if (changed == null || !st.isPaid(accountId)) {
                    result.put("inError", true);
                    result.put("errorCode", changed == null ? "process.exception.subscription.not.found" : "payment.exception");
                    process.put("status", "REFUSED");
                    return s.ok(result);
                }
                changed.put("badgeId", Long.parseLong(typed(process.path("parameters").path("badgeId"))));
            }
            if (type.endsWith("SUBSCRIPTION_V2") || type.endsWith("_SUBSCRIPTION")) {
                if (!st.isPaid(accountId)) {
                    result.put("inError", true);
                    result.put("errorCode", "payment.exception");
                    process.put("status", "REFUSED");
                    return s.ok(result);
                }
                JsonNode offer = st.offer(call.param(0), Long.parseLong(typed(process.path("parameters").path("offerId"))));
                if (offer == null) {
                    result.put("inError", true);
                    result.put("errorCode", "process.exception.offer.not.found");
                    process.put("status", "REFUSED");
                    return s.ok(result);
                }
                // part: subscribe: a resubscription adds a period after the last one of the account's subscription
                ObjectNode renewed = null;
                for (ObjectNode sub : st.subscriptions(accountId)) {
                    if (type.contains("RESUBSCRIPTION") && sub.path("id").asText().equalsIgnoreCase(typed(process.path("parameters").path("subscriptionId")))) renewed = sub;
                }
                if (renewed != null) {
                    long start = 0;
                    for (JsonNode period : renewed.path("periods")) start = Math.max(start, period.path("validityEnd").asLong());
                    ObjectNode period = ((ArrayNode) renewed.path("periods")).addObject();
                    period.put("id", UUID.randomUUID().toString());
                    period.put("subscriptionId", renewed.path("id").asText());
                    period.put("offerId", offer.path("id").asLong());
                    period.putNull("renewalDetails");
                    period.put("validityStart", start);
                    period.put("validityEnd", validityEnd(offer, start));
                    results.put("subscriptionId", renewed.path("id").asText());
                } else {
                    // it starts at the start the process carries (a ticket's chosen start), else now
                    JsonNode start = process.path("parameters").path("startDate");
                    ObjectNode subscription = subscription(s, account, offer, process.path("parameters").path("badgeId"),
                            start.isMissingNode() ? System.currentTimeMillis() : Long.parseLong(typed(start)));
                    st.addSubscription(accountId, subscription);
                    results.put("subscriptionId", subscription.path("id").asText());
                }
            }
            process.put("status", "DONE");
            result.put("inError", false);
            result.putNull("errorCode");
            return s.ok(result);
        });
        // part: account: a process confirmed (a new e-mail's link opened): the address changes
        s.route("PATCH", ACCOUNT + "/processes/([0-9]+)", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode process = st.process(UUID.fromString(call.param(1)), Long.parseLong(call.param(2)));
            if (process == null) return s.error(404, "process.exception.not.found", "No such process");
            if ("REDEFINE_ACCOUNT_EMAIL".equals(process.path("type").asText()) && !"CONFIRMED".equals(process.path("status").asText())) {
                st.changeEmail(account.path("email").asText(), typed(process.path("parameters").path("newMail")));
                process.put("status", "CONFIRMED");
            }
            ObjectNode result = s.json.createObjectNode();
            result.put("executionId", process.path("executionId").asLong());
            result.set("type", process.path("type"));
            result.put("toResume", false);
            result.putObject("results");
            result.put("inError", false);
            result.putNull("errorCode");
            return s.ok(result);
        });
        s.route("GET", ACCOUNT + "/processes", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode list = s.array();
            st.processes(UUID.fromString(call.param(1))).forEach(list::add);
            return s.ok(list);
        });
        s.route("GET", ACCOUNT + "/subscriptions", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            // the periods asked (one or a comma list: PAST ended, FUTURE not started, CURRENT otherwise) and
            // their subscriptions; typeList and noStatus (repeated) and isLocked filter the subscriptions
            java.util.List<String> periods = java.util.Arrays.asList(call.query.getOrDefault("periods", "PAST,CURRENT,FUTURE").split(","));
            java.util.List<String> types = new java.util.ArrayList<>(), noStatus = new java.util.ArrayList<>();
            for (String pair : String.valueOf(call.exchange.getRequestURI().getRawQuery()).split("&")) {
                if (pair.startsWith("typeList=")) types.add(pair.substring("typeList=".length()));
                if (pair.startsWith("noStatus=")) noStatus.add(pair.substring("noStatus=".length()));
            }
            String locked = call.query.get("isLocked");
            long now = System.currentTimeMillis();
            ArrayNode list = s.array();
            for (ObjectNode sub : st.subscriptions(UUID.fromString(call.param(1)))) {
                if (!types.isEmpty() && !types.contains(sub.path("type").asText())) continue;
                if (locked != null && Boolean.parseBoolean(locked) != sub.path("isLocked").asBoolean()) continue;
                if (noStatus.contains(lockingStatus(sub, now))) continue;
                ArrayNode asked = s.array();
                for (JsonNode period : sub.path("periods")) {
                    long start = period.path("validityStart").asLong(), end = period.path("validityEnd").asLong();
                    if (periods.contains(end <= now ? "PAST" : start > now ? "FUTURE" : "CURRENT")) asked.add(period);
                }
                if (asked.isEmpty()) continue;
                ObjectNode answer = sub.deepCopy();
                answer.set("periods", asked);
                list.add(answer);
            }
            return s.ok(list);
        });

        // --- group: subscribe (offers of an account, terms of sale, packages, checkout) ---
        s.route("GET", ACCOUNT + "/offers", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode ids = s.array();
            for (JsonNode offer : byField(s, st.offers, "contractCode", call.param(0))) ids.add(offer.path("id").asLong());
            return s.ok(ids);
        });
        s.route("GET", ACCOUNT + "/cgau", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode validated = s.json.createObjectNode();
            validated.put("vlsCgauValidated", false);
            validated.put("vldCgauValidated", false);
            validated.put("parkingCgauValidated", false);
            return s.ok(validated);
        });
        s.route("GET", C + "/cgau/([A-Z]+)/valid", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ObjectNode cgau = s.json.createObjectNode();
            cgau.put("version", "1");
            cgau.put("type", call.param(1));
            cgau.putNull("amendmentLevel");
            cgau.putNull("validityStart");
            cgau.putNull("validityEnd");
            cgau.put("isValid", true);
            cgau.putNull("documentId");
            return s.ok(cgau);
        });
        s.route("GET", C + "/offers/([0-9]+)/supplements", call -> {
            Reply denied = checkClient(s, call);
            return denied != null ? denied : s.ok(byField(s, byField(s, st.supplements, "contractCode", call.param(0)), "offer", call.param(1)));
        });
        s.route("GET", C + "/offers/([0-9]+)/supplements/([0-9a-fA-F-]{36})/items", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ArrayNode result = s.array();
            for (JsonNode supplement : byField(s, st.supplements, "offer", call.param(1))) {
                if (!supplement.path("id").asText().equalsIgnoreCase(call.param(2))) continue;
                for (JsonNode id : supplement.path("items")) result.addAll(byField(s, st.items, "id", id.asText()));
            }
            return s.ok(result);
        });
        // an item's logo: a one-pixel PNG document
        s.route("GET", C + "/items/([0-9a-fA-F-]{36})/logo", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            if (byField(s, st.items, "id", call.param(1)).size() == 0) return s.error(404, "items.exception.not.found", "No such item");
            // Any known item gets the same one-pixel PNG as its logo in this stub, whereas a real
            // back end serves that item's own image.
            return s.ok(document(s, "logo-" + call.param(1) + ".png", "image/png", java.util.Base64.getDecoder().decode(PIXEL_PNG)));
        });
        // a campaign (the promo codes' reductions)
        s.route("GET", C + "/campaigns/([0-9]+)", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            for (JsonNode campaign : byField(s, byField(s, st.campaigns, "contractCode", call.param(0)), "id", call.param(1))) {
                return s.ok(campaign);
            }
            return s.error(404, "campaigns.exception.not.found", "No such campaign");
        });
        // the model of a proof an offer asks for (its template to fill in), as a PDF document
        s.route("GET", C + "/proofs/([0-9]+)/content", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            for (JsonNode offer : byField(s, st.offers, "contractCode", call.param(0))) {
                for (JsonNode proof : offer.path("proofs")) {
                    if (proof.path("id").asText().equals(call.param(1))) {
                        return s.ok(document(s, "proof-" + call.param(1) + ".pdf", "application/pdf", pdf("Model of the proof " + proof.path("name").asText())));
                    }
                }
            }
            return s.error(404, "proofs.exception.not.found", "No such proof");
        });
        // a badge's logo: a one-pixel PNG document
        s.route("GET", C + "/badges/([0-9]+)/logo", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            if (byField(s, byField(s, st.badges, "contractCode", call.param(0)), "id", call.param(1)).size() == 0) {
                return s.error(404, "badges.exception.not.found", "No such badge");
            }
            // As with item logos, every known badge gets the same one-pixel PNG here, not the
            // badge's own picture.
            return s.ok(document(s, "badge-" + call.param(1) + ".png", "image/png", java.util.Base64.getDecoder().decode(PIXEL_PNG)));
        });
        // the offers of a group the account may take: each offer of the group, eligible unless the account's age is
        // outside the offer's ages or a subscription of the account to the offer is still running
        s.route("GET", ACCOUNT + "/offerGroups/([0-9]+)/offers", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode result = s.array();
            for (JsonNode group : byField(s, byField(s, st.offerGroups, "contractCode", call.param(0)), "id", call.param(2))) {
                for (JsonNode id : group.path("offerIds")) {
                    JsonNode offer = st.offer(call.param(0), id.asLong());
                    String details = ageInvalid(account, offer) ? "OFFER_AGE_INVALID" : running(st, UUID.fromString(call.param(1)), id.asLong()) ? "ALREADY_VALID_SUBSCRIPTION" : "ELIGIBLE";
                    ObjectNode eligible = result.addObject();
                    eligible.put("offerId", id.asLong());
                    eligible.put("eligible", details.equals("ELIGIBLE"));
                    eligible.put("eligibilityDetails", details);
                }
            }
            return s.ok(result);
        });
        // the terms of sale of a version, as a PDF document
        s.route("GET", C + "/cgau/([A-Z]+)/versions/([^/]+)/file", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            // The terms-of-sale file here is a generated one-page PDF holding only the type,
            // version and contract, whereas a real terms document carries the text of the terms.
            return s.ok(document(s, "cgau-" + call.param(1) + "-" + call.param(2) + ".pdf", "application/pdf",
                    pdf("Terms of sale " + call.param(1) + ", version " + call.param(2), "Contract " + call.param(0))));
        });
        s.route("GET", C + "/bikemodels", call -> {
            Reply denied = checkClient(s, call);
            return denied != null ? denied : s.ok(s.array());
        });
        // The price of a package is the offer's price (cents) with its chosen supplement items, no reduction.
        StandInServer.Handler packages = call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            JsonNode offer = st.offer(call.param(0), Long.parseLong(call.param(1)));
            if (offer == null) return s.error(404, "offer.exception.not.found", "No such offer");
            // the supplement items chosen are added to the offer's price
            int price = offer.path("price").asInt();
            for (JsonNode supplement : call.body == null ? s.array() : call.body.path("supplements")) {
                for (JsonNode item : supplement.path("items")) {
                    for (JsonNode known : byField(s, st.items, "id", item.asText())) price += known.path("basePrice").asInt();
                }
            }
            // the delivery of a chosen supplement, of the type asked, adds its price
            for (JsonNode supplement : call.body == null ? s.array() : call.body.path("supplements")) {
                for (JsonNode known : byField(s, st.supplements, "id", supplement.path("id").asText())) {
                    for (JsonNode delivery : byField(s, (ArrayNode) known.path("deliveries"), "type", call.body.path("deliveryType").asText())) price += delivery.path("price").asInt();
                }
            }
            // the promo code of a campaign of the offer takes the campaign's reduction off the price
            JsonNode campaign = campaign(s, call.param(0), offer.path("id").asLong(), call.body == null ? "" : call.body.path("promocode").asText(""));
            int reduction = campaign == null ? 0 : "PERCENTAGE".equals(campaign.path("promotionType").asText())
                    ? (int) Math.round(price * campaign.path("discount").asDouble() / 100) : (int) Math.round(campaign.path("discount").asDouble() * 100);
            ObjectNode pkg = s.json.createObjectNode();
            pkg.put("offerId", offer.path("id").asLong());
            pkg.put("subtypeKiwiId", 0);
            pkg.put("initialPrice", price);
            pkg.put("reductionAmount", reduction);
            pkg.put("finalPrice", price - reduction);
            if (campaign == null) pkg.putNull("campaignId"); else pkg.put("campaignId", campaign.path("id").asLong());
            if (campaign == null) pkg.putNull("campaignType"); else pkg.set("campaignType", campaign.path("campaignType"));
            // the end of a period begun at the request's start (a day: at its midnight, or now when that is today), or now
            long now = System.currentTimeMillis();
            String start = call.body == null ? "" : call.body.path("subscriptionStart").asText("");
            pkg.put("subscriptionEndDate", validityEnd(offer, start.isEmpty() ? now : Math.max(now,
                    java.time.LocalDate.parse(start).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())));
            pkg.put("isBlocking", false);
            pkg.set("paymentMethods", offer.path("paymentMethods"));
            return s.ok(pkg);
        };
        s.route("POST", C + "/offers/([0-9]+)/packages", packages);
        s.route("POST", C + "/offers/([0-9]+)/supplements/packages", packages);
        s.route("POST", C + "/offers/([0-9]+)/badges/[0-9]+/packages", packages);
        s.route("POST", C + "/offers/([0-9]+)/supplements/badges/[0-9]+/packages", packages);
        s.route("GET", ACCOUNT + "/subscriptions/([0-9a-fA-F-]{36})/renewaloffers", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode sub = ownSubscription(st, call);
            if (sub == null) return s.error(404, "subscriptions.exception.not.found", "No such subscription");
            // RenewalOffers: the offers of the subscription's type on the platform asked that the account's age allows;
            // next, the offer of the last period when that period renews itself
            JsonNode last = sub.path("periods").get(sub.path("periods").size() - 1);
            ObjectNode renewal = s.json.createObjectNode();
            ArrayNode available = renewal.putArray("available");
            for (JsonNode offer : byField(s, byField(s, st.offers, "contractCode", call.param(0)), "type", sub.path("type").asText())) {
                boolean onPlatform = false;
                for (JsonNode platform : offer.path("platforms")) onPlatform |= platform.asText().equals(call.query.get("platform"));
                if (onPlatform && !ageInvalid(account, offer)) available.add(offer.path("id").asLong());
            }
            if (last.path("renewalDetails").path("autoRenewalValue").asBoolean()) renewal.set("next", last.path("offerId")); else renewal.putNull("next");
            return s.ok(renewal);
        });
        // The card page of the payment: its address only (the page itself is the payment provider's).
        s.route("POST", ACCOUNT + "/pay/checkout", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode checkout = s.json.createObjectNode();
            String id = "checkout-" + UUID.randomUUID();
            checkout.put("id", id);
            checkout.put("redirectUrl", "http://" + call.header("Host") + "/pay/checkout/" + id);
            return s.ok(checkout);
        });

        // --- part: data ---
        installData(s);
        // --- part: payments ---
        installPayments(s);
        // --- part: content ---
        installContent(s);
        // --- part: account ---
        installAccount(s);
        // --- part: self-care ---
        installSelfCare(s);
    }

    // --- part: data (a subscription's details: one subscription, its statuses, periods, auto-renewal) ---
    static void installData(StandInServer s) {
        State st = s.state;
        s.route("GET", ACCOUNT + "/subscriptions/([0-9a-fA-F-]{36})", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode sub = ownSubscription(st, call);
            return sub != null ? s.ok(sub) : s.error(404, "subscriptions.exception.not.found", "No such subscription");
        });
        s.route("PATCH", ACCOUNT + "/subscriptions/([0-9a-fA-F-]{36})", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode sub = ownSubscription(st, call);
            if (sub == null) return s.error(404, "subscriptions.exception.not.found", "No such subscription");
            if (call.body == null || !call.body.has("isAutoRenewal")) {
                return s.error(400, "subscriptions.exception.bad.request", "isAutoRenewal is required");
            }
            for (JsonNode period : sub.path("periods")) {
                ObjectNode renewal = ((ObjectNode) period).putObject("renewalDetails");
                renewal.put("autoRenewalValue", call.body.path("isAutoRenewal").asBoolean());
                renewal.put("autoRenewalBtn", true);
                renewal.put("autoRenewalMsg", false);
                renewal.put("manuRenewalBtn", false);
            }
            return s.ok(sub);
        });
        // The statuses that hold a subscription back: EXPIRED once every period has ended,
        // NOT_VALID_YET while none has started; none for a running one.
        s.route("GET", ACCOUNT + "/subscriptions/([0-9a-fA-F-]{36})/statuses", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode sub = ownSubscription(st, call);
            if (sub == null) return s.error(404, "subscriptions.exception.not.found", "No such subscription");
            String status = lockingStatus(sub, System.currentTimeMillis());
            ArrayNode statuses = s.array();
            if (status != null) statuses.addObject().put("value", status).put("locking", true);
            return s.ok(statuses);
        });
        s.route("GET", ACCOUNT + "/periods", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            java.util.List<String> ids = java.util.Arrays.asList(call.query.getOrDefault("periodIds", "").split(","));
            ArrayNode periods = s.array();
            for (ObjectNode sub : st.subscriptions(UUID.fromString(call.param(1)))) {
                for (JsonNode period : sub.path("periods")) {
                    if (ids.contains(period.path("id").asText())) periods.add(period);
                }
            }
            return s.ok(periods);
        });
        installBikes(s);
    }

    // --- part: data (bikes, station detail, bookings, parkings, badges, options, period reports, documents) ---
    static void installBikes(StandInServer s) {
        State st = s.state;
        // the contract's bikes by number or by the station they stand at; a booked bike shows RESERVED
        s.route("GET", C + "/bikes", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            st.expireBookings();
            String field = call.query.containsKey("number") ? "number" : "stationNumber";
            String value = call.query.get(field);
            if (value == null) return s.error(400, "bikes.exception.bad.request", "number or stationNumber is required");
            ArrayNode list = s.array();
            st.bikes(call.param(0), field, value).forEach(list::add);
            return s.ok(list);
        });
        // a station of the contract API, its availabilities counted from the bikes standing at it
        s.route("GET", C + "/stations/([0-9]+)", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            for (JsonNode open : byField(s, byField(s, st.stations, "contractName", call.param(0)), "number", call.param(1))) {
                return s.ok(station(s, open));
            }
            return s.error(404, "stations.exception.not.found", "No such station");
        });
        s.route("GET", ACCOUNT + "/bookings", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode list = s.array();
            st.bookings(UUID.fromString(call.param(1))).forEach(list::add);
            return s.ok(list);
        });
        // a booking holds an available bike for a valid subscription of the account, one at a time,
        // and costs the BIKE_BOOKING reward points when that rule is on
        s.route("POST", ACCOUNT + "/bookings", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            UUID accountId = UUID.fromString(call.param(1));
            JsonNode body = call.body;
            if (body == null || !body.has("bikeId") || !body.has("subscriptionId")) {
                return s.error(400, "bookings.exception.bad.request", "bikeId and subscriptionId are required");
            }
            long now = System.currentTimeMillis();
            boolean valid = st.subscriptions(accountId).stream().anyMatch(sub -> {
                if (!sub.path("id").asText().equalsIgnoreCase(body.path("subscriptionId").asText())) return false;
                for (JsonNode period : sub.path("periods")) {
                    if (period.path("validityStart").asLong() <= now && now < period.path("validityEnd").asLong()) return true;
                }
                return false;
            });
            if (!valid) return s.error(400, "bookings.exception.no.valid.subscription", "No valid subscription");
            if (!st.bookings(accountId).isEmpty()) {
                return s.error(409, "bookings.exception.already.booked", "A booking is already running");
            }
            ObjectNode bike = st.bike(call.param(0), body.path("bikeId").asText());
            if (bike == null || !"AVAILABLE".equals(bike.path("status").asText())
                    || bike.path("stationNumber").asInt(-1) != body.path("stationNumber").asInt()) {
                return s.error(409, "bookings.exception.bike.not.available", "This bike can't be booked");
            }
            for (ObjectNode configuration : st.rewardConfigurations()) {
                if ("BIKE_BOOKING".equals(configuration.path("name").asText()) && configuration.path("enable").asBoolean()) {
                    ObjectNode reward = st.reward(accountId);
                    int cost = configuration.path("reward").asInt();
                    if (reward.path("balance").asInt() < cost) {
                        return s.error(400, "rewards.exception.insufficient.rewards", "Not enough reward points");
                    }
                    reward.put("balance", reward.path("balance").asInt() - cost);
                }
            }
            ObjectNode booking = s.json.createObjectNode();
            booking.put("id", UUID.randomUUID().toString());
            booking.put("contractName", call.param(0));
            booking.put("accountId", accountId.toString());
            booking.set("subscriptionId", body.path("subscriptionId"));
            booking.put("stationId", stationId(call.param(0), bike.path("stationNumber").asText()).toString());
            booking.set("stationNumber", bike.path("stationNumber"));
            booking.set("standNumber", bike.path("standNumber"));
            booking.set("bikeId", bike.path("id"));
            booking.put("endTime", now + st.config.path("bookingMinutes").asLong(15) * 60_000L);
            st.addBooking(accountId, booking, bike);
            return s.ok(booking);
        });
        // the contract's parkings (all, or those of a number)
        s.route("GET", C + "/parkings", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ArrayNode parks = byField(s, st.parkings, "contractName", call.param(0));
            return s.ok(call.query.containsKey("number") ? byField(s, parks, "number", call.query.get("number")) : parks);
        });
        s.route("POST", ACCOUNT + "/parkings/([0-9a-fA-F-]{36})/open", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            for (JsonNode park : byField(s, byField(s, st.parkings, "contractName", call.param(0)), "id", call.param(2))) {
                if (!"OPEN".equals(park.path("status").asText()) || !park.path("hasControlledOpening").asBoolean()) {
                    return s.error(409, "parkings.exception.not.openable", "This parking can't be opened from the app");
                }
                ObjectNode opening = s.json.createObjectNode();
                opening.set("parkId", park.path("id"));
                opening.set("gateId", park.path("gateId"));
                opening.put("openedAt", System.currentTimeMillis());
                st.addParkOpening(UUID.fromString(call.param(1)), opening);
                return new Reply(204, null);
            }
            return s.error(404, "parkings.exception.not.found", "No such parking");
        });
        s.route("GET", C + "/badges/([0-9]+)", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            for (JsonNode badge : byField(s, byField(s, st.badges, "contractCode", call.param(0)), "id", call.param(1))) {
                return s.ok(badge);
            }
            return s.error(404, "badges.exception.not.found", "No such badge");
        });
        // the options of an offer, of a type, and (isValid) only those valid now
        s.route("GET", C + "/options", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            long now = System.currentTimeMillis();
            boolean onlyValid = Boolean.parseBoolean(call.query.getOrDefault("isValid", "false"));
            ArrayNode list = s.array();
            for (JsonNode option : byField(s, byField(s, st.options, "contractCode", call.param(0)), "optionType", call.query.get("optionType"))) {
                boolean ofOffer = false;
                for (JsonNode id : option.path("offerIds")) ofOffer |= id.asText().equals(call.query.get("offerId"));
                long start = java.time.Instant.parse(option.path("validityStart").asText()).toEpochMilli();
                long end = option.path("validityEnd").isTextual() ? java.time.Instant.parse(option.path("validityEnd").asText()).toEpochMilli() : Long.MAX_VALUE;
                if (ofOffer && (!onlyValid || (start <= now && now < end))) list.add(option);
            }
            return s.ok(list);
        });
        // the report of a period of the account's subscription: a PDF document made from them
        s.route("POST", ACCOUNT + "/subscriptions/([0-9a-fA-F-]{36})/periods/([0-9a-fA-F-]{36})/reports", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode sub = ownSubscription(st, call);
            if (sub == null) return s.error(404, "subscriptions.exception.not.found", "No such subscription");
            for (JsonNode period : sub.path("periods")) {
                if (!period.path("id").asText().equalsIgnoreCase(call.param(3))) continue;
                ObjectNode document = s.json.createObjectNode();
                document.put("id", UUID.randomUUID().toString());
                document.put("filename", "report-" + sub.path("displayRef").asText() + ".pdf");
                document.put("mimeType", "application/pdf");
                ObjectNode translation = document.putObject("translations");
                translation.put("id", 1);
                translation.putNull("locale");
                translation.put("content", java.util.Base64.getEncoder().encodeToString(pdf(
                        "Subscription " + sub.path("displayRef").asText() + " of " + account.path("email").asText(),
                        "Offer " + period.path("offerId").asLong() + ", period " + period.path("id").asText(),
                        "From " + java.time.Instant.ofEpochMilli(period.path("validityStart").asLong())
                                + " to " + java.time.Instant.ofEpochMilli(period.path("validityEnd").asLong()))));
                return s.ok(document);
            }
            return s.error(404, "subscriptions.exception.period.not.found", "No such period");
        });
        // documents sent as a multipart form: the first file part is kept and can be deleted
        s.route("POST", "/documents", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            String raw = call.body == null ? "" : call.body.asText();
            java.util.regex.Matcher part = java.util.regex.Pattern
                    .compile("filename=\"([^\"]*)\"[^\n]*\r?\n((?:[^\r\n]+\r?\n)*)\r?\n(.*?)\r?\n--", java.util.regex.Pattern.DOTALL)
                    .matcher(raw);
            if (!part.find()) return s.error(400, "documents.exception.no.file", "No file in the request");
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(part.group(2));
            String filename = part.group(1);
            ObjectNode document = s.json.createObjectNode();
            document.put("id", UUID.randomUUID().toString());
            document.put("filename", filename);
            document.put("mimeType", type.find() ? type.group(1).trim() : "application/octet-stream");
            document.put("extension", filename.contains(".") ? filename.substring(filename.lastIndexOf('.') + 1) : null);
            document.put("content", part.group(3).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            document.put("processed", true);
            st.putDocument(document);
            return s.ok(document);
        });
        // the account's means of payment: a valid card once the account is set paid (a test's own call), none before
        s.route("GET", ACCOUNT + "/payment", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            boolean valid = st.isPaid(UUID.fromString(call.param(1)));
            // Every paid account gets the same card number and expiry date in this stub, whereas a
            // real payment back end reports the card that the account actually registered.
            ObjectNode payment = s.json.createObjectNode();
            payment.put("id", State.paymentInfosId(UUID.fromString(call.param(1))));
            payment.put("paymentMethod", valid ? "CB" : null);
            payment.put("paymentProvider", valid ? "CB_OGONE" : null);
            payment.put("paymentValid", valid);
            payment.put("cardNumber", valid ? "XXXXXXXXXXXX4242" : null);
            payment.put("cardExpirationDate", valid ? "2030-12-31" : null);
            payment.putNull("iban");
            payment.putNull("mandateRef");
            payment.putNull("transactionId");
            payment.set("createdAt", account.path("createdAt"));
            payment.set("updatedAt", account.path("createdAt"));
            return s.ok(payment);
        });
        // a bike taken from its stand for a valid subscription of the account (available, or booked by
        // the account): the bike is RENTED and a STARTED trip is recorded; one trip at a time
        s.route("POST", ACCOUNT + "/subscriptions/([0-9a-fA-F-]{36})/trips", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            UUID accountId = UUID.fromString(call.param(1));
            ObjectNode sub = ownSubscription(st, call);
            long now = System.currentTimeMillis();
            boolean valid = false;
            for (JsonNode period : sub == null ? s.array() : sub.path("periods")) {
                valid |= period.path("validityStart").asLong() <= now && now < period.path("validityEnd").asLong();
            }
            if (!valid) return s.error(400, "trips.exception.no.valid.subscription", "No valid subscription");
            for (ObjectNode trip : st.trips(accountId)) {
                if ("STARTED".equals(trip.path("status").asText())) return s.error(409, "trips.exception.already.started", "A trip is already running");
            }
            JsonNode body = call.body == null ? s.json.createObjectNode() : call.body;
            ObjectNode bike = null;
            for (ObjectNode candidate : st.bikes(call.param(0), "stationNumber", body.path("stationNumber").asText())) {
                boolean chosen = body.hasNonNull("bikeNumber") ? candidate.path("number").asInt() == body.path("bikeNumber").asInt()
                        : candidate.path("standNumber").asInt() == body.path("standNumber").asInt();
                if (chosen) bike = st.bike(call.param(0), candidate.path("id").asText());
            }
            String bikeId = bike == null ? "" : bike.path("id").asText();
            boolean bookedByAccount = st.bookings(accountId).stream().anyMatch(b -> b.path("bikeId").asText().equalsIgnoreCase(bikeId));
            if (bike == null || !("AVAILABLE".equals(bike.path("status").asText()) || bookedByAccount)) {
                return s.error(409, "trips.exception.bike.not.available", "This bike can't be taken");
            }
            if (bookedByAccount) st.endBookings(accountId);
            JsonNode station = null;
            for (JsonNode open : byField(s, byField(s, st.stations, "contractName", call.param(0)), "number", bike.path("stationNumber").asText())) station = open;
            ObjectNode trip = s.json.createObjectNode();
            trip.put("id", UUID.randomUUID().toString());
            trip.put("subscriptionId", sub.path("id").asText());
            trip.set("subscriptionRef", sub.path("displayRef"));
            trip.put("contractName", call.param(0));
            trip.set("accountEmail", account.path("email"));
            trip.put("status", "STARTED");
            trip.set("bikeNumber", bike.path("number"));
            trip.put("startDateTime", now);
            trip.set("startStation", bike.path("stationNumber"));
            trip.set("startStationName", station == null ? null : station.path("name"));
            trip.put("token", State.tripToken(bike.path("number").asInt())); // part: map (the bike's lock takes it)
            st.rentBike(bike);
            st.addTrip(accountId, trip);
            return s.ok(s.json.createObjectNode().put("transactionState", "OK"));
        });
        s.route("DELETE", "/documents/([0-9a-fA-F-]{36})", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            return st.removeDocument(UUID.fromString(call.param(0))) ? new Reply(204, null)
                    : s.error(404, "documents.exception.not.found", "No such document");
        });
    }

    /** The contract API's id of a station (stable: made from the contract and the number). */
    static UUID stationId(String contract, String number) {
        return UUID.nameUUIDFromBytes(("station:" + contract + ":" + number).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The contract API's station (Station v4) from the open-data station and the bikes standing at it. */
    private static ObjectNode station(StandInServer s, JsonNode open) {
        String contract = open.path("contractName").asText(), number = open.path("number").asText();
        s.state.expireBookings();
        int docked = 0, mechanical = 0, electricalInternal = 0, electricalRemovable = 0;
        for (ObjectNode bike : s.state.bikes(contract, "stationNumber", number)) {
            docked++;
            if (!"AVAILABLE".equals(bike.path("status").asText())) continue;
            if ("ELECTRICAL".equals(bike.path("type").asText())) {
                if ("REMOVABLE".equals(bike.path("battery").path("type").asText())) electricalRemovable++; else electricalInternal++;
            } else {
                mechanical++;
            }
        }
        int mainCapacity = open.path("mainStands").path("capacity").asInt();
        int overflowCapacity = open.path("overflowStands").path("capacity").asInt(0);
        ObjectNode station = s.json.createObjectNode();
        station.put("id", stationId(contract, number).toString());
        station.put("contractName", contract);
        station.put("number", open.path("number").asLong());
        station.put("open", "OPEN".equals(open.path("status").asText()));
        station.set("connected", open.path("connected"));
        station.putNull("furnitureId");
        station.set("name", open.path("name"));
        station.putObject("capacity").put("main", mainCapacity).put("overflow", overflowCapacity);
        station.set("bonus", open.path("bonus"));
        station.set("description", open.path("address"));
        station.set("location", open.path("position"));
        station.put("hasShape", !open.path("shape").isNull() && !open.path("shape").isMissingNode());
        station.set("shape", open.path("shape").isMissingNode() ? null : open.path("shape"));
        station.set("overflow", open.path("overflow"));
        ObjectNode availabilities = station.putObject("availabilities");
        ObjectNode main = availabilities.putObject("main");
        main.put("stands", Math.max(0, mainCapacity - docked));
        main.putObject("bikes").put("mechanical", mechanical).put("electrical", electricalInternal + electricalRemovable)
                .put("electricalInternalBattery", electricalInternal).put("electricalRemovableBattery", electricalRemovable);
        ObjectNode overflow = availabilities.putObject("overflow");
        overflow.put("stands", overflowCapacity);
        overflow.putObject("bikes").put("mechanical", 0).put("electrical", 0)
                .put("electricalInternalBattery", 0).put("electricalRemovableBattery", 0);
        station.set("createdAt", open.path("last_update"));
        station.set("updatedAt", open.path("last_update"));
        return station;
    }

    /** A one-page PDF that shows the lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static ObjectNode ownSubscription(State st, Call call) {
        for (ObjectNode sub : st.subscriptions(UUID.fromString(call.param(1)))) {
            if (sub.path("id").asText().equalsIgnoreCase(call.param(2))) return sub;
        }
        return null;
    }

    // --- part: self-care (the account's sales, by kind: the trips and subscriptions the self-care lists show) ---
    static void installSelfCare(StandInServer s) {
        State st = s.state;
        s.route("GET", ACCOUNT + "/sales", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            String infoType = call.query.get("infoType"), direction = call.query.get("direction");
            // status may be repeated (status=PAID&status=TO_INVOICE): any of them
            java.util.List<String> statuses = new java.util.ArrayList<>();
            for (String pair : String.valueOf(call.exchange.getRequestURI().getRawQuery()).split("&")) {
                if (pair.startsWith("status=")) statuses.add(pair.substring("status=".length()));
            }
            ArrayNode list = s.array();
            for (ObjectNode sale : st.sales(UUID.fromString(call.param(1)))) {
                if ((infoType == null || infoType.equals(sale.path("saleAdditionnalInfo").path("type").asText()))
                        && (statuses.isEmpty() || statuses.contains(sale.path("status").asText()))
                        && (direction == null || direction.equals(sale.path("direction").asText()))) list.add(sale);
            }
            return s.ok(list);
        });
        // the trips still running (the self-care ongoing-trip cards): the account's STARTED trips
        s.route("GET", ACCOUNT + "/trips/ongoing", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode list = s.array();
            for (ObjectNode trip : st.trips(UUID.fromString(call.param(1)))) {
                if ("STARTED".equals(trip.path("status").asText())) list.add(trip);
            }
            return s.ok(list);
        });
        // free minutes (via) for a trip whose station is full: granted on a subscription of the
        // account at a station with no free stand, and recorded; "NOK" while the station has one
        s.route("POST", ACCOUNT + "/subscriptions/([0-9a-fA-F-]{36})/via", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            if (ownSubscription(st, call) == null) return s.error(404, "subscriptions.exception.not.found", "No such subscription");
            String number = call.body.path("stationId").asText();
            for (JsonNode open : byField(s, byField(s, st.stations, "contractName", call.param(0)), "number", number)) {
                JsonNode availabilities = station(s, open).path("availabilities");
                if (availabilities.path("main").path("stands").asInt() + availabilities.path("overflow").path("stands").asInt() > 0) {
                    return s.ok(s.json.getNodeFactory().textNode("NOK"));
                }
                st.addVia(UUID.fromString(call.param(2)), s.json.createObjectNode().put("stationNumber", Long.parseLong(number))
                    .put("minutes", 15).put("grantedAt", java.time.Instant.now().toString()));
                return s.ok(s.json.getNodeFactory().textNode("OK"));
            }
            return s.error(404, "stations.exception.not.found", "No such station");
        });
    }

    /** A subscription's locking status: EXPIRED once every period ended, NOT_VALID_YET while none started, else none. */
    static String lockingStatus(JsonNode sub, long now) {
        boolean ended = true, started = false;
        for (JsonNode period : sub.path("periods")) {
            if (period.path("validityEnd").asLong() > now) ended = false;
            if (period.path("validityStart").asLong() <= now) started = true;
        }
        return ended ? "EXPIRED" : started ? null : "NOT_VALID_YET";
    }

    /**
     * The self-care part's answers in the processes route: a process type the test has the account's
     * processes refused for (State.refuseProcesses) answers in error (true: answered); a bike already
     * returned (SELFCARE_RETURNED_BIKE, the trip and the station where the rider left the bike) is
     * looked for at that station: docked there while its trip still runs, the dock missed the return
     * (TECHNICAL_INCIDENT) and the trip ends there; not there, NO_INCIDENT; a trip the account does
     * not have answers in error.
     */
    static boolean selfCareProcess(StandInServer s, String contract, UUID accountId, ObjectNode process, ObjectNode result) {
        State st = s.state;
        String type = process.path("type").asText();
        String errorCode = st.refusesProcess(accountId, type) ? "process.exception.refused" : null;
        if (errorCode == null && "SELFCARE_RETURNED_BIKE".equals(type)) {
            JsonNode parameters = process.path("parameters");
            String tripId = typed(parameters.path("tripId")), station = typed(parameters.path("arrivalStationNumber"));
            ObjectNode trip = st.trips(accountId).stream().filter(t -> t.path("id").asText().equalsIgnoreCase(tripId)).findFirst().orElse(null);
            if (trip == null) {
                errorCode = "process.exception.trip.not.found";
            } else {
                boolean docked = "STARTED".equals(trip.path("status").asText()) && st.bikes(contract, "number", trip.path("bikeNumber").asText()).stream()
                        .anyMatch(bike -> station.equals(bike.path("stationNumber").asText()) && !"RENTED".equals(bike.path("status").asText()));
                if (docked) {
                    trip.put("status", "FINISHED").put("endStation", Long.parseLong(station)).put("endDateTime", System.currentTimeMillis());
                }
                ((ObjectNode) result.path("results")).put("incident_type", docked ? "TECHNICAL_INCIDENT" : "NO_INCIDENT");
            }
        }
        // an amount disputed: the sale's trip as recorded against the corrected arrival (paid or not as the sale is):
        // the same station or a time no earlier gives nothing; the trip's bike docked at the station named, a
        // technical incident; another station, none; an earlier time, a bike poorly hung at the recorded end
        if (errorCode == null && "SELFCARE_TRIP_AMOUNT".equals(type)) {
            JsonNode parameters = process.path("parameters");
            String saleId = typed(parameters.path("saleId")), station = typed(parameters.path("arrivalStationNumber"));
            ObjectNode sale = st.sales(accountId).stream().filter(x -> x.path("id").asText().equalsIgnoreCase(saleId)).findFirst().orElse(null);
            if (sale == null) {
                errorCode = "process.exception.sale.not.found";
            } else {
                JsonNode trip = sale.path("saleAdditionnalInfo").path("additionalInfos");
                String incident;
                if (parameters.has("arrivalStationNumber")) {
                    incident = station.equals(trip.path("endStation").asText()) ? null
                        : st.bikes(contract, "number", trip.path("bikeNumber").asText()).stream()
                            .anyMatch(bike -> station.equals(bike.path("stationNumber").asText())) ? "TECHNICAL_INCIDENT" : "NO_INCIDENT";
                } else {
                    long recorded = java.time.LocalDateTime.parse(trip.path("endDateTime").asText()).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
                    incident = Long.parseLong(typed(parameters.path("endDate"))) < recorded ? "POORLY_HANGED_BIKE" : null;
                }
                ((ObjectNode) result.path("results")).put("incident_type", incident == null ? "NO_COMMERCIAL_GESTURE"
                    : ("PAID".equals(sale.path("status").asText()) ? "PAID_AND_" : "NOT_PAID_AND_") + incident);
            }
        }
        // a subscription terminated (a case, not a purchase): a battery or VLD subscription by its type; any other
        // closes at once when its current period began less than 15 days ago and no trip used it, else at its end
        if (errorCode == null && "SELFCARE_RESCIND_SUBSCRIPTION".equals(type)) {
            String subscriptionId = typed(process.path("parameters").path("subscriptionId"));
            ObjectNode sub = st.subscriptions(accountId).stream().filter(x -> x.path("id").asText().equalsIgnoreCase(subscriptionId)).findFirst().orElse(null);
            if (sub == null) {
                errorCode = "process.exception.subscription.not.found";
            } else {
                long now = System.currentTimeMillis(), start = 0;
                for (JsonNode period : sub.path("periods")) {
                    if (period.path("validityStart").asLong() <= now) start = Math.max(start, period.path("validityStart").asLong());
                }
                boolean used = st.trips(accountId).stream().anyMatch(t -> t.path("subscriptionId").asText().equalsIgnoreCase(subscriptionId));
                String kind = sub.path("type").asText();
                ((ObjectNode) result.path("results")).put("subscription_condition_status",
                    "BATTERY".equals(kind) ? (contract.startsWith("dublin") ? "BATTERY_DUBLINBIKES_SUBSCRIPTION" : "BATTERY_SUBSCRIPTION")
                    : "UB".equals(kind) ? "VLD_SUBSCRIPTION"
                    : now - start < 15L * 86_400_000L && !used ? "LT_PARKING_IS_LESS_THAN_15D_AND_NOT_USED" : "LT_PARKING_IS_MORE_THAN_15D_OR_USED");
                process.put("status", "DONE");
                result.put("inError", false);
                result.putNull("errorCode");
                return true;
            }
        }
        if (errorCode == null) return false;
        result.put("inError", true);
        result.put("errorCode", errorCode);
        process.put("status", "REFUSED");
        return true;
    }

    // --- part: account (the sponsor welcome screen: its campaign and its image; the account's
    // profile, deletion, favourite stations and reward points) ---
    static void installAccount(StandInServer s) {
        State st = s.state;
        // the identity's e-mail links and the forgotten password: a reset mails a link; a mailed
        // link's token signs its user in (a login code, as the login answers); the signed-in user
        // then changes the password (or e-mail) of the identity
        s.route("POST", "/identities/contracts/([^/]+)/users/([^/]+)/reset", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            if (st.user(call.param(1)) == null) return s.error(404, "identities.exception.notfound.user", "Unknown user");
            st.mailLink(call.param(0), call.param(1), "reset");
            return new Reply(204, null);
        });
        s.route("GET", "/identities/contracts/([^/]+)/verify/([^/]+)/(registration|reset|redefineMail)", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            State.User user = st.user(call.param(1));
            String state = st.linkState(call.query.getOrDefault("token", ""));
            if (user == null || !st.useLinkToken(call.query.getOrDefault("token", ""), user.email, call.param(2))) {
                return s.error(400, "identities.exception.invalid.token", "Unknown or used link");
            }
            if (call.param(2).equals("registration")) user.verified = true;
            String code = st.newLoginCode(user.email);
            String redirect = call.query.get("redirect_uri");
            if (redirect != null && !redirect.isEmpty()) {
                return new Reply(302, null).header("Location", redirect + "?code=" + code + (state == null ? "" : "&state=" + state));
            }
            ObjectNode body = s.json.createObjectNode();
            body.put("code", code);
            body.put("state", state);
            return s.ok(body);
        });
        s.route("PATCH", "/identities/contracts/([^/]+)/users/([^/]+)/?", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            State.User user = st.user(call.param(1));
            if (user == null) return s.error(404, "identities.exception.notfound.user", "Unknown user");
            String subject = st.jwt.subject(call.header("Identity"));
            if (subject == null) return s.error(401, "identities.exception.invalid.token", "Missing or expired identity token");
            if (!subject.equalsIgnoreCase(user.email)) return s.error(403, "identities.exception.forbidden", "Not this user");
            String password = call.body == null ? "" : call.body.path("password").asText("");
            if (!password.isEmpty()) user.password = password;
            return s.ok(userJson(s, user));
        });
        s.route("PATCH", ACCOUNT, call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            call.body.fields().forEachRemaining(field -> {
                JsonNode value = field.getValue();
                if (value.isNull()) return;
                // an opt-in is sent as a choice and kept as its state
                if (value.isBoolean()) account.put(field.getKey(), value.asBoolean() ? "ACTIVATED" : "SEEN");
                else account.set(field.getKey(), value);
            });
            // how complete the account is: the share of the fields the complete-account screens ask for that it holds
            String[] asked = {"sex", "firstName", "lastName", "birthDate", "phoneNumber"};
            int held = 0;
            for (String field : asked) if (!account.path(field).asText("").isEmpty() && !"UNKNOWN".equals(account.path(field).asText())) held++;
            account.put("completion", (double) held / asked.length);
            return s.ok(account);
        });
        s.route("DELETE", ACCOUNT, call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            st.deleteAccount(UUID.fromString(call.param(1)));
            return s.ok(s.json.createObjectNode());
        });
        s.route("POST", ACCOUNT + "/stationbookmarks/([0-9]+)/?", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode stations = (ArrayNode) account.path("stations");
            long station = Long.parseLong(call.param(2));
            for (JsonNode id : stations) {
                if (id.asLong() == station) return s.ok(s.json.createObjectNode());
            }
            stations.add(station);
            return s.ok(s.json.createObjectNode());
        });
        s.route("DELETE", ACCOUNT + "/stationbookmarks/([0-9]+)/?", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode stations = (ArrayNode) account.path("stations");
            for (int i = 0; i < stations.size(); i++) {
                if (stations.get(i).asLong() == Long.parseLong(call.param(2))) {
                    stations.remove(i);
                    return s.ok(s.json.createObjectNode());
                }
            }
            return s.error(404, "accounts.exception.notfound.contract.account.station", "Not a favourite station");
        });
        s.route("GET", ACCOUNT + "/rewards", call -> {
            ObjectNode account = ownAccount(s, call);
            return account == null ? lastDenial(s, call) : s.ok(st.reward(UUID.fromString(call.param(1))));
        });
        s.route("PATCH", ACCOUNT + "/rewards", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode reward = st.reward(UUID.fromString(call.param(1)));
            if (call.body.hasNonNull("autoSpend")) reward.set("autoSpend", call.body.path("autoSpend"));
            return s.ok(reward);
        });
        // spends the points of the contract's PROMOCODE rule for a promo code (a short-term offer)
        s.route("POST", ACCOUNT + "/rewards/consume/promocode", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode reward = st.reward(UUID.fromString(call.param(1)));
            int cost = 0;
            for (JsonNode rule : st.rewardConfigurations()) {
                if ("PROMOCODE".equals(rule.path("name").asText())) cost = rule.path("reward").asInt();
            }
            if (reward.path("balance").asInt() < cost) {
                return s.error(400, "rewards.exception.insufficient.rewards", "Not enough reward points");
            }
            reward.put("balance", reward.path("balance").asInt() - cost);
            ObjectNode promo = s.json.createObjectNode();
            promo.put("promoCode", "INVITE-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
            promo.put("offerId", 1);
            promo.put("badgeId", 0);
            promo.put("badgeType", "NO_BADGE");
            promo.put("rewardsSpent", cost);
            return s.ok(promo);
        });
        s.route("GET", C + "/sponsoring", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ArrayNode found = s.array();
            for (JsonNode sponsoring : s.state.sponsorings) {
                if (sponsoring.path("contractCode").asText().equals(call.param(0))
                        && sponsoring.path("platform").asText().equals(call.query.getOrDefault("platform", "MOBILE"))
                        && sponsoring.path("type").asText().equals(call.query.getOrDefault("type", "WELCOME_IMAGE"))
                        && sponsoring.path("active").asBoolean() == Boolean.parseBoolean(call.query.getOrDefault("active", "true"))) {
                    found.add(sponsoring);
                }
            }
            return s.ok(found);
        });
        s.route("GET", C + "/assets/([0-9a-fA-F-]{36})", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            for (JsonNode asset : s.state.assets) {
                if (asset.path("id").asText().equals(call.param(1))) return s.ok(asset);
            }
            return s.error(404, "documents.exception.not.found", "Unknown asset");
        });
    }

    // --- part: content (FAQ search, news feed, ride statistics) ---
    static void installContent(StandInServer s) {
        s.route("POST", C + "/faqs/search", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            // The criteria name a topic (its code: RIDE, PAY, PARKING, ABO, VLS; or its id) and the
            // language the contents are read in; a criterion left out does not filter.
            JsonNode criteria = call.body == null ? s.json.createObjectNode() : call.body;
            String code = criteria.path("code").asText(null);
            String topicId = criteria.path("topicId").asText(null);
            String language = criteria.path("language").asText(null);
            ArrayNode faqs = s.array();
            for (JsonNode stored : s.state.faqs) {
                if (code != null && !code.equals(stored.path("topicCode").asText())) continue;
                if (topicId != null && !topicId.equals(stored.path("topicId").asText())) continue;
                ObjectNode faq = stored.deepCopy();
                faq.put("contractName", call.param(0));
                ArrayNode contents = faq.putArray("contents");
                for (JsonNode content : stored.path("contents")) {
                    if (language == null || language.startsWith(content.path("language").asText())) contents.add(content);
                }
                if (!contents.isEmpty()) faqs.add(faq);
            }
            return s.ok(faqs);
        });
        s.route("GET", C + "/news/feed/([A-Z]+)", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<rss version=\"2.0\"><channel><title>News " + call.param(0) + "</title>");
            // The published items of the platform asked for, in the order they were published.
            for (JsonNode item : s.state.news()) {
                boolean shown = false;
                for (JsonNode platform : item.path("platforms")) shown |= platform.asText().equals(call.param(1));
                if (!shown) continue;
                rss.append("<item>");
                for (String field : new String[] {"title", "description", "author", "guid", "pubDate"}) {
                    String text = item.path(field).asText().replace("&", "&amp;").replace("<", "&lt;");
                    rss.append('<').append(field).append('>').append(text).append("</").append(field).append('>');
                }
                rss.append("</item>");
            }
            return Reply.text("application/rss+xml; charset=utf-8", rss.append("</channel></rss>").toString());
        });
        s.route("POST", ACCOUNT + "/mail", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            // A multipart form: the text parts become fields, the file parts are counted.
            String raw = call.body == null ? "" : call.body.asText();
            ObjectNode mail = s.json.createObjectNode();
            int files = 0;
            java.util.regex.Matcher part = java.util.regex.Pattern
                    .compile("name=\"([^\"]*)\"(; filename=\"[^\"]*\")?[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", java.util.regex.Pattern.DOTALL)
                    .matcher(raw);
            while (part.find()) {
                if (part.group(2) != null) files++;
                else mail.put(part.group(1), part.group(3).replaceAll("^\"|\"$", ""));
            }
            if (!mail.has("complaintType") || !mail.has("message")) {
                return s.error(400, "mail.exception.invalid", "complaintType and message are required");
            }
            mail.put("attachments", files);
            s.state.addMail(UUID.fromString(call.param(1)), mail);
            return new Reply(204, null);
        });
        s.route("GET", ACCOUNT + "/stats", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            String period = call.query.getOrDefault("period", "WEEK");
            // The rider's trips that started within the dates asked for (both days included), by
            // day of the week (WEEK), day of the month (MONTH) or month (YEAR); durations in minutes.
            java.time.LocalDate from = java.time.LocalDate.parse(call.query.getOrDefault("startDate", "0001-01-01"));
            java.time.LocalDate to = java.time.LocalDate.parse(call.query.getOrDefault("endDate", "9999-12-31"));
            ArrayNode stats = s.array();
            for (String type : new String[] {"TRIPS_COUNTS", "TRIPS_DURATIONS"}) {
                ObjectNode stat = stats.addObject();
                stat.put("statsType", type);
                stat.put("periodicity", period);
                ObjectNode values = stat.putObject("values");
                int total = 0;
                for (ObjectNode trip : s.state.trips(UUID.fromString(call.param(1)))) {
                    long start = epochMillis(trip.path("startDateTime"));
                    long end = trip.hasNonNull("endDateTime") ? epochMillis(trip.path("endDateTime")) : System.currentTimeMillis();
                    java.time.LocalDate day = java.time.Instant.ofEpochMilli(start).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                    if (day.isBefore(from) || day.isAfter(to)) continue;
                    int value = type.equals("TRIPS_COUNTS") ? 1 : (int) ((end - start) / 60_000);
                    String key = period.equals("WEEK") ? day.getDayOfWeek().name()
                            : period.equals("MONTH") ? String.valueOf(day.getDayOfMonth()) : day.getMonth().name();
                    values.put(key, values.path(key).asInt() + value);
                    total += value;
                }
                stat.put("periodTotal", total);
            }
            return s.ok(stats);
        });
    }

    /** A trip's date as the API sends it (epoch milliseconds) or as an ISO date-time with offset. */
    static long epochMillis(JsonNode date) {
        return date.isNumber() ? date.asLong() : java.time.OffsetDateTime.parse(date.asText()).toInstant().toEpochMilli();
    }

    // --- part: payments (balance, transactions, trips, station events, rewards) ---
    static void installPayments(StandInServer s) {
        State st = s.state;
        s.route("GET", ACCOUNT + "/balance", call -> {
            ObjectNode account = ownAccount(s, call);
            return account == null ? lastDenial(s, call) : s.ok(st.balance(UUID.fromString(call.param(1))));
        });
        s.route("GET", ACCOUNT + "/transactions", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode list = s.array();
            st.transactions(UUID.fromString(call.param(1))).forEach(list::add);
            return s.ok(list);
        });
        s.route("GET", ACCOUNT + "/transactions/([0-9a-fA-F-]{36})", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            for (ObjectNode transaction : st.transactions(UUID.fromString(call.param(1)))) {
                if (transaction.path("id").asText().equals(call.param(2))) return s.ok(transaction);
            }
            return s.error(404, "invoices.exception.transaction.not.found", "No such transaction");
        });
        s.route("GET", ACCOUNT + "/transactions/([0-9a-fA-F-]{36})/bill", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            for (ObjectNode transaction : st.transactions(UUID.fromString(call.param(1)))) {
                if (transaction.path("id").asText().equals(call.param(2))) {
                    return Reply.text("application/pdf", new String(pdf("Proof of transaction " + call.param(2),
                            "Amount " + transaction.path("amount").asLong() / 100.0), java.nio.charset.StandardCharsets.ISO_8859_1));
                }
            }
            return s.error(404, "invoices.exception.transaction.not.found", "No such transaction");
        });
        s.route("GET", ACCOUNT + "/trips", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ArrayNode list = s.array();
            st.trips(UUID.fromString(call.param(1))).forEach(list::add);
            return s.ok(list);
        });
        s.route("GET", C + "/events", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            int page = Integer.parseInt(call.query.getOrDefault("page", "0"));
            int size = Integer.parseInt(call.query.getOrDefault("size", "20"));
            java.util.List<ObjectNode> all = st.events();
            ArrayNode content = s.array();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                content.add(all.get(i));
            }
            ObjectNode result = s.json.createObjectNode();
            result.set("content", content);
            result.put("totalElements", all.size());
            result.put("totalPages", (all.size() + size - 1) / size);
            result.put("number", page);
            result.put("size", size);
            result.put("numberOfElements", content.size());
            result.put("first", page == 0);
            result.put("last", (page + 1) * size >= all.size());
            result.putArray("sort");
            return s.ok(result);
        });
        s.route("GET", C + "/events/([0-9a-fA-F-]{36})", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            for (ObjectNode event : st.events()) {
                if (event.path("id").asText().equals(call.param(1))) return s.ok(event);
            }
            return s.error(404, "events.exception.not.found", "No such event");
        });
        s.route("GET", C + "/rewards/configurations", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ArrayNode list = s.array();
            st.rewardConfigurations().forEach(list::add);
            return s.ok(list);
        });
        // a finished trip's rating (recommended, or the code of the defect declared): recorded, sent back
        s.route("POST", ACCOUNT + "/trips/([0-9a-fA-F-]{36})/rate", call -> {
            ObjectNode account = ownAccount(s, call);
            if (account == null) return lastDenial(s, call);
            ObjectNode rating = ((ObjectNode) call.body).deepCopy();
            rating.put("tripId", call.param(2));
            st.addTripRating(UUID.fromString(call.param(1)), rating);
            return s.ok(call.body);
        });
        // the defect types a customer may declare on a bike: two for every bike, one for electric bikes only
        s.route("GET", C + "/defect-types", call -> {
            Reply denied = checkClient(s, call);
            if (denied != null) return denied;
            ArrayNode list = s.array();
            String[][] types = {{"FLAT_TYRE", "false"}, {"BRAKES", "false"}, {"BATTERY", "true"}};
            for (int i = 0; i < types.length; i++) {
                list.addObject().put("id", UUID.nameUUIDFromBytes(types[i][0].getBytes()).toString()).put("rating", 1)
                    .put("order", i).put("code", types[i][0]).put("isElectricBike", Boolean.parseBoolean(types[i][1]));
            }
            return s.ok(list);
        });
    }

    /**
     * A process parameter as the app writes typed values ("<[Format : java.lang.Long]>2"): the
     * value after the type, or the plain value; "0" when absent.
     */
    static String typed(JsonNode value) {
        String text = value.asText("0");
        int end = text.startsWith("<[Format") ? text.indexOf("]>") : -1;
        return end >= 0 ? text.substring(end + 2) : text.isEmpty() ? "0" : text;
    }

    private static boolean openDataKey(State st, Call call) {
        return st.config.path("opendataKey").asText().equals(call.query.get("apiKey"));
    }

    /** Null when the call carries a valid client access token, else the 401 answer. */
    private static Reply checkClient(StandInServer s, Call call) {
        String header = call.header("Authorization");
        String token = header != null && header.startsWith("Taknv1 ") ? header.substring(7) : null;
        if (s.state.jwt.subject(token) == null) {
            return s.error(401, "auth.exception.invalid.access.token", "Missing or expired access token");
        }
        return null;
    }

    /** Null when the call carries the identity token of the account's user, else the 401/403 answer. */
    private static Reply checkIdentity(StandInServer s, Call call, JsonNode account) {
        String subject = s.state.jwt.subject(call.header("Identity"));
        if (subject == null) return s.error(401, "identities.exception.invalid.token", "Missing or expired identity token");
        if (!subject.equalsIgnoreCase(account.path("email").asText())) {
            return s.error(403, "account.exception.forbidden", "Not this user's account");
        }
        return null;
    }

    /** The account of the path when the call may read it; null otherwise (lastDenial tells why). */
    private static ObjectNode ownAccount(StandInServer s, Call call) {
        if (checkClient(s, call) != null) return null;
        ObjectNode account = s.state.account(UUID.fromString(call.param(1)));
        if (account == null || !account.path("contractCode").asText().equals(call.param(0))) return null;
        if (checkIdentity(s, call, account) != null) return null;
        return account;
    }

    private static Reply lastDenial(StandInServer s, Call call) {
        Reply denied = checkClient(s, call);
        if (denied != null) return denied;
        ObjectNode account = s.state.account(UUID.fromString(call.param(1)));
        if (account == null || !account.path("contractCode").asText().equals(call.param(0))) {
            return s.error(404, "account.exception.not.found", "No such account");
        }
        return checkIdentity(s, call, account);
    }

    private static ArrayNode byField(StandInServer s, ArrayNode all, String field, String value) {
        ArrayNode result = s.array();
        for (JsonNode node : all) {
            if (value == null || node.path(field).asText().equals(value)) result.add(node);
        }
        return result;
    }

    private static ObjectNode userJson(StandInServer s, State.User user) {
        ObjectNode node = s.json.createObjectNode();
        node.put("email", user.email);
        node.put("email_verified", user.verified);
        node.put("failed_attempts", 0);
        node.put("contractCode", user.contract);
        return node;
    }

    /** Whether the account's birth date, when known, gives an age outside the offer's ages. */
    private static boolean ageInvalid(JsonNode account, JsonNode offer) {
        JsonNode birth = account.path("birthDate");
        if (birth.isNull() || birth.isMissingNode()) return false;
        java.time.LocalDate born = birth.isNumber() ? java.time.Instant.ofEpochMilli(birth.asLong()).atZone(java.time.ZoneOffset.UTC).toLocalDate()
                : java.time.LocalDate.parse(birth.asText().substring(0, 10));
        int age = java.time.Period.between(born, java.time.LocalDate.now()).getYears();
        return age < offer.path("ageMin").asInt(0) || (offer.hasNonNull("ageMax") && age > offer.path("ageMax").asInt());
    }

    /** Whether a subscription of the account has a period of the offer running now. */
    private static boolean running(State st, UUID accountId, long offerId) {
        long now = System.currentTimeMillis();
        for (ObjectNode sub : st.subscriptions(accountId)) {
            for (JsonNode period : sub.path("periods")) {
                if (period.path("offerId").asLong() == offerId && period.path("validityStart").asLong() <= now && period.path("validityEnd").asLong() > now) return true;
            }
        }
        return false;
    }

    /** The end of a period of the offer that begins at start: the offer's duration (days) later. */
    private static long validityEnd(JsonNode offer, long start) {
        return start + offer.path("duration").asLong(1) * 24L * 3600L * 1000L;
    }

    /** A subscription of the account to the offer, valid from start for the offer's duration. */
    private static ObjectNode subscription(StandInServer s, JsonNode account, JsonNode offer, JsonNode badgeId, long start) {
        UUID id = UUID.randomUUID();
        ObjectNode sub = s.json.createObjectNode();
        sub.put("id", id.toString());
        sub.putNull("externalRef");
        sub.putNull("externalSrc");
        sub.put("displayRef", "S-" + id.toString().substring(0, 8));
        sub.put("accountEmail", account.path("email").asText());
        sub.put("accountId", account.path("id").asText());
        sub.put("contractCode", account.path("contractCode").asText());
        sub.set("type", offer.path("type"));
        ObjectNode period = sub.putArray("periods").addObject();
        period.put("id", UUID.randomUUID().toString());
        period.put("subscriptionId", id.toString());
        period.put("offerId", offer.path("id").asLong());
        period.putNull("renewalDetails");
        period.put("validityStart", start);
        period.put("validityEnd", validityEnd(offer, start));
        // the badge the process names; without one, the contract's NO_BADGE badge (the app reads a badge for every subscription)
        long none = 0;
        for (JsonNode badge : byField(s, byField(s, s.state.badges, "contractCode", account.path("contractCode").asText()), "type", "NO_BADGE")) none = badge.path("id").asLong();
        sub.put("badgeId", badgeId.isMissingNode() ? none : Long.parseLong(typed(badgeId)));
        sub.put("isLocked", false);
        return sub;
    }

    // --- map: routing helpers ---

    private static boolean routingKey(State st, Call call) {
        return st.config.path("routingKey").asText().equals(call.header("Api-Key"));
    }

    /**
     * A route of the kind from one point to the other: a straight bike section through the middle
     * point (the middle one bent aside for RIDE), its length on the sphere, 4 m/s, and three
     * instructions.
     */
    private static ObjectNode route(StandInServer s, String kind, JsonNode from, JsonNode to) {
        double lat1 = from.path("latitude").asDouble(), lng1 = from.path("longitude").asDouble();
        double lat2 = to.path("latitude").asDouble(), lng2 = to.path("longitude").asDouble();
        double bend = kind.equals("RIDE") ? 0.002 : kind.equals("FASTER") ? 0.0 : 0.001;
        // Whatever the two points are, this stub gives one straight section through a shifted
        // midpoint and names the same fixed streets in every instruction, whereas a real routing
        // service follows and names the roads between the points.
        double[][] points = {{lat1, lng1}, {(lat1 + lat2) / 2 + bend, (lng1 + lng2) / 2 - bend}, {lat2, lng2}};
        int total = (int) Math.round(metres(points[0], points[1]) + metres(points[1], points[2]));
        int recommended = kind.equals("FASTER") ? total / 4 : kind.equals("SAFER") ? total * 3 / 4 : total / 2;
        ObjectNode route = s.json.createObjectNode();
        route.put("id", kind + ":" + lat1 + "," + lng1 + ":" + lat2 + "," + lng2);
        route.put("title", kind);
        route.put("duration", total / 4);
        ObjectNode distances = route.putObject("distances");
        distances.put("recommendedRoads", recommended);
        distances.put("normalRoads", total - recommended);
        distances.put("discouragedRoads", 0);
        distances.put("total", total);
        ArrayNode waypoints = route.putArray("waypoints");
        waypoints.addObject().put("title", "DEPARTURE").put("latitude", lat1).put("longitude", lng1);
        waypoints.addObject().put("title", "ARRIVAL").put("latitude", lat2).put("longitude", lng2);
        ObjectNode section = route.putArray("sections").addObject();
        section.put("transportMode", "BIKE");
        section.put("duration", total / 4);
        section.put("geometry", polyline(points));
        ObjectNode details = section.putObject("details");
        details.put("bikeType", "REGULAR");
        details.put("profile", kind);
        details.set("distances", distances.deepCopy());
        ArrayNode instructions = details.putArray("instructions");
        instructions.addArray().add("type").add("road").add("distance").add("roadType").add("time").add("sign").add("direction").add("streets");
        instructions.addArray().add("HEAD_ON").add("Rue de la Gare").add(total / 2).add("CYCLEWAY").add(0).add(0).add("N").add("Rue de la Gare");
        instructions.addArray().add("TURN_LEFT").add("Avenue de la Liberté").add(total).add("LANE").add(0).add(-2).add("NE").add("Avenue de la Liberté");
        instructions.addArray().add("REACHED_YOUR_DESTINATION").add("").add(total).add("NONE").add(0).add(4).add("N").add("");
        return route;
    }

    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371009 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The points as an encoded polyline (precision 1e-5). */
    private static String polyline(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[] {lat - lastLat, lng - lastLng}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                while (e >= 0x20) {
                    out.append((char) ((0x20 | (e & 0x1f)) + 63));
                    e >>= 5;
                }
                out.append((char) (e + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    // --- part: subscribe (documents: logos, terms of sale) ---
    static final String PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** The campaign of the contract whose generic promo code is [code] and that applies to the offer; null if none. */
    static JsonNode campaign(StandInServer s, String contract, long offerId, String code) {
        for (JsonNode campaign : byField(s, s.state.campaigns, "contractCode", contract)) {
            if (code.isEmpty() || !code.equalsIgnoreCase(campaign.path("genericPromoCode").path("value").asText())) continue;
            for (JsonNode id : campaign.path("offersIds")) {
                if (id.asLong() == offerId) return campaign;
            }
        }
        return null;
    }

    /** A document as the app's Document model reads it: its content in one translation. */
    static ObjectNode document(StandInServer s, String filename, String mimeType, byte[] content) {
        ObjectNode document = s.json.createObjectNode();
        document.put("id", UUID.randomUUID().toString());
        document.put("filename", filename);
        document.put("mimeType", mimeType);
        ObjectNode translation = document.putObject("translations");
        translation.put("id", 1);
        translation.putNull("locale");
        translation.put("content", java.util.Base64.getEncoder().encodeToString(content));
        return document;
    }
}
